/*
 * Shows an exit confirmation dialog built from an optional serializable bean that newInstance
 * places in the arguments. onCreateView inflates the data-bound layout and wires the click
 * listeners. onViewCreated then reads the bean and decides which contact lines and which image are
 * shown, and a Fresco listener limits the image height once it loads. onClick dispatches on the
 * clicked view's id: it opens a QQ group, follows the image's jump URL, dismisses, or exits.
 * Exiting refreshes a stored timestamp, may clear the APK index, finishes MainActivity and kills
 * the process half a second later.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.binding.FragmentDialogExitBinding
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.insale.ui.WindowBackground
import app.lifecycle.AppLifecycle
import app.util.AgreementUrls
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.QqHelper
import app.util.TrackingEvent
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.torvenix.zhekougame.R
import com.umeng.analytics.MobclickAgent
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * The fragment is its own View.OnClickListener, so every view wired in bindViews is handled by the
 * single onClick below.
 */
class ExitDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * This is null until onCreateView inflates the layout, and calls made before that do nothing
     * because every access uses safe calls. The nested listener also reads it through the
     * fragment.
     */
    private var binding: FragmentDialogExitBinding? = null

    /**
     * This is set in onViewCreated from the arguments. It stays null when newInstance was given
     * null, and then the contact lines stay hidden.
     */
    private var peacockData: BmHomePeacockData? = null
    /**
     * This holds the host captured in onAttach and shadows Fragment.getContext, which is why some
     * calls below use getContext() explicitly.
     */
    private var context: Context? = null

    private fun bindViews() {
        binding?.tipText?.setOnClickListener(this)
        binding?.countdownText?.setOnClickListener(this)
        binding?.iconImage?.setOnClickListener(this)
        binding?.confirmText?.setOnClickListener(this)
        binding?.cancelText?.setOnClickListener(this)

        // The title is the confirm string, then the app name, then a full-width question mark.
        binding?.titleText?.text =
            getString(R.string.confirm_exit) + AgreementUrls.getAppName(requireContext()) + "？"
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    /**
     * The handler dispatches on the view id, so any view given this listener without a matching id
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_offcial_user -> {
                context?.let {
                    // An empty key is passed when there is no bean or its groupKey is null.
                    QqHelper.openQqGroupCard(it, peacockData?.groupKey ?: "")
                }
                dismiss()
            }
            R.id.tv_offcial_weixin -> {
            }
            R.id.iv_exitAD -> {

                context?.let {
                    TrackingEvent.trackEventWithValue(
                        it, getString(R.string.td_home_exit_ad),
                        peacockData?.imgUrl ?: ""
                    )
                }

                // The jump only happens when a bean exists. Its jumpType is passed, and its name
                // is passed twice, under both "name" and "title".
                if (peacockData != null) {
                    val extStr = Bundle()
                    peacockData?.let { extStr.putInt("jumpType", it.jumpType) }
                    extStr.putString("name",peacockData?.name)
                    extStr.putString("title",peacockData?.name)
                    PageJumpUtil.jump(getContext(),peacockData?.jumpUrl,extStr)
                }
            }
            R.id.tv_exit -> {
                val lastUpdateDate =
                    PrefsStore.getCommonLong("ACacheTime") ?: 0L
                val currentDate = System.currentTimeMillis()
                // The cache is only cleared when a timestamp was stored before and more than
                // 86400000 ms (24 h) have passed. For example, a stamp from 25 h ago triggers
                // clear(). On first use the stored value is 0, so the time is only recorded.
                if (lastUpdateDate > 0 && currentDate - lastUpdateDate > 86400000L) {
                    //超过一天
                    PrefsStore.putCommonLong("ACacheTime", currentDate)
                    getContext()?.let { ApkIndex.getInstance(it).clear() }
                } else {
                    PrefsStore.putCommonLong("ACacheTime", currentDate)
                }
                // Shutdown only runs when the host is MainActivity. From any other host this
                // branch only updates the timestamp and leaves the dialog open.
                if (context is MainActivity) {
                    SystemUserCache.clear()
                    AppLifecycle.onAppExit()

                    (context as MainActivity).finish()
                    // The kill is posted 500 ms after finish is requested, using cancelText's
                    // handler. If cancelText is null, nothing is posted and the process keeps
                    // running.
                    binding?.cancelText?.postDelayed({ killApp() }, 500)
                }
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These window settings are applied before the layout is inflated, on the dialog that
        // already exists at this point.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.IOSAnimStyle)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_exit, container, false
        )

        // bindViews runs before onViewCreated reads the arguments, so it only sets the listeners
        // and the title, neither of which depends on the bean.
        bindViews()

        return  binding?.root
    }

    override fun onResume() {
        super.onResume()

        // The window background is set to fully transparent on every resume, so the dialog's
        // default background is not drawn behind the layout.
        dialog?.window?.run {

            WindowBackground.setBackgroundColor(0x00000000, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This key must match the one used in newInstance, or the bean reads as null.
        peacockData = arguments?.getSerializable("exitDialog") as BmHomePeacockData?
        if (peacockData != null) {
            // The message line is hidden only when both the enterprise URL and serviceQq are
            // empty. Its text and listener are still set below either way.
            if (TextUtils.isEmpty(peacockData!!.enterpriseQQUrl)
                && TextUtils.isEmpty(peacockData!!.serviceQq)
            ) {
                binding?.messageText?.visibility = View.GONE
            }
            // A non-empty enterprise URL takes precedence: the line shows the enterprise number
            // and tapping opens that URL. Otherwise it shows serviceQq, or a fixed fallback when
            // serviceQq is null, and tapping opens a chat with that number.
            if (!TextUtils.isEmpty(peacockData!!.enterpriseQQUrl)) {
                binding?.messageText?.text =
                    String.format(getString(R.string.kefu_qq), peacockData?.enterpriseQQ)

                binding?.messageText?.setOnClickListener { v ->
                    QqHelper.openWebPage(
                        context,
                        peacockData?.enterpriseQQUrl
                    )
                }
            } else {
                binding?.messageText?.text = String.format(
                    getString(R.string.kefu_qq),
                    peacockData?.serviceQq ?: "800000001"
                )

                binding?.messageText?.setOnClickListener { v ->
                    context?.let {
                        QqHelper.openQqChat(
                            it,
                            peacockData?.serviceQq ?: "800000001"
                        )
                    }
                }


            }
            // tipText and countdownText each appear only when their own field is non-empty,
            // filling their format string with that value.
            if (TextUtils.isEmpty(peacockData!!.officialQq)) {
                binding?.tipText?.visibility = View.GONE
            } else {
                binding?.tipText?.text = String.format(
                    getString(R.string.user_group),
                    peacockData?.officialQq ?: "200000002"
                )

                binding?.tipText?.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(peacockData!!.webchat)) {
                binding?.countdownText?.visibility = View.GONE
            } else {

                binding?.countdownText?.text = String.format(
                    getString(R.string.weixin_num),
                    peacockData?.webchat ?: ""
                )

                binding?.countdownText?.visibility = View.VISIBLE
            }
            // Only a null imgUrl hides the image, so an empty URL still reaches Fresco. If the
            // fragment has no activity, the view is shown but no image is requested.
            if (peacockData!!.imgUrl != null) {
                binding?.iconImage?.visibility = View.VISIBLE
                val activity = activity
                if (activity != null) {
                    // Animated images play automatically. The listener gets the activity for dp
                    // conversion and the fragment to reach the binding.
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setControllerListener(ImageLoadListener(activity, this))
                        .setUri(peacockData?.imgUrl)
                        .build()
                    binding?.iconImage?.setController(controller)
                    binding?.iconImage?.visibility = View.VISIBLE
                }
            } else {
                binding?.iconImage?.visibility = View.GONE
            }
        } else {
            binding?.messageText?.visibility = View.GONE
            binding?.tipText?.visibility = View.GONE
            binding?.countdownText?.visibility = View.GONE
        }

    }


    /**
     * This is a nested class rather than an inner one, so it holds the fragment explicitly to
     * reach its binding.
     */
    private class ImageLoadListener(
        private val activity: FragmentActivity,
        private val fragment: ExitDialogFragment
    ) : ControllerListener<Any> {

        override fun onFinalImageSet(id: String?, img: Any?, anim: Animatable?) {
            adjustImageHeight(id, img as ImageInfo?, anim)
        }

        override fun onIntermediateImageSet(id: String?, img: Any?) {
            onIntermediateImage(id, img as ImageInfo?)
        }

        override fun onRelease(id: String?) {}

        // Keeps the banner height between 130dp and 165dp
        private fun adjustImageHeight(id: String?, imgInfo: ImageInfo?, anim: Animatable?) {
            // A missing ImageInfo counts as the 130dp minimum. At density 3 the limits are 390 px
            // and 495 px, so a 300 px image becomes 390, a 600 px image becomes 495, and a 450 px
            // image keeps 450.
            val height: Int = if (imgInfo != null) {
                imgInfo.height
            } else {
                DensityUtils.dpToPx(activity, 130f)
            }
            val params =
                fragment.binding?.iconImage?.layoutParams as? LinearLayout.LayoutParams
            if (height <= DensityUtils.dpToPx(activity, 130f)) {
                params?.height = DensityUtils.dpToPx(activity, 130f)
            } else if (height > DensityUtils.dpToPx(activity, 165f)) {
                params?.height = DensityUtils.dpToPx(activity, 165f)
            } else {
                params?.height = height
            }
            // Setting the modified params again makes the view lay out with the limited height.
            fragment.binding?.iconImage?.setLayoutParams(params)
        }

        fun onIntermediateImage(id: String?, imgInfo: ImageInfo?) {}

        override fun onSubmit(id: String?, imgInfo: Any?) {
        }

        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            // When the load fails, the image view is removed from the layout instead of leaving an
            // empty space.
            fragment.binding?.iconImage?.setVisibility(View.GONE)
        }
    }

    companion object {

        /**
         * The bean may be null, which produces a dialog with only the title and the buttons.
         */
        fun newInstance(peacockData: BmHomePeacockData?): ExitDialogFragment {
            val fragment = ExitDialogFragment()
            val data = Bundle()
            data.putSerializable("exitDialog", peacockData)
            fragment.arguments = data
            return fragment
        }

        /**
         * Umeng analytics is told about the kill first so it can save its data, and then the
         * current process is killed.
         */
        private fun killApp() {

            MobclickAgent.onKillProcess(BaseApplication.baseApplication)
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
