package ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import event.BadgeEvent
import app.config.AppConfig
import app.config2.AppConfig as AppConfig2
import app.dialog4.CommonDialog
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SettingsPrefs
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import flags.AppFlags
import app.list.LazyInitFragment
import app.databinding4.FragmentMineBinding
import app.databinding4.MyHeadInfoFragmentBinding
import app.util.AntiAddictionManager
import app.util.ImageLoader
import app.util.KvStore
import app.util.NetworkUtils
import app.util.PackageHelper
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.PublicParams
import app.util.RedPointManager
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.VipDayHandle
import app.util2.ShareUtils
import com.pellanix.greendaolib.bean.AuditPostTable
import com.pellanix.greendaolib.bean.CollectedEntity
import com.pellanix.greendaolib.db.AuditPostTableDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.greendaolib.db.CollectedEntityDao
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuSection
import com.torvenix.pellanix.usercenter.event.HeKaSuccessEvent
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import accounttransaction.viewmodel.MapUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import usercenter.adapter.BmMyMenuSectionQuickAdapter
import usercenter.vm.MineHeadViewModel
import usercenter.vm.MineRedMsgViewModel
import usercenter.vm.MineViewModel
import java.util.Objects

class MineFragment : LazyInitFragment<FragmentMineBinding>(), UMShareListener {

    private var viewModel: MineViewModel? = null
    private var headerViewModel: MineHeadViewModel? = null
    private var sectionAdapter: BmMyMenuSectionQuickAdapter? = null
    private var headerBinding: MyHeadInfoFragmentBinding? = null
    private var collectedDao: CollectedEntityDao? = null
    private var needRefresh = false
    private var messageCountChanged = false
    private var dataHelper: CommonDialog? = null
    private var auditPostDao: AuditPostTableDao? = null
    private var auditPostTable: AuditPostTable? = null
    private var userViewModel: MineRedMsgViewModel? = null
    /** 未读数量 */
    private var unreadCount: Int = 0

