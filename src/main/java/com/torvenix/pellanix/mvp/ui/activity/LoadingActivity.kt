/*
 * Runs the app's launch screen: it shows the logo, decides whether a start-up ad can be shown,
 * asks for privacy consent when needed, then opens MainActivity and finishes. initView either uses
 * a cached ad or waits for the view model's ad list. Both paths, or a two-second timer when
 * offline, call startMainFlow, which the navigated flag lets through only once. startMainFlow
 * shows the privacy dialog on first start or after a newer policy was published; otherwise, or
 * after consent, initServicesAndShowAd starts services and showAdv. The ad's countdown, skip
 * button or click then lead to goToMain, which acts only while resumed, so onResume repeats it
 * when the user returns.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import app.download3.ApkIndex as DiskCache
import app.download3.NetworkState
import cache.PreferencesHelper
import app.download3.SystemUserCache
import common.AppInfo
import app.util.DateUtils
import app.util.AppInfo2
import app.util.PublicParams
import app.util2.DimenUtils
import app.util.GsonUtils
import app.util.KvStore
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.SystemUtil
import app.util.TrackingEvent
import app.util.setThrottledClick
import app.config2.AppConfig
import countdown.CountdownUtil
import cache.CouponCache
import app.binding.ActivityLoadingBinding
import app.dialog.PrivacyPolicyUpdateDialog
import app.download.PackageUtils
import helper.InitHelper
import app.util2.JsonUtils
import app.ui.AgreementSpan as PolicyClickableSpan
import app.mainvm.LoadingViewModel

import com.facebook.drawee.backends.pipeline.Fresco
import com.jakewharton.rxbinding4.view.clicks
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData
import com.torvenix.pellanix.basecommons.bean.PrivacyPolicyUpdateBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.service.LoginService
import com.torvenix.downframework.service.BMDownloadService
import com.umeng.analytics.MobclickAgent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

class LoadingActivity : BmBaseActivity<ActivityLoadingBinding>() {

    /**
     * Set by the first startMainFlow call, so later calls from the cached ad, the ad LiveData, the
     * offline timer or each ad template do nothing.
     */
    private var navigated = false
    /**
     * True when no network was available at start; showAdv then skips the ad and moves straight to
     * goToMain.
     */
    private var advDisabled = false
    /**
     * True when the ad from the disk cache drove startMainFlow; the click handler then re-reads
     * that cached ad.
     */
    private var cachedAdvShown = false
    /**
     * Ad currently shown or clicked; set from the disk cache in initView and replaced by the
     * rotation in showAdvContentList.
     */
    private var advData: BmHomePeacockData? = null
    /**
     * Set when the countdown ran out without a jump; it disables the skip button and lets onResume
     * open MainActivity.
     */
    private var countdownFinished = false
    /**
     * Set when the user skips or clicks an ad with a link; it stops the countdown end from
     * navigating, and onResume uses it to continue to MainActivity when the user comes back.
     */
    private var jumpRequested = false
    /**
     * Mirrors onResume and onPause; goToMain does nothing while this is false.
     */
    private var resumed = false
    private var viewModel: LoadingViewModel? = null
    /**
     * Store named advId, keyed by ad id; showAdvContentList reads and writes it to choose which ad
     * comes next.
     */
    private var advCache: PreferencesHelper? = null
    private var advList: List<BmHomePeacockData>? = null
    /**
     * Latest privacy policy info, first read from KvStore and then replaced when
     * privacyPolicyLiveData delivers one; startMainFlow uses whatever is here at the moment it
     * runs.
     */
    private var privacyPolicy: PrivacyPolicyUpdateBean? = null
    /**
     * PrefsStore flag that becomes true once initServicesAndShowAd has run; while it is false,
     * every start shows the consent dialog.
     */
    private var notFirstStartKey = "isNotFirstStart"
    /**
     * KvStore time in milliseconds of the last consent, compared with the policy publish time.
     */
    private var notFirstStartTimeKey = "isNotFirstStartTime"
    /**
     * KvStore key holding the last privacy policy info as JSON between launches.
     */
    private var notFirstStartUpdateKey = "showNotFirstStartUpdate"

    private val couponViewModel: CouponCache by viewModels()

    override fun getClassName(): String = getString(R.string.bm_loading_page)

    override fun getLayoutId(): Int = R.layout.activity_loading

    @SuppressLint("CheckResult")
    override fun initView() {
        TrackingEvent.trackEvent(this, "八门启动页")
        binding?.ivCenterLogo?.setImageResource(com.torvenix.pellanix.basecommons.R.drawable.load_default_page)
        binding?.ivBottomLogo?.setImageResource(com.torvenix.pellanix.basecommons.R.drawable.loading_logo_blue)
        binding?.tvFilingNumber?.text = AppInfo.getFilingNumber(this)
        //忽略第二次进入
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // The WebView user agent is read once, cached in SystemUserCache, and the throwaway
        // WebView is destroyed right away.
        if (TextUtils.isEmpty(SystemUserCache.userAgent)) {
            val userAgentWebView = WebView(this)
            SystemUserCache.userAgent = userAgentWebView.settings.userAgentString
            userAgentWebView.destroy()
        }
        // True means consent was given on an earlier launch, so only then is the stored policy
        // loaded and a fresh one requested to detect an update.
        val isNeedShowDialog = PrefsStore.getCommonBoolean(notFirstStartKey)
        if (isNeedShowDialog) {
            // Stored JSON that fails to parse is ignored and leaves privacyPolicy unset until the
            // view model delivers one.
            try {
                val updateJson = KvStore.getString(notFirstStartUpdateKey)
                if (updateJson.isNotEmpty()) {
                    privacyPolicy = JsonUtils.fromJsonOrNull(updateJson, PrivacyPolicyUpdateBean::class.java)
                }
            } catch (_: Exception) {
            }
            viewModel?.getPrivacyPolicyUpdate(this)
        }
        PackageUtils.appInfoCache.clear()
        advCache = PreferencesHelper(this@LoadingActivity, "advId")
        val advJson = DiskCache.get(this@LoadingActivity).getAsString("advObject")
        // Offline: no ad is requested, and the two-second timer below starts the main flow
        // instead.
        if (!NetworkState.isAvailable()) {
            advDisabled = true
        } else {
            // The cached ad is used only when no register_user entry exists; the main flow then
            // starts at once without waiting for the network. Otherwise the ad id store and the
            // cached ad are cleared so the rotation starts afresh.
            if (!TextUtils.isEmpty(advJson) && TextUtils.isEmpty(DiskCache.get(this@LoadingActivity).getAsString("register_user"))) {
                advData = JsonUtils.fromJsonOrNull(advJson, BmHomePeacockData::class.java)
                cachedAdvShown = true
                startMainFlow()
            } else {
                advCache?.clear()
                DiskCache.get(this@LoadingActivity).remove("advObject")
            }
            // Requested even when the cached ad was used, so showAdvContentList can refresh the
            // cache for the next launch.
            viewModel?.loadAdvOpen(this@LoadingActivity)
        }
        binding?.ivAdvOpen?.let {
            // throttleFirst keeps only the first click in each three-second window, so repeated
            // taps open one page.
            it.clicks().throttleFirst(3L, TimeUnit.SECONDS).subscribe {
                // When the cached ad was shown, it is re-read from the JSON captured at startup, so
                // a click shows the cached ad even after showAdvContentList has changed advData.
                if (cachedAdvShown && advJson != null && ObjectUtils.isNotEmpty(JsonUtils.fromJsonOrNull(advJson, BmHomePeacockData::class.java))) {
                    advData = JsonUtils.fromJsonOrNull(advJson, BmHomePeacockData::class.java)
                }
                // Without ad data a click does nothing.
                val adv = advData ?: return@subscribe
                // jumpRequested keeps the countdown from leaving while the linked page is open; it
                // is reset when the ad has no link so the countdown can still end the screen.
                jumpRequested = true
                val jumpUrl = adv.jumpUrl
                if (TextUtils.isEmpty(jumpUrl)) {
                    jumpRequested = false
                }
                if (!TextUtils.isEmpty(jumpUrl)) {
                    val bundle = Bundle()
                    // The target page gets the ad's jump type, and its name as both name and
                    // title.
                    advData?.let { data ->
                        bundle.putInt("jumpType", data.jumpType)
                        bundle.putString("name", data.name)
                        bundle.putString("title", data.name)
                        PageJumpUtil.jump(this@LoadingActivity, jumpUrl, bundle)
                        TrackingEvent.trackEventWithValue(this@LoadingActivity, "开屏广告点击", data.name ?: "")
                    }
                }
            }
        }
        // Offline path: the single timer tick is delivered on the main thread and starts the main
        // flow after two seconds.
        if (!NetworkState.isAvailable()) {
            Flowable.timer(2L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { startMainFlow() }
        }
        // An IllegalStateException from starting the download service is only printed, so the
        // launch continues.
        try {
            BMDownloadService.start(applicationContext)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        viewModel?.checkSandboxEnvironment(this@LoadingActivity)
        viewModel?.loadHomeCache(this@LoadingActivity)
        viewModel?.getHomeTabSwitch()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(LoadingViewModel::class.java)
        couponViewModel.initialize(this)
    }

    /**
     * Countdown length comes from the ad's overTime when positive, else advTime; e.g. overTime 0
     * with advTime 5 gives 5 seconds. The end callback navigates only if no jump was requested.
     */
    private fun startCountDown(advTime: Int) {
        if (advDisabled) {
            if (!jumpRequested) {
                goToMain()
            }
        } else {
            val timeSeconds = if (advData != null && (advData?.overTime ?: 0) > 0) {
                (advData?.overTime ?: 0)
            } else {
                advTime
            }
            CountdownUtil.countDown(
                timeSeconds,
                lifecycleScope,
                { time ->
                    binding?.advOpenTimeTv?.text = getString(R.string.splash_time, time + 1)
                }
            ) {
                if (!jumpRequested) {
                    countdownFinished = true
                    goToMain()
                }
            }
        }
        // Skip button: ignored once the countdown has ended; otherwise it marks a jump, so the end
        // callback does not navigate a second time, and leaves at once.
        binding?.advOpenTimeTv?.setThrottledClick {
            if (!countdownFinished) {
                jumpRequested = true
                goToMain()
            }
        }
    }

    override fun loadData() {
        // Each ad response first clears register_user, so the next launch may use the cached ad; a
        // missing or empty template list falls back to startMainFlow.
        viewModel?.advContentLiveData?.observe(this@LoadingActivity) { advOpen ->
            DiskCache.get(this@LoadingActivity).remove("register_user")
            if (advOpen != null && advOpen.templates != null && advOpen.templates!!.size > 0) {
                showAdvContentList(advOpen)
            } else {
                startMainFlow()
            }
        }
        // A received policy is kept and saved as JSON so the next launch can compare its publish
        // time before the network answers.
        viewModel?.privacyPolicyLiveData?.observe(this@LoadingActivity) {
            Log.w("devtag", "privacyPolicyUpdateData:$it")
            if (it != null) {
                privacyPolicy = it
                val updateJson = GsonUtils.toJson2(privacyPolicy)
                KvStore.putValue(notFirstStartUpdateKey, updateJson)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showAdvContentList(advOpen: AdvContentData) {
        // Rx carries no null items, so an empty template slot is left out.
        val templates = advOpen.templates?.filterNotNull() ?: return
        // Subscribing without a scheduler handles each template in turn on the current thread, and
        // the flatMap passes items through unchanged; a later template with items overwrites the
        // ad chosen from an earlier one.
        Flowable.fromIterable(templates)
            .onBackpressureDrop()
            .flatMap { Flowable.just(it) }
            .subscribe { template ->
                try {
                    advList = template.data
                    val list = advList
                    if (list != null && list.size > 0) {
                        for (i in 0 until list.size) {
                            // Picks the first item whose stored advCache value is "-1". If none
                            // matches, the last index reaches the branch below, which resets the
                            // store and restarts at list[0]; e.g. three items with no match choose
                            // item 0 when i is 2.
                            if (advCache?.getValue(list[i].id).equals("-1")) {
                                advData = list[i]
                                advCache?.putValue(advData?.id.toString(), advData?.openBamenSource.toString())
                                // On a later launch with no register_user entry and an existing
                                // cached ad, the chosen ad replaces the cached one and the loop
                                // stops without preloading.
                                if (PrefsStore.getCommonBoolean(notFirstStartKey)
                                    && TextUtils.isEmpty(DiskCache.get(this@LoadingActivity).getAsString("register_user"))
                                    && !TextUtils.isEmpty(DiskCache.get(this@LoadingActivity).getAsString("advObject"))
                                ) {
                                    // The third argument, 3600 * 24 * 3, equals 259200.
                                    DiskCache.get(this@LoadingActivity).put(
                                        "advObject",
                                        JsonUtils.toJsonWithNulls(advData),
                                        3600 * 24 * 3
                                    )
                                    break
                                }
                                // For lists longer than AppConfig.advPreloadThreshold, the item
                                // after the chosen one is recorded and cached as advObject; e.g.
                                // picking index 1 of four items caches index 2 when the threshold
                                // is below four.
                                if (list.size > AppConfig.advPreloadThreshold && i + 1 < list.size) {
                                    advCache?.putValue(list[i + 1].id.toString(), list[i + 1].openBamenSource.toString())
                                    DiskCache.get(this@LoadingActivity).put(
                                        "advObject",
                                        JsonUtils.toJsonWithNulls(list[i + 1]),
                                        3600 * 24 * 3
                                    )
                                }
                                break
                            } else if (i == list.size - 1) {
                                // No item matched, so the store is reset and the first ad is shown
                                // and cached.
                                advCache?.clear()
                                advData = list[0]
                                advCache?.putValue(advData?.id.toString(), advData?.openBamenSource.toString())
                                DiskCache.get(this@LoadingActivity).put(
                                    "advObject",
                                    JsonUtils.toJsonWithNulls(advData),
                                    3600 * 24 * 3
                                )
                            }
                        }
                    }
                    // Called after every template, but only the first call has effect because of
                    // navigated; the catch also starts the main flow, so bad ad data does not halt
                    // the launch.
                    startMainFlow()
                } catch (e: Exception) {
                    startMainFlow()
                }
            }
    }

    override fun observe() {
        // When filing info arrives, the stored filing text replaces the default, and tapping it
        // also calls goToMain.
        viewModel?.filingLiveData?.observe(this) {
            val filing = PrefsStore.getCommonString("bamen_app_filings")
            if (!TextUtils.isEmpty(filing)) {
                binding?.tvFilingNumber?.text = filing
            }
            binding?.tvFilingNumber?.setThrottledClick {
                goToMain()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests a garbage collection once the screen is torn down.
        System.gc()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so it cannot leave the launch screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    /**
     * 页面结束时间统计 PageView
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        // Cleared so goToMain waits while another page, such as an ad target, is on top.
        resumed = false
    }

    /**
     * 页面启动时间统计 PageView
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        resumed = true
        // Returning after an ad page, or after the countdown ended in the background, continues to
        // MainActivity.
        if (jumpRequested || countdownFinished) {
            goToMain()
        }
    }

    /**
     * Does nothing unless resumed; otherwise it sends the start report with public params plus
     * version code, userType 1 and uuid, requests the app_black_white_switch value, then opens
     * MainActivity and closes this screen.
     */
    private fun goToMain() {
        if (resumed) {
            val deviceParams = PublicParams.getStringPublicParams(this)
            deviceParams["versionNo"] = AppInfo2.getVersionCode(this).toString()
            deviceParams["userType"] = "1"
            deviceParams["uuid"] = SystemUtil.getUuid(this)
            viewModel?.startReport(deviceParams)
            viewModel?.getVowSwitch("app_black_white_switch")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun showPrivacyDialog(privacyPolicyUpdateBean: PrivacyPolicyUpdateBean? = null) {
        val appName = getString(R.string.app_name)
        // The app name fills four placeholders in the agreement text, so the span offsets below
        // shift with its length.
        val hint = String.format(getString(R.string.agree_terms), appName, appName, appName, appName)
        val spannableString = SpannableStringBuilder(hint)
        val privacyColor = ForegroundColorSpan(Color.parseColor("#F67B29"))
        val cloudRuleColor = ForegroundColorSpan(Color.parseColor("#F67B29"))
        val privacyClick = PolicyClickableSpan(0, this)
        val cloudRuleClick = PolicyClickableSpan(1, this)
        // The offsets are tied to the agree_terms text; e.g. a 4-character name colors 43 to 49
        // and 50 to 60. If that string resource changes, these offsets must change with it.
        spannableString.setSpan(privacyColor, 35 + 2 * appName.length, 41 + 2 * appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(cloudRuleColor, 42 + 2 * appName.length, 48 + 3 * appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Each clickable span covers the same range as its color span.
        spannableString.setSpan(privacyClick, 35 + 2 * appName.length, 41 + 2 * appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(cloudRuleClick, 42 + 2 * appName.length, 48 + 3 * appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val cancelText = SpannableStringBuilder(getString(R.string.disagree_and_out))
        cancelText.setSpan(ForegroundColorSpan(Color.parseColor("#909090")), 0, cancelText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val confirmText = SpannableStringBuilder(getString(R.string.agree_continue))
        // A null bean selects the first-start title, a non-null one the updated-policy title.
        val titleText = if (privacyPolicyUpdateBean == null) {
            getString(R.string.privacy_policy_hint)
        } else {
            getString(R.string.privacy_policy_hint_update)
        }
        val privacyPolicyUpdateDialog = PrivacyPolicyUpdateDialog.create(this, privacyPolicyUpdateBean)
            .setTitleText(titleText)
            .setContentText(spannableString)
            .setConfirmText(confirmText)
            .setCancelText(cancelText)
        privacyPolicyUpdateDialog.setListener(object : PrivacyPolicyUpdateDialog.OnButtonClickListener {
            override fun onButtonClick(dialog: PrivacyPolicyUpdateDialog?, result: Int) {
                when (result) {
                    // Declining closes this screen without opening MainActivity.
                    PrivacyPolicyUpdateDialog.BUTTON_CANCEL -> this@LoadingActivity.finish()
                    PrivacyPolicyUpdateDialog.BUTTON_CONFIRM -> run {
                        // Consent stores the time that later publish times are compared against,
                        // then continues the launch.
                        KvStore.putValue(notFirstStartTimeKey, System.currentTimeMillis())
                        this@LoadingActivity.initServicesAndShowAd()
                    }
                }
            }
        })
        // With both settings off, only the dialog's buttons can close it.
        privacyPolicyUpdateDialog.setCanceledOnTouchOutside(false)
        privacyPolicyUpdateDialog.setCancelable(false)
        privacyPolicyUpdateDialog.show()
    }

    override fun setStatusColor() {
        // Above API 22 the status bar color and light mode are set through DimenUtils; API 22 and
        // below fall back to a translucent status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            DimenUtils.setStatusBarColor(this@LoadingActivity, 0, 0)
            DimenUtils.setLightStatusBar(this@LoadingActivity, true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun showAdv() {
        // With no network or no chosen ad, the logo layout stays and the app moves on to
        // MainActivity.
        if (advDisabled || advData == null) {
            binding?.layoutAdvBottom?.visibility = View.GONE
            binding?.layoutAdvCenter?.visibility = View.VISIBLE
            goToMain()
            return
        }
        val imgUrl = advData?.imgUrl ?: ""
        // The Fresco controller auto-plays animated images; an empty URL leaves the image view
        // untouched.
        if (!TextUtils.isEmpty(imgUrl)) {
            val advController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(imgUrl)
                .build()
            binding?.ivAdvOpen?.controller = advController
        }
        lifecycleScope.launch {
            delay(800L)
            binding?.layoutAdvCenter?.visibility = View.GONE
            binding?.tvCopyright?.visibility = View.GONE
            binding?.tvFilingNumber?.visibility = View.GONE
            binding?.layoutAdvBottom?.visibility = View.VISIBLE
            startCountDown(AppConfig.advCountdownSeconds)
        }
    }

    /**
     * Runs at most once per activity. On a later start, the update dialog appears only when the
     * publish time is more than one second after the saved consent time; e.g. publish 1,000,000 ms
     * and consent 500,000 ms give 500,000, which is over 1000, so it shows.
     */
    private fun startMainFlow() {
        if (navigated) return
        navigated = true
        val isNeedShowDialog = PrefsStore.getCommonBoolean(notFirstStartKey)
        if (!isNeedShowDialog) {
            KvStore.putValue(notFirstStartTimeKey, System.currentTimeMillis())
            showPrivacyDialog()
            return
        }
        privacyPolicy?.takeIf {
            val timestamp = DateUtils.dateToMillis(it.publishTime)
            // A missing saved time counts as 0, so any publish time later than 1000 ms triggers
            // the update dialog.
            val saveTime = KvStore.getLong(notFirstStartTimeKey) ?: 0L
            Log.w("devtag", "saveTime: $saveTime - $timestamp")
            timestamp - saveTime > 1000L
        }?.let {
            showPrivacyDialog(privacyPolicy)
            return
        }
        initServicesAndShowAd()
    }

    private fun initServicesAndShowAd() {
        // The device id is initialized when no IMEI is stored or when the stored value is longer
        // than 20 characters.
        if (TextUtils.isEmpty(SystemUserCache.imeiPreference)) {
            SystemUtil.initDeviceId(applicationContext)
        } else {
            val imei = SystemUserCache.imeiPreference
            if (imei != null && imei.length > 20) {
                SystemUtil.initDeviceId(applicationContext)
            }
        }
        // LoginService and InitHelper start only here, that is after consent or when no dialog was
        // needed.
        startService(Intent(this@LoadingActivity, LoginService::class.java))
        InitHelper.init()
        showAdv()
        // The flag is set last, so later launches skip the first-start dialog only after this path
        // has run.
        PrefsStore.putCommonBoolean(notFirstStartKey, true)
    }
}
