/*
 * Runs the bean-earning task center screen: it asks EarnBeansCenterViewModel for task lists,
 * sign-in data, the user card and campaign settings, then renders each result through the
 * observers registered in observe. The daily, novice and accumulated task lists go to three
 * RecyclerView adapters, while sign-in data fills a seven-slot strip in the included toolbar and
 * drives UserSignDialog. Taps on task rows and page buttons come back through onItemChildClick and
 * onClick. These either jump with PageJumpUtil or stage a reward in taskId, pendPoints and
 * rewardState, which showRewardDialog reads when receiveEvent fires. A single CountDownTimer
 * tracks the campaign window and clears the campaign flags when it ends.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.TaskCenterCommentAdapter
import app.adapter.TaskDateAdapter
import app.adapter.TaskNoviceAdapter
import app.base.DataBindingConfig
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.pellanix.welfarecenter.bean.DateNodeListInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskDailyListInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskNewUserListInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskSignInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.config2.AppConfig
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.databinding4.ActivityEarnBeansCenterBinding
import app.dialog4.RewardDialog
import com.torvenix.pellanix.BR
import app.vip.ClickHandler
import app.dialog2.UserSignDialog
import app.util.ActivityStarter
import app.util.AppInfo2
import app.util.DateUtils
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.RealNameUtils
import utils.ContextUtils
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setThrottledClick
import accounttransaction.treasure.TextFormatter
import app.invite.EarnBeansCenterViewModel

/**
 * The screen is its own item-child listener for all three task adapters and its own ClickHandler
 * for the data-bound page buttons, so every tap reaches onItemChildClick or onClick.
 */
