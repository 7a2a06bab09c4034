/*
 * Shows an app's VIP gift bags in a list and handles buying or claiming them for the selected
 * child account. onViewCreated reads the launch arguments and calls loadData, which asks
 * AppVipGiftVM for the gift list and, when the user is logged in, their VIP privilege data. The
 * observers in onViewBound then build the list header and footer, store the growth figures, and
 * act on the VIP check started by a buy click. Depending on that check, a buy click opens payment,
 * claims a code for the current child account, or prompts the user to download or start the game.
 * EventBus events and returns from the game reload the list with the current appId and
 * childUserId.
 */
package app.detail

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.base.DataBindingConfig
import app.comment.AppVipGiftVM
import app.binding.BindingVariables
import app.databinding2.FragmentMineBinding
import app.download.DownloadHelper
import app.download2.DownloadTaskManager
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.config2.AppConfig
import app.list.BaseBindingFragment
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.AlertDialogBuilder
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.ToastUtils
import app.util.VipDayHandle
import app.util.setThrottledClick
import app.util.withArgs
import appcenter.adapter.GiftBagAdapter2
import appcenter.dialog.SelectTrumpetDialog
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.download.bean.BMDownloadInfo
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * @Description: 应用详情-会员礼包
 */
class VipGiftFragment : BaseBindingFragment<FragmentMineBinding>(), OnItemChildClickListener, OnItemClickListener {
    /**
     * Read from the "appId" argument and sent with every list, CDK and details request.
     */
    private var appId = 0
    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH5: AppPackageHEntity? = null

    private var h5GameFlag = false
    private var newGame = false

    private var adapter: GiftBagAdapter2? = null
    private var growthValue: String? = null
    private var totalRecharge: String? = null
    private var selectedGiftBag: GiftBagEntity? = null

    /**
     * Copied from the latest gift-list response and passed unchanged to the paid gift details
     * screen.
     */
    private var receive = 0

    /**
     * Zero means no child account chosen yet; loadData then leaves it out of the request, and the
     * gift observer fills it from the first child account returned. The header's selector dialog
     * can overwrite it.
     */
    private var childUserId = 0
    private var childUserName: String? = null
    private var childUsers: List<ChildUsersBean>? = null
    /**
     * Set when the user is sent off to start or open the game, so that onResume reloads the list
     * once on return and then clears it.
     */
    private var needRefresh = false

    private var appInfo: AppInfo? = null
    private var vipPrivilege: VipPricilegeBean? = null

