/*
 * Shows a paged, searchable list of gift entries for one of two regions, free or one-yuan, chosen
 * by the "type" argument, with DalviVelColumnViewModel loading the data. initViews reads the
 * arguments and seeds the adapter from the coupon cache. It then requests VIP privilege data,
 * which the privilege observer turns into the texts and state used by the upgrade dialog and the
 * growth-gap calculation. onDataLoaded saves refreshed data to the cache, rebuilds the one-yuan
 * header and binds the VIP upgrade button. EventBus events and the pendingRefresh flag set by
 * dialog buttons trigger reloads from page 1 or a new privilege request.
 */
package app.classification

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import appcenter.adapter.DalviVelGiftAdapter as GiftAdapter
import app.databinding2.FreeGiftDalviVelBinding
import app.dalvivel.DalviVelColumnViewModel
import app.util.ActivityStarter
import app.util.AlertDialogBuilder
import app.util.NetworkUtils
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.VipDayHandle
import app.util.setThrottledClick
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.list.BaseListFragment
import cache.CouponCache
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.appcenter.ui.activity.DalviVelBoughtActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.Format

/**
 * 礼包列表（免费、一元抢）
 */
class FreeGiftDalviVelFragment : BaseListFragment<AppInfoEntity, FreeGiftDalviVelBinding>() {

    /**
     * getViewModel() returns this instance, so the base list class and this fragment share the
     * same page, filter and keyword state.
     */
    private val giftViewModel : DalviVelColumnViewModel by viewModels()
    /**
     * The JVM getter is renamed to getCouponCache, so its name differs from the
     * getCacheViewModel() function declared below.
     */
    @get:JvmName("getCouponCache")
    private val cacheViewModel: CouponCache by viewModels()
    /**
     * Last non-null privilege bean received. While it is null, calculateGrowthGap returns "0".
     */
    private var vipPrivilege: VipPricilegeBean? = null
    /**
     * Stays 0 when no argument is given. Its string form is the cache key in getCache and
     * saveCache.
     */
    private var dataId = 0
    /**
     * Compared with freeGiftRegion and oneGiftRegion. A null value matches neither, so
     * region-specific steps are skipped.
     */
    private var giftRegion: String? = null
    /**
     * vipValue in hundredths, formatted as a decimal. For example, 12345 becomes "123.45" and 1200
     * becomes "12".
     */
    private var vipValueText: String? = null
    private var totalRechargeText: String? = null
    /**
     * Taken from the first entry that has VIP gift bags. A value of 0 keeps the upgrade button
     * visible.
     */
    private var userVipLevel = 0
    /**
     * Set by the dialog buttons before leaving this screen and cleared by onResume after one
     * reload.
     */
    private var pendingRefresh = false
    /**
     * Created in initViews only when a context exists. createAdapter returns this field, so it may
     * be null there.
     */
    private var giftAdapter: GiftAdapter? = null

