/*
 * Shows a bottom-anchored feedback sheet for a game: it loads report reasons from
 * ReportRepository, shows them as a single-choice grid, and submits the chosen reason plus
 * optional free text. The caller's values (packageName, name, icon, appId) arrive in a bundle
 * nested under "key". initView reads that bundle and passes it to bindContent, which only runs
 * after the reason request emits or fails. The selected reason and the "no feedback" toggle live
 * in two mutable fields that the click handlers share.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding3.ModFeedbackBinding
import app.download3.SystemUserCache
import app.insale.ui.WindowBackground
import app.ui.adapters.ReportReasonAdapter
import app.util.DensityUtils
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.eventbus.app.GameInstallEvent
import app.ui.GridSpacingItemDecoration
import app.repo.ReportRepository
import app.util.MagicStartManager
import app.util.PublicParams
import app.util.KvStore
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.ImageLoader
import app.util.setThrottledClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import org.greenrobot.eventbus.EventBus

class CustomModFeedBackDialog : DialogFragment() {
    companion object Factory {
        /**
         * The caller's bundle is nested under "key" instead of becoming the arguments directly, so
         * initView must read it back with getBundle("key").
         */
        fun create2(bundle: Bundle): CustomModFeedBackDialog {
            val fragment = CustomModFeedBackDialog()
            fragment.arguments = Bundle().apply { putBundle("key", bundle) }
            return fragment
        }
    }

    /**
     * Content of the last tapped reason. It stays empty until a grid item is tapped, and submit
     * refuses to send while it is empty.
     */
    var reason: String = ""
    /**
     * Flipped by the toggle image. When it is true, closing the dialog asks MagicStartManager to
     * disable the hint for this package.
     */
    var noFeedbackChecked = false


    /**
     * Work happens only when the context is an AppCompatActivity. For any other host nothing is
     * loaded, bindContent never runs, and no click handlers are set.
     */
    fun initView(binding: ModFeedbackBinding){
        val bundle = arguments?.getBundle("key")
        when (context) {
            is AppCompatActivity -> {
                (context as AppCompatActivity).lifecycleScope.launch {
                    // The shared request parameters get module MOE_ERROR before they are passed to
                    // getReportReasons.
                    PublicParams.getParams(context).run {
                        set("module", "MOE_ERROR")
                        // catch handles a failure of the flow. Both paths switch to Main before
                        // touching views, and both reveal the content before filling the grid.
                        ReportRepository.getInstance().getReportReasons(this).catch {
                            // Loading failed: fall back to the built-in reasons
                            withContext(Dispatchers.Main) {
                                bindContent(bundle, binding)
                                val list = ArrayList<ReportReasonEntity>().apply {
                                    ReportReasonEntity().apply { content = "游戏卡顿" }.run(::add)
                                    ReportReasonEntity().apply { content = "游戏闪退" }.run(::add)
                                    ReportReasonEntity().apply { content = "游戏不好玩" }.run(::add)
                                    ReportReasonEntity().apply { content = "广告太多了" }.run(::add)
                                    ReportReasonEntity().apply { content = "游戏需要更新" }.run(::add)
                                    ReportReasonEntity().apply { content = "需登录/实名认证" }.run(::add)
                                }
                                setupReasonList(list,binding)
                            }
                        }.collect { tabList ->
                            withContext(Dispatchers.Main) {
                                bindContent(bundle, binding)
                                // A null emission is handled the same way as a failure and falls
                                // back to the same six built-in reasons.
                                if (tabList == null) {
                                    val list = ArrayList<ReportReasonEntity>().apply {
                                        ReportReasonEntity().apply { content = "游戏卡顿" }.run(::add)
                                        ReportReasonEntity().apply { content = "游戏闪退" }.run(::add)
                                        ReportReasonEntity().apply { content = "游戏不好玩" }.run(::add)
                                        ReportReasonEntity().apply { content = "广告太多了" }.run(::add)
                                        ReportReasonEntity().apply { content = "游戏需要更新" }.run(::add)
                                        ReportReasonEntity().apply { content = "需登录/实名认证" }.run(::add)
                                    }
                                    setupReasonList(list,binding)
                                } else {
                                    setupReasonList(tabList,binding)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupReasonList(tabList: MutableList<ReportReasonEntity>,binding: ModFeedbackBinding){
        // Clears the selection flag on every entry so the grid starts with nothing highlighted.
        tabList.forEach { it.isFlag = false }
        binding.rbRoot.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // Uses two columns. The spacing decoration below also takes a span count of 2, so the
            // two values must change together.
            layoutManager = GridLayoutManager(this@CustomModFeedBackDialog.context, 2)
            // Converts 16dp to pixels. When the fragment has no context, the spacing falls back to
            // 0.
            val spacing = this@CustomModFeedBackDialog.context?.resources?.let{
                DensityUtils.dpToPx(this@CustomModFeedBackDialog.requireContext(), 16.0f)
            } ?: 0
            addItemDecoration(GridSpacingItemDecoration(2, spacing, false))
        }
        val reasonAdapter = ReportReasonAdapter(tabList)
        binding.rbRoot.adapter = reasonAdapter
        reasonAdapter.apply {
            // Single choice: every flag is cleared, the tapped item is flagged, its content (or
            // empty if null) goes into reason, and the whole list is redrawn. Tapping position 2
            // after position 0 leaves only item 2 highlighted.
            setOnItemClickListener { _, _, position ->
                data.forEach { it.isFlag = false }
                getItem(position).isFlag = true
                reason = getItem(position).content ?: ""
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BMDialog_F)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. initView starts the asynchronous load before the root view is
        // returned.
        val binding = ModFeedbackBinding.inflate(inflater)
        initView(binding)
        // DialogFragment creates its dialog before onCreateView runs, so the window is normally
        // available here for the slide animation.
        dialog?.window?.setWindowAnimations(R.style.BottomAnimStyle)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Bottom gravity, full width and wrap-content height make the window a bottom sheet.
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the supplementary text
        // field stays reachable.
        dialog?.window?.let { window ->
            WindowBackground.setBackgroundColor(0, window)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Assigning attributes back pushes the changed parameters to the window. Mutating the
            // object alone would not apply them.
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun bindContent(bundle: Bundle?,binding: ModFeedbackBinding) {
        // Swaps the loading animation for the real content once data or a fallback is ready.
        binding.contentRoot.visibility = View.VISIBLE
        binding.lottieView.cancelAnimation()
        binding.lottieView.visibility = View.GONE

        binding.dialogCloseImg.setThrottledClick {
            // The hint-disable call is launched on IO in the activity's scope and is not awaited,
            // so dismiss happens right away and the call outlives the dialog.
            if (noFeedbackChecked && context is AppCompatActivity) {
                (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    bundle?.getString("packageName")?.let {
                        MagicStartManager.getInstance().disableHint(it)
                    }
                }
            }
            dismiss()
        }

        binding.gameIcon.apply {
            ImageLoader.displayImageUrlRadius(this@CustomModFeedBackDialog.context, bundle?.getString("icon"), this, 12)
        }

        binding.gameName.setText(bundle?.getString("name"))

        // The key is built from the package name, for example "xapk_com.example.game". When the
        // stored flag is true, both install-locally controls are hidden.
        if (KvStore.getBoolean("xapk_${bundle?.getString("packageName")}")) {
            binding.installLocality.visibility = View.GONE
            binding.tvInstallLocalTip.visibility = View.GONE
        }

        binding.modFeedbackNo.setThrottledClick {
            noFeedbackChecked = !noFeedbackChecked
            if (noFeedbackChecked) {
                binding.modFeedbackNo.setImageResource(R.drawable.icon_pay_select)
            } else {
                binding.modFeedbackNo.setImageResource(R.drawable.icon_pay_unselect)
            }
        }


        binding.submit.setThrottledClick {
            val supplementary = binding.supplementaryExplanation.text.toString()
            // Checks run in order. If both fields are empty, the empty-content toast shows. If
            // only the reason is empty, the no-problem-selected toast shows. Typed text alone can
            // never submit, but a reason with no text can.
            if (TextUtils.isEmpty(supplementary) && TextUtils.isEmpty(reason)) {
                ToastUtils.showAppToast("提交内容不能为空！")
            } else if (TextUtils.isEmpty(reason)) {
                ToastUtils.showAppToast("未选择遇到的问题！")
            } else {
                TrackingEvent.trackEventWithValue(context, "MOD退出游戏_ 反馈提交", bundle?.getString("name"))
                // targetId falls back to a fixed id when appId is absent. supplementalReason is
                // added only when the user typed something.
                PublicParams.getParams(context).apply {
                    set("systemModule", "MOE_ERROR")
                    set("targetId", bundle?.getString("appId") ?: "1999999")
                    set("targetUserId", "${SystemUserCache.getSystemUserCache()!!.userId}")
                    set("reason", reason)
                    set("contact", "")
                    if (!TextUtils.isEmpty(supplementary)) set("supplementalReason", supplementary)
                    set("equipmentModel", SystemUtil.getModel())
                    set("equipmentVersion", SystemUtil.getOsVersion())
                }.also {
                    // Submission runs in the activity's scope on IO. On success it records the
                    // feedback for the package, then shows a toast and dismisses on Main. On
                    // failure it shows a retry toast and leaves the dialog open so the user can
                    // resend.
                    if (context is AppCompatActivity) {
                        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                            ReportRepository.getInstance().submitReport(it).catch {
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(context, "反馈失败，请重新提交试试")
                                }
                            }.collect {
                                withContext(Dispatchers.IO) {
                                    bundle?.getString("packageName")?.let {
                                        MagicStartManager.getInstance().markFeedBack(it)
                                    }
                                }
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showToast(context, "反馈成功")
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Dismisses the dialog and posts a GameInstallEvent carrying the package name. If the
        // bundle has no package name, the tap does nothing.
        binding.installLocality.setThrottledClick {
            bundle?.getString("packageName")?.let {
                dismiss()
                EventBus.getDefault().post(GameInstallEvent(it))
            }
        }
    }
}