    /**
     * Holds the LiveData for the gift list, privilege data, VIP check result and claimed code;
     * each is observed in onViewBound.
     */
    val viewModel by viewModels<AppVipGiftVM>()

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_app_vip_gift, viewModel).apply {
            addBindingParam (BindingVariables.viewModel, viewModel)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_app_vip_gift
    }

    /**
     * Registers four observers: the gift list rebuilds the adapter, privilege data fills
     * growthValue and totalRecharge, the VIP check result decides what a buy click does next, and
     * a claimed code triggers a reload.
     */
    override fun onViewBound() {
        viewModel.vipGift.observe(this) { vipGiftEntity ->
            vipGiftEntity?.run {
                this@VipGiftFragment.receive = this.receive
                // Only fills childUserId when none is set, so a child account picked in the
                // selector dialog survives later reloads.
                if (childUserId == 0) {
                    childUserId = this.appExclusiveChildUsers
                        ?.get(0)
                        ?.childUserId ?: 0
                }
                childUsers = this.appExclusiveChildUsers
                adapter?.apply {
                    // The adapter gets the receive mode, the user's VIP level and the child
                    // accounts before the list is set. onItemChildClick later reads that VIP level
                    // back from the adapter.
                    setGiftModeAndShown(vipGiftEntity.receive, false)
                    vipLevel = vipGiftEntity.userVipLevel
                    updateChildUsers(vipGiftEntity.appExclusiveChildUsers)
                }
                vipGiftEntity.vipGiftBagVoList?.run {
                    // An empty gift list shows the no-data page. A null gift list leaves the
                    // current view as it is.
                    if (this.size == AppConfig.INT_0) {
                        showNoDataView()
                    } else {
                        adapter?.apply {
                            // Header and footer are removed before new ones are added, so repeated
                            // loads do not stack them.
                            removeAllHeaderView()
                            if (TextUtils.isEmpty(this@VipGiftFragment.childUserName)) {
                                this@VipGiftFragment.childUserName = vipGiftEntity.appExclusiveChildUsers?.get(0)?.childUserName
                            }
                            val headerView = inflateHeaderView(
                                vipGiftBagVoList = this@run,
                                childUserName = this@VipGiftFragment.childUserName
                            )
                            addHeaderView(headerView)
                            setList(this@run)
                            removeAllFooterView()
                            // The footer text comes from the first gift bag's remark only, and an
                            // absent remark becomes an empty footer text.
                            val remark = this@run[0].remark ?: ""
                            addFooterView(inflateRemarkView(remark))
                        }
                    }
                }
            } ?: run {
                // A null response shows the network error page when offline and the generic
                // failure page otherwise. Both pages have a retry button that calls loadData.
                if (!NetworkState.isConnected()) {
                    showNetworkErrorView()
                } else {
                    showLoadFailureView()
                }
            }
        }
        viewModel.privilege.observe(this) {
            it?.run {
                vipPrivilege = this
                // The pattern prints at most two decimals and drops trailing zeros.
                val df = DecimalFormat("#.##")
                this.userExtend?.run {
                    // vipValue is scaled down by 100 and truncated to two places. For example,
                    // 12345 gives 123.45 and shows "123.45", while 1200 gives 12.00 and shows
                    // "12". The value stays null until a privilege response arrives.
                    growthValue = df.format(
                        this.vipValue.toLong().toBigDecimal()
                            .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                    )
                    totalRecharge = this.totalRechargeStr
                }
            }
        }
        viewModel.vipStatus.observe(this) {
            it?.run {
                // This is the answer to checkVip from onItemChildClick. Condition 0 shows the
                // recharge dialog toward level 1, and condition 1 continues with the purchase or
                // claim. Any other value only shows the returned text as a toast.
                if (this.condition == 0) {
                    showRechargeDialog(0, 1, calculateNeededGrowth(1))
                } else if (this.condition == 1) {
                    // A positive price opens the payment screen with the price, price text and
                    // gift id. A price of zero or less goes down the free-claim path instead.
                    if ((selectedGiftBag?.price
                            ?: AppConfig.INT_0.toLong()) > AppConfig.INT_0
                    ) {
                        if (ObjectUtils.isNotEmpty(selectedGiftBag)) {
                            val mBundle = Bundle()
                            mBundle.putLong("amount", selectedGiftBag?.price ?: AppConfig.INT_0.toLong())
                            mBundle.putString("priceStr", selectedGiftBag?.priceStr)
                            mBundle.putInt("giftBagId", selectedGiftBag?.id ?: AppConfig.INT_0)
                            val mIntent = Intent(context, SecurePaymentActivity::class.java)
                            startActivity(mIntent.putExtras(mBundle))
                        }
                    } else {
                        if (newGame) {
                            context?.run {
                                DialogHelper.showMessageDialog(
                                    this,
                                    getString(R.string.warm_prompt),
                                    getString(R.string.appointment_gift_receive_tips),
                                    null
                                ).show()
                            }
                        } else {
                            // When child accounts exist, a code is requested for the current
                            // childUserId. Otherwise an H5 game gets the H5 open dialog and any
                            // other game gets the download-or-start dialog.
                            if ((childUsers?.size ?: AppConfig.INT_0) > AppConfig.INT_0) {
                                val params = PublicParams.buildBasicParams(context)
                                params["appId"] = "$appId"
                                params["giftBagId"] = "${selectedGiftBag?.id}"
                                params["childUserId"] = "$childUserId"
                                viewModel.getCdk(params)
                            } else if (this@VipGiftFragment.h5GameFlag) {
                                showPackageDownloadDialog()
                            } else {
                                showCreateTrumpetDialog()
                            }
                        }
                    }
                } else {
                        if (!TextUtils.isEmpty(this.text)) {
                            ToastUtils.showToast(context, this.text)
                        }
                    }
            }
        }
        // Reloads the gift list after a code is claimed, so the gift's claimed state is shown.
        viewModel.cdk.observe(this) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(selectedCdkMessage: ReceiveGiftEvent) {
        // The sticky event is removed at once, so it is not delivered again to this or a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(selectedCdkMessage)
        // Reloads only for type 1 events that report a claim. Unlike loadData, it always sends
        // childUserId, even when it is 0, and it does not refresh privilege data.
        if (selectedCdkMessage.type == 1 && selectedCdkMessage.isReceived) {
            val params = PublicParams.buildBasicParams(context)
            params["appId"] = appId
            params["childUserId"] = childUserId
            viewModel.vipGiftList(params)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            loadData()
            needRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens here and unregistration in onDestroy. If the view is created again
        // while the fragment instance lives on, the existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // These keys must match those written by newInstance. The entity is stored under "app",
        // not "appEntity".
        arguments?.run {
            appId = this.getInt("appId", 0)
            appEntity = this.getSerializable("app") as AppEntity?
            appPackage = this.getSerializable("appPackage") as AppPackageEntity?
            appPackageH5 = this.getSerializable("appPackageH5") as AppPackageHEntity?
            h5GameFlag = this.getBoolean("mH5GameFlag", false)
            newGame = this.getBoolean("mNewGame", false)
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@VipGiftFragment.context)
            // The field and the RecyclerView's own adapter point to the same instance. Only the
            // buy button id is registered, so child clicks from other views in the row do not
            // reach onItemChildClick.
            this@VipGiftFragment.adapter = GiftBagAdapter2(null).apply {
                addChildClickViewIds(R.id.item_btn_gift_buy)
            }
            adapter = this@VipGiftFragment.adapter
            this@VipGiftFragment.adapter?.setOnItemClickListener(this@VipGiftFragment)
            this@VipGiftFragment.adapter?.setOnItemChildClickListener(this@VipGiftFragment)
            // The loading page is shown as the adapter's empty view until the first gift response
            // replaces it.
            showLoadingView()
            loadData()
        }
    }

    /**
     * Builds the list header. The VIP tip lines show only when the first gift bag is priced, and
     * the status line reflects how many child accounts exist. When the fragment has no context,
     * the plain inflated layout is returned without filling it in.
     */
    fun inflateHeaderView(vipGiftBagVoList: List<GiftBagEntity>, childUserName: String?): View {
        return View.inflate(context, R.layout.app_vip_gift_head, null).apply {
            this@VipGiftFragment.context?.let { ctx ->
                val tvStatus = this.findViewById<TextView>(R.id.tv_trumpet_status)
                val tvDalviVelGift = this.findViewById<TextView>(R.id.tv_one_yuan_gift)
                val tvVipGiftTips = this.findViewById<TextView>(R.id.tv_vip_gift_tips)
                tvVipGiftTips.text = TextFormatter.formatText(getString(R.string.vip_gift_tips))
                // Only the first gift bag's price decides this, so a list whose first entry is
                // free hides the tips for every entry.
                if (vipGiftBagVoList[0].price > AppConfig.INT_0) {
                    tvDalviVelGift.visibility = View.VISIBLE
                    tvVipGiftTips.visibility = View.VISIBLE
                } else {
                    tvDalviVelGift.visibility = View.GONE
                    tvVipGiftTips.visibility = View.GONE
                }
                val size = childUsers?.size ?: 0
                // Reads the childUsers field, which the gift observer sets before calling this
                // method. Zero accounts show a fixed message, while one or more accounts fill
                // childUserName into the format string.
                when (size) {
                    AppConfig.INT_0 -> {
                        tvStatus.text = ctx.getString(R.string.no_trumpet_tips_gift)
                    }

                    AppConfig.INT_1 -> {
                        tvStatus.text = TextFormatter.formatText(ctx.getString(R.string.only_one_trumpet).format(childUserName))
                    }

                    else -> {
                        tvStatus.text = TextFormatter.formatText(ctx.getString(R.string.multiple_trumpets).format(childUserName))
                    }
                }

                // The selector opens only for two or more child accounts. Picking one stores its
                // id and name and then reloads, so the header and gifts match that account.
                tvStatus.setThrottledClick {
                    if ((childUsers?.size ?: AppConfig.INT_0) > AppConfig.INT_1) {
                        childUsers?.run {
                            SelectTrumpetDialog.create(
                                context = ctx,
                                canceledOnTouchOutside = true,
                                childUsersList = this
                            ) { vipGiftTrumpetSelectedEvent ->
                                childUserId = vipGiftTrumpetSelectedEvent.childUserId
                                this@VipGiftFragment.childUserName = vipGiftTrumpetSelectedEvent.childUserName
                                loadData()
                            }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Has no thread mode set, so EventBus uses its default and calls it on the posting thread. It
     * reloads the gift list with the current childUserId after a purchase.
     */
    @Subscribe
    fun successfulPurchase(vipGiftBuySuccessEvent: VipGiftBuySuccessEvent?) {
        val params = PublicParams.buildBasicParams(context)
        params["appId"] = appId
        params["childUserId"] = childUserId
        viewModel.vipGiftList(params)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_btn_gift_buy -> {
                // Stops here when the login has expired, and nothing is selected or checked.
                if (SystemUserCache.handleLoginExpired()) {
                    return
                }
                selectedGiftBag = this.adapter?.data?.get(position) as GiftBagEntity?
                val vipLevel = selectedGiftBag?.restrictionVipLevel ?: 0
                val userVipLevel = this.adapter?.vipLevel ?: 0
                // If the gift needs a higher level than the user has, the recharge dialog opens
                // without a server check. For example, a required level of 3 against a user level
                // of 1 shows the growth still needed for level 3. Otherwise checkVip runs and the
                // vipStatus observer takes over.
                if (vipLevel > userVipLevel) {
                    showRechargeDialog(userVipLevel, vipLevel, calculateNeededGrowth(vipLevel))
                } else {
                    val params = PublicParams.buildBasicParams(context)
                    params["giftBagId"] = "${selectedGiftBag?.id}"
                    viewModel.checkVip(params)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item's price chooses the target screen. A priced gift opens the VIP gift details
        // screen, and any other gift opens the route-named gift details screen.
        val price = this.adapter?.data?.get(position) as GiftBagEntity?
        if ((price?.price ?: AppConfig.INT_0.toLong()) > AppConfig.INT_0) {
            val intent = Intent(context, VipGiftDetailsActivity::class.java)
            // Here appId and giftBagId go as numbers, while the route branch below sends them as
            // strings along with the app data and flags.
            intent.putExtra("appId", appId)
            intent.putExtra("giftBagId", (this.adapter?.data?.get(position) as GiftBagEntity?)?.id)
            intent.putExtra("receive", receive)
            startActivity(intent)
        } else {
            // The gift details screen is opened by its route name, as the rest of the tree does.
            val intent = Intent().setClassName(requireContext(), app.config.AppConfig.ActivityRoutes.giftDetailsActivity)
            // Every id in this branch goes as a String. A missing gift id becomes the text "null".
            intent.putExtra("appId", appId.toString())
            intent.putExtra("app", appEntity)
            intent.putExtra("appPackage", appPackage)
            intent.putExtra("appPackageH5", appPackageH5)
            intent.putExtra("mH5GameFlag", h5GameFlag)
            intent.putExtra("mNewGame", newGame)
            val giftId = (this.adapter?.data?.get(position) as GiftBagEntity?)?.id
            intent.putExtra("giftBagId", giftId.toString())
            intent.putExtra("childUserId", childUserId.toString())
            startActivity(intent)
        }
    }

    private fun loadData() {
        PublicParams.buildBasicParams(context).apply {
            put("appId", appId)
            // Leaving childUserId out lets the server choose the account for the first load. The
            // gift observer then stores the first returned account.
            if (childUserId != 0) {
                put("childUserId", childUserId)
            }
            viewModel.vipGiftList(this)
        }
        val userCache = SystemUserCache.loadCache()
        // Privilege data is fetched only for a logged-in cached user, with signed params. Without
        // it, growthValue, totalRecharge and vipPrivilege keep their last values, or null.
        if (userCache != null && userCache.loginStatus) {
            PublicParams.buildSignedParams(context, userCache).apply {
                viewModel.allPrivilege(this)
            }
        }
    }

    /**
     * 显示加载中视图
     */
    private fun showLoadingView() {
        binding?.recyclerView?.apply {
            val loadingView = layoutInflater.inflate(R.layout.view_default_page_loading, parent as ViewGroup, false)
            showEmptyView(loadingView)
        }
    }

    /**
     * 显示加载失败视图
     */
    private fun showLoadFailureView() {
        activity?.let {
            binding?.recyclerView?.apply {
                val loadFailureView = LayoutInflater.from(it).inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false)
                showEmptyView(loadFailureView)
                loadFailureView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                    showLoadingView()
                    loadData()
                }
            }
        }
    }

    /**
     * 显示网络不可用视图
     */
    private fun showNetworkErrorView() {
        activity?.let {
            binding?.recyclerView?.apply {
                val loadFailureView = LayoutInflater.from(it).inflate(R.layout.view_default_page_net_work_error, parent as ViewGroup, false)
                showEmptyView(loadFailureView)
                loadFailureView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                    showLoadingView()
                    loadData()
                }
            }
        }
    }

    /**
     * Clears the list before setting the state page as the empty view, so old gifts do not stay
     * visible under the loading, failure or no-data page.
     */
    private fun showEmptyView(emptyView: View) {
        adapter?.apply {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * 显示无数据视图
     */
    private fun showNoDataView() {
        activity?.let {
            binding?.recyclerView?.apply {
                val loadFailureView = LayoutInflater.from(it).inflate(R.layout.view_default_page_no_data, parent as ViewGroup, false)
                showEmptyView(loadFailureView)
            }
        }
    }

    private fun inflateRemarkView(remark: String): View {
        return View.inflate(context, R.layout.gift_instructions_text, null).apply {
            this.findViewById<TextView>(R.id.tv_instructions).text = remark
        }
    }

    /**
     * Shows a dialog with the user's avatar, their nickname, the cumulative recharge message built
     * from totalRecharge and growthValue, and an upgrade button that carries needGrowthValue.
     * Rules opens the VIP intro page, and recharge opens the recharge screen by class name.
     */
    fun showRechargeDialog(currentVipLevel: Int, targetVipLevel: Int, needGrowthValue: String) {
        context?.let {
            AlertDialogBuilder.Builder(it)
                .apply {
                    avatarUrl = SystemUserCache.loadCache()?.headUrl
                    showAvatar = true
                    title = SystemUserCache.loadCache()?.nickname
                    showTitle = true
                }
                .setMessage(
                    message = TextFormatter.formatText(getString(R.string.cumulative_recharge).format(totalRecharge, growthValue)),
                    highlight = growthValue
                )
                .setPositiveButton(
                    text = getString(R.string.upgrade_vip_gift),
                    extra = needGrowthValue
                )
                .apply {
                    onRulesClick = { dialog, _ ->
                        PageJumpUtil.jump(this@VipGiftFragment.context, AppConfig.vipIntroUrl, null)
                        dialog.dismiss()
                    }
                    onRechargeClick = { dialog, _ ->
                        dialog.dismiss()
                        val bundle = Bundle()
                        val vipDayHandle = VipDayHandle()
                        if (vipDayHandle.isActivityInPeriod()) {
                            // While VipDayHandle reports an active period, the recharge screen
                            // gets a value worked out from the current growthValue. Otherwise it
                            // gets the growth still needed for the target level.
                            val vipValue = vipDayHandle.getRemainingVipValue(this@VipGiftFragment.growthValue)
                            bundle.putString("growthValue", vipValue)
                        } else {
                            bundle.putString("growthValue", needGrowthValue)
                        }
                        ActivityStarter.Launcher
                            .startActivityWithExtras(bundle, "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", this@VipGiftFragment.context)
                    }
                    cancelListener = { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                .create()
                .show()
        }
    }

    /**
     * 提示创建小号-是否已安装应用和小号数量（0）
     */
    private fun showCreateTrumpetDialog() {
        // If the package is neither installed nor running in the sandbox, the dialog offers a
        // download. Otherwise it offers to start the game.
        context?.let {
            if (!DownloadTaskManager.isPackageInstalled(it, appPackage?.packageName) &&
                !SandboxFacade.isPackageRunning(appPackage?.packageName)) {
                DialogHelper.showTwoButtonDialog(
                    it,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.download_game),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, button: Int) {
                            when(button) {
                                // Only button value 3 acts. Any other button falls through, and
                                // the dialog does nothing more here.
                                3 -> {
                                    appInfo = buildDownloadInfo()
                                    // If the built info is a BMDownloadInfo with state 2, a hint
                                    // toast is shown and no new download starts.
                                    if (appInfo is BMDownloadInfo &&
                                        (appInfo as BMDownloadInfo).state == 2) {
                                        ToastUtils.showToast(it, getString(R.string.downloadhint))
                                        return
                                    }
                                    DownloadHelper.startDownload(it, appInfo, null, null)
                                }
                            }
                        }
                    }
                ).show()
            } else {
                DialogHelper.showTwoButtonDialog(
                    it,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.start_game),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, button: Int) {
                            when(button) {
                                3 -> {
                                    // needRefresh is set so the list reloads when the user comes
                                    // back from the game. The download info is sent with appstatus
                                    // 2 in this branch.
                                    needRefresh = true
                                    appInfo = buildDownloadInfo().apply { this.appstatus = 2 }
                                    DownloadHelper.startDownload(it, appInfo, null, null)
                                }
                            }
                        }
                    }
                ).show()
            }
        }
    }

    private fun buildDownloadInfo(): AppInfo {
        // An empty AppInfo is returned when either the package or the app entity is missing.
        // Otherwise the package data and the app's display and mode fields are copied in, with
        // missing numbers set to 0.
        return if (appPackage == null || appEntity == null) {
            AppInfo()
        } else {
            DownloadHelper.toAppInfo(DownloadInfo().apply {
                setListInfo(appPackage)
                setAppName(appEntity?.name)
                setMasterName(appEntity?.masterName)
                setNameSuffix(appEntity?.nameSuffix)
                setIcon(appEntity?.icon)
                setStartMode(appEntity?.startMode ?: 0)
                setCategoryId(appEntity?.categoryId ?: 0)
                setAntiAddictionGameFlag(appEntity?.antiAddictionGameFlag ?: 0)
                setSecondPlay(appEntity?.supportSecondPlay ?: 0)
                setGameAgeAppropriate(appEntity?.ageRating ?: 0)
            })
        }
    }

    private fun showPackageDownloadDialog() {
        context?.let {
            DialogHelper.showTwoButtonDialog(
                it,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.start_game),
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, button: Int) {
                        when(button) {
                            3 -> {
                                needRefresh = true
                                // Opens downloadUrl when it is not empty and playSwitchDownloadUrl
                                // otherwise. A missing app id is sent as 0, and nothing opens when
                                // appPackageH5 is null.
                                appPackageH5?.let { entity ->
                                    if (!TextUtils.isEmpty(entity.downloadUrl)) {
                                        PageJumpUtil.openWebUrlWithEvent(
                                            it,
                                            entity.downloadUrl,
                                            (appEntity?.id ?: 0).toLong(),
                                            ""
                                        )
                                    } else {
                                        PageJumpUtil.openWebUrlWithEvent(
                                            it,
                                            entity.playSwitchDownloadUrl,
                                            (appEntity?.id ?: 0).toLong(),
                                            ""
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            ).show()
        }
    }

    /**
     * Returns the highest level whose neededAmount is at or below vipValue, whatever order the
     * list is in. For example, levels (1, 100), (2, 500) and (3, 2000) with vipValue 600 give 2. A
     * null or empty list gives 0. vipValue is compared unscaled here.
     */
    fun calculateVipLevel(vipValue: Int, userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>?): Int {
        var userVipLevel = 0
        userVipLevels?.let {
            for (levelInfo in userVipLevels) {
                if (vipValue >= levelInfo.neededAmount && userVipLevel < levelInfo.level) {
                    userVipLevel = levelInfo.level
                }
            }
        }
        return userVipLevel
    }

    /**
     * Returns the growth still needed for targetVipLevel, in the same scaled format as
     * growthValue. It returns "0" when privilege data, the level list or the indexed entry is
     * missing.
     */
    fun calculateNeededGrowth(targetVipLevel: Int): String {
        var neededGrowth = "0"

        vipPrivilege?.run {
            val currentVipValue = this.userExtend?.vipValue ?: 0
            val df = DecimalFormat("#.##")

            if (this.userVipLevels != null) {
                val levelIndex = targetVipLevel - 1
                // Levels are looked up by position, with level n at index n-1. A target of 0 or
                // below is clamped to index 0, so it is treated as level 1.
                val safeIndex = if (levelIndex >= 0) levelIndex
                                else 0
                // An index past the end of the list keeps the result at "0".
                if (safeIndex < this@run.userVipLevels?.size ?: 0) {
                    val targetNeededAmount = this.userVipLevels?.get(
                        safeIndex
                    )?.neededAmount ?: 0

                    val currentGrowthBD = currentVipValue.toLong().toBigDecimal()
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)

                    val targetGrowthBD = targetNeededAmount.toLong().toBigDecimal()
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)

                    // Both amounts are divided by 100 and truncated before subtracting. For
                    // example, 50000 needed and 12345 current give 500.00 - 123.45 = 376.55, shown
                    // as "376.55". A current value above the target gives a negative string.
                    neededGrowth = df.format(targetGrowthBD.subtract(currentGrowthBD))
                }
            }
        }
        return neededGrowth
    }

    companion object {
        fun newInstance(
            appId: Int,
            appEntity: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            newGame: Boolean,
            h5GameFlag: Boolean
        ): VipGiftFragment {
            // The keys written here are the ones onViewCreated reads. The app entity goes under
            // "app", and the two flags go under "mH5GameFlag" and "mNewGame".
            return VipGiftFragment().withArgs {
                putInt("appId", appId)
                putSerializable("app", appEntity)
                putSerializable("appPackage", appPackage)
                putSerializable("appPackageH5", appPackageH5)
                putBoolean("mH5GameFlag", h5GameFlag)
                putBoolean("mNewGame", newGame)
            }
        }
    }
}
