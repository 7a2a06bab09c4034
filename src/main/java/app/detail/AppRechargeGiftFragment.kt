/*
 * Shows the recharge gift bags of one app, lets the user open a bag's details, and lets them claim
 * a bag. onViewCreated reads the arguments packed by create, registers with EventBus, builds the
 * adapter, shows a loading page and sends the first list request through AppRechargeGiftVM. The
 * observers set up in onViewBound then either fill the adapter and add a remark footer, or swap in
 * one of several empty-view pages. A non-null giftDetails value triggers a fresh list request.
 * EventBus messages can reload the list at once, or set needsReload, which the next onResume uses
 * up once.
 */
package app.detail

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.annotation.RequiresApi
import app.base.DataBindingConfig
import app.comment.AppRechargeGiftVM
import app.config2.AppConfig
import app.databinding2.AppRechargeGiftBinding
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.ToastUtils
import app.util.withArgs
import appcenter.adapter.RechargeGiftAdapter
import app.binding.BindingVariables
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter

class AppRechargeGiftFragment : BaseBindingFragment<AppRechargeGiftBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    companion object {

        /**
         * The three keys written here must match the ones onViewCreated reads back, or the
         * fragment runs with a null app and a false H5 flag.
         */
        fun create(
            appEntity: AppEntity?,
            appPackage: AppPackageEntity?,
            h5GameFlag: Boolean
        ): AppRechargeGiftFragment {
            return AppRechargeGiftFragment().withArgs {
                putSerializable("app", appEntity)
                putSerializable("appPackage", appPackage)
                putBoolean("mH5GameFlag", h5GameFlag)
            }
        }

        const val MODE_ONE = 1

        /**
         * Only this mode, checked in the sticky ReceiveGiftEvent handler, causes a reload on the
         * next resume.
         */
        const val MODE_TWO = 2