    override fun onAttachedHook() {
        viewModel = getViewModel(MineViewModel::class.java)
        headerViewModel = getViewModel(MineHeadViewModel::class.java)
        userViewModel = getViewModel(MineRedMsgViewModel::class.java)
        // The header view model keeps a reference to this fragment for as long as it lives.
        headerViewModel?.pendingObserver = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun lazyInit() {
        bindObservers()
        loadAllData()
    }

    @SuppressLint("SetTextI18n")
    private fun bindObservers() {
        // Registration happens in initData and is undone only in onDestroy. Sticky LoginComplete
        // and HeKaSuccessEvent events are delivered right away on register, so their handlers can
        // run before loadAllData.
        EventBus.getDefault().register(this)
        initRecycler()
        binding?.refreshLayout?.setOnRefreshListener { reloadData() }
        userViewModel?.unreadCount?.observe(viewLifecycleOwner) { msgNum ->
            updateMessageBadge(msgNum)
        }

        viewModel?.peasLiveData?.observe(viewLifecycleOwner) { peas ->
            binding?.refreshLayout?.finishRefresh(true)
            if (Objects.nonNull(peas)) {
                // An empty or missing balance is shown as "0" rather than blank.
                val sb = if (peas!!.bmbAmountStr.isNullOrEmpty()) "0" else peas.bmbAmountStr
                headerViewModel?.badgeView?.setBmbText(sb)

                var voucherNum = 0
                // Voucher and card counts are merged into one figure. Whichever side is present is
                // used, and when both are present they are added: "3" and "2" show 5. Text that
                // does not parse counts as 0, and when both are empty the figure stays 0.
                if (!peas.voucherNum.isNullOrEmpty() && peas.bmbCardNum.isNullOrEmpty()) {
                    voucherNum = TextFormatter.parseIntOrDefault(peas.voucherNum, 0)
                } else if (peas.voucherNum.isNullOrEmpty() && !peas.bmbCardNum.isNullOrEmpty()) {
                    voucherNum = TextFormatter.parseIntOrDefault(peas.bmbCardNum, 0)
                } else if (!peas.voucherNum.isNullOrEmpty() && !peas.bmbCardNum.isNullOrEmpty()) {
                    voucherNum =
                        TextFormatter.parseIntOrDefault(peas.voucherNum, 0) + TextFormatter.parseIntOrDefault(
                            peas.bmbCardNum,
                            0
                        )
                }
                headerViewModel?.badgeView?.setVoucherText(voucherNum.toString())

                // The level is cached on the header view model before the label is drawn, so the
                // header can show the same level when it is rebuilt.
                headerViewModel?.cachedCount = peas.vipLevel
                updateVipLabel(peas.vipLevel)
            }
        }

        viewModel?.moduleAuthenLiveData?.observe(viewLifecycleOwner) { bamenRealNameBean ->
            if (bamenRealNameBean != null) {
                SystemUserCache.setCommonRealNameStatus(bamenRealNameBean.status)
                SystemUserCache.setCommonRealNameType(bamenRealNameBean.type)
                SystemUserCache.setCommonAdultStatus(bamenRealNameBean.adultStatus)
                SystemUserCache.setAge(bamenRealNameBean.age)
                val antiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                antiAddictionBean?.commonRealNameStatus = bamenRealNameBean.status
                antiAddictionBean?.commonAdultStatus = bamenRealNameBean.adultStatus
                AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
            }
            updateRealNameView()
        }

        viewModel?.redNumberListLiveData?.observe(viewLifecycleOwner) { redNumberInfoList ->
            if (AppConfig.listener == null) {
                AppConfig.listener = RedPointManager()
            }
            // An empty or null list clears the stored numbers instead of keeping stale ones. The
            // whole menu is then redrawn.
            if (!redNumberInfoList.isNullOrEmpty()) {
                AppConfig.listener?.setRedNumbers(redNumberInfoList)
            } else {
                AppConfig.listener?.setRedNumbers(null)
            }
            sectionAdapter?.notifyDataSetChanged()
        }

        viewModel?.messageLiveData?.observe(viewLifecycleOwner) {
            // Any message result clears all locally collected entries. This observer runs after
            // batchCollect has sent their ids.
            collectedDao?.deleteAll()
        }

        viewModel?.shareInfoLiveData?.observe(viewLifecycleOwner) { bmShareInfo ->
            if (bmShareInfo == null)
                return@observe
            // Any failure while building or opening the share panel is swallowed, so no panel
            // opens and no callback of this listener runs.
            try {
                val ummWeb = UMWeb(bmShareInfo.linkUrl)
                ummWeb.title = bmShareInfo.title
                ummWeb.setThumb(UMImage(activity2, bmShareInfo.icon))
                ummWeb.description = bmShareInfo.content

                ShareAction(activity2)
                    .withMedia(ummWeb)
                    .setDisplayList(
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA
                    )
                    .setCallback(this)
                    .open()
            } catch (ignored: Exception) {
            }
        }

        viewModel?.taskInfoLiveData?.observe(viewLifecycleOwner) { taskCenterInfo ->
            AppConfig2.flagM3 = false
            AppConfig2.flagN3 = false
            // Reward entries are keyed by task id, with "-condition" appended when a condition is
            // present.
            val map = MapUtils.list2Map(taskCenterInfo?.taskRewardList) {
                if (!it.condition.isNullOrEmpty()) {
                    it.taskId.toString() + "-" + it.condition
                } else {
                    it.taskId.toString()
                }
            }
            val list = taskCenterInfo?.taskNewUserList
            // New-user tasks are only encoded when the list is not empty and the network is
            // available.
            if (list != null && list.size > 0 && NetworkState.isNetworkAvailable()
            ) {
                val sb = StringBuilder()
                var taskId: String
                // Each new-user task that has a reward entry under its task id adds
                // "code,amount#". Two matches give "a,5#b,10#".
                list.forEach { taskNewUserList ->
                    taskId = taskNewUserList.taskId.toString()
                    if (map.containsKey(taskId)) {
                        sb.append(taskNewUserList.code).append(",")
                            .append(map.get(taskId)?.amount).append("#")
                    }
                }
                var userJpList = sb.toString()
                // The trailing "#" is stripped before saving, so "a,5#b,10#" is stored as
                // "a,5#b,10". Output of two characters or fewer is not saved.
                if (!userJpList.isNullOrEmpty() && userJpList.length > 2) {
                    userJpList = userJpList.substring(0, userJpList.length - 1)
                    context?.let {
                        ApkIndex.getInstance(it).putString("task_userInfo", userJpList)
                    }
                }
            }
        }

        viewModel?.peasBeanLiveData?.observe(viewLifecycleOwner) { bamenPeasBean ->
            if (bamenPeasBean != null) {
                updatePoints(bamenPeasBean.amount)
            } else {
                updatePoints(0)
            }
        }

        viewModel?.newUserInfoLiveData?.observe(viewLifecycleOwner) { bmNewUserInfo ->
            if (bmNewUserInfo != null) {
                // The user cache is filled before UpdateInfo is posted, so subscribers, including
                // updateUserInfo here, read the new values.
                SystemUserCache.fillFromUserInfo(bmNewUserInfo)
                headerViewModel?.rankList = bmNewUserInfo.titles
                EventBus.getDefault().post(UpdateInfo())
            }
            // The collection info is requested even when no user info came back, so the menu still
            // loads.
            requestLoginInfo()
        }
        viewModel?.unreadNumLiveData?.observe(viewLifecycleOwner) {
            unreadCount = TextFormatter.parseIntOrDefault(it, 0)
            val pointManager = AppConfig.listener
            // The avatar dot shows when there is an unread balance point or the withdrawal unread
            // count is above 0. The same rule is repeated when red points arrive, because either
            // source can change it.
            if (pointManager?.hasUnreadBmb() == true || unreadCount > 0) {
                headerBinding?.ivAvatar?.visibility = View.VISIBLE
            } else {
                headerBinding?.ivAvatar?.visibility = View.GONE
            }
            // The parsed count is saved, so 0 is stored when the value is missing or not a number.
            KvStore.putValue("withdrawal_unread_num", unreadCount)
        }
        viewModel?.redPointCollectionLiveData?.observe(viewLifecycleOwner) { mineCollectionEntity ->
            if (!mineCollectionEntity.redPointList.isNullOrEmpty()) {
                if (AppConfig.listener == null) {
                    AppConfig.listener = RedPointManager()
                }
                AppConfig.listener?.setRedPoints(mineCollectionEntity.redPointList)
                val pointManager = AppConfig.listener
                if (pointManager?.hasUnreadBmb() == true || unreadCount > 0) {
                    headerBinding?.ivAvatar?.visibility = View.VISIBLE
                } else {
                    headerBinding?.ivAvatar?.visibility = View.GONE
                }
                if (AppConfig.listener?.hasUnreadKqb() == true) {
                    headerBinding?.ivFrame?.visibility = View.VISIBLE
                } else {
                    headerBinding?.ivFrame?.visibility = View.GONE
                }
                if (AppConfig.listener?.hasUnreadVip() == true) {
                    headerViewModel?.badgeView?.setRedDotVisibility(View.VISIBLE)
                } else {
                    headerViewModel?.badgeView?.setRedDotVisibility(View.GONE)
                }
                // The adapter-wide red-point flag is cleared first. After that, only sections with
                // an unread point are refreshed, using payload 0.
                sectionAdapter?.resetRedPointFlag()
                val myMenuItemList = sectionAdapter?.data
                if (!myMenuItemList.isNullOrEmpty()) {
                    // The non-null assertion holds because this branch is only entered when
                    // redPointList is not empty.
                    filterRedPointSections(
                        myMenuItemList,
                        mineCollectionEntity.redPointList!!
                    ).forEach {
                        sectionAdapter?.getItemPosition(it)?.let { position ->
                            if (position >= 0) {
                                sectionAdapter?.notifyItemChanged(position + sectionAdapter!!.headerLayoutCount, 0)
                            }
                        }
                    }
                }
            }

            if (!mineCollectionEntity.redNumberList.isNullOrEmpty()) {
                if (!mineCollectionEntity.redNumberList.isNullOrEmpty()) {
                    if (AppConfig.listener == null) {
                        AppConfig.listener = RedPointManager()
                    }
                    AppConfig.listener?.setRedNumbers(mineCollectionEntity.redNumberList)
                    sectionAdapter?.data?.let {
                        if (!it.isNullOrEmpty()) {
                            filterRedNumberSections(
                                it,
                                mineCollectionEntity.redNumberList!!
                            ).forEach { pair ->
                                sectionAdapter?.getItemPosition(pair.first)?.let { position ->
                                    if (position != -1) {
                                        // The unread number is passed as the change payload, so
                                        // the row can update its count without a full rebind.
                                        sectionAdapter?.notifyItemChanged(position + sectionAdapter!!.headerLayoutCount, pair.second)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    AppConfig.listener?.setRedNumbers(null)
                }
            }
        }
    }

    private fun loadAllData() {
        // The DAO is looked up before anything else in this method, so hasAuditPost can use it.
        // Before this runs, hasAuditPost returns false.
        auditPostDao = BamenDBManager.getInstance().daoSession.auditPostTableDao
        loadUserInfo()
        loadRemoteData()
        updateUserInfoView()
        loadCollectedApps()
    }

    /**
     * A pull-to-refresh reloads the header and user info, then all remote data. It does not reload
     * collected apps.
     */
    private fun reloadData() {
        updateUserInfoView()
        loadUserInfo()
        refreshAndFinish()
    }

    private fun updateMessageBadge(msgNum: Int?) {
        if (msgNum != null) {
            val animationView = headerBinding?.ivBorder
            // Only a positive count starts the animation. It is restarted after one second, and
            // only if it is not already playing.
            if (animationView != null && msgNum > 0) {
                if (!animationView.isAnimating) {
                    headerBinding?.ivBorder?.postDelayed({
                        animationView.run {
                            cancelAnimation()
                            playAnimation()
                        }
                    }, 1000)
                }
            }
            when {
                // Counts from 1 to 99 are shown as the number, larger counts as "99+", and 0 or
                // less hides the count. When message display is turned off in settings, the icon
                // is shown instead of the number.
                msgNum in 1..99 -> {
                    context?.let {
                        if (SettingsPrefs.isMessageDisplayEnabled(it)) {
                            headerBinding?.ivCrown?.visibility = View.GONE
                            headerBinding?.tvLabel1?.visibility = View.VISIBLE
                            headerBinding?.tvLabel1?.text = msgNum.toString()
                        } else {
                            headerBinding?.ivCrown?.visibility = View.VISIBLE
                            headerBinding?.tvLabel1?.visibility = View.GONE
                        }
                        SystemUserCache.setUnReadReplyCount(true)
                    }
                }

                msgNum < 1 -> {
                    headerBinding?.tvLabel1?.visibility = View.INVISIBLE
                    headerBinding?.ivCrown?.visibility = View.GONE
                    SystemUserCache.setUnReadReplyCount(false)
                }

                else -> {
                    context?.let {
                        if (SettingsPrefs.isMessageDisplayEnabled(it)) {
                            headerBinding?.ivCrown?.visibility = View.GONE
                            headerBinding?.tvLabel1?.visibility = View.VISIBLE
                            headerBinding?.tvLabel1?.text = "99+"
                        } else {
                            headerBinding?.ivCrown?.visibility = View.VISIBLE
                            headerBinding?.tvLabel1?.visibility = View.GONE
                        }
                        SystemUserCache.setUnReadReplyCount(true)
                    }
                }
            }
            // The badge event and the launcher badge both get the raw count, even when it is above
            // 99.
            EventBus.getDefault().post(BadgeEvent(true, msgNum))
            PushManager.getInstance().setHwBadgeNum(context, msgNum)
        } else {
            headerBinding?.tvLabel1?.visibility = View.INVISIBLE
        }
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
        activity2?.let {
            ShareUtils.showShareCancelToast(it)
            TrackingEvent.trackEventWithValue(it, "我的_分享取消", share_media?.name ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onError(share_media: SHARE_MEDIA?, p1: Throwable?) {
        activity2?.let {
            TrackingEvent.trackEventWithValue(
                it,
                "我的_分享失败",
                share_media?.name ?: ""
            )
            ShareUtils.checkAppInstalled(it, share_media)
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(loginComplete: LoginComplete) {
        // Only a completed login reloads data. Every request builds fresh params, because some add
        // their own keys, such as terminal or token.
        if (loginComplete.complete) {
            userViewModel?.fetchUnreadCount(PublicParams.buildPlatformParams(activity2))
            viewModel?.loadUserExtendMore()
            var params = PublicParams.buildPlatformParams(activity2)
            viewModel?.loadBamenPeas(params)
            params = PublicParams.buildPlatformParams(context)
            params["terminal"] = "android"
            viewModel?.loadTaskInfo(params)
            params = PublicParams.buildPlatformParams(activity2)
            params["token"] = SystemUserCache.loadCache()?.token ?: ""
            params["packageName"] = PackageHelper.getPackageName(requireContext())
            params["moduleCode"] = "common_real_name_type"
            viewModel?.loadModuleUserAuthentication(params)
            updateUserInfoView()
            loadUserInfo()
            viewModel?.antiAddictionSwitch()
        }
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
        activity2?.let {
            ShareUtils.showShareSuccessToast(it)
            TrackingEvent.trackEventWithValue(it, "我的_分享成功", share_media?.name ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        updateRealNameView()
        // Message-count events only set a flag. The unread count is fetched once on the next
        // resume, and the flag is then cleared.
        if (messageCountChanged) {
            val params = PublicParams.buildPlatformParams(activity2)
            userViewModel?.fetchUnreadCount(params)
            messageCountChanged = false
        }
        // Set by tapping certain menu codes, so the red numbers are reloaded once when the user
        // comes back.
        if (needRefresh) {
            viewModel?.loadRedNumberList()
            needRefresh = false
        }

        // Set when the feedback entry is opened, so user info is reloaded once on return.
        if (AppFlags.feedbackPending) {
            loadUserInfo()
            AppFlags.feedbackPending = false
        }

    }

    override fun onStart(share_media: SHARE_MEDIA?) {
        activity2?.let {
            TrackingEvent.trackEventWithValue(
                it,
                "我的_分享拉起",
                share_media?.name ?: ""
            )
        }
    }

    fun requestLoginInfo() {
        viewModel?.loadMineCollectionInfo()
    }

    fun shareApp() {
        // Without a network, no share request is sent and only a toast is shown.
        if (!NetworkState.isNetworkAvailable()) {
            ToastUtils.showToast(activity2, resources.getString(R.string.network_err))
            return
        }
        val params = PublicParams.buildPlatformParams(activity2)
        params["type"] = "2"
        params["target"] = "discountAppShare"
        params["random"] = "true"
        viewModel?.loadShareInfo(params)

        activity2?.let {
            TrackingEvent.trackEventWithValue(it, "我的", "分享给好友")
        }
    }

    // 默认菜单
    fun buildDefaultMenu(): List<MyMenuSection> {
        // This is the menu shown before the server menu arrives. Header sections take the title,
        // and each item repeats its section title so that tracking can name the section.
        val list = ArrayList<MyMenuSection>()
        list.add(MyMenuSection(true, getString(R.string.welfare_center), false))
        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.welfare_center),
                    name = getString(R.string.week_month_card),
                    jumpUrl = "https://h5.app.example/h5/activity/special/weekly/home",
                    code = ""
                )
            )
        )
        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.welfare_center),
                    name = getString(R.string.vip_center),
                    jumpUrl = "bm://page.vip.center",
                    code = ""
                )
            )
        )
        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.welfare_center),
                    name = getString(R.string.recharge_back),
                    jumpUrl = "bm://rebate.application.home",
                    code = ""
                )
            )
        )
        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.welfare_center),
                    name = getString(R.string.close_service_makeup),
                    jumpUrl = "https://h5.app.example/app-h5/compensation/home",
                    code = ""
                )
            )
        )

        list.add(MyMenuSection(true, getString(R.string.more_service), false))

        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.more_service),
                    name = getString(R.string.my_game),
                    jumpUrl = "bm://page.user.game",
                    code = ""
                )
            )
        )

        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.more_service),
                    name = getString(R.string.my_bill),
                    jumpUrl = "bm://page.user.bill",
                    code = ""
                )
            )
        )
        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.more_service),
                    name = getString(R.string.account_service_center),
                    jumpUrl = "https://h5.app.example/app-h5/help/kefu/kefu.html",
                    code = ""
                )
            )
        )

        list.add(
            MyMenuSection(
                MyMenuItem(
                    icon = null,
                    title = getString(R.string.more_service),
                    name = getString(R.string.feedback),
                    jumpUrl = "bm://bbs.forum?forumId=1354",
                    code = ""
                )
            )
        )

        return list
    }

    fun updatePoints(point: Int?) {
        binding?.refreshLayout?.finishRefresh(true)
        // Null, zero and negative points are all stored and shown as 0.
        val baseActivityEntity = if (point != null && point > 0) point else 0
        SystemUserCache.setPoints(baseActivityEntity)
        headerViewModel?.badgeView?.setPointsText(baseActivityEntity.toString())
    }

    fun loadUserInfo() {
        val token = SystemUserCache.loadCache()?.token
        // Without a token, user info is skipped and only the collection info is requested.
        if (!TextUtils.isEmpty(token)) {
            val params = PublicParams.buildDeviceParams(context).toMutableMap()
            params["token"] = SystemUserCache.loadCache()?.token ?: ""
            params["packageName"] = PackageHelper.getPackageName(requireContext())
            viewModel?.byTokenGetUserInfo(params)
        } else {
            requestLoginInfo()
        }
    }

    fun hasAuditPost(): Boolean {
        if (auditPostDao == null) {
            return false
        }
        // Only the row with id 1 is checked.
        auditPostTable =
            auditPostDao?.queryBuilder()?.where(AuditPostTableDao.Properties.Id.eq(1))?.unique()

        if (Objects.isNull(auditPostTable)) {
            return false
        } else {
            // The draft counts as present if it has a name or content, or at least one app, image
            // or video.
            if (!Objects.isNull(auditPostTable?.post_name)) {
                return true
            } else if (!Objects.isNull(auditPostTable?.post_content)) {
                return true
            } else if (!Objects.isNull(auditPostTable?.auditApps)
                && auditPostTable?.auditApps!!.isNotEmpty()
            ) {
                return true
            } else if (!Objects.isNull(auditPostTable?.auditImages)
                && auditPostTable?.auditImages!!.isNotEmpty()
            ) {
                return true
            } else if (!Objects.isNull(auditPostTable?.auditVideos)
                && auditPostTable?.auditVideos!!.isNotEmpty()
            ) {
                return true
            } else {
                return false
            }
        }
    }

    fun createHeadView(): View {
        // The header is inflated against the list's parent, for layout params only, and not
        // attached to it. The adapter attaches it.
        val headView = layoutInflater.inflate(R.layout.fragment_my_head_info, binding?.recyclerView?.parent as ViewGroup, false)
        headerBinding = DataBindingUtil.bind(headView)
        headerBinding?.setViewModel(headerViewModel)

        headerViewModel?.showVipLevelLabel()
        return headView
    }

    fun initRecycler() {
        sectionAdapter = BmMyMenuSectionQuickAdapter(
            context,
            R.layout.item_my_section_content,
            R.layout.item_my_section_head,
            buildDefaultMenu().toMutableList()
        )
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        binding?.recyclerView?.adapter = sectionAdapter
        viewModel?.mineCollectionLiveData?.observe(viewLifecycleOwner) { mineCollectionEntity ->
            if (mineCollectionEntity == null) {
                return@observe
            }
            // Results are ignored while offline, so the menu already shown is kept.
            if (sectionAdapter == null || !NetworkState.isNetworkAvailable()) {
                return@observe
            }
            sectionAdapter?.setBannerList(mineCollectionEntity.bannerInfo)
            // Red numbers are cleared before the menu is rebuilt. An empty menu list keeps the
            // current sections.
            AppConfig.listener?.setRedNumbers(null)
            if (!mineCollectionEntity.menuList.isNullOrEmpty()) {
                sectionAdapter?.setNewInstance(buildMenuSections(mineCollectionEntity.menuList!!).toMutableList())
            }
            SystemUserCache.setUnReadReplyStatus(false)
            EventBus.getDefault()
                .post(BadgeEvent(false, -1))
        }
        // The header is added after the adapter is built and attached. Header rows shift every
        // data row, which is why row refreshes elsewhere allow for the header count.
        sectionAdapter?.addHeaderView(createHeadView())
        sectionAdapter?.setOnItemClickListener { adapter, v, position ->
            val sectionData = adapter.getItem(position) as MyMenuSection
            if (!sectionData.isHeader) {
                val menuItem = sectionData.myMenuItem ?: MyMenuItem()
                if (!TextUtils.isEmpty(menuItem.jumpUrl)) {
                    if (menuItem.jumpUrl?.contains("page.share.bamen") == true) {
                        shareApp()
                    } else {
                        // Entries with these names need a login. When handleLoginExpired returns
                        // true, the tap is stopped before any jump.
                        if ((TextUtils.equals("充值返利", menuItem.name) || TextUtils.equals("我的游戏", menuItem.name) || TextUtils.equals(
                                "我的礼包",
                                menuItem.name
                            ) || TextUtils.equals("浏览记录", menuItem.name) || TextUtils.equals(
                                "我的账单",
                                menuItem.name
                            ) || TextUtils.equals("意见反馈", menuItem.name) || TextUtils.equals(
                                "我的网盘",
                                menuItem.name
                            )) && SystemUserCache.handleLoginExpired()
                        ) {
                            return@setOnItemClickListener
                        }
                        if (menuItem.code.equals("feedback")) {
                            AppFlags.feedbackPending = true
                        }
                        val bundle = Bundle()
                        bundle.putString("title", menuItem.name)
                        PageJumpUtil.jump(context, menuItem.jumpUrl, bundle)
                        context?.let {
                            TrackingEvent.trackEventWithValue(it, "我的_" + menuItem.title, menuItem.name ?: "")
                        }
                    }
                    // These codes mark entries whose red numbers can change on the page they open,
                    // so the numbers are reloaded on resume.
                    val code = sectionAdapter?.data?.get(position)?.myMenuItem?.code ?: ""
                    if (!TextUtils.isEmpty(code) && (TextUtils.equals(
                            "transference",
                            code
                        ) || TextUtils.equals("UserCanDrawGiftBag", code) || TextUtils.equals(
                            "closeService",
                            code
                        ))
                    ) {
                        needRefresh = true
                    }

                    val pointManager = AppConfig.listener
                    val isRedCode: Boolean? =
                        pointManager?.hasUnread(code)
                    if (isRedCode == true) {
                        // The VIP code's dot sits in the header badge rather than in the row, so
                        // it is hidden there as well.
                        if (RedPointManager.VIP_CODE == code) {
                            headerViewModel?.badgeView?.setRedDotVisibility(View.GONE)
                        }
                        val isShowRed = AppConfig.listener?.markRead(code)
                        if (isShowRed == true) {
                            // The click position counts only data rows, while the adapter's rows
                            // include the header view, so the header count is added to refresh the
                            // right row.
                            sectionAdapter?.notifyItemChanged(position + sectionAdapter!!.headerLayoutCount)
                        }
                        context?.let {
                            headerViewModel?.cancelRedPoint(it, menuItem.code ?: "")
                        }
                    }
                } else {
                    ToastUtils.showContextToast(activity2, "抱歉，加载失败，请刷新页面后再试")
                }
            }
        }
    }

    fun filterRedNumberSections(
        param: List<MyMenuSection>,
        redPointInfos: List<RedNumberInfo>
    ): List<Pair<MyMenuSection, Int>> {
        val sections = ArrayList<Pair<MyMenuSection, Int>>()
        param.forEach { section ->
            val code = section.myMenuItem?.code
            // Only the first matching code with a number above 0 is taken. Sections with no code
            // can only match entries whose code is also null.
            redPointInfos.find { it.code == code && it.number > 0 }?.let {
                sections.add(Pair(section, it.number))
            }
        }
        return sections
    }

    fun filterRedPointSections(
        param: List<MyMenuSection>,
        redPointInfos: List<RedPointInfo>
    ): List<MyMenuSection> {
        val sections = ArrayList<MyMenuSection>()
        param.forEach { section ->
            val code = section.myMenuItem?.code ?: return@forEach
            redPointInfos.find { it.code == code && it.readStatus == RedPointManager.READ_STATUS_UNREAD }
                ?.let {
                    if (it.readStatus == RedPointManager.READ_STATUS_UNREAD) {
                        sections.add(section)
                    }
                }
        }
        return sections
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun heKaEvent(eventBus: HeKaSuccessEvent) {
        viewModel?.loadUserExtendMore()
    }

    /**
     * 自定义刷新与关闭（同时刷新数据）
     */
    fun refreshAndFinish() {
        loadRemoteData()
        // The spinner is stopped after five seconds at the latest, unless a result stops it
        // sooner.
        binding?.refreshLayout?.finishRefresh(5000)
    }

    fun updateRealNameView() {
        val mCommonRealNameStatus: Int? =
            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
        // A status of 1 shows as verified, 2 as in progress, and any other value, or none, as not
        // yet verified.
        if (mCommonRealNameStatus == 1) {
            headerBinding?.tvLevel?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_authenticated,
                0,
                0,
                0
            )
            headerBinding?.tvLevel?.text = getString(R.string.be_real_name)
            headerBinding?.tvLevel?.setBackgroundResource(R.drawable.ic_authenticated_bg)
        } else if (mCommonRealNameStatus == 2) {
            headerBinding?.tvLevel?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_triangle_right,
                0
            )
            headerBinding?.tvLevel?.text = getString(R.string.real_name_in)
            headerBinding?.tvLevel?.setBackgroundResource(R.drawable.ic_authenticated_bg)
        } else {
            headerBinding?.tvLevel?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_triangle_right,
                0
            )
            headerBinding?.tvLevel?.text = getString(R.string.go_real_name)
            headerBinding?.tvLevel?.setBackgroundResource(R.drawable.ic_bind_bg)
        }
    }


    fun updateUserInfoView() {
        val mUserCache = SystemUserCache.loadCache()
        var mCurVipLevel = 0
        if (mUserCache != null && mUserCache.loginStatus) {
            var nickName: String? = null
            if (!TextUtils.isEmpty(mUserCache.nickname)) {
                nickName = mUserCache.nickname
            } else {
                nickName = getString(R.string.nosetrickname)
            }
            headerViewModel?.nick?.setNickName(nickName)
            headerBinding?.tvFans?.text = mUserCache.userName
            CrashReport.setUserId(mUserCache.userName)
            headerBinding?.tvFans?.visibility = View.VISIBLE
            headerBinding?.ivArrow?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(mUserCache.tel)) {
                headerBinding?.ivBg?.visibility = View.VISIBLE
                headerBinding?.tvFollow?.visibility = View.VISIBLE
            } else {
                if (AppFlags.showBoundIcon) {
                    headerBinding?.ivBg?.visibility = View.VISIBLE
                } else {
                    headerBinding?.ivBg?.visibility = View.GONE
                }
                headerBinding?.tvFollow?.visibility = View.GONE
            }

            updateRealNameView()

            // An empty or "0" portrait index falls back to 1. Any other value must parse as an
            // Int.
            if (TextUtils.isEmpty(mUserCache.headPortrait)
                || TextUtils.equals(
                    mUserCache.headPortrait,
                    "0"
                )
            ) {
                mCurVipLevel = 1
            } else {
                mCurVipLevel = mUserCache.headPortrait!!.toInt()
            }

            if (!TextUtils.isEmpty(mUserCache.headUrl)) {
                headerBinding?.ivBgCover?.let {
                    ImageLoader.displayFragmentImageBlurred(
                        this,
                        mUserCache.headUrl,
                        it,
                        R.drawable.weidenglu_touxiang
                    )
                }
                headerBinding?.ivBadge?.let {
                    ImageLoader.displayFragmentImageRound(
                        this,
                        mUserCache.headUrl,
                        it,
                        R.drawable.weidenglu_touxiang
                    )
                }
            } else {
                headerBinding?.ivBgCover?.setImageResource(
                    NetworkUtils.getHeaderIconRes(
                        mCurVipLevel
                    )
                )
                headerBinding?.ivBadge?.setImageResource(
                    NetworkUtils.getHeaderIconRes(
                        mCurVipLevel
                    )
                )
            }
            // A nickname state of 0 shows the nickname under review, and an empty string when
            // there is none, in place of the current one.
            if (SystemUserCache.loadCache()?.nicknameAuditState == 0) {
                headerBinding?.tvLike?.visibility = View.VISIBLE
                headerViewModel?.nick?.setNickName(
                    if (TextUtils.isEmpty(mUserCache.auditingNickname)) "" else mUserCache.auditingNickname)
            } else {

                headerBinding?.tvLike?.visibility = View.GONE
            }
            // An avatar state of 0 shows the avatar under review over the normal one, when it has
            // a URL.
            if (SystemUserCache.loadCache()?.avatarAuditState == 0) {
                headerBinding?.pic?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(mUserCache.auditingAvatar)) {
                    headerBinding?.ivBgCover?.let {
                        ImageLoader.displayFragmentImageBlurred(
                            this,
                            mUserCache.auditingAvatar,
                            it,
                            R.drawable.weidenglu_touxiang
                        )
                    }
                    headerBinding?.ivBadge?.let {
                        ImageLoader.displayFragmentImageRound(
                            this,
                            mUserCache.auditingAvatar,
                            it,
                            R.drawable.weidenglu_touxiang
                        )
                    }
                }
            } else {
                headerBinding?.pic?.visibility = View.GONE
            }
            val vipDayHandle = VipDayHandle()
            val userCache = SystemUserCache.loadCache()
            // The VIP background is only changed for users on this plan. Other users keep the
            // current background.
            if (userCache != null && userCache.discountPlan == AppConfig2.counterI) {
                if (vipDayHandle.isActivityInPeriod() || vipDayHandle.isVipTagInPeriod()) {
                    headerBinding?.rlHead?.setBackgroundResource(R.drawable.user_vip_day_bg)
                    headerViewModel?.nick?.setSign(vipDayHandle.getVipDayBean()?.tagContent)
                    headerBinding?.tvSignature?.visibility = View.VISIBLE
                } else {
                    headerBinding?.rlHead?.setBackgroundResource(R.drawable.user_vip_bg)
                    headerBinding?.tvSignature?.visibility = View.GONE
                }
            }
        } else {
            headerBinding?.ivBgCover?.setImageResource(R.drawable.weidenglu_touxiang)
            headerBinding?.tvFans?.visibility = View.GONE
            headerBinding?.ivArrow?.visibility = View.GONE
            headerBinding?.tvFollow?.visibility = View.VISIBLE
            headerBinding?.tvLevel?.visibility = View.VISIBLE
            if (AppFlags.showBoundIcon) {
                headerBinding?.ivBg?.visibility = View.VISIBLE
            } else {
                headerBinding?.ivBg?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadRemoteData() {
        // Offline, nothing is requested, and the bind-phone state is not updated either.
        if (!NetworkState.isNetworkAvailable()) {
            return
        }
        viewModel?.loadUserExtendMore()

        val params = PublicParams.buildPlatformParams(context)
        viewModel?.loadBamenPeas(params)

        val authParams = PublicParams.buildPlatformParams(context)
        authParams["token"] = SystemUserCache.loadCache()?.token ?: ""
        authParams["packageName"] = PackageHelper.getPackageName(requireContext())
        authParams["moduleCode"] = "common_real_name_type"
        viewModel?.loadModuleUserAuthentication(authParams)

        userViewModel?.fetchUnreadCount(PublicParams.buildPlatformParams(context))

        // The bind-phone entry always shows when the flag is set. Otherwise it is hidden only when
        // a phone number is stored.
        if (AppFlags.showBoundIcon) {
            headerViewModel?.badgeView?.setBindTelVisibility(View.VISIBLE)
        } else {
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.tel)) {
                headerViewModel?.badgeView?.setBindTelVisibility(View.GONE)
            } else {
                headerViewModel?.badgeView?.setBindTelVisibility(View.VISIBLE)
            }
        }
    }


    fun buildMenuSections(datas: List<ContentBean>): List<MyMenuSection> {
        val sections = java.util.ArrayList<MyMenuSection>()
        for (contentBean in datas) {
            // Every group is added as a header, even when none of its children are kept.
            sections.add(MyMenuSection(true, contentBean.name, false))
            if (contentBean.childs != null) {
                for (cs in contentBean.childs!!) {
                    if (context != null) {
                        // 这些入口不在菜单中显示
                        if (cs?.name != null && (cs.name.equals("赚豆中心")
                            || cs.name.equals("豆商城")
                            || cs.name.equals("邀请好友")
                            || cs.name.equals("活动")
                            || cs.name.equals("游戏工具箱")
                            || cs.name.equals("软件推荐"))
                        ) {
                            continue
                        }
                        // When the app-bill setting is on, this entry is left out of the menu.
                        val isAppBill = SettingsPrefs.isAppBillEnabled(requireContext())
                        if (isAppBill && TextUtils.equals("我的账单", cs?.name)) {
                            continue
                        }
                    }
                    sections.add(
                        MyMenuSection(
                            MyMenuItem(
                                icon = cs?.icon,
                                title = contentBean.name,
                                name = cs?.name?.replace("八门币", "平台币")
                                    ?.replace("分享八门", "分享我们"),
                                jumpUrl = cs?.jumpUrl, code = cs?.code
                            )
                        )
                    )
                }
            }
        }
        // A final "seize" header is added only when the server returned at least one group.
        if (datas.size > 0) {
            sections.add(MyMenuSection(true, "seize", false))
        }
        return sections
    }

    fun loadCollectedApps() {
        collectedDao = BamenDBManager.getInstance().daoSession.collectedEntityDao
        val collectEntitys: List<CollectedEntity>? = collectedDao?.queryBuilder()?.list()
        // The ids are sent as one comma list: 12 and 34 become "12,34" after the trailing comma is
        // cut.
        if (!ObjectUtils.isEmpty(collectEntitys)) {
            if (collectEntitys != null && collectEntitys.size > 0) {
                val appIds = StringBuffer()
                for (collectedEntity in collectEntitys) {
                    val appId: Long = collectedEntity.appId
                    appIds.append(appId).append(",")
                }
                val appIds2String = appIds.toString()
                val appStringIds = appIds2String.substring(0, appIds.length - 1)
                val params = PublicParams.buildPlatformParams(context)
                params["appIds"] = appStringIds
                viewModel?.batchCollect(params)
            }
        }
    }

    /**
     * 更新vip标签
     * @param num vip等级数字
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateVipLabel(num: Int) {
        // 设置Vip等级资源
        if (num > 0) {
            // Levels map one to one onto this array: level 3 uses index 2, which is
            // vip_label_level3. Only levels 1 to 9 have a drawable here.
            val vipResource = intArrayOf(
                R.drawable.vip_label_level1, R.drawable.vip_label_level2,
                R.drawable.vip_label_level3, R.drawable.vip_label_level4,
                R.drawable.vip_label_level5, R.drawable.vip_label_level6,
                R.drawable.vip_label_level7, R.drawable.vip_label_level8,
                R.drawable.vip_label_level9
            )
            // Resources and a context are only reliable while the fragment is attached, so the
            // label is left as it is if this runs after detach.
            if (isAdded) {
                headerViewModel?.badgeView?.setVipLabelDrawable(
                    context?.let { ContextCompat.getDrawable(it, vipResource[num - 1]) }
                )
                headerViewModel?.badgeView?.setVipLabelVisibility(View.VISIBLE)
            }
        } else {
            headerViewModel?.badgeView?.setVipLabelDrawable(null)
            headerViewModel?.badgeView?.setVipLabelVisibility(View.GONE)
        }
    }

    @Subscribe
    fun updateMessageCount(messageCountEntity: MessageCountEntity?) {
        messageCountChanged = true
    }

    @Subscribe
    fun updateUserInfo(updateInfo: UpdateInfo?) {
        updateUserInfoView()
    }
}
