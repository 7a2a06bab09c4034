/*
 * Shows a pull-to-refresh list of apps whose rebate activities the user can apply for, and can
 * switch to a batch-apply panel for one chosen app. requestRebateList sends a params map to
 * RebateApplyViewModel. The observers registered in onViewBound turn its availableListInfo into
 * the list, an empty page or an error page, and each page is placed through setEmptyViewSafely.
 * Tapping batch submission filters that app's activities into the header panel; its button asks
 * for game roles, whose arrival opens ActivityApplicationDialog, and the submitted form goes to
 * batchApplyReward. A successful applyResult, or a return from the web page, reloads the list, and
 * selectedApp carries the chosen app from the panel to the dialog callback.
 */
package app.rebate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ActivityRebateAdapter
import app.adapter.RebateApplyAdapter
import app.config2.AppConfig
import app.dialog2.ActivityApplicationDialog
import app.databinding4.FragmentRebateApplyBinding
import app.invite.RebateApplyViewModel
import app.list.BaseBindingFragment
import app.util.ActivityStarter
import app.util.NetworkUtils
import app.util.RequestParams
import app.util.ToastUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.IgnoredActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import app.download3.NetworkState
import settings.SettingsStore

/**
 * 返利申请页面
 * 展示可申请的活动列表，并处理批量申请的逻辑
 */
class RebateApplyFragment : BaseBindingFragment<FragmentRebateApplyBinding>() {

    /**
     * Adapter for the batch panel's activity list. It is rebuilt on every bindApplicableApp and
     * stays null until the first one.
     */
    private var activityAdapter: ActivityRebateAdapter? = null

    // 可申请应用列表适配器
    private var appAdapter = RebateApplyAdapter()

    /**
     * Kept so a successful applyResult can dismiss the dialog that submitted the form. It is
     * replaced each time gameCharacterInfo delivers a non-null bean.
     */
    private var applyDialog: ActivityApplicationDialog? = null

    /**
     * Scoped to this fragment, so the LiveData observed below belongs to this fragment's own view
     * model instance.
     */
    private val viewModel: RebateApplyViewModel by viewModels<RebateApplyViewModel>()

    companion object {
        // Passed with the web page launch; onActivityResult reloads the list only for this code.
        private const val REQUEST_CODE_WEB = 3001
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_rebate_apply
    }


    /**
     * Registers every view model observer; without this call no list, error page, dialog or apply
     * result would ever be shown.
     */
    override fun onViewBound() {
        observeViewModelEvents()
    }

    /**
     * Sets up the list and refresh, then shows the loading layout as the adapter's empty view
     * until the first availableListInfo value replaces it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // This replaces the instance created at the field, so initAdapterListeners must run
            // after this line to attach to the adapter that is actually set on the list.
            appAdapter = RebateApplyAdapter()
            recyclerView.layoutManager = LinearLayoutManager(activity)

            initAdapterListeners()
            recyclerView.adapter = appAdapter
            //下拉刷新
            refreshLayout.setOnRefreshListener {
                requestRebateList()
            }
        }

        showLoadingState()
        requestRebateList()

    }

    private fun initAdapterListeners() {
        // 为子项添加点击监听
        appAdapter.addChildClickViewIds(R.id.tv_batch_submission)
        // position indexes appAdapter.data, the same list that setNewInstance fills.
        appAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_batch_submission -> {
                    // Stored so the dialog callback can later read batchApplyChildUserId and
                    // batchApplyCompleteIds of this app.
                    selectedApp = appAdapter.data[position]
                    val newActivitiesList = mutableListOf<GameActivityBean>()
                    selectedApp?.activities?.forEach {
                        if (it.batchApply) {
                            newActivitiesList.add(it)
                        }
                    }
                    // This writes into the adapter's own item, so the list item itself now holds
                    // only batchApply activities until the list is reloaded. For example, an app
                    // with three activities, two with batchApply set, keeps those two, and the
                    // panel then shows a count of 2.
                    selectedApp?.activities = newActivitiesList
                    bindApplicableApp(selectedApp)
                }
            }
        }

        // 活动申请点击，跳转H5页面
        appAdapter.onApplyClick = { aType, parentPosition, childrenPosition ->
            openApplyWebPage(aType, parentPosition, childrenPosition)
        }
    }

    /**
     * 请求返利列表
     */
    private fun requestRebateList() {
        // remindState is sent as AppConfig.modeCounter. The answer arrives through
        // availableListInfo, not as a return value.
        val params = RequestParams.RequestParamsBuilder.createParams(context)
        params["remindState"] = AppConfig.modeCounter
        viewModel.groupApplication(params)
    }

    /**
     * Set only by the batch submission tap, so it is null in the dialog callback until such a tap
     * has happened.
     */
    private var selectedApp: ApplicableActivitiesBean? = null

    /**
     * 显示加载状态
     */
    private fun showLoadingState() {
        // Inflated against the list's parent with attachToRoot false, so the parent supplies
        // layout params and the adapter attaches the view as its empty view.
        binding?.recyclerView?.let { recyclerView ->
            val inflater = LayoutInflater.from(activity)
            val messageLayoutView = inflater.inflate(
                R.layout.view_default_page_loading,
                recyclerView.parent as ViewGroup,
                false
            )
            setEmptyViewSafely(messageLayoutView)
        }
    }

