/*
 * Shows the gift bags of one app in a list and handles claiming them. onViewCreated reads the app,
 * package and flag arguments, builds the adapter and asks AppGiftVM for the list. Two observers
 * drive the screen: giftData fills giftBagList and the adapter, and cdkData writes a claimed code
 * back into the entry at selectedPosition. Taps on a row's buttons pass through a login check, the
 * new-game tip, a choice of child user (trumpet) and download or launch prompts before a code is
 * requested. needRefresh is set by the launch dialogs or by a sticky ReceiveGiftEvent, and
 * onResume uses it to reload the list.
 */
package app.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.GiftCountEvent
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.comment.AppGiftVM
import app.databinding2.AppGiftBinding
import app.binding.BindingVariables
import app.base.DataBindingConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download.DownloadHelper
import app.download2.DownloadTaskManager
import app.list.BaseBindingFragment
import app.sandbox.SandboxFacade
import app.goodsdetail.SpannedFormatter
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.util.AppInfo2
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.AmountFormatter
import app.util.withArgs
import app.util2.DeviceIdUtils
import appcenter.adapter.GiftAdapter
import appcenter.dialog.SelectTrumpetDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.StringFormatter
import app.config.AppConfig.ActivityRoutes

/**
 * Acts as its own adapter click listener. The child-click ids it handles are registered in
 * initRecyclerView.
 */
