/*
 * Drives the achievement reward page: a monthly list and an accumulated list of achievement tasks,
 * a title bar that fades in as the page scrolls, reward claiming, and a time-limited reward
 * multiplier with a countdown. initViewModel must run before getDataBindingConfig and initView,
 * because both read the view-model fields, which stay null until then. initView and onResume start
 * requests on the two view models, and observe turns their LiveData results into list updates,
 * dialogs and header changes. Row clicks store the clicked row in selectedPosition, and the claim
 * observers later update that row. The activity-config observer sets isDoubleActive and
 * multipleRate, which the monthly claim observer reads to pick its dialog.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import usercenter.adapter.AccumulatedAchievementAdapter
import usercenter.adapter.MonthlyAchievementAdapter
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import app.base.DataBindingConfig
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.GradationScrollView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.databinding4.ActivityLeadingTheWayBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.util2.DimenUtils
import com.torvenix.pellanix.BR
import app.usercenter.dialog.AchievementDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.PublicParams
import usercenter.vm.AchievementTaskViewModel
import app.vip.ClickHandler
import app.vip.VipPrivilegeViewModel
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * classDescribe：成就领奖页
 */
class LeadingTheWayActivity : BmBaseActivity<ActivityLeadingTheWayBinding>(),
    OnRefreshListener,
    OnItemChildClickListener,
    GradationScrollView.ScrollViewListener, ClickHandler {

    /**
     * Created in initViewModel. It supplies the task lists, claim results, activity config and
     * server time used by observe.
     */
    private var achievementViewModel: AchievementTaskViewModel? = null
    /**
     * Set up in initView over the scroll view. It switches between the loading, success, error and
     * empty states.
     */
    private var loadService: LoadService<*>? = null
    /**
     * At most one timer at a time. startCountdown creates it only while this is null.
     * resetAchievementState sets it back to null, and onDestroy cancels it.
     */
    var countDownTimer: CountDownTimer? = null
    private var vipViewModel: VipPrivilegeViewModel? = null
    private val monthlyAdapter = MonthlyAchievementAdapter()
    private val accumulatedAdapter = AccumulatedAchievementAdapter()

    /**
     * Last clicked row in either list. Each claim observer passes it to its own adapter's
     * notifyItemChanged, so it must still point at the row whose claim is in flight.
     */
    private var selectedPosition = 0
    /**
     * Height read from achievement_head_bg in initView. onScrollChanged uses it as the scroll
     * distance over which the title bar turns opaque.
     */
    private var headerHeight = 0

    /**
     * Set only while the activity config says a multiplier period is running. It makes a monthly
     * claim show the spring_hit_rate dialog scaled by multipleRate.
     */
    private var isDoubleActive = false // 标记是否处于加倍状态
    /**
     * Raw "multiple" string from the activity config. It is parsed with a default of 1.0 when
     * used, so a missing or non-numeric value leaves rewards unscaled.
     */
    private var multipleRate: String? = null // 保存加倍值

    /**
     * Link for the header image. It is only followed while isJumpEnabled is true.
     */
    private var jumpUrl: String? = null

    /**
     * Set when the activity config has activitySwitch "on". It is cleared again by
     * resetAchievementState.
     */
    private var isJumpEnabled = false


    override fun getClassName(): String = getString(R.string.bm_leading_the_way_page)

    /**
     * Puts the achievement view model and this activity into the layout. The clickHandler binding
     * is what routes view clicks to onClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_leading_the_way, achievementViewModel).apply {
            addBindingParam(BR.viewModel, achievementViewModel)
            addBindingParam(BR.clickHandler, this@LeadingTheWayActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_leading_the_way


    override fun initView() {
        // The status bar call is made only on API levels above LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            DimenUtils.setStatusBarColor(this, 0, 0)
        }

        binding?.run {
            // Pull-to-refresh only. A pull ends in onRefresh, which calls refreshData, and the
            // list observer finishes the refresh.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener(this@LeadingTheWayActivity)
        }
        initMonthlyList()
        initAccumulatedList()
        // The lambda is the retry action for the error and empty states. It shows loading again
        // and reloads the data.
        loadService = LoadSir.getDefault().register(binding?.scrollView) {
            loadService?.showCallback(LoadingCallback::class.java)
            refreshData()
        }
        // Loading stays visible until leadingTheWayData emits and its observer calls showSuccess.
        loadService?.showCallback(LoadingCallback::class.java)
        // 动态获取图片高度
        val options = BitmapFactory.Options().apply {
            // Decoding with these options fills in outHeight, which is the value kept for the
            // scroll fade.
            BitmapFactory.decodeResource(resources, R.drawable.achievement_head_bg, this)
            headerHeight = outHeight
        }

        binding?.run {
            scrollView.setScrollViewListener(this@LeadingTheWayActivity)
        }

        // Requests privileges and the activity config once at start. onResume separately reloads
        // the task lists and privileges.
        vipViewModel?.loadAllPrivilege()
        achievementViewModel?.loadAchievementActivity()

    }


    override fun initViewModel() {
        achievementViewModel = getActivityViewModel(AchievementTaskViewModel::class.java)
        vipViewModel = getActivityViewModel(VipPrivilegeViewModel::class.java)
    }

    /**
     * Fades the title bar in over the first headerHeight pixels of scroll. For example, with
     * headerHeight 400 and y 100, alpha is (255 * 0.25) = 63, so the background is white and the
     * text black, both at alpha 63. If headerHeight were 0, any positive y skips the middle
     * branch, so no division by zero happens.
     */
    override fun onScrollChanged(
        scrollView: GradationScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        binding?.run {
            when {
                // At the top, the bar is transparent with white text and the plain back icon.
                y <= 0 -> {
                    panelLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    hintText.setTextColor(Color.argb(255, 255, 255, 255))
                    valueText.setTextColor(Color.argb(255, 255, 255, 255))
                    iconImage.setBackgroundResource(R.drawable.ic_back)
                }

                y <= headerHeight -> {
                    val alpha = (255 * (y.toFloat() / headerHeight)).toInt()
                    panelLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    hintText.setTextColor(Color.argb(alpha, 0, 0, 0))
                    valueText.setTextColor(Color.argb(alpha, 0, 0, 0))
                    iconImage.setBackgroundResource(R.drawable.back_black_shadow)
                }

                else -> {
                    // Past the header, the bar is fully opaque white with black text.
                    panelLayout.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    hintText.setTextColor(Color.argb(255, 0, 0, 0))
                    valueText.setTextColor(Color.argb(255, 0, 0, 0))
                    iconImage.setBackgroundResource(R.drawable.back_black_shadow)
                }
            }
        }
    }

    /**
     * Sets up the accumulated list. Taps on tv_go_achievement_way go to onItemChildClick, and
     * whole-row taps are handled here by taskStatus.
     */
    private fun initAccumulatedList() {
        accumulatedAdapter.addChildClickViewIds(R.id.tv_go_achievement_way)
        binding?.topList?.apply {
            layoutManager = LinearLayoutManager(this@LeadingTheWayActivity)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = accumulatedAdapter
        }
        accumulatedAdapter.let { adapter ->
            adapter.setOnItemChildClickListener(this)
            adapter.setOnItemClickListener { _, _, position ->
                selectedPosition = position
                // A row with taskStatus 1 and an empty code does nothing.
                val item = adapter.data[position] as AccumulatedAchievementEntity
                when (item.taskStatus) {
                    // 前往完成任务
                    1 -> {
                        val taskCode = item.code
                        // This local value hides the jumpUrl field, so the header link is left
                        // unchanged.
                        val jumpUrl = item.jumpUrl
                        if (!TextUtils.isEmpty(taskCode)) {
                            // "total_sign" jumps straight to the task page. "total_recharge" only
                            // shows an informational dialog and returns. Any other code shows a
                            // dialog that jumps only when button value 3 is reported.
                            if (TextUtils.equals("total_sign", taskCode)) {
                                PageJumpUtil.jump(this, jumpUrl, null)
                            } else {
                                if (TextUtils.equals("total_recharge", taskCode)) {
                                    DialogHelper.createTitledSequenceDialog(
                                        context = this,
                                        title = getString(R.string.warm_prompt),
                                        content = item.introduction ?: "",
                                        sequence = getString(R.string.task_reset_prompt),
                                        color = ContextCompat.getColor(this, R.color.color_FF9800),
                                        confire = getString(R.string.is_know),
                                        listener = createDialogCallback { dialog, which ->
                                            if (which == 3) {
                                                dialog?.dismiss()
                                            }
                                        }
                                    ).show()
                                    return@setOnItemClickListener
                                }
                                DialogHelper.createIndexedWarmPromptDialog(
                                    context = this,
                                    content = item.introduction ?: "",
                                    description = getString(R.string.task_reset_prompt),
                                    color = ContextCompat.getColor(this, R.color.color_FF9800),
                                    cancelText = getString(R.string.is_know),
                                    confirmText = getString(R.string.go_to_participate),
                                    listener = createDialogCallback { _, which ->
                                        when (which) {
                                            3 -> {
                                                PageJumpUtil.jump(this, jumpUrl, null)
                                            }
                                        }
                                    }
                                ).show()
                            }
                        }
                    }
                    // 领取奖励
                    2 -> {
                        // Claims the reward by task id. The result comes back through
                        // accumulatedAchievementData, which refreshes the row at selectedPosition.
                        PublicParams.createParams(this).apply {
                            put("id", item.taskId)
                        }.let { achievementViewModel?.loadAccumulatedTask(it) }
                    }
                }
            }
        }
    }

    /**
     * Sets up the monthly list. Taps on the iv_doubt child view go to onItemChildClick.
     */
    private fun initMonthlyList() {
        monthlyAdapter.addChildClickViewIds(R.id.iv_doubt)
        binding?.bottomList?.apply {
            layoutManager = LinearLayoutManager(this@LeadingTheWayActivity)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = monthlyAdapter
        }

        monthlyAdapter.setOnItemChildClickListener(this)
        monthlyAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            val item = monthlyAdapter.getItem(position);
            when (item.taskStatus) {
                // 前往完成任务
                1 -> {
                    val jumpUrl = item.jumpUrl
                    // The target page gets a "title" only when jumpColumnName is non-empty.
                    // Otherwise the bundle stays empty.
                    val bundle = Bundle().apply {
                        if (!TextUtils.isEmpty(item.jumpColumnName)) {
                            putString("title", item.jumpColumnName)
                        }
                    }
                    PageJumpUtil.jump(this, jumpUrl, bundle)
                }
                // 领取奖励
                2 -> {
                    // The monthly claim result comes back through monthlyAchievementData, handled
                    // in observe.
                    PublicParams.createParams(this).apply {
                        put("id", item.taskId)
                    }.let { achievementViewModel?.loadMonthlyTask(it) }
                }
            }
            // This runs for every taskStatus. On the first click of a "daily_game_one_hour" row, a
            // persisted flag is stored and the row's new-achievement badge is hidden. If the row
            // has no laid-out view holder, only the flag is stored.
            val taskCode = item.code
            if (!TextUtils.isEmpty(taskCode)) {
                if (TextUtils.equals("daily_game_one_hour", taskCode)) {
                    if (!PrefsStore.getCommonBoolean("daily_game_one_hour")) {
                        PrefsStore.putCommonBoolean("daily_game_one_hour", true)
                        val viewHolder = binding?.bottomList?.findViewHolderForAdapterPosition(position)
                        if (viewHolder is BaseViewHolder) {
                            viewHolder.setGone(R.id.iv_new_achievement, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the task lists and privileges. The user's own achievement data and the activity
     * config are not reloaded here.
     */
    private fun refreshData() {
        achievementViewModel?.loadAchievementTaskList()
        vipViewModel?.loadAllPrivilege()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Shared by both adapters and told apart by view id. The iv_doubt child view is registered
     * only on the monthly adapter, so the cast to MonthlyAchievementEntity matches the adapter
     * that sent the click.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        when (view.id) {
            R.id.iv_doubt -> {
                // 疑问 提示
                DialogHelper.createTitleContentDialog(
                    context = this,
                    title = getString(R.string.warm_prompt),
                    content = monthlyAdapter.getItem(position).introduction ?: "",
                    confire = getString(R.string.fine),
                    listener = createDialogCallback { dialog, which ->
                        if (which == 3) {
                            dialog?.dismiss()
                        }
                    }
                ).show()
                // Same first-click badge handling as the monthly row click, so opening the hint
                // also marks the "daily_game_one_hour" row as seen.
                val item = adapter.data[position] as MonthlyAchievementEntity
                val taskCode = item.code
                if (!TextUtils.isEmpty(taskCode)) {
                    if (TextUtils.equals("daily_game_one_hour", taskCode)) {
                        if (!PrefsStore.getCommonBoolean("daily_game_one_hour")) {
                            PrefsStore.putCommonBoolean("daily_game_one_hour", true)
                            val viewHolder = binding?.bottomList?.findViewHolderForAdapterPosition(position)
                            if (viewHolder is BaseViewHolder) {
                                viewHolder.setGone(R.id.iv_new_achievement, true)
                            }
                        }
                    }
                }
            }

            // 前往成就之路
            R.id.tv_go_achievement_way -> {
                // Opens the target activity by its class name through ActivityStarter.
                ActivityStarter.launcher.startActivity(
                    "com.torvenix.pellanix.usercenter.ui.activity.AllAchievementActivity",
                    this
                )
            }
        }
    }

    /**
     * Called through the clickHandler binding set in getDataBindingConfig.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 关闭
            R.id.rl_back -> finish()
            R.id.tv_view_details -> {
                // 查看详情
                if (SystemUserCache.getInstance()?.unReadReplyStatus == true) {
                    return
                } else {
                    val intent = Intent(this, AchievementValueDetailsActivity::class.java)
                    startActivity(intent)
                }
            }
            // 卡券兑换中心
            R.id.tv_card_exchange_center -> {
                PageJumpUtil.jump(this, AppConfig.cardExchangeCenterUrl, null)
            }
            // 查看详情
            R.id.tv_check_the_details -> {
                PageJumpUtil.jump(this, AppConfig.checkDetailsUrl, null)
            }
            // 成为VIP/升级VIP
            R.id.button_become_vip -> {
                vipViewModel?.showUpgradeDialog(this)
            }
            // VIP中心
            R.id.tv_vip_center -> {
                ActivityStarter.launcher.startActivity(
                    "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity",
                    this
                )
            }
            R.id.iv_achievement_head -> {
                // The header image link works only while the activity switch was "on" in the last
                // config.
                if (isJumpEnabled) {
                    PageJumpUtil.jump(this, jumpUrl, null);
                }
            }
        }
    }

    /**
     * Puts the page back to its state with no activity running. This means default header image
     * and visible header, hidden side panel, multiplier off in the adapter, multipleEnabled back
     * on, and no jump. It is called when the countdown finishes and when the config shows the
     * period has ended.
     */
    private fun resetAchievementState() {
        // The reference is dropped without calling cancel, and a later startCountdown can then
        // create a new timer.
        countDownTimer = null
        isJumpEnabled = false
        isDoubleActive = false
        achievementViewModel?.multipleEnabled = true
        binding?.headerLayout?.visibility = View.VISIBLE
        binding?.sidePanel?.visibility = View.GONE
        ImageLoader.displayResourceImageRounded(this, R.drawable.achievement_head_bg, binding?.arrowImage, 0)
        monthlyAdapter.setActivityConfig(false, "", "", "")
    }

    // 将按钮点击回调包装为弹窗监听
    private fun createDialogCallback(onClick: (CommonDialog?, Int) -> Unit) =
        object : CommonDialog.DialogButtonListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                onClick(dialog, which)
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing into the binding of a destroyed activity,
        // since the timer holds a reference to this activity.
        countDownTimer?.apply {
            cancel()
            countDownTimer = null
        }
    }

    /**
     * Loading is started from initView and onResume instead.
     */
    override fun loadData() {}

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so progress made on pages opened from here shows
        // up when the user comes back.
        achievementViewModel?.loadAchievementTaskList()
        achievementViewModel?.loadMyAchievement()
        vipViewModel?.loadAllPrivilege()
    }


    override fun observe() {
        // 成就之路列表数据刷新
        achievementViewModel?.leadingTheWayData?.observe(this) { data ->
            binding?.run {
                // Loading is cleared first. On failure it is then replaced by the error state (no
                // network) or the empty state.
                loadService?.showSuccess()
                if (data == null) { // 加载失败
                    refreshLayout.finishRefresh(false)
                    if (!NetworkState.isConnected()) {
                        loadService?.showCallback(ErrorCallback::class.java)
                    } else {
                        loadService?.showCallback(EmptyCallback2::class.java)
                    }
                } else { // 加载成功
                    refreshLayout.finishRefresh(true)
                    // 设置每月成就列表数据
                    monthlyAdapter.setNewInstance(data.monthlyAchievement?.toMutableList())
                    // 设置累计成就列表数据
                    accumulatedAdapter.firstItemWayShown = data.vipLevel > 0
                    accumulatedAdapter.setNewInstance(data.accumulatedAchievement?.toMutableList())
                }
            }
        }
        // 领取成就任务--每月成就
        achievementViewModel?.monthlyAchievementData?.observe(this) { data ->
            if (data != null && ObjectUtils.isNotEmpty(data)) {
                // The claim result is sent as a payload to the last clicked monthly row.
                monthlyAdapter.notifyItemChanged(selectedPosition, data)
                // Two dialog paths. During the multiplier activity, the shown value is
                // multipleRate × actualDrawAchievement; otherwise, if the result carries a
                // multiplier period, data.multipleRateStr is used. With neither, no dialog is
                // shown, but my-achievement data is still reloaded.
                if (isDoubleActive && data.doubleState == 1) {
                    val doubleValue = data.actualDrawAchievement.toDouble();
                    val mRate = TextFormatter.toDoubleOrDefault(multipleRate, 1.0)
                    val decimalFormat = DecimalFormat("#.#")
                    // BigDecimal keeps the product exact: rate 1.2 × 7 gives 8.4 and shows "+8.4".
                    // The "#.#" format keeps at most one decimal and rounds half-even, so 1.25
                    // shows "+1.2" and 15.0 shows "+15".
                    val achievementValue = BigDecimal.valueOf(mRate)
                        .multiply(BigDecimal.valueOf(doubleValue))
                    val dialog = AchievementDialog.Builder(this).apply {
                        this.achievementValue = "+" + decimalFormat.format(achievementValue)
                        this.criticalHitRate =
                            TextFormatter.formatText(getString(R.string.spring_hit_rate, multipleRate)).toString()
                        this.confirmListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                    }.build()
                    dialog.show()
                } else if (data.multipleState > 0 && data.currentInMultiplePeriods > 0) {
                    val doubleValue = data.actualDrawAchievement.toDouble();
                    val mRate = TextFormatter.toDoubleOrDefault(data.multipleRateStr, 1.0)
                    val decimalFormat = DecimalFormat("#.#")
                    val achievementValue = BigDecimal.valueOf(mRate)
                        .multiply(BigDecimal.valueOf(doubleValue))
                    val dialog = AchievementDialog.Builder(this).apply {
                        this.achievementValue = "+" + decimalFormat.format(achievementValue)
                        this.criticalHitRate =
                            TextFormatter.formatText(getString(R.string.critical_hit_rate, data.multipleRateStr)).toString()
                        this.confirmListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                    }.build()
                    dialog.show()
                }

                // 更新我的成就数据
                achievementViewModel?.loadMyAchievement()
            }
        }
        // 领取成就任务--累计成就
        achievementViewModel?.accumulatedAchievementData?.observe(this) { data ->
            if (data != null && ObjectUtils.isNotEmpty(data)) {
                accumulatedAdapter.notifyItemChanged(selectedPosition, data)
                // 更新我的成就数据
                achievementViewModel?.loadMyAchievement()
                // After the row update and reload, results with resetType 1 also get a notice
                // naming the reward and the task.
                if (data.resetType == 1) {
                    DialogHelper.createTitleContentDialog(
                        context = this,
                        title = getString(R.string.warm_prompt),
                        content = getString(R.string.task_draw_success, data.achievementReward, data.name),
                        confire = getString(R.string.is_know),
                        listener = createDialogCallback { dialog, which ->
                            if (which == 3) {
                                dialog?.dismiss()
                            }
                        }
                    ).show()
                }
            }

        }
        // 活动配置
        achievementViewModel?.activityData?.observe(this) { activityRule ->
            activityRule?.run {
                // Only a config with activitySwitch "on" changes anything. Any other value leaves
                // the current header, timer and flags as they are.
                if (activityRule["activitySwitch"] == "on") {
                    isJumpEnabled = true;
                    jumpUrl = activityRule["jumpUrl"];
                    // Missing or non-numeric times become 0. They are compared with
                    // serverTimeMillis, or 0 if there is no view model.
                    val startTime = TextFormatter.toLongOrDefault(activityRule["startTime"], 0);
                    val endTime = TextFormatter.toLongOrDefault(activityRule["endTime"], 0);
                    val diffRemain = startTime - (achievementViewModel?.serverTimeMillis ?: 0L);

                    // Before the start time, only the unlock image is shown. For example, with
                    // server time 1000, start 500 and end 61000, the start difference is -500, so
                    // the period is running with 60000 ms left, a 60-second countdown.
                    if (diffRemain > 0) {
                        if (!TextUtils.isEmpty(activityRule["topUnlockImage"])) {
                            ImageLoader.displayImageCenterCrop(
                                this@LeadingTheWayActivity,
                                activityRule["topUnlockImage"],
                                binding?.arrowImage
                            )
                        }
                    } else {
                        // This is computed only once the start time has passed. A positive value
                        // means the period is running; otherwise the page is reset.
                        val diffRemain = endTime - (achievementViewModel?.serverTimeMillis ?: 0L);
                        if (diffRemain > 0) {
                            isDoubleActive = true
                            multipleRate = activityRule["multiple"]
                            if (!TextUtils.isEmpty(activityRule["topLockImage"])) {
                                ImageLoader.displayImageCenterCrop(
                                    this@LeadingTheWayActivity,
                                    activityRule["topLockImage"],
                                    binding?.arrowImage
                                )
                            }
                            // Fixed label beside labelText, which the timer fills in every second.
                            binding?.nameText?.text = "福利结束倒计时："
                            startCountdown(diffRemain)
                            // Multiplying is turned off in the view model while the page-level
                            // multiplier is active, and turned back on by resetAchievementState.
                            achievementViewModel?.multipleEnabled = false
                            monthlyAdapter.setActivityConfig(
                                true,
                                activityRule["multiple"],
                                activityRule["buttonColor"],
                                activityRule["taskTagImage"]
                            )


                            // The side panel appears only when a taskTitleImage is configured.
                            if (!TextUtils.isEmpty(activityRule["taskTitleImage"])) {
                                ImageLoader.displayImageCenterCrop(
                                    this@LeadingTheWayActivity,
                                    activityRule["taskTitleImage"],
                                    binding?.avatarImage
                                )
                                binding?.sidePanel?.run {
                                    visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // 活动不展示
                            resetAchievementState()
                        }
                    }
                }
            }
        }
    }

    /**
     * The value passed in is the remaining duration from the config observer. A timer that already
     * exists is kept, so repeated config updates do not restart the countdown.
     */
    private fun startCountdown(endTime: Long) {
        if (countDownTimer == null) {
            countDownTimer = LeadingTheWayCountDownTimer(endTime, this);
            countDownTimer?.start();
        }
    }

    /**
     * Ticks once per second and writes the remaining time into labelText. When it ends, the page
     * is reset.
     */
    class LeadingTheWayCountDownTimer(
        millisInFuture: Long,
        private val activity: LeadingTheWayActivity
    ) : CountDownTimer(millisInFuture, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val millisPerDay = 24 * 60 * 60 * 1000
            val millisPerHour = 60 * 60 * 1000
            val millisPerMinute = 60 * 1000
            val millisPerSecond = 1000

            // Splits the remaining time with integer division. For example, 90061000 ms gives 1
            // day, with 3661000 left, which becomes 01 hour, 01 minute and 01 second, shown as "1天
            // 01:01:01".
            val days = millisUntilFinished / millisPerDay
            val remainingMillis = millisUntilFinished - days * millisPerDay
            val hours = remainingMillis / millisPerHour
            // Hours, minutes and seconds are padded to two digits, and days are not padded.
            val hoursStr = if (hours < 10) {
                "0$hours";
            } else {
                "$hours";
            }

            val minutes = (remainingMillis - hours * millisPerHour) / millisPerMinute
            val minutesStr = if (minutes < 10) {
                "0$minutes";
            } else {
                "$minutes";
            }

            val seconds = (remainingMillis - hours * millisPerHour - minutes * millisPerMinute) / millisPerSecond
            val secondsStr = if (seconds < 10) {
                "0$seconds";
            } else {
                "$seconds";
            }


            activity.binding?.apply {
                labelText.text = "${days}天 ${hoursStr}:${minutesStr}:${secondsStr}"
            }

        }

        override fun onFinish() {
            // Clears the finished timer and removes all multiplier UI from the page.
            activity.resetAchievementState()
        }
    }
}