class EarnBeansCenterActivity : BmBaseActivity<ActivityEarnBeansCenterBinding>(),
    OnItemChildClickListener, ClickHandler {

    /**
     * Assigned in initViewModel; every later call goes through safe calls, so anything that runs
     * before assignment does nothing.
     */
    private var viewModel: EarnBeansCenterViewModel? = null
    /**
     * Wraps the scroll view with loading, error and empty states; initView creates it and the info
     * observer and onRetryClick switch it.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Holds the running campaign countdown; startCountdown only starts a new one while this is
     * null, and both onFinish and onDestroy reset it to null.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Campaign page target taken from the anniversary config; the campaign banner click only opens
     * it while a campaign phase is active.
     */
    private var activityJumpUrl: String? = null
    /**
     * Label from the anniversary config; the info observer also checks it, so the back image shows
     * whichever of the two observers fires last.
     */
    private var signActivityLabel: String? = null
    /**
     * Target for the title banner, filled from bmdCenterConfig only when that config carries both
     * a start and an end time.
     */
    private var bannerJumpUrl: String? = null
    /**
     * The next four fields are copied from the task_watch_video daily item in showDailyTasks;
     * completeTimes < totalTimes decides whether another video reward may be staged.
     */
    private var completeTimes = 0
    private var totalTimes = 0
    private var videoTaskId = 0
    private var rewardAmount = 0
    /**
     * True only while the campaign end-countdown runs; it enables the reward multiplier for daily
     * rewards and the spring skin on sign nodes.
     */
    private var rewardActive = false
    /**
     * True only during the pre-start countdown; it lets the campaign banner click through before
     * rewards are active.
     */
    private var rewardActivityOngoing = false
    /**
     * Read from taskSign in the info observer; 1 marks doubling as on for the sign strip and the
     * back-image label.
     */
    private var doubleState = 0
    /**
     * Read from rewardIncreaseProportion with a default of 1.0, so a missing or unparsable value
     * leaves rewards unchanged.
     */
    private var rewardMultiplier = 1.0
    /**
     * Only ever assigned false in the shown code, so onResume reloads the task info every time.
     */
    private var initialized = false
    /**
     * Keeps the automatic sign dialog in bindSignInfo to one showing per activity instance, even
     * though the info observer fires again on each reload.
     */
    private var signDialogShown = false
    /**
     * Selects the dialog in showRewardDialog: 0 is a plain watch-video reward, 1 is set by the
     * extra-claim buttons, and 2 is set after the sign dialog is dismissed.
     */
    private var rewardState = 0

    private val dailyAdapter = TaskDateAdapter()
    private val noviceAdapter = TaskNoviceAdapter()
    val accumulateAdapter: TaskCenterCommentAdapter by lazy { TaskCenterCommentAdapter() }

    // ────────────────────────── Lifecycle ──────────────────────────

    override fun getLayoutId(): Int = R.layout.activity_earn_beans_center
    override fun getClassName(): String = getString(R.string.earn_beans_center)

    /**
     * Reads viewModel, so it binds null for signState if it runs before initViewModel has assigned
     * it.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_earn_beans_center, viewModel)
        config.addBindingParam(BR.signState, viewModel?.signButton)
        config.addBindingParam(BR.clickHandler, this)
        return config
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(EarnBeansCenterViewModel::class.java)
    }

    override fun initView() {
        // A launch with autoCheckIn=true marks sign-in as already handled, which stops
        // bindSignInfo from popping the sign dialog on its own.
        viewModel?.isSignSucess = intent?.getBooleanExtra("autoCheckIn", false) ?: false
        viewModel?.getAnniversaryInfo()
        initActionBar()

        // Only these status views report child clicks, and onItemChildClick dispatches on exactly
        // these ids.
        accumulateAdapter.addChildClickViewIds(R.id.task_center_comment_status)
        dailyAdapter.addChildClickViewIds(R.id.task_center_status)
        noviceAdapter.addChildClickViewIds(R.id.task_center_novice_status)

        setupDailyRecycler()
        setupAccumulateRecycler()
        setupNoviceRecycler()

        // Registering swaps the scroll view for the loading state at once; the info observer later
        // shows success, error or empty, and a retry tap reloads.
        loadService = LoadSir.getDefault()
            .register(binding?.scrollView) { onRetryClick(it) }
            .also { it?.showCallback(LoadingCallback::class.java) }

        viewModel?.getUserCardInfo()
    }

    override fun loadData() {
        // The banner click uses whatever bannerJumpUrl holds at tap time, so it follows the latest
        // bmdCenterConfig even though it is bound only once.
        binding?.titleText?.setThrottledClick {
            PageJumpUtil.jump(this@EarnBeansCenterActivity, bannerJumpUrl, null)
        }
    }

    override fun observe() {
        // Every receive result refreshes the data and shows the dialog chosen by rewardState.
        viewModel?.receiveEvent?.observe(this) { showRewardDialog() }
        viewModel?.signedEvent?.observe(this) { signed ->
            val rewardText = viewModel?.signButton?.ruleText?.replace("+", "") ?: "0"
            // true opens the dialog in state 1 together with the sign task's video reward; false
            // opens state 2 without it.
            if (signed == true) {
                UserSignDialog(this).bindSubtitle(viewModel?.signButton?.streakTitle).bindSignState(
                    1, rewardText, viewModel?.cardInfo?.value?.receiveStatus ?: 0
                ).bindTitle(
                    viewModel?.signButton?.subtitle,
                    TextFormatter.parseInt(viewModel?.cardInfo?.value?.amountStr, 0),
                    viewModel?.cardInfo?.value?.receiveStatus ?: 0
                ).bindVideoReward(
                    viewModel?.taskSignInfo?.taskRefIncentiveVideo
                ).setDismissListener {
                    // After the signed dialog closes, the next receive event shows the extra-claim
                    // dialog, credited to the sign task's id, falling back to 0.
                    rewardState = 2
                    viewModel?.taskId = viewModel?.taskSignInfo?.taskId ?: 0
                }.show()
            } else {
                UserSignDialog(this).bindSubtitle(viewModel?.signButton?.streakTitle).bindSignState(
                    2, rewardText, viewModel?.cardInfo?.value?.receiveStatus ?: 0
                ).bindTitle(
                    viewModel?.signButton?.subtitle,
                    TextFormatter.parseInt(viewModel?.cardInfo?.value?.amountStr, 0),
                    viewModel?.cardInfo?.value?.receiveStatus ?: 0
                ).show()
            }
        }

        // A null payload counts as a failed load: with no network the error state shows, otherwise
        // the empty state.
        viewModel?.earnBeansCenterInfo?.observe(this) { info ->
            if (info != null) {
                loadService?.showSuccess()
                // doubleState is set before bindSignInfo runs, so updateSignDays applies the
                // current value to the sign nodes.
                doubleState = info.taskSign?.doubleState ?: 0
                // The anniversary observer makes the same check, so the back image appears no
                // matter which of the two results arrives first.
                if (!TextUtils.isEmpty(signActivityLabel) && doubleState == 1) {
                    binding?.toolbarInclude?.backImage?.visibility = View.VISIBLE
                }
                bindSignInfo(info.taskSign)
                showNoviceTasks(info.taskNewUserList)
                showAccumulateTasks(info.taskAccumulateList)
                // toMutableList gives showDailyTasks a copy to prune, which leaves the list held
                // in info untouched.
                showDailyTasks(info.taskDailyList?.toMutableList())
            } else {
                if (!NetworkState.isNetworkConnected()) loadService?.showCallback(ErrorCallback::class.java)
                else loadService?.showCallback(EmptyCallback2::class.java)
            }
        }

        viewModel?.anniversaryConfig?.observe(this) { map ->
            if (map != null) {
                // Anything but the exact string "true" skips the whole campaign setup, including
                // activityJumpUrl and the back-image load.
                if ("true" == map["ongoing"]) {
                    // Missing or unparsable times become 0. Example: with server time 1000, start
                    // 5000 and end 9000, the pre-start branch counts down 4000 ms; at 6000 the
                    // active branch counts 3000 ms; at 9500 the banner is hidden.
                    val roundedEnd = TextFormatter.parseLong(map["activityEndTime"], 0L)
                    val roundedStart = TextFormatter.parseLong(map["activityStartTime"], 0L)
                    val serverTime = viewModel?.serverCurrentTimeMillis ?: 0L

                    // A start still in the future selects the pre-start banner; otherwise the end
                    // time decides between the active banner and hiding.
                    if (roundedStart - serverTime > 0L) {
                        rewardActivityOngoing = true
                        // Parses the same start time again, so this equals roundedStart -
                        // serverTime.
                        val countdown = TextFormatter.parseLong(map["activityStartTime"], 0L) - serverTime
                        val height = TextFormatter.toDoubleOrDefault(map["beforeActivityBannerHeight"], 0.0).toFloat()
                        // -1 is MATCH_PARENT width; the height comes from config in dp, and 0 when
                        // it is absent.
                        val layoutParams = LinearLayout.LayoutParams(-1, DensityUtils.dp2px(this, height))
                        binding?.toolbarInclude?.rankText?.text = "活动开始倒计时："
                        binding?.toolbarInclude?.levelLayout?.layoutParams = layoutParams
                        ImageLoader.loadImage(
                            this, map["beforeActivityBannerUrl"], binding?.toolbarInclude?.badgeImage
                        )
                        // Ignored if a countdown is already running; when this one finishes,
                        // onFinish hides the banner instead of switching to the end countdown.
                        startCountdown(countdown)
                        // The layout is made visible only when a banner image URL exists, but the
                        // countdown above runs either way.
                        if (!TextUtils.isEmpty(map["beforeActivityBannerUrl"])) {
                            binding?.toolbarInclude?.levelLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        val remaining = roundedEnd - serverTime
                        if (remaining > 0L) {
                            rewardActive = true
                            // This multiplier is applied to daily rewards in onItemChildClick and
                            // to sign nodes in updateSignDays only while rewardActive is true.
                            rewardMultiplier = TextFormatter.toDoubleOrDefault(map["rewardIncreaseProportion"], 1.0)
                            val height = TextFormatter.toDoubleOrDefault(map["activityBannerHeight"], 0.0).toFloat()
                            val layoutParams = LinearLayout.LayoutParams(-1, DensityUtils.dp2px(this, height))
                            binding?.toolbarInclude?.rankText?.text = "活动结束倒计时："
                            binding?.toolbarInclude?.levelLayout?.layoutParams = layoutParams
                            ImageLoader.loadImage(
                                this, map["activityBannerUrl"], binding?.toolbarInclude?.badgeImage
                            )
                            startCountdown(remaining)
                            signActivityLabel = map["signActivityLable"]
                            if (!TextUtils.isEmpty(map["signActivityLable"]) && doubleState == 1) {
                                binding?.toolbarInclude?.backImage?.visibility = View.VISIBLE
                            }
                            // Switches the daily rows into campaign display; onFinish switches it
                            // back with false and empty strings.
                            dailyAdapter.updateDisplayOptions(
                                true, map["taskActivityLable"],
                                map["activityTheme"], map["rewardIncreaseProportion"]
                            )
                            if (!TextUtils.isEmpty(map["activityBannerUrl"])) {
                                binding?.toolbarInclude?.levelLayout?.visibility = View.VISIBLE
                            }
                        } else {
                            binding?.toolbarInclude?.levelLayout?.visibility = View.GONE
                        }
                    }
                    // Stored for both campaign phases; the banner click uses it only while
                    // rewardActive or rewardActivityOngoing is set.
                    activityJumpUrl = map["activityJumpUrl"]
                    ImageLoader.loadImage(
                        this, map["signActivityLable"], binding?.toolbarInclude?.backImage
                    )
                }
            } else {
                binding?.toolbarInclude?.levelLayout?.visibility = View.GONE
            }
        }

        viewModel?.bmdCenterConfig?.observe(this) { map ->
            if (map != null) {
                // Without both times the title banner stays hidden and bannerJumpUrl keeps its
                // earlier value.
                if (TextUtils.isEmpty(map["startTime"]) || TextUtils.isEmpty(map["endTime"])) {
                    binding?.titleText?.visibility = View.GONE
                    binding?.icon?.visibility = View.GONE
                } else {
                    bannerJumpUrl = map["jumpUrl"]
                    val start = DateUtils.parseDateTime(map["startTime"]).time
                    val end = DateUtils.parseDateTime(map["endTime"]).time
                    val now = viewModel?.serverCurrentTimeMillis ?: 0L
                    // The window is half-open: visible from start up to but not including end,
                    // measured on the server clock.
                    if (start <= now && now < end) {
                        binding?.titleText?.visibility = View.VISIBLE
                        binding?.icon?.visibility = View.VISIBLE
                    } else {
                        binding?.titleText?.visibility = View.GONE
                        binding?.icon?.visibility = View.GONE
                    }
                }
            } else {
                binding?.titleText?.visibility = View.GONE
                binding?.icon?.visibility = View.GONE
            }
        }

        // Records the identity status as bound and reloads, so tasks that depended on binding
        // redraw.
        viewModel?.identityBindEvent?.observe(this) {
            SystemUserCache.setCountryIdentityStatus(1)
            viewModel?.getEarnBeansInfo()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Posting false makes the signedEvent observer open the state-2 sign dialog.
            R.id.task_sign_immediately -> viewModel?.signedEvent?.value = false
            R.id.tv_watch_immediately -> {
                // Nothing happens for logged-out users, not even a toast.
                if (!SystemUserCache.isLoggedIn()) return
                if (PrefsStore.getCommonBoolean("sandbox_environment")) {
                    ToastUtils.showAppToast("设备异常，请更换设备")
                } else if (completeTimes < totalTimes) {
                    // This stages the reward: the next receive event shows the state-0 dialog
                    // crediting rewardAmount for the video task.
                    rewardState = 0
                    viewModel?.taskId = videoTaskId
                    viewModel?.pendPoints = rewardAmount
                } else {
                    ToastUtils.showToast(this, "今日机会已用完，请明日再来吧~")
                }
            }
            R.id.linear_details_bean -> {
                ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity", this)
            }
            R.id.task_exchange_mall -> {
                TrackingEvent.trackEventWithValue(this, "福利中心_去完成", "兑换商城")
                val intent = Bundle().apply {
                    putString("title", resources.getString(R.string.bamen_mall))
                    // Without a configured mall address the mall's home page opens.
                    if (TextUtils.isEmpty(AppConfig.bmdMallUrl)) {
                        putString("url", AppConfig.bmdMallHomeUrl)
                    } else {
                        putString("url", AppConfig.bmdMallUrl)
                    }
                }
                ActivityStarter.startActivityWithExtras(intent, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
            }
            R.id.rl_spring_festival_activities -> {
                // The banner leads to the campaign page only during the pre-start or active phase;
                // after onFinish clears both flags the tap does nothing.
                if (rewardActive || rewardActivityOngoing) {
                    PageJumpUtil.jump(this, activityJumpUrl, null)
                }
            }
            R.id.linear_sign_immediately -> {
                viewModel?.signed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise write into the binding after the screen is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            // Because the flag is set back to false, this runs on every resume, and the points
            // balance reloads after it.
            viewModel?.getEarnBeansInfo()
            initialized = false
        }
        viewModel?.getBamenPeas()
    }

    // ────────────────────────── Adapter Setup ──────────────────────────

    fun setupAccumulateRecycler() {
        val lm = LinearLayoutManager(this)
        lm.orientation = LinearLayoutManager.VERTICAL
        binding?.listView?.let {
            it.layoutManager = lm
            // The lists sit inside the outer scroll view, so nested scrolling is turned off and
            // the size may change with content; the other two setups do the same.
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
            it.adapter = accumulateAdapter
        }
        // Taps on accumulated rows go to onItemChildClick, which dispatches on the status view id.
        accumulateAdapter.setOnItemChildClickListener(this)
    }

    fun setupDailyRecycler() {
        val lm = LinearLayoutManager(this)
        lm.orientation = LinearLayoutManager.VERTICAL
        binding?.secondListView?.let {
            it.layoutManager = lm
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
            it.adapter = dailyAdapter
        }
        dailyAdapter.setOnItemChildClickListener(this)
    }

    fun setupNoviceRecycler() {
        val lm = LinearLayoutManager(this)
        lm.orientation = LinearLayoutManager.VERTICAL
        binding?.thirdListView?.let {
            it.layoutManager = lm
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
            it.adapter = noviceAdapter
        }
        noviceAdapter.setOnItemChildClickListener(this)
    }

    // ──────────────────────────────────────── Action Bar ────────────────────────────────────────

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleColorRes(getString(R.string.earn_beans_center), R.color.black_000000)
            // The back button just closes the screen, with no confirmation and no state saved.
            backBtn?.setOnClickListener { finish() }
        }
    }

    // ──────────────────────────────── RecyclerView Item Click Handler ────────────────────────────────

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.task_center_status -> {
                // 每日任务模块
                if (!SystemUserCache.isLoggedIn()) return
                val dailyItem = dailyAdapter.getItem(position)
                val videoInfo = dailyItem.taskRefIncentiveVideo
                // unclaimedTimes above 0 means there is a reward waiting; otherwise the row may be
                // a "to finish" prompt.
                if (dailyItem.unclaimedTimes > 0) {
                    // 可领取
                    if (videoInfo != null && videoInfo.videoReward == 1) {
                        // A video reward with no amount aborts the tap without claiming.
                        val baseAmount = dailyItem.taskReward?.amount ?: return
                        // Example: base 15, multiplier 1.5 gives 22, since toInt cuts 22.5 down;
                        // without an active campaign or doubleState 1 the base 15 is kept.
                        val amount = if (rewardActive && dailyItem.doubleState == 1) {
                            (baseAmount * rewardMultiplier).toInt()
                        } else {
                            baseAmount
                        }
                        startVideoReward(videoInfo, amount, dailyItem.taskId)
                    } else {
                        // A task without a video reward is claimed straight away through
                        // receivePoint.
                        viewModel?.receivePoint(dailyItem.taskId)
                    }
                } else {
                    // 去完成
                    val jumpUrl = dailyItem.jumpUrl
                    val statusText = view.findViewById<TextView>(R.id.task_center_status)
                    // Only a status that reads exactly the to_finish text leads anywhere, so rows
                    // showing other states ignore the tap.
                    if (TextUtils.equals(getString(R.string.to_finish), statusText.text.toString())) {
                        val desc = dailyItem.description
                        TrackingEvent.trackEventWithValue(this, "福利中心_去完成", desc ?: "")
                        when (dailyItem.code) {
                            "task_experience_app" -> {
                                val bundle = Bundle()
                                bundle.putString("title", "游戏分类")
                                PageJumpUtil.jump(this, jumpUrl, bundle)
                            }
                            "task_daily_login_game" -> {
                                val bundle = Bundle()
                                bundle.putString("title", "游戏分类")
                                PageJumpUtil.jump(this, jumpUrl, bundle)
                            }
                            "release_post" -> {
                                // Posting requires the verification chain in verifyAndOpenPost
                                // before the jump.
                                verifyAndOpenPost(jumpUrl)
                            }
                            else -> {
                                // Any other code containing "sign" opens the sign dialog instead
                                // of jumping.
                                if (dailyItem.code?.contains("sign") == true) {
                                    viewModel?.signedEvent?.setValue(false)
                                } else {
                                    PageJumpUtil.jump(this, jumpUrl, null)
                                }
                            }
                        }
                    }
                }
            }
            R.id.task_center_novice_status -> {
                // 新手任务模块
                if (!SystemUserCache.isLoggedIn()) return
                val noviceItem = noviceAdapter.getItem(position)
                // For novice rows, taskStatus 0 means the reward is claimable; other values fall
                // through to the "to finish" check.
                if (noviceItem.taskStatus == 0) {
                    // 可领取
                    val videoInfo = noviceItem.taskRefIncentiveVideo
                    if (videoInfo != null && videoInfo.videoReward == 1) {
                        val amount = noviceItem.taskReward?.amount ?: return
                        startVideoReward(videoInfo, amount, noviceItem.taskId)
                    } else {
                        viewModel?.receivePoint(noviceItem.taskId)
                    }
                } else {
                    // 去完成
                    val jumpUrl = noviceItem.jumpUrl
                    val statusText = view.findViewById<TextView>(R.id.task_center_novice_status)
                    if (TextUtils.equals(getString(R.string.to_finish), statusText.text.toString())) {
                        val desc = noviceItem.description
                        TrackingEvent.trackEventWithValue(this, "福利中心_去完成", desc ?: "")
                        PageJumpUtil.jump(this, jumpUrl, null)
                    }
                }
            }
            R.id.task_center_comment_status -> {
                // 累计任务模块
                if (!SystemUserCache.isLoggedIn()) return
                // Accumulated rows claim through accumulateReceive instead of receivePoint, unless
                // they go through the video reward flow.
                val commentItem = accumulateAdapter.getItem(position)
                if (commentItem.taskStatus == 0) {
                    // 可领取
                    val vi = commentItem.taskRefIncentiveVideo
                    if (vi != null && vi.videoReward == 1) {
                        val amount = commentItem.taskReward?.amount ?: return
                        startVideoReward(vi, amount, commentItem.taskId)
                    } else {
                        viewModel?.accumulateReceive(commentItem.taskId)
                    }
                } else {
                    // 去完成
                    val jumpUrl = commentItem.jumpUrl
                    val statusText = view.findViewById<TextView>(R.id.task_center_comment_status)
                    if (TextUtils.equals(getString(R.string.to_finish), statusText.text.toString())) {
                        val desc = commentItem.description
                        TrackingEvent.trackEventWithValue(this, "福利中心_去完成", desc ?: "")
                        PageJumpUtil.jump(this, jumpUrl, null)
                    }
                }
            }
        }
    }

    // ──────────────────────────────── Post Verification ────────────────────────────────

    fun verifyAndOpenPost(url: String?) {
        // An empty url or a logged-out user stops here; a realname type other than 1, 2 or 3 also
        // opens nothing.
        if (TextUtils.isEmpty(url)) return
        if (!SystemUserCache.isLoggedIn()) return
        when (SystemUserCache.cache?.commonRealNameType) {
            1 -> {
                val msg = getString(R.string.post_verify_phone)
                // Type 1 needs only the phone check before the jump, type 2 only the real-name
                // check, and type 3 needs both, in that order.
                RealNameUtils.checkPhone(this, msg) {
                    PageJumpUtil.jump(this, url, null)
                }
            }
            2 -> checkRealNameThenJump(url)
            3 -> {
                val msg = getString(R.string.post_verify_phone)
                RealNameUtils.checkPhone(this, msg) { checkRealNameThenJump(url) }
            }
        }
    }

    // ──────────────────────────────── Accumulate Task Display ────────────────────────────────

    fun showAccumulateTasks(taskAccumulateList: MutableList<TaskDailyListInfo>?) {
        val viewBinding = binding ?: return
        // A null or empty list hides the whole accumulated section instead of showing an empty
        // adapter.
        if (taskAccumulateList.isNullOrEmpty()) {
            viewBinding.container.visibility = View.GONE
        } else {
            viewBinding.container.visibility = View.VISIBLE
            accumulateAdapter.setNewInstance(taskAccumulateList)
        }
    }

    // ──────────────────────────────── Daily Task Display ────────────────────────────────

    @SuppressLint("SetTextI18n")
    fun showDailyTasks(taskDailyList: MutableList<TaskDailyListInfo>?) {
        val taskSignInfo = viewModel?.signButton ?: return
        // The button becomes claimable whenever the list is non-empty, whether or not a video task
        // is in it.
        taskSignInfo.claimable = (taskDailyList != null && taskDailyList.size > 0)

        // For a null or empty list, dailyAdapter keeps whatever it showed before.
        if (taskDailyList != null && taskDailyList.size > 0) {
            for (item in taskDailyList) {
                // The watch-video item feeds the separate video panel: its counts, reward and id
                // are copied out here and it is removed from the list further down.
                if (TextUtils.equals("task_watch_video", item.code)) {
                    taskSignInfo.rewardReceived = true
                    completeTimes = item.completeTimes
                    totalTimes = item.times
                    // Formats today's progress from the completed and total counts, for example 2
                    // and 3, and then parses it as HTML.
                    taskSignInfo.progressHint =
                        TextFormatter.formatHtml(
                            resources.getString(
                                R.string.task_today,
                                item.completeTimes.toString(), item.times.toString()
                            )
                        )
                    rewardAmount = item.taskReward?.amount ?: 0
                    // A reward of 10 shows as "+10/次"; a missing reward shows "+0/次".
                    taskSignInfo.bonusText = "+$rewardAmount/次"
                    videoTaskId = item.taskId
                }
            }
            // For these two channels the share task is dropped from the list.
            if (TextUtils.equals("myapp", AppInfo2.getChannel(this)) ||
                TextUtils.equals("bmmyapp", AppInfo2.getChannel(this))
            ) {
                // An iterator is used so items can be removed while the list is being walked.
                val iterator = taskDailyList.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ("task_share_app" == next.code) {
                        iterator.remove()
                    }
                }
            }
            // The watch-video item is removed from every channel's list, since the video panel
            // shows it instead of the list.
            val videoIter = taskDailyList.iterator()
            while (videoIter.hasNext()) {
                val next = videoIter.next()
                if ("task_watch_video" == next.code) {
                    videoIter.remove()
                }
            }
            // The adapter receives this pruned list itself.
            dailyAdapter.setNewInstance(taskDailyList)
        }
    }

    // ──────────────────────────────── Novice Task Display ────────────────────────────────

    fun showNoviceTasks(taskNoviceList: List<TaskNewUserListInfo>?) {
        val viewBinding = binding ?: return
        if (taskNoviceList.isNullOrEmpty()) {
            viewBinding.rightPanel.visibility = View.GONE
        } else {
            viewBinding.rightPanel.visibility = View.VISIBLE
            // Builds "code,amount#" for each task; example: A with 5 and B with 10 give
            // "A,5#B,10#", which is stored without its last "#" as "A,5#B,10".
            val builder = StringBuilder()
            for (item in taskNoviceList) {
                builder.append(item.code)
                    .append(",")
                    .append(item.taskReward?.amount ?: 0)
                    .append("#")
            }
            val eventArgs = builder.toString()
            if (!TextUtils.isEmpty(eventArgs)) {
                // Strings of two characters or fewer are not stored, and the key keeps its
                // previous value.
                if (eventArgs.length > 2) {
                    ApkIndex.getInstance(this).putString(
                        "task_userInfo",
                        eventArgs.substring(0, eventArgs.length - 1)
                    )
                }
            }
            noviceAdapter.setNewInstance(taskNoviceList.toMutableList())
        }
    }

    // ──────────────────────────────── Video Reward ────────────────────────────────

    fun startVideoReward(
        videoInfo: TaskRefIncentiveVideo,
        amount: Int,
        taskId: Int
    ) {
        val dialogBuilder = RewardDialog.Builder(this)
        // Stored before the dialog opens, so both the direct claim and the later receive result
        // refer to this task.
        viewModel?.taskId = taskId
        // Only the "add" and "multiply" rules open a dialog; any other rule leaves only taskId
        // set.
        showVideoReward(
            videoInfo, amount,
            onAdd = { addAmount ->
                dialogBuilder.setTitle("任务完成")
                dialogBuilder.setBeanNum("+$amount")
                dialogBuilder.setDoubleTakeButton(getString(R.string.additional_bmd, addAmount)) { dialog, which ->
                    dialog.dismiss()
                    // Picking the extra claim sets rewardState 1, so the next receive event shows
                    // the extra-claim dialog with pendPoints.
                    rewardState = 1
                }.setTakeButton("直接收下") { dialog, which ->
                    dialog.dismiss()
                    // Taking the base reward claims it immediately through receivePoint.
                    viewModel?.receivePoint(taskId)
                }.build().show()
            },
            onMultiply = { multiplier ->
                dialogBuilder.setTitle("任务完成")
                dialogBuilder.setBeanNum("+$amount")
                dialogBuilder.setDoubleTakeButton(getString(R.string.multiple_bmd, multiplier)) { dialog, which ->
                    dialog.dismiss()
                    rewardState = 1
                }.setTakeButton("直接收下") { dialog, which ->
                    dialog.dismiss()
                    viewModel?.receivePoint(taskId)
                }.build().show()
            }
        )
    }

    fun showVideoReward(
        videoInfo: TaskRefIncentiveVideo,
        amount: Int,
        onAdd: ((Int) -> Unit)? = null,
        onMultiply: ((Int) -> Unit)? = null
    ) {
        when {
            TextUtils.equals("add", videoInfo.videoRewardRule) -> {
                // Example: amount 10 with a cardinal number of 5 stages 15 in pendPoints; the
                // dialog offers the extra 5.
                val addNumber = videoInfo.ruleCardinalNumber.toInt()
                viewModel?.pendPoints = amount + addNumber
                onAdd?.invoke(addNumber)
            }
            TextUtils.equals("multiply", videoInfo.videoRewardRule) -> {
                // Example: amount 10 with a multiplier of 3 stages 30; here the dialog callback
                // runs before pendPoints is assigned.
                val multiplier = videoInfo.ruleCardinalNumber.toInt()
                onMultiply?.invoke(multiplier)
                viewModel?.pendPoints = amount * multiplier
            }
        }
    }

    // ──────────────────────────────── Real Name Verification ────────────────────────────────

    fun checkRealNameThenJump(webUrl: String?) {
        // Code 1 opens the page, code 2 shows the pending-review toast, and any other code does
        // nothing.
        RealNameUtils.clickRealName(this) { code ->
            when (code) {
                1 -> PageJumpUtil.jump(this, webUrl, null)
                2 -> ToastUtils.showToast(
                    this,
                    "您提交的实名在认证中，完成实名认证后方可进行发帖，需耐心等待认证结果！"
                )
            }
        }
    }

    // ──────────────────────────────── Sign-in Bind ────────────────────────────────

    fun bindSignInfo(taskSignInfo: TaskSignInfo?) {
        // A null sign payload leaves the strip, the streak title and the dialog untouched.
        if (taskSignInfo == null) return
        val dateNodeList = taskSignInfo.dateNodeList
        if (dateNodeList != null) {
            setDateLabels(dateNodeList)
            // This must run before the check below, because it sets signedToday, which decides
            // whether the sign dialog pops up.
            updateSignDays(taskSignInfo.taskStatus, dateNodeList)
        }
        viewModel?.signButton?.streakTitle =
            getString(R.string.continuous_sign, taskSignInfo.continueSignDay.toString())
        // The dialog pops up only when today is not signed, it has not been shown yet, and the
        // launch did not ask for auto check-in.
        if (viewModel?.signButton?.signedToday == false && !signDialogShown && viewModel?.isSignSucess == false) {
            UserSignDialog(this)
                .bindSubtitle(viewModel?.signButton?.streakTitle)
                .bindSignState(
                    0,
                    (viewModel?.signButton?.subtitle?.replace("+", "") ?: "0"),
                    viewModel?.cardInfo?.value?.receiveStatus ?: 0
                )
                .bindPointList(taskSignInfo.dateNodeList)
                .bindUserCard(viewModel?.cardInfo?.value)
                .setDismissListener {
                    // Closing the dialog signs in using the view model's sign task id, falling
                    // back to 1.
                    viewModel?.taskId = viewModel?.signTaskId ?: 1
                    viewModel?.sign()
                }
                .show()
            signDialogShown = true
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSignDays(taskStatus: Int, dateNodeList: List<DateNodeListInfo>) {
        // Slots beyond the list size are left as they are; only indices 0 to 6 have views, so
        // extra child views get no text.
        val size = dateNodeList.size
        val signDaysLayout = binding?.toolbarInclude?.newbieLayout ?: return
        for (i in 0 until signDaysLayout.childCount) {
            if (i < size) {
                // Every node covered by a slot gets the campaign skin, the doubling state and the
                // multiplier, whether or not a view shows it.
                dateNodeList[i].setSpringSkinOpen(rewardActive, doubleState, rewardMultiplier)
                binding?.toolbarInclude?.let { head ->
                    when (i) {
                        // Index 1 is today: it decides signedToday and switches between the signed
                        // and sign-now views; the other indices only show their points.
                        1 -> {
                            if (taskStatus == 1) {
                                viewModel?.signButton?.signedToday = true
                                head.avatarImage.visibility = View.VISIBLE
                                head.statusText.visibility = View.GONE
                                head.coinsText.visibility = View.VISIBLE
                                head.rewardLayout.visibility = View.GONE
                                head.coinsText.text = getString(R.string.str_already_signed)
                            } else {
                                viewModel?.signButton?.signedToday = false
                                head.avatarImage.visibility = View.GONE
                                head.statusText.visibility = View.VISIBLE
                                head.coinsText.visibility = View.GONE
                                head.rewardLayout.visibility = View.VISIBLE
                                head.coinsText.text = getString(R.string.sign_immediately)
                            }
                            // A node worth 5 points shows "+5" here, in the same format as the
                            // other slots.
                            head.statusText.text = "+${dateNodeList[i].point}"
                        }
                        0 -> head.inviteText.text = "+${dateNodeList[i].point}"
                        2 -> head.valueText.text = "+${dateNodeList[i].point}"
                        3 -> head.rewardText.text = "+${dateNodeList[i].point}"
                        4 -> head.bonusText.text = "+${dateNodeList[i].point}"
                        5 -> head.noticeText.text = "+${dateNodeList[i].point}"
                        6 -> head.taskText.text = "+${dateNodeList[i].point}"
                    }
                }
            }
        }
    }

    fun setDateLabels(dateNodeList: List<DateNodeListInfo>) {
        val size = dateNodeList.size
        val signDatesLayout = binding?.toolbarInclude?.walletLayout ?: return
        for (i in 0 until signDatesLayout.childCount) {
            // Children that are not TextViews are skipped by the safe cast.
            val tv = signDatesLayout.getChildAt(i) as? TextView
            if (i < size) {
                // Slot 1 is labelled as today, matching index 1 in updateSignDays; the other slots
                // show their node's month and day.
                if (i == 1) {
                    tv?.text = "今日"
                } else {
                    tv?.text = DateUtils.formatMonthDay(dateNodeList[i].date)
                }
            }
        }
    }

    // ──────────────────────────────── Countdown Timer ────────────────────────────────

    private fun startCountdown(countdown: Long) {
        if (countDownTimer == null) {
            // A call made while a countdown is already running is dropped, so the first window
            // started wins.
            countDownTimer = CountdownTicker(countdown).start()
        }
    }

    /**
     * Ticks every 1000 ms and splits the remaining milliseconds into days, hours, minutes and
     * seconds for the toolbar.
     */
    private inner class CountdownTicker(millis: Long) : CountDownTimer(millis, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Example: 90061000 ms gives 1 day, then 3661000 ms left, which is 1 hour, 1 minute
            // and 1 second, shown as "1" and "01 : 01 : 01".
            val days = millisUntilFinished / 86400000L
            val remainder = millisUntilFinished - days * 86400000L
            val hours = remainder / 3600000L
            val hourStr = if (hours < 10) "0$hours" else hours.toString()
            val hoursRemainder = remainder - hours * 3600000L
            val minutes = hoursRemainder / 60000L
            val minStr = if (minutes < 10) "0$minutes" else minutes.toString()
            val minutesRemainder = hoursRemainder - minutes * 60000L
            val seconds = minutesRemainder / 1000L
            val secStr = if (seconds < 10) "0$seconds" else seconds.toString()
            binding?.toolbarInclude?.signDaysText?.text = days.toString()
            binding?.toolbarInclude?.tipText?.text = "$hourStr : $minStr : $secStr"
        }

        override fun onFinish() {
            // Clearing the field lets a later config update start a new countdown through
            // startCountdown.
            countDownTimer = null
            // Both campaign flags are cleared, so multipliers and the banner click stop applying.
            rewardActivityOngoing = false
            rewardActive = false
            binding?.toolbarInclude?.levelLayout?.visibility = View.GONE
            binding?.toolbarInclude?.backImage?.visibility = View.GONE
            dailyAdapter.updateDisplayOptions(false, "", "", "")
        }
    }

    // ──────────────────────────────── Dialogs ────────────────────────────────

    fun showRewardDialog() {
        // Returns early when the screen is finishing or gone, so no refresh or balance reload
        // happens on that event.
        if (ContextUtils.isDestroyed(this)) return
        // The screen reloads before showing any dialog, so the task counts refresh after each
        // claim.
        viewModel?.getEarnBeansInfo()
        when (rewardState) {
            0 -> {
                RewardDialog.Builder(this).apply {
                    setIconRes(R.drawable.ic_reward_bean)
                    setTitle(getString(R.string.congratulations))
                    // pendPoints was staged by onClick or showVideoReward before the receive event
                    // fired.
                    setGetBeanNum("+${viewModel?.pendPoints}")
                }
                    .setCancelButton(getString(R.string.stop_playing)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setContinueButton(getString(R.string.keep_making_beans)) { dialog, which ->
                        dialog.dismiss()
                        // Continuing only keeps rewardState 0 while video chances remain;
                        // otherwise a toast says they are used up.
                        if (completeTimes < totalTimes) {
                            rewardState = 0
                        } else {
                            ToastUtils.showToast(
                                this,
                                getString(R.string.the_opportunity_is_exhausted)
                            )
                        }
                    }
                    .build()
                    .show()
            }
            // State 2, reached after the sign dialog, and the else branch, reached through state
            // 1, build the same extra-claim dialog.
            2 -> {
                RewardDialog.Builder(this).apply {
                    setTitle(getString(R.string.additional_claim_is_successful))
                    setBeanNum("+${viewModel?.pendPoints}")
                }
                    .setKnowButton(getString(R.string.str_i_konw)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .build()
                    .show()
            }
            else -> {
                RewardDialog.Builder(this).apply {
                    setTitle(getString(R.string.additional_claim_is_successful))
                    setBeanNum("+${viewModel?.pendPoints}")
                }
                    .setKnowButton(getString(R.string.str_i_konw)) { dialog, which ->
                        dialog.dismiss()
                    }
                    .build()
                    .show()
            }
        }
        // The points balance reloads after every reward dialog, whichever branch ran.
        viewModel?.getBamenPeas()
    }

    // ──────────────────────────────── Error Retry ────────────────────────────────

    private fun onRetryClick(v: View?) {
        // A retry shows the loading state again and repeats the same request as onResume; the info
        // observer then resolves the state.
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel?.getEarnBeansInfo()
    }
}