    /**
     * 显示网络错误或加载失败状态
     */
    private fun showNetworkErrorState() {
        binding?.apply {
            // Stops the refresh indicator as failed before the destroyed check, so it stops even
            // when no page is drawn.
            refreshLayout.finishRefresh(false)
            if (NetworkUtils.isContextDestroyed(activity)) {
                return
            }

            // The no-network page is chosen when NetworkState reports no connection, otherwise the
            // generic failure page. Both layouts must contain the retry view, because its lookup
            // result is used without a null check.
            val messageLayoutView = if (!NetworkState.isNetworkAvailable()) {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_net_work_error,
                    recyclerView.parent as ViewGroup,
                    false
                )
            } else {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_load_failure,
                    recyclerView.parent as ViewGroup,
                    false
                )
            }

            setEmptyViewSafely(messageLayoutView)
            val tvRetry = messageLayoutView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            // Retry shows the loading page first, then requests again.
            tvRetry.setOnClickListener {
                showLoadingState()
                requestRebateList()
            }
        }
    }

    /**
     * Footer showing the ignored activity count; a tap opens IgnoredActivity. The observer adds it
     * only for a non-empty list.
     */
    fun createIgnoredFooter(ignoreActivityNum: Int): View {
        val inflate = View.inflate(context, R.layout.view_all_activity, null)
        val textView = inflate.findViewById<AppCompatTextView>(R.id.tv_ignore_activity)
        textView.text = getString(R.string.view_ignore_activity, ignoreActivityNum)
        textView.setThrottledClick {
            startActivity(Intent(context,IgnoredActivity::class.java))
        }
        return inflate
    }

    /**
     * Empty-page variant: the ignored link shows only when ignoreActivityNum is above
     * AppConfig.counterI. INVISIBLE keeps its space in the layout.
     */
    fun showEmptyRebateView(ignoreActivityNum: Int) {
        binding?.let { binding ->
            binding.refreshLayout.finishRefresh(true)
            if (!NetworkUtils.isContextDestroyed(activity)) {
                val messageLayoutView = LayoutInflater.from(activity).inflate(
                    R.layout.view_empty_rebate_apply,
                    binding.recyclerView.parent as ViewGroup,
                    false
                )
                val tvSeeUseCase = messageLayoutView.findViewById<TextView>(R.id.tv_see_use_case)
                val tvIgnoreActivity = messageLayoutView.findViewById<TextView>(R.id.tv_ignore_activity)
                if (ignoreActivityNum > AppConfig.counterI) {
                    tvIgnoreActivity.text = getString(R.string.view_ignore_activity, ignoreActivityNum)
                    tvIgnoreActivity.visibility = View.VISIBLE
                }else{
                    tvIgnoreActivity.visibility = View.INVISIBLE
                }
                // The throttle argument here is 2000. The guide opens RebateApplySubmitActivity
                // with isGuild set to true.
                tvSeeUseCase.setThrottledClick(2000) {
                    val intent = Intent(activity, RebateApplySubmitActivity::class.java)
                    intent.putExtra("isGuild", true)
                    startActivity(intent)
                }
                tvIgnoreActivity.setThrottledClick {
                    startActivity(Intent(context,IgnoredActivity::class.java))
                }
                setEmptyViewSafely(messageLayoutView)
            }
        }

    }

    /**
     * 清空列表数据并设置空布局
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyViewSafely(view: View) {
        // Data is cleared first, because the adapter displays the empty view only while it has no
        // items.
        appAdapter.data.clear()
        appAdapter.notifyDataSetChanged()
        appAdapter.setEmptyView(view)
    }

    /**
     * 跳转到活动申请H5页面
     */
    private fun openApplyWebPage(
        aType: Int,
        parentPosition: Int,
        childrenPosition: Int,
    ) {
        // The URL is the BAMEN_H5_DOMAIN setting plus a path picked by aType: 1 opens the apply
        // page and 2 opens the self-rebate page. Any other aType leaves the bundle without a url
        // but still launches. If activities is null, the id is interpolated as the text null.
        val bundle = Bundle()
        when (aType) {
            1 -> bundle.putString(
                "url",
                SettingsStore.getString("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/activity-bulletin/apply?activityId=${appAdapter.data[parentPosition].activities?.get(
                    childrenPosition
                )?.gameActivityId}"
            )

            2 -> bundle.putString(
                "url",
                SettingsStore.getString("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/selfrebate/newRebate?activityId=${appAdapter.data[parentPosition].activities?.get(
                    childrenPosition
                )?.gameActivityId}"
            )
        }
        // Launched for a result with REQUEST_CODE_WEB, so coming back triggers a reload.
        ActivityStarter.launcher.startActivityFromFragment(
            this,
            bundle,
            REQUEST_CODE_WEB,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity")
    }


    /**
     * 绑定批量申请汇总数据
     */
    private fun bindApplicableApp(b: ApplicableActivitiesBean?) {
        if (b == null) return
        binding?.apply {
            // Refresh is disabled while the panel is shown; the back tap and a successful apply
            // re-enable it.
            refreshLayout.setEnableRefresh(false)
            header.tvSize.text = b.app?.name
            header.ivPhoto.setIconImage(b.app?.icon)
            header.ivPhoto.setTagImage(b.appCornerMarks)
            // Placeholder text, overwritten by updateSelectedCount a few lines below.
            header.tvVersion.text = "0个"
            activityAdapter = ActivityRebateAdapter(true)
            activityAdapter?.setNewInstance(b.activities)
            header.lvTag.layoutManager = LinearLayoutManager(context)
            header.lvTag.adapter = activityAdapter
            recyclerView.visibility = View.GONE
            header.content.visibility = View.VISIBLE
            updateSelectedCount(b.activities?.size)
            // tvName acts as the panel's back control: it restores the list without reloading.
            header.tvName.setThrottledClick {
                refreshLayout.setEnableRefresh(true)
                header.content.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
            header.btnOperation.setThrottledClick {
                val params = RequestParams.RequestParamsBuilder.createParams(context)
                // appId falls back to AppConfig.counterI when the app or its id is missing.
                params["appId"] = b.app?.id ?: AppConfig.counterI
                params["childUserId"] = b.batchApplyChildUserId
                // The roles come back through gameCharacterInfo, which opens the dialog.
                viewModel.getApplyGameRole(params)
            }
        }
    }

    /**
     * 更新已选中的活动数量
     */
    private fun updateSelectedCount(count: Int? = 0) {
        // Fills the select_count string with the count; a null count is passed through as null.
        binding?.header?.tvVersion?.text = String.format(getString(R.string.select_count, count))
    }

    private fun observeViewModelEvents() {
        // isHandled stays false, which leads to the error page, when info is null, or when the
        // list is non-empty but the host activity is not RebateActivity.
        viewModel.availableListInfo.observe(this) { info ->
            var isHandled = false
            info?.let { listBean ->
                val rebateActivity = activity as? RebateActivity
                val count = listBean.apps?.size ?: 0

                // A null apps list counts as 0, so it takes the empty branch whenever 0 is not
                // above AppConfig.counterI.
                if (count <= AppConfig.counterI) {
                    rebateActivity?.updateReceiveCount(AppConfig.counterI)
                    //无可申请数据，显示空布局
                    showEmptyRebateView(listBean.ignoreActivityNum)
                    isHandled = true
                } else {
                    binding?.refreshLayout?.finishRefresh(true)
                    if (listBean.ignoreActivityNum > AppConfig.counterI) {
                        // Old footers are removed before the new one is added, so repeated
                        // refreshes do not stack footers.
                        appAdapter.removeAllFooterView()
                        val view = createIgnoredFooter(listBean.ignoreActivityNum)
                        appAdapter.addFooterView(view)
                    }
                    appAdapter.setNewInstance(listBean.apps)
                    var totalActivity = 0
                    listBean.apps?.forEach { applicableApp ->
                        val batchCount = applicableApp.activities?.size ?: AppConfig.counterI
                        totalActivity += batchCount
                    }
                    // 仅在宿主为返利页面时视为已处理
                    if (rebateActivity != null) {
                        // The host gets remindTotal from the response, not the app count computed
                        // above.
                        rebateActivity.updateReceiveCount(listBean.remindTotal)
                        isHandled = true
                    }
                }
            }
            if (!isHandled) {
                showNetworkErrorState()
            }
        }

        // 角色信息观察
        viewModel.gameCharacterInfo.observe(this, Observer { bean ->
            dismissLoadingDialog()
            // The dialog opens only when both the context and the bean are present.
            context?.let { ctx ->
                if (bean != null) {
                    applyDialog = ActivityApplicationDialog.create(ctx, bean) { form ->
                        val params = form.toMutableMap()
                        params["childUserId"] = selectedApp?.batchApplyChildUserId ?: AppConfig.counterI
                        // Each complete id becomes an indexed key; for example, ids [7, 9] give
                        // completeIds[0]=7 and completeIds[1]=9.
                        if (selectedApp?.batchApplyCompleteIds != null && selectedApp?.batchApplyCompleteIds?.size!! > AppConfig.counterI) {
                            selectedApp?.batchApplyCompleteIds?.forEachIndexed { index, i ->
                                params["completeIds[$index]"] = i
                            }
                        }
                        // The result comes back through applyResult.
                        viewModel.batchApplyReward(params)
                    }
                    applyDialog?.show()
                }
            }
        })

        // 申请结果观察
        viewModel.applyResult.observe(this, { isSuccess ->
            if (isSuccess == true) {
                // Only a true result acts: toast, dismiss the dialog, return from the panel to the
                // list, then reload. False or null is ignored.
                ToastUtils.showAppToast("申请已提交~")
                applyDialog?.dismiss()
                binding?.refreshLayout?.setEnableRefresh(true)
                binding?.header?.content?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                requestRebateList()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the web page with this code reloads the list, whatever resultCode is.
        if (requestCode == REQUEST_CODE_WEB) {
            requestRebateList()
        }
    }
}