class AppGiftFragment : BaseBindingFragment<AppGiftBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    override fun getLayoutResId(): Int = R.layout.fragment_app_gift

    private val viewModelDelegate: AppGiftVM by viewModels()

    /**
     * Public accessor over the viewModels() delegate, so the observers and requests always use the
     * same AppGiftVM instance.
     */
    val mViewModel: AppGiftVM
        get() = viewModelDelegate

    /**
     * Stays null until onViewCreated assigns it, and until then every ?. call on it does nothing.
     * Click positions and selectedPosition are used directly as indexes into this list, so it must
     * keep the same order as the adapter rows.
     */
    private var giftBagList: MutableList<GiftBagVoListEntity>? = null
    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appPackageH5: AppPackageHEntity? = null
    private var adapter: GiftAdapter? = null
    /**
     * Set just before a code request, so the cdkData observer knows which entry the result belongs
     * to. A later tap overwrites it before the earlier result arrives.
     */
    var selectedPosition = 0
    private var appInfo: AppInfo? = null
    private var h5GameFlag = false
    private var newGame = false//是否是新游预约礼包
    private var needRefresh = false
    /**
     * 0 means no child user is chosen yet. requestGiftList leaves the parameter out in that case,
     * and the giftData observer then fills in the first exclusive child user.
     */
    private var childUserId = 0 //小号userID
    private var childUserName: String? = null //小号名
    private var childUsers: List<ChildUsersBean>? = null//小号列表

    companion object {
        const val GIFT_TYPE_1 = 1
        const val GIFT_TYPE_2 = 2
        const val GIFT_TYPE_3 = 3

        /**
         * The bundle keys written here must match the ones read in onViewCreated. onItemClick
         * passes the same keys on to the details screen.
         */
        fun newInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            appPackageH5: AppPackageHEntity?,
            newGame: Boolean,
            h5GameFlag: Boolean
        ): AppGiftFragment = AppGiftFragment().withArgs {
            putSerializable("app", app)
            putSerializable("appPackage", appPackage)
            putSerializable("appPackageH5", appPackageH5)
            putBoolean("mH5GameFlag", h5GameFlag)
            putBoolean("mNewGame", newGame)
        }
    }

    override fun onViewBound() {
        // Every emission clears giftBagList first, so the list always reflects only the latest
        // response. A null entity means the load failed.
        mViewModel.giftData.observe(this) { entity ->
            giftBagList?.clear()
            entity?.let {
                val giftBagRedDot = it.getGiftBagRedDot()

                // The first child user is taken only while nothing is chosen. A selection made in
                // the trumpet dialog therefore survives the reload that the dialog triggers.
                if (childUserId == 0) {
                    childUserId = it.appExclusiveChildUsers?.getOrNull(0)?.childUserId ?: 0
                }
                if (TextUtils.isEmpty(childUserName)) {
                    childUserName = it.appExclusiveChildUsers?.getOrNull(0)?.childUserName
                }
                childUsers = it.appExclusiveChildUsers
                it.giftBagVoList?.let { gift ->
                    giftBagList?.addAll(gift)
                    // Uses a taurusGameId of 0L when app is null.
                    adapter?.updateChildUsers(it.appExclusiveChildUsers, childUserName, app?.taurusGameId ?: 0L)
                    // 第一个 bagForm 不为 7 的礼包位置，找不到时为 0
                    val index =
                        giftBagList?.indexOfFirst { g -> g.giftBag?.bagForm != 7 }
                            ?.takeIf { i -> i >= 0 } ?: 0
                    // The placeholder entry (isShow = true) is inserted only for a positive
                    // taurusGameId. Every entry after it moves down one position. For example,
                    // with bagForms [7, 7, 3] the placeholder goes in at index 2 and the bag with
                    // form 3 moves to index 3.
                    if (app != null && app!!.taurusGameId > 0) {
                        val empt = GiftBagVoListEntity()
                        empt.isShow = true
                        giftBagList?.add(index, empt)
                    }
                    // removeAllFooterView runs on every emission, so a reload never stacks a
                    // second remark footer.
                    adapter?.setList(giftBagList)
                    adapter?.removeAllFooterView()
                    // Read after the placeholder is inserted. When index is 0 and a placeholder
                    // was added, the first entry is the placeholder.
                    val remark: String = giftBagList?.firstOrNull()?.giftBag?.remark ?: ""
                    // The footer carries the first bag's remark and is added only when the remark
                    // is non-empty.
                    if (!TextUtils.isEmpty(remark)) {
                        val view = createRemarkView(remark)
                        adapter?.addFooterView(view)
                    }
                } ?: showNoDataView()
                // The red-dot code is sent only when its state equals AppConfig.counterI. Every
                // other case, including a missing red dot, posts an empty code with false so
                // listeners clear their badge.
                if (!ObjectUtils.isEmpty(giftBagRedDot) && giftBagRedDot != null && giftBagRedDot.state== AppConfig.counterI) {
                    EventBus.getDefault()
                        .post(
                            GiftCountEvent(
                                giftBagRedDot.code?:"", true
                            )
                        )
                } else {
                    EventBus.getDefault()
                        .post(GiftCountEvent("", false))
                }
            } ?: run {
                // A failed load also clears the badge. The failure view depends on connectivity,
                // and both views offer a retry that calls requestGiftList again.
                EventBus.getDefault()
                    .post(GiftCountEvent("", false))
                if (!NetworkState.isNetworkConnected()) {
                    showNetworkErrorView()
                } else {
                    showLoadFailureView()
                }
            }
        }
        // The loading dialog is dismissed for every result, including an empty one. With an empty
        // code nothing is changed and the rows are just redrawn.
        mViewModel.cdkData.observe(this) { cdk ->
            dismissLoadingDialog()
            if (cdk.isNullOrEmpty().not()) {
                // Relies on selectedPosition still indexing the list the request was made from. A
                // reload between the request and the result changes what that index points to.
                giftBagList?.get(selectedPosition)?.setCdk(cdk)
                // remainNum is lowered only while it is above AppConfig.counterI, and a missing
                // count counts as AppConfig.counterI, so it is left alone.
                if ((giftBagList?.get(selectedPosition)?.giftBag?.remainNum ?: AppConfig.counterI) > AppConfig.counterI) {
                    giftBagList?.get(selectedPosition)?.giftBag?.setRemainNum(
                        (giftBagList?.get(selectedPosition)?.giftBag?.remainNum ?: 0) - 1
                    )
                }
                val giftBag = giftBagList?.get(selectedPosition)?.giftBag
                // Bags of form 7 also count claims: a null receiveTotal becomes 1, and 2 becomes
                // 3.
                if (giftBag != null && giftBag.bagForm == 7) {
                    val receiveTotal = giftBag.receiveTotal ?: 0
                    giftBag.receiveTotal = receiveTotal + 1
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Dispatches on the view id. Only the three ids registered in initRecyclerView reach this
     * method.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        if (viewId == R.id.tv_gift_welfare_receive) {
            if (SystemUserCache.handleLoginExpired()) {
                return
            }
            // A stored sandbox flag blocks every claim from this button with a toast, before any
            // network call.
            if (PrefsStore.getCommonBoolean("sandbox_environment")) {
                ToastUtils.showAppToast("设备异常，请更换设备领取")
                return
            }
            // Reservation gifts for a new game cannot be claimed here: the tap only shows the tips
            // dialog.
            if (newGame) {
                var tips =
                    context?.let {
                        DialogHelper.showInfoDialog(
                            it, getString(R.string.warm_prompt),
                            getString(R.string.appointment_gift_receive_tips),
                            null
                        )
                    }
                tips?.show()
                return
            }else {
                // When there are more child users than AppConfig.counterI, the code is requested
                // directly for the current childUserId. Otherwise an H5 game gets the download
                // dialog and any other game gets the trumpet prompt.
                if (childUsers?.size?:AppConfig.counterI > AppConfig.counterI) {
                    if (SystemUserCache.handleLoginExpired()) return
                    selectedPosition = position
                    val giftBag = giftBagList?.get(position)
                    giftBag?.let {
                        val params = PublicParams.buildParams(
                            context
                        ).apply {
                            put("appId", giftBag.giftBag?.appId.toString())
                            put("giftBagId", giftBag.giftBag?.id.toString())
                            put("childUserId", childUserId.toString())
                        }

                        mViewModel.getCdk(params)
                    }
                } else if (h5GameFlag == true) {
                    showDownloadDialog()
                } else {
                    showTrumpetDialog()
                }
            }
        } else if (viewId == R.id.linear_gift_receive) {
            if (SystemUserCache.handleLoginExpired()) {
                return
            }

            if (newGame) {
                var tips =
                    context?.let {
                        DialogHelper.showInfoDialog(
                            it, getString(R.string.warm_prompt),
                            it.getString(R.string.appointment_gift_receive_tips),
                            null
                        )
                    }
                tips?.show()
                return
            }

            // Only a taurusGameId of 0 requires the game to be present. A null app falls to the
            // child-user branch below.
            if (app != null && app!!.taurusGameId==0L) {
                if (h5GameFlag == true) {
                    showDownloadDialog()
                } else {
                    context?.let {
                        // The game counts as present when it is installed or running in the
                        // sandbox. Otherwise the user is offered a download instead of a claim.
                        if (!DownloadTaskManager.isPackageInstalled(
                                it,
                                appPackage?.packageName
                            ) && !SandboxFacade
                                .isPackageRunning(appPackage?.packageName)
                        ) {
                            DialogHelper.showChoiceDialog(it,
                                getString(R.string.please_download_game_before_gift),
                                getString(R.string.cancel),
                                getString(R.string.download_game),
                                CommonDialog.DialogButtonListener { _, i ->
                                    if (i == 3) {
                                        //下载游戏
                                        appInfo = createAppInfo()
                                        // An AppInfo whose state is 2 only shows the download
                                        // hint. Any other state starts the download.
                                        if (appInfo?.state == 2) {
                                            ToastUtils.showToast(it, getString(R.string.downloadhint))
                                        } else {
                                            DownloadHelper.startDownload(it, appInfo, null, null)
                                        }
                                    }
                                }).show()
                            // Non-local return from the inline let, which leaves onItemChildClick
                            // while the dialog stays open.
                            return
                        } else {
                            receiveGift(position)
                        }
                    }
                }
            } else {
                // Same child-user rule as the welfare button, but the claim goes through
                // receiveGift.
                if (childUsers?.size?:AppConfig.counterI > AppConfig.counterI) {
                    receiveGift(position)
                } else if (h5GameFlag == true) {
                    showDownloadDialog()
                } else {
                    showTrumpetDialog()
                }
            }
        } else if (viewId == R.id.tv_trumpet_status) {
            context?.let {
                // The picker opens only when there are more child users than AppConfig.flagJ. A
                // missing list counts as AppConfig.counterI.
                if ((childUsers?.size?:AppConfig.counterI) > AppConfig.flagJ) {
                    val statusView: TextView? =
                        (binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)?.getViewOrNull<TextView>(
                            viewId
                        )
                    childUsers?.let { users ->
                        SelectTrumpetDialog.create(it, true, users) { data ->
                            statusView?.text =
                                SpannedFormatter.formatSpanned(
                                    arrayOf<Any?>(data.childUserName),
                                    formattedArgIndex = 1,
                                    format = getString(R.string.multiple_trumpets),
                                    "format(...)",
                                    formatter = TextFormatter
                                )
                            // Stored before requestGiftList, so the reload sends the new
                            // childUserId. The observer then keeps it because it is no longer 0.
                            childUserId = data.childUserId
                            childUserName = data.childUserName
                            requestGiftList()
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * Rows whose entry has no giftBag are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val giftBag = giftBagList?.get(position)?.giftBag ?: return
        // The gift details screen is opened by its route name, as the rest of the tree does.
        val intent = Intent().setClassName(requireContext(), ActivityRoutes.giftDetailsActivity)
        // With a null app, toString() on the null id sends the literal "null".
        intent.putExtra("appId", app?.id.toString())
        intent.putExtra("app", app)
        intent.putExtra("appPackage", appPackage)
        intent.putExtra("appPackageH5", appPackageH5)
        intent.putExtra("mH5GameFlag", h5GameFlag)
        intent.putExtra("mNewGame", newGame)
        intent.putExtra("giftBagId", giftBag.id.toString())
        // Sent as "0" when no child user is chosen.
        intent.putExtra("childUserId", childUserId.toString())
        startActivity(intent)
    }

    /**
     * Inflated without a parent and used as the adapter footer by the giftData observer.
     */
    fun createRemarkView(remark: String): View {
        val view: View = View.inflate(context, R.layout.gift_instructions_text, null)
        val tvRemark: TextView = view.findViewById(R.id.tv_instructions)
        tvRemark.text = remark
        return view
    }

    /**
     * 领取礼包
     *
     * @param position 选择的位置
     */
    fun receiveGift(position: Int) {
        // The login check repeats here because receiveGift is public and is called from more than
        // one branch.
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        selectedPosition = position

        val giftBag = giftBagList?.get(position) ?: return
        // Form 9 bags carry a price. They need a confirmation and go through bmdExchange instead
        // of getCdk.
        if (giftBag.giftBag?.bagForm == 9) {
            val price = giftBag.giftBag?.price
            // The same finalPrice is shown in the prompt and passed to bmdExchange, so the amount
            // shown is the amount charged.
            val finalPrice = TextFormatter.toInt(AmountFormatter.format(price), 0)
            context?.let {
                DialogHelper.showConfirmDialog(
                    it, getString(R.string.warm_prompt),
                    StringFormatter.format(
                        "您将消费",
                        finalPrice,
                        "八门豆购买该礼包"
                    ), "取消", "确定"
                ) { _, i ->
                    if (i == 3) {
                        showLoadingDialog(getString(R.string.requesting))
                        val parms = PublicParams.buildParams(it)
                        // A missing goodsId falls back to AppConfig.counterI, and a missing device
                        // id falls back to its string form.
                        parms["id"] = giftBag.giftBag?.goodsId?:AppConfig.counterI
                        parms["num"] = AppConfig.flagJ
                        parms["imei"] = SystemUtil.getImei(
                            it
                        )
                        parms["androidId"] =
                            DeviceIdUtils.getDeviceId(it)?:AppConfig.counterI.toString()
                        parms["childUserId"] = childUserId.toString()
                        mViewModel.bmdExchange(parms, finalPrice)
                    }
                }.show()
            }
        } else {
            // Free bags are requested right away without a loading dialog. The result still comes
            // back through cdkData, which sets the claimed code.
            val params = PublicParams.buildParams(context).apply {
                put("appId", giftBag.giftBag?.appId.toString())
                put("giftBagId", giftBag.giftBag?.id.toString())
                put("childUserId", childUserId.toString())
            }


            mViewModel.getCdk(params)
        }
    }


    /**
     * 显示加载中视图
     */
    private fun showLoadingView() {
        // Inflates against the RecyclerView's parent without attaching, so the layout params fit
        // that container.
        binding?.recyclerView?.let { recyclerView ->
            val emptyView = layoutInflater.inflate(
                R.layout.view_default_page_loading, recyclerView.parent as ViewGroup,
                false
            )
            // setEmptyView also clears the adapter's rows, so the loading view replaces any list
            // that is showing.
            setEmptyView(emptyView)
        }
    }


    /**
     * 暂无数据视图
     */
    private fun showNoDataView() {
        activity?.let {
            binding?.recyclerView?.let { recyclerView ->
                val emptyView: View =
                    LayoutInflater.from(it)
                        .inflate(
                            R.layout.view_default_page_no_data, recyclerView.parent as ViewGroup,
                            false
                        )
                setEmptyView(emptyView)
            }
        }
    }

    /**
     * 加载失败请重试
     */
    private fun showLoadFailureView() {
        activity?.let {
            binding?.recyclerView?.let { recyclerView ->
                val emptyView: View =
                    LayoutInflater.from(it).inflate(
                        R.layout.view_default_page_load_failure,
                        recyclerView.parent as ViewGroup, false
                    )
                setEmptyView(emptyView)
                // Retry shows the loading view again and reloads. A second failure comes back here
                // through the null-entity branch.
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        requestGiftList()
                    }
            }

        }
    }

    /**
     * 无网络加载失败请重试
     */
    private fun showNetworkErrorView() {
        activity?.let {
            binding?.recyclerView?.let { recyclerView ->
                val emptyView: View =
                    LayoutInflater.from(it).inflate(
                        R.layout.view_default_page_net_work_error,
                        recyclerView.parent as ViewGroup, false
                    )
                setEmptyView(emptyView)
                emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener {
                        showLoadingView()
                        requestGiftList()
                    }
            }

        }
    }

    /**
     * 弹出小号弹窗
     */
    private fun showTrumpetDialog() {
        // If the game is neither installed nor running, the prompt offers a download. Otherwise it
        // offers to start the game.
        context?.let {
            if (!DownloadTaskManager.isPackageInstalled(
                    it,
                    appPackage?.packageName
                ) && !SandboxFacade
                    .isPackageRunning(appPackage?.packageName)
            ) {
                // Choosing button 3 either starts the download or, when the AppInfo state is 2,
                // shows the download hint toast.
                DialogHelper.showChoiceDialog(it,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.download_game),
                    CommonDialog.DialogButtonListener { _, i ->
                        if (i == 3) {
                            //下载游戏
                            appInfo = createAppInfo()
                            if (appInfo?.state == 2) {
                                ToastUtils.showToast(it, getString(R.string.downloadhint))
                            } else {
                                DownloadHelper.startDownload(it, appInfo, null, null)
                            }
                        }
                    }).show()
            } else {
                DialogHelper.showChoiceDialog(it,
                    getString(R.string.game_to_create_trumpet),
                    getString(R.string.cancel),
                    getString(R.string.start_game),
                    CommonDialog.DialogButtonListener { _, i ->
                        if (i == 3) {
                            // Set before leaving for the game, so onResume reloads the list when
                            // the user comes back, for example after creating a child user.
                            needRefresh = true
                            appInfo = createAppInfo()
                            // appstatus is set to 2 before the AppInfo is handed to
                            // DownloadHelper.
                            appInfo?.appstatus=(2)
                            DownloadHelper.startDownload(it, appInfo, null, null)
                        }
                    }).show()
            }

        }
    }

    /**
     * Needs both app and appPackage. If either is missing, an empty AppInfo is returned and
     * callers still pass it to DownloadHelper.
     */
    private fun createAppInfo(): AppInfo? {
        val ai: AppInfo
        ai = if (appPackage != null && app != null) {
            val info = DownloadInfo()
            info.setListInfo(appPackage!!)
            info.setAppName(app!!.name)
            info.setMasterName(app!!.masterName)
            info.setNameSuffix(app!!.nameSuffix)
            info.setIcon(app!!.icon)
            info.setStartMode(app!!.startMode)
            info.setCategoryId(app!!.categoryId)
            info.setAntiAddictionGameFlag(app!!.antiAddictionGameFlag)
            info.setSecondPlay( app!!.supportSecondPlay)
            info.setGameAgeAppropriate( app!!.ageRating)
            DownloadHelper.toAppInfo(info)
        } else {
            AppInfo()
        }
        return ai
    }

    /**
     * Must run before showLoadingView, because setEmptyView does nothing while adapter is null.
     * The adapter starts with no data.
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            adapter = GiftAdapter(null)
            adapter!!.addChildClickViewIds(
                R.id.linear_gift_receive,
                R.id.tv_gift_welfare_receive,
                R.id.tv_trumpet_status
            )
            it.adapter = adapter
        }

        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * The result arrives asynchronously through the giftData observer. A null app sends the
     * literal "null" as appId.
     */
    private fun requestGiftList() {
        context?.let {
            val params = PublicParams.buildParams(it).apply {
                put("appId", app?.id.toString())
                if (childUserId!=0)put("childUserId", childUserId)
                put("versionCode", AppInfo2.getVersionCode(it))
            }
            mViewModel.getAppGiftList(params)
        }
    }

    /**
     * Removes the current rows and redraws before setting the placeholder view, so the empty view
     * is actually shown.
     */
    private fun setEmptyView(emptyView: View) {
        adapter?.let {
            it.data.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(emptyView)
            it.loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * H5 path: downloadUrl is preferred, and playSwitchDownloadUrl is used when it is empty.
     * needRefresh is set even when appPackageH5 is null and nothing opens.
     */
    fun showDownloadDialog() {
        context?.let { mContext ->
            DialogHelper.showChoiceDialog(
                mContext,
                getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(R.string.start_game),
                CommonDialog.DialogButtonListener { _, i ->
                    if (i == 3) {
                        needRefresh = true
                        appPackageH5?.let { h5 ->
                            if (!TextUtils.isEmpty(h5.downloadUrl)) {
                                PageJumpUtil.openWebUrlWithEvent(
                                    mContext, h5.downloadUrl,
                                    app?.id?.toLong() ?: 0L, ""
                                )
                            } else {
                                PageJumpUtil.openWebUrlWithEvent(
                                    mContext,
                                    h5.playSwitchDownloadUrl, app?.id?.toLong() ?: 0L, ""
                                )
                            }
                        }
                    }
                }).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onViewCreated, which stops a recreated view from
        // registering a second time.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 礼包领取事件，领取后在 onResume 中刷新列表
     *
     * @param event 领取事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        // Removing the sticky event means it is handled once and is not replayed to later
        // registrations.
        EventBus.getDefault().removeStickyEvent(event)
        // Only type 1 events that report a claim mark the list for a refresh. The reload waits for
        // onResume.
        if (event.type == 1) {
            if (event.isReceived) {
                needRefresh = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared after the request is issued, so each flag triggers one reload.
        if (needRefresh == true) {
            requestGiftList()
            needRefresh = false
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        // The layout id here matches getLayoutResId, and the view model is bound as the layout's
        // viewModel variable.
        return DataBindingConfig(R.layout.fragment_app_gift, mViewModel).addBindingParam(
            BindingVariables.viewModel,
            mViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here, rather than when the fragment is created, delays sticky
        // ReceiveGiftEvent delivery until a view exists.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        giftBagList = ArrayList()
        // The arguments must be read before requestGiftList, which sends app.id. A missing bundle
        // leaves every field null or false.
        arguments?.let {
            app = it.getSerializable("app") as AppEntity?
            appPackage = it.getSerializable("appPackage") as AppPackageEntity?
            appPackageH5 = it.getSerializable("appPackageH5") as AppPackageHEntity?
            h5GameFlag = it.getBoolean("mH5GameFlag", false)
            newGame = it.getBoolean("mNewGame", false)
        }
        // Order matters: the adapter must exist before showLoadingView can set its empty view, and
        // the request comes last.
        initRecyclerView()
        showLoadingView()
        requestGiftList()
    }
}