    companion object {
        /** 免费礼包大区字段  */
        const val freeGiftRegion = "free-gift-region"

        /** 一元抢礼包大区字段  */
        const val oneGiftRegion = "one-gift-region"

        const val dataIdKey = "data_id"
        const val typeKey = "type"

        /**
         * Stores dataId and type in the arguments, where initViews reads them back.
         */
        fun newInstance(dataId: Int, type: String): FreeGiftDalviVelFragment {
            val fragment = FreeGiftDalviVelFragment()
            val args = Bundle()
            args.putInt(dataIdKey, dataId)
            args.putString(typeKey, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_free_gift_one_yuan

    override fun getViewModel(): DalviVelColumnViewModel = giftViewModel

    /**
     * Both observers are tied to this fragment's lifecycle. Privilege data arrives here after
     * fetchAllPrivilege is called.
     */
    override fun onViewBound() {
        super.onViewBound()
        // Any non-null cdk result reloads the list.
        getViewModel().cdk.observe(this) { entity ->
            if (entity != null) {
                getViewModel().refresh()
            }
        }
        getViewModel().privilege.observe(this) { bean ->
            if (bean != null) {
                vipPrivilege = bean
                // "#.##" drops trailing zeros. For example, 1250 divided by 100 is 12.50, which
                // formats as "12.5".
                val format: Format = DecimalFormat("#.##")
                // When userExtend is null, the previous texts are kept. A null vipValue formats as
                // "0".
                if (bean.userExtend != null) {
                    vipValueText = format.format(
                        BigDecimal.valueOf((bean.userExtend?.vipValue ?: 0).toLong())
                            .divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN)
                    )
                    totalRechargeText = bean.userExtend?.totalRechargeStr
                }
            }
        }
    }

    override fun initViews() {
        arguments?.let {
            // A missing id falls back to 0. A missing type leaves giftRegion null.
            dataId = it.getInt(dataIdKey, 0)
            giftRegion = it.getString(typeKey)
        }
        // The view model needs dataId before any load starts.
        getViewModel().dataId = dataId

        // 有本地缓存时直接使用缓存数据，不显示加载
        context?.let {
            // The adapter is built here, even when the cache returns null, so that createAdapter
            // has an adapter to return.
            val beans = getCacheViewModel().getCache(it, dataId.toString())
            giftAdapter = GiftAdapter(beans, giftRegion)
            if (beans != null && beans.isNotEmpty()) {
                // A non-empty cache means the list already shows data, so the initial loading
                // indicator is skipped.
                setShowLoadingOnCreate(false)
                Log.i("Robin.Vale", "有缓存数据");
            }
        }

        // Signs the request with the cached user, or with an empty SystemUserCache when no user is
        // cached.
        val params = PublicParams.buildSignedParams(
            context,
            SystemUserCache.getUserInfo() ?: SystemUserCache()
        )
        getViewModel().fetchAllPrivilege(params)
        super.initViews()
    }

    fun getCacheViewModel() = cacheViewModel

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout


    /**
     * Attaches the action listener before handing the adapter to the base class.
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        giftAdapter?.listener = object : GiftAdapter.OnActionListener {
            override fun onAction(currentVipLevel: Int, targetVipLevel: Int) {
                // Only a cached user whose loginStatus is false is sent to handleLoginExpired.
                // When no user is cached, the upgrade dialog is shown.
                if (SystemUserCache.getUserInfo() != null && !SystemUserCache.getUserInfo()!!.loginStatus) {
                    SystemUserCache.handleLoginExpired()
                } else {
                    val gap = calculateGrowthGap(targetVipLevel)
                    showVipUpgradeDialog(currentVipLevel, targetVipLevel, gap)
                }
            }
        }
        return giftAdapter
    }

    override fun onDataLoaded(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        // In the one-yuan region, old headers are removed first so that repeated loads do not
        // stack headers. This also drops the header once the network is back.
        if (TextUtils.equals(
                oneGiftRegion,
                giftRegion
            )
        ) {
            giftAdapter?.removeAllHeaderView()
            createHeaderView()?.let { giftAdapter?.addHeaderView(it) }
        }
        // Only refresh results are saved, so the cache holds the latest refreshed list rather than
        // appended pages.
        if (isRefresh && context != null) {
            getCacheViewModel().saveCache(
                requireContext(),
                dataId.toString(),
                data as? MutableList<AppInfoEntity>
            )
        }
        Log.i("Robin.Vale", "新数据");
        super.onDataLoaded(isRefresh, data)
        // Only a non-empty refresh result updates the upgrade button.
        if (data != null && isRefresh && ObjectUtils.isNotEmpty(data)) {
            // If no entry has VIP gift bags, the method returns and the button keeps its previous
            // text and visibility.
            val firstDataWithVipGiftBag =
                data.firstOrNull { item -> ObjectUtils.isNotEmpty(item.vipGiftBags) } ?: return
            // The level and text come from the first bag of that entry.
            userVipLevel = firstDataWithVipGiftBag.vipGiftBags?.get(0)?.userVipLevel ?: 0
            val text =
                firstDataWithVipGiftBag.vipGiftBags?.let { vipGiftBags ->
                    vipGiftBags[0]?.text
                }

            bindVipGiftText(text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with register() in onViewCreated(). Because unregistering happens in
        // onDestroy and not onDestroyView, events can still arrive after the view is gone, when
        // binding may be null.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到领取礼包事件后刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReceiveGiftEvent) {
        // Removing the sticky event stops it from being delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(event)
        // Only a received gift of type 1 triggers a reload, and only the free region reloads.
        if (event.type == 1 && event.isReceived) {
            if (TextUtils.equals(freeGiftRegion, giftRegion)) {
                // 当免费礼包页面收到ReceiveGiftEvent事件，就刷新一下页面
                getViewModel().refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从对话框跳转的页面返回后刷新数据
        if (pendingRefresh) {
            pendingRefresh = false
            // Reloading starts again from page 1.
            page = 1
            refreshData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregistering happens only in onDestroy, so a recreated view would otherwise register
        // this fragment a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button is visible only while the search box has text.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding?.clearButton?.visibility = View.VISIBLE
                } else {
                    binding?.clearButton?.visibility = View.GONE
                }
            }
        })
        // Tapping priceText runs the same search as the keyboard action.
        binding?.priceText?.setThrottledClick {
            performSearch()
        }

        binding?.clearButton?.setThrottledClick {
            binding?.searchInput?.text?.clear()
        }
        // Checking the box sets filterUserPlayed to 1 and unchecking sets it to 0. Either way the
        // list reloads from page 1 with the current keyword.
        binding?.selectAllCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                getViewModel().filterUserPlayed = 1
            } else {
                getViewModel().filterUserPlayed = 0
            }
            page = 1
            refreshData()
        }
        binding?.searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    @Subscribe
    fun successfulPurchase(successfulPurchaseEvent: VipGiftBuySuccessEvent?) {
        // Only the one-yuan region reacts. It opens the bought screen, passing the order number
        // when the event is present, and reloads page 1.
        if (TextUtils.equals(oneGiftRegion, giftRegion)) {
            val intent = Intent(activity, DalviVelBoughtActivity::class.java)
            if (successfulPurchaseEvent != null) {
                intent.putExtra(
                    "bmbOrderNo",
                    successfulPurchaseEvent.bmbOrderNo
                )
            }
            startActivity(intent)
            page = 1
            refreshData()
        }
    }

    /**
     * Returns a tips header only when no network is available. A null result means onDataLoaded
     * adds no header.
     */
    private fun createHeaderView(): View? {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            val rootView: View =
                View.inflate(context, R.layout.item_one_yuan_vip_gift_head, null)
            val mNetMsg = rootView.findViewById<TextView>(R.id.tv_one_yuan_head_content)
            mNetMsg.text = TextFormatter.formatText(getString(R.string.one_special_tips))
            return rootView
        }
        return null
    }

    /**
     * The emptyText view is reused as the VIP upgrade button. It is shown when the cached user is
     * logged out or userVipLevel is 0, and hidden otherwise.
     */
    private fun bindVipGiftText(text: String?) {
        binding?.let { binding ->
            binding.emptyText?.let { btn ->
                btn.text = text
                btn.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                btn.setOnClickListener {
                    onUpgradeButtonClick(it)
                }
                if (SystemUserCache.getUserInfo() != null && !SystemUserCache.getUserInfo()!!.loginStatus
                    || userVipLevel == 0
                ) {
                    btn.visibility = View.VISIBLE
                } else {
                    btn.visibility = View.GONE
                }
            }
        }

    }

    @Subscribe(sticky = true)
    fun onEvent(loginComplete: LoginComplete) {
        // After a completed login, privilege data is requested again so that the VIP texts match
        // the new user.
        if (loginComplete.complete) {
            val params = PublicParams.buildSignedParams(
                context,
                SystemUserCache.getUserInfo() ?: SystemUserCache()
            )
            getViewModel().fetchAllPrivilege(params)
        }
    }

    // 计算达到目标VIP等级还需要的成长值
    private fun calculateGrowthGap(targetVipLevel: Int): String {
        // Returned unchanged when there is no privilege data, no level list, or an index past the
        // end of the list.
        var growthAmountDiff = "0"
        vipPrivilege?.let {
            val currentVipValue = it.userExtend?.vipValue ?: 0
            val df = DecimalFormat("#.##")

            if (it.userVipLevels != null) {
                // The level is chosen by its position (target minus 1), not by its level field. A
                // target of 0 or below is clamped to the first entry.
                var index = targetVipLevel - 1
                if (index < 0) {
                    index = 0
                }
                if (index < (it.userVipLevels?.size ?: 0)) {
                    val selectedLevel = it.userVipLevels?.getOrNull(index)
                    val neededAmount = selectedLevel?.neededAmount ?: 0
                    // Both values are in hundredths. For example, neededAmount 50000 and vipValue
                    // 12345 give 500.00 − 123.45 = 376.55, returned as "376.55".
                    val currentVipValueConverted = BigDecimal.valueOf(currentVipValue.toLong())
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                    val neededAmountConverted = BigDecimal.valueOf(neededAmount.toLong())
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                    // The difference turns negative when the current value already exceeds the
                    // requirement, for example "-5".
                    val growthAmountDiffSigned =
                        neededAmountConverted.subtract(currentVipValueConverted)
                    growthAmountDiff = df.format(growthAmountDiffSigned)
                }

            }
        }
        return growthAmountDiff
    }

    private fun findVipLevel(
        vipValue: Int,
        userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>?
    ): Int {
        var currentLevel = 0
        if (userVipLevels != null) {
            for (vipLevelsEntity in userVipLevels) {
                if (vipValue >= vipLevelsEntity.neededAmount && currentLevel < vipLevelsEntity.level) {
                    currentLevel = vipLevelsEntity.level
                }
            }
        }
        return currentLevel
    }

    private fun showVipUpgradeDialog(currentVipLevel: Int, targetVipLevel: Int, needGrowthValue: String) {
        context?.let {
            val builder = AlertDialogBuilder.Builder(it)
            val userInfo = SystemUserCache.getUserInfo()
            builder.avatarUrl = userInfo?.headUrl
            builder.showAvatar = true
            builder.title = userInfo?.nickname
            builder.showTitle = true
            // The message fills cumulative_recharge with the total recharge text and then the VIP
            // value text. Both are null until privilege data has arrived.
            val upgradeBuilder = builder
                .setMessage(
                    TextFormatter.formatText(
                        String.format(
                            getString(R.string.cumulative_recharge),
                            totalRechargeText, vipValueText
                        )
                    ),
                    vipValueText
                )
                .setPositiveButton(getString(R.string.upgrade_vip_gift), needGrowthValue)
            upgradeBuilder.onRulesClick = { dialog, which ->
                onVipCenterClick(dialog, which)
            }
            upgradeBuilder.onRechargeClick = { dialog, which ->
                onRechargeClick(needGrowthValue, dialog, which)
            }
            upgradeBuilder.cancelListener = { dialog, which ->
                onCancelClick(dialog, which)
            }
            upgradeBuilder.create().show()
        }
    }

    /**
     * 对话框跳转按钮点击，返回后刷新
     * @param dialog
     * @param which
     */
    private fun onVipCenterClick(dialog: DialogInterface, which: Int) {
        // Set before leaving so that onResume reloads the list on return.
        pendingRefresh = true
        PageJumpUtil.jump(context, AppConfig.vipIntroUrl, null)
        dialog.dismiss()
    }

    /**
     * 充值按钮点击，打开充值页面
     * @param gap
     * @param dialog
     * @param which
     */
    private fun onRechargeClick(gap: String, dialog: DialogInterface, which: Int) {
        // Set before the recharge page opens so that the list reloads when the user returns.
        pendingRefresh = true
        dialog.dismiss()
        val growthValueBundle = Bundle()
        val vipDayHandle = VipDayHandle()

        // During the VipDayHandle activity period, the value sent is derived from vipValueText
        // instead of the computed gap.
        if (vipDayHandle.isActivityInPeriod()) {
            val remainingValue = vipDayHandle.getRemainingVipValue(vipValueText)
            growthValueBundle.putString("growthValue", remainingValue)
        } else {
            growthValueBundle.putString("growthValue", gap)
        }

        // The recharge screen is started by its class name string, with the chosen value under
        // "growthValue".
        ActivityStarter.startActivity(
            growthValueBundle,
            "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity",
            context
        )
    }

    /**
     * 取消点击
     * @param dialog
     * @param which
     */
    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun performSearch() {
        // The keyword and filter are both read fresh from the views, so a search always matches
        // the checkbox state.
        getViewModel().searchKeyword = binding?.searchInput?.text.toString()
        if (binding != null && binding?.selectAllCheckBox != null && binding?.selectAllCheckBox!!.isChecked) {
            getViewModel().filterUserPlayed = 1
        } else {
            getViewModel().filterUserPlayed = 0
        }

        page = 1
        refreshData()
    }

    /**
     * 事件处理：VIP 升级按钮点击事件
     */
    private fun onUpgradeButtonClick(view: View) {
        // Follows the same login check as the adapter listener. When the check passes, the dialog
        // always targets level 1, using the gap computed for the first level entry.
        if (SystemUserCache.getUserInfo() != null && !SystemUserCache.getUserInfo()!!.loginStatus) {
            SystemUserCache.handleLoginExpired()
        } else {
            showVipUpgradeDialog(0, 1, calculateGrowthGap(1))
        }
    }
}