        const val MODE_THREE = 3
    }

    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var h5GameFlag = false
    val viewModel by viewModels<AppRechargeGiftVM>()
    private var needsReload = false  //是否要重新加载列表

    private var adapter: RechargeGiftAdapter? = null
    /**
     * Holds the last non-empty list, so the click handlers can look up bags by adapter position.
     * An empty result does not replace it.
     */
    private var giftList: MutableList<RechargeGiftListEntity>? = null

    override fun getBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.fragment_app_recharge_gift, viewModel)
            .addBindingVariable(BindingVariables.viewModel, viewModel)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_app_recharge_gift
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, and the view can be recreated
        // while this instance lives. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        arguments
            ?.also { bundle ->
                appEntity = bundle.getSerializable("app") as AppEntity?
                appPackage =
                    bundle.getSerializable("appPackage") as AppPackageEntity?
                h5GameFlag = bundle.getBoolean("mH5GameFlag", false)
            }

        giftList = ArrayList()
        setupRecyclerView()
        showLoadingView()
        requestGiftList()
    }

    override fun onResume() {
        super.onResume()
        // The reload runs once per flagged event, because the flag is cleared right after the
        // request is sent.
        if (needsReload) {
            requestGiftList()
            needsReload = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { view ->
            view.layoutManager = LinearLayoutManager(context)
            // Declaring the receive button as a child-click view routes its taps to
            // onItemChildClick rather than onItemClick.
            adapter = RechargeGiftAdapter(null).also { adapter ->
                adapter.addChildClickViewIds(R.id.item_btn_gift_receive)
            }
            view.adapter = adapter
            adapter?.setOnItemClickListener(this)
            adapter?.setOnItemChildClickListener(this)
        }
    }

    override fun onViewBound() {
        giftList?.clear()

        viewModel.bagList.observe(this) {
            it?.let {
                // An empty list shows the no-data page and the adapter keeps whatever empty view
                // it had.
                if (it.size == AppConfig.EMPTY_COUNT) {
                    showNoDataView()
                } else {
                    this.giftList = it.toMutableList()
                    adapter?.setList(it)
                    // Old footers are removed first, so repeated reloads leave exactly one remark
                    // footer.
                    adapter?.removeAllFooterView()
                    // The remark comes from the first bag only. A null bag or a null remark gives
                    // an empty footer.
                    val remark = it[0].giftBag?.remark ?: ""
                    adapter?.addFooterView(createRemarkView(remark))
                }
            } ?: run {
                // also reached when there is no adapter to add the footer to
                if (!NetworkState.isConnected()) {
                    showNetworkErrorView()
                } else {
                    showLoadFailureView()
                }
            }
        }
        viewModel.giftDetails.observe(this) {
            // This closes the dialog opened before a claim. If the fragment has no context by
            // then, neither the reload nor the toast happens.
            dismissLoadingDialog()
            context?.also { context ->
                if (it != null) {
                    requestGiftList()
                    ToastUtils.showToast(context, "领取成功")
                } else {
                    ToastUtils.showToastResIdIn(context, R.string.network_err)
                }
            }
        }
        // A receiveResult update only closes the dialog. Any reload is left to the giftDetails
        // observer.
        viewModel.receiveResult.observe(this) { dismissLoadingDialog() }
    }

    private fun requestGiftList() {
        val params = PublicParams.getCommonParams(context)
        // When there is no app entity the request still goes out, with 0 as the appId.
        params["appId"] = appEntity?.id ?: AppConfig.ZERO
        viewModel.rechargeBagList(params)
    }

    private fun showLoadingView() {
        // Unlike the other empty pages, this one uses the fragment's own inflater, so it needs no
        // activity.
        binding?.run { recyclerView }?.also { recyclerView ->
            val parent = recyclerView.parent as ViewGroup
            val emptyView = layoutInflater.inflate(R.layout.view_default_page_loading, parent, false)
            // The loading page replaces the list content until the bagList observer fills or swaps
            // it.
            setEmptyView(emptyView)
        }
    }

    private fun showNoDataView() {
        activity?.also { context ->
            binding?.run { recyclerView }?.also { recyclerView ->
                val layoutInflater = LayoutInflater.from(context)
                val parent = recyclerView.parent as ViewGroup
                val emptyView = layoutInflater.inflate(R.layout.view_default_page_no_data, parent, false)
                setEmptyView(emptyView)
            }
        }
    }

    private fun showLoadFailureView() {
        activity?.also { context ->
            binding?.run { recyclerView }?.also { recyclerView ->
                val layoutInflater = LayoutInflater.from(context)
                val parent = recyclerView.parent as ViewGroup
                val emptyView: View = layoutInflater.inflate(R.layout.view_default_page_load_failure, parent, false)
                setEmptyView(emptyView)
                // The failure page and the network-error page share this retry button id, and each
                // wires it to its own retry handler.
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(this::onLoadFailureRetry)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLoadFailureRetry(view: View) {
        // Showing the loading page first clears the failure page, so a second tap cannot land on a
        // stale button.
        showLoadingView()
        requestGiftList()
    }

    private fun showNetworkErrorView() {
        activity?.also { context ->
            binding?.run { recyclerView }?.also { recyclerView ->
                val layoutInflater = LayoutInflater.from(context)
                val parent = recyclerView.parent as ViewGroup
                val emptyView: View = layoutInflater.inflate(R.layout.view_default_page_net_work_error, parent, false)
                setEmptyView(emptyView)
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(this::onNetworkErrorRetry)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onNetworkErrorRetry(view: View) {
        showLoadingView()
        requestGiftList()
    }

    /**
     * Clears the adapter's data and notifies it, so the new empty view becomes visible in place of
     * any rows or earlier empty view. Nothing happens before setupRecyclerView has created the
     * adapter.
     */
    private fun setEmptyView(view: View) {
        adapter?.also { adapter ->
            adapter.data.clear()
            @Suppress("NotifyDataSetChanged")
            adapter.notifyDataSetChanged()
            adapter.setEmptyView(view)
            // Load-more is switched on each time an empty page is shown.
            adapter.loadMoreModule.isEnableLoadMore = true
        }
    }

    fun createRemarkView(remark: String): View {
        @SuppressLint("InflateParams")
        val footer: View = View.inflate(context, R.layout.gift_instructions_text, null)
        val tvRemark: TextView = footer.findViewById(R.id.tv_instructions)
        tvRemark.text = remark
        return footer
    }

    // 监听子控件点击事件
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_btn_gift_receive -> {
                // Taps from a user who is not logged in are ignored without any prompt.
                if (!SystemUserCache.isLoggedIn()) return
                val giftBag = giftList?.get(position)?.giftBag
                // Type 3 bags must be applied for. State 1 opens the apply page, state 2 shows a
                // no-qualification toast, and any other state does nothing.
                if (giftBag?.type == 3) {
                    //跳转"申请领取页面"
                    if (giftList?.get(position)?.applicationAvailableState == 1) {
                        PageJumpUtil.openGiftApplyPage(view.context,1,
                            giftBag.id,giftBag.appId)
                    } else if (giftList?.get(position)?.applicationAvailableState == 2) {
                        ToastUtils.showToast(
                            context, getString(R.string.no_receive_qualifications)
                        )
                    }
                } else {
                    //调用"领取礼包接口"
                    showLoadingDialog(getString(R.string.requesting))
                    // Other bags are claimed directly; the result arrives through the view-model's
                    // LiveData, whose observers close the loading dialog.
                    val params = PublicParams.getCommonParams(context)
                    params["appId"] = giftBag?.appId.toString()
                    params["giftBagId"] = giftBag?.id.toString()
                    viewModel.receiveGift(params)
                }
            }
        }
    }

    // 监听Item点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The gift details screen is opened by its route name, as the rest of the tree does.
        val intent = Intent().setClassName(requireContext(), app.config.AppConfig.ActivityRoutes.giftDetailsActivity)
        // The same app and H5 flag that this fragment received are passed on, together with the
        // tapped bag's id looked up in giftList by position.
        intent.putExtra("appId", appEntity?.id.toString())
        intent.putExtra("app", appEntity)
        intent.putExtra("appPackage", appPackage)
        intent.putExtra("mH5GameFlag", h5GameFlag)
        intent.putExtra("giftBagId", giftList?.get(position)?.giftBag?.id.toString())
        startActivity(intent)
    }

    @Subscribe
    fun onEvent(message: Message) {
        when (message.what) {
            -1005 -> requestGiftList()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        // The sticky event is removed so that later registrations do not receive it again. Only a
        // received event of MODE_TWO marks the list for reload.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.type == MODE_TWO && event.isReceived) needsReload = true
    }
}
