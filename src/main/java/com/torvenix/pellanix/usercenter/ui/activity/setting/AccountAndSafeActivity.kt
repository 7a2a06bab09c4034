/*
 * Runs the account and security screen, which shows phone, WeChat, QQ and Sina binding, real-name
 * status and nickname, plus a toggle for transaction verification. onResume fills the views from
 * SystemUserCache and PrefsStore, and LiveData observers registered in observe() update the same
 * views as view-model calls finish. onClick sends taps either to other activities or to the three
 * view models, and results come back through onActivityResult, the EventBus subscribers and the
 * observers. EventBus registration happens in initView and is undone in onDestroy, so both
 * subscriber methods only receive events between those two calls. Turning verification off goes
 * through an SMS code check first, while turning it on goes straight to the view model.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.base.DataBindingConfig
import app.databinding4.AccountAndSafeBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.ui.SmsVerifyDialog
import app.util.ActivityStarter
import app.util.PublicParams
import app.util.PrefsStore
import app.util.SystemUtil
import app.util.ToastUtils
import app.util2.StringUtils
import app.vip.AtEnableVerifyViewModel
import app.vip.ClickHandler
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.LoginHistoryActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import com.umeng.socialize.UMShareAPI
import app.event.WxLoginEvent
import com.torvenix.pellanix.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import usercenter.vm.BindThirdAccountVM
import userinfo.IdentifyingCodeViewModel

/**
 * Implements ClickHandler so the data-binding layout can send every row tap to onClick, and many
 * flows end by writing to SystemUserCache so the next refreshUserInfo shows the same state.
 */
class AccountAndSafeActivity : BmBaseActivity<AccountAndSafeBinding>(), ClickHandler {
    private val bindVm by viewModels<BindThirdAccountVM>()
    private val atEnableVm by viewModels<AtEnableVerifyViewModel>()
    private val identifyVm by viewModels<IdentifyingCodeViewModel>()
    /**
     * Built on first use in showSmsDialog and then reused, so its window settings are applied only
     * once.
     */
    private var smsDialog: SmsVerifyDialog? = null
    /**
     * Holds the last WeChat code passed on for binding, so wxLoginEvent can drop a repeat of the
     * same code.
     */
    private var wechatCode: String? = null
    override fun getClassName(): String {
        return getString(R.string.account_and_safe)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_and_safe
    }

    /**
     * These request codes are passed to startActivityForResult, but onActivityResult only acts on
     * the user-name and real-name codes; other results only reach the share API.
     */
    val requestCodeUserName = 1002
    private val requestCodeBindPhone = 1004
    private val requestCodeChangePassword = 1005
    private val requestCodeRealName = 1006
    /**
     * Exposes this activity as the clickManager binding variable, which is how layout clicks reach
     * onClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.activity_account_and_safe, null).apply {
            addBindingParam(BR.clickManager, this@AccountAndSafeActivity)
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // The toggle starts from the last persisted value, which the enable-result observer
        // overwrites whenever the server answers.
        if (PrefsStore.getCommonBoolean("account_transaction_verify_enable_status")) {
            binding?.pushToggle?.setToggleOn()
        } else {
            binding?.pushToggle?.setToggleOff()
        }
        initActionBar()
        atEnableVm.getSystemConfig()
    }

    override fun loadData() {}
    override fun observe() {
        // Only "qq" and "sina" are handled and any other name is ignored; each marks its row
        // bound, makes it unclickable so binding can't start twice, and records the status in the
        // cache.
        bindVm.getPlatformName().observe(this, Observer { platformName: String? ->
            if (platformName == null) {
                return@Observer
            }
            when (platformName) {
                "qq" -> {
                    binding?.let {
                        it.emailText.text = getString(R.string.bound)
                        it.payPasswordRelative.isClickable = false
                        SystemUserCache.setQqStatus(1)
                        ToastUtils.showAppToast("QQ绑定成功")
                    }
                }
                "sina" -> {
                    binding?.let {
                        it.nicknameText.text = getString(R.string.bound)
                        it.addressRelative.isClickable = false
                        SystemUserCache.setSinaStatus(1)
                        ToastUtils.showAppToast("微博绑定成功")
                    }
                }
            }
        })

        // A false result changes nothing; on true the WeChat row is locked the same way the QQ and
        // Sina rows are.
        bindVm.getBindSuccess().observe(this, Observer { result ->
            if (result) {
                binding?.bindText?.text = getString(R.string.bound)
                binding?.logoutRelative?.isClickable = false
                SystemUserCache.setWechatStatus(1)
                ApkIndex.getInstance(this).putString("isAuthentication", "1")
                ToastUtils.showToast(this@AccountAndSafeActivity, "微信认证成功~")
            }
        })
        // Closes the progress dialog opened when enabling starts; a null result stops there and
        // leaves the toggle and stored flag as they were.
        atEnableVm.getEnableResult().observe(this, Observer { isOpen ->
            dismissProgressDialog()
            if (isOpen == null) {
                return@Observer
            } else {
                // The stored flag is what initView reads the next time the screen opens.
                PrefsStore.putCommonBoolean("account_transaction_verify_enable_status", isOpen)
                binding?.pushToggle?.let { toggle ->
                    if (isOpen) {
                        toggle.setToggleOn()
                    } else {
                        toggle.setToggleOff()
                    }
                }
                // Other EventBus subscribers learn the new state as recycleSwitch, with 1 for on
                // and 0 for off.
                EventBus.getDefault().post(AccountTransactionVerifyBean().apply {
                    recycleSwitch = if (isOpen) 1 else 0
                })
            }
        })
        identifyVm.errorState.observe(this, Observer { state ->
            if (state == null) return@Observer
            // Error state 1 tells the open SMS dialog that sending the code failed.
            if(state == 1){
                smsDialog?.onSendCodeResult(false, "")
            }
        })
        identifyVm.successState.observe(this, Observer { state ->
            if (state == null) return@Observer
            // State 1 reports a sent code to the dialog; state 2 follows a successful code check,
            // closes the dialog and only then asks to turn verification off.
            when (state) {
                1 -> {
                    smsDialog?.onSendCodeResult(true, "")
                }
                2 -> {
                    ToastUtils.showContextToast(this,"验证成功")
                    smsDialog?.cancel()
                    atEnableVm.enableAtVerify(false)
                }
            }
        })
        bindVm.getPlatformMedia().observe(this, Observer {
            // Removes the stored third-party authorization for the reported platform through the
            // share SDK.
            it?.let { UMShareAPI.get(this).deleteOauth(this, it, null) }
        })
    }

    /**
     * 初始化actionBar
     */
    private fun initActionBar() {
        binding?.actionBar?.apply {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleRes(R.string.account_and_safe, "#000000")
            backBtn?.setOnClickListener { finish() }
        }
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        // Re-read on every onResume, so changes made in other screens show up when the user
        // returns.
        val userInfo = SystemUserCache.loadCache()
        // 手机号为空时显示该layout, 否则隐藏
        if (TextUtils.isEmpty(userInfo?.tel)) {
            binding?.avatarImage?.visibility = View.VISIBLE
        } else {
            binding?.avatarImage?.visibility = View.GONE
        }
        // 显示打码后的手机号
        binding?.cacheText?.text = StringUtils.maskMiddle(userInfo?.tel)
        // 更新昵称
        binding?.versionText?.text = userInfo?.userName
        // 实名认证状态
        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
            ?.let { if (it == 1) binding?.phoneText?.text = getString(R.string.certified) }
        // Status 1 shows certified and 2 shows in-progress; any other value, or null, leaves the
        // text as it was.
        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
            ?.let { if (it == 2) binding?.phoneText?.text = getString(R.string.real_name_in) }
        // 微信绑定
        if (userInfo?.wechatStatus == 1) {
            binding?.bindText?.text = getString(R.string.bound)
            binding?.logoutRelative?.isClickable = false
        }
        // QQ绑定
        if (userInfo?.qqStatus == 1) {
            binding?.emailText?.text = getString(R.string.bound)
            binding?.payPasswordRelative?.isClickable = false
        }
        // 新浪绑定
        if (userInfo?.sinaStatus == 1) {
            binding?.nicknameText?.text = getString(R.string.bound)
            binding?.addressRelative?.isClickable = false
        }
        // The cancellation row appears only when a cancellation URL is configured, and nothing
        // here hides it again.
        if(!TextUtils.isEmpty(PrefsStore.getCommonString("account_written_off_config"))){
            binding?.accountLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the SMS check used to turn verification off, for the phone number in the cache.
     */
    fun showSmsDialog() {
        if (smsDialog == null) {
            smsDialog = SmsVerifyDialog(
                this, {
                    // The send callback builds the request from the public parameters plus the
                    // cached phone, sent as an empty string when no phone is cached; the confirm
                    // callback hands phone and code to checkIdentifyingCode.
                    val requestBody = PublicParams.getPublicParams(this)
                    val phone = SystemUserCache.loadCache()?.tel ?: ""
                    requestBody["mobile"] = phone
                    requestBody["identityType"] = "pellanix"
                    requestBody["imei"] = SystemUtil.getImei(this)
                    identifyVm.sendToMobile(requestBody)
                },
                { phone, smsCode ->
                    identifyVm.checkIdentifyingCode(phone, smsCode)
                }
            )
            // Places the dialog at the bottom, full width and as tall as its content, with no
            // window background.
            val layoutParams: WindowManager.LayoutParams? = smsDialog?.window?.attributes
            layoutParams?.apply {
                this.gravity = Gravity.BOTTOM
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
                this.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            smsDialog?.window?.attributes = layoutParams
            smsDialog?.window?.setBackgroundDrawable(null)
        }
        // reset runs on every call because the same dialog instance is shown again each time.
        smsDialog?.reset()
        smsDialog?.setTitleText(getString(R.string.do_the_operation))?.setContentText(getString(R.string.close_sell_sms_verification))
            ?.setConfirmButtonColor(R.color.main_color)?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the result-code check so third-party login results reach the SDK even
        // when the result is not RESULT_OK.
        bindVm.getShareApi()?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCodeUserName == requestCode) {
                //更新用户名返回
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("updateName"))) {
                    val nickName = data.getStringExtra("updateName")
                    binding?.versionText?.text = nickName
                }
            }
            //获取通过的状态
            else if (requestCode == requestCodeRealName) {
                // Both real-name screens use the same request code, so an OK result from either
                // one marks the user certified (status 1) in the view and in every store.
                binding?.phoneText?.text = getString(R.string.certified)
                ApkIndex.getInstance(this).putString("isAuthentication", "1")
                ApkIndex.getInstance(this).putString("isIdAuthentication", "1")
                SystemUserCache.setRealNameAuthentication(1)
                SystemUserCache.setCommonRealNameStatus(1)
            }
        }
    }

    override fun onClick(v: View?) {
        // Loaded fresh on each click, so the checks below see the latest cached state.
        val userInfo = SystemUserCache.loadCache()
        when (v?.id) {
            R.id.relative_user_name -> {
                // An updUsername value of 2 blocks opening the rename screen.
                if (userInfo?.updUsername == 2) {
                    return
                }
                with(Intent(this, UpdateUserInfoActivity::class.java)) {
                    putExtra("fragment_flag", 4)
                    startActivityForResult(this, requestCodeUserName)
                }
            }
            R.id.relative_user_phone -> {
                // 跳转到手机号绑定功能界面.
                if (!TextUtils.isEmpty(userInfo?.tel)) {
                    with(Intent(this, UpdateUserInfoActivity::class.java)) {
                        putExtra("fragment_flag", 1)
                        startActivityForResult(this, requestCodeBindPhone)
                    }
                } else {
                    startActivity(Intent(this, BindTelActivity::class.java))
                }
            }
            R.id.relative_change_password -> {
                with(Intent(this, UpdateUserInfoActivity::class.java)) {
                    putExtra("fragment_flag", 3)
                    startActivityForResult(this, requestCodeChangePassword)
                }
            }
            R.id.relative_weChat -> {
                bindVm.loginWithWeixin(this)
            }
            R.id.relative_qq -> {
                bindVm.loginWithQq(this)
            }
            R.id.relative_sina -> {
                bindVm.loginWithSina(this)
            }
            R.id.relative_authentication -> { //实名认证
                // Status 1 opens the details screen and status 2 opens the anti-addiction form;
                // any other value, including null, starts a fresh real-name flow with the stored
                // type.
                if (PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus") == 1) {
                    startActivity(Intent(this, AuthenticationMsgActivity::class.java))
                } else if (PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus") == 2) {
                    startActivityForResult(
                        Intent(this, RealNameAntiAddictionActivity::class.java),
                        requestCodeRealName
                    )
                } else {
                    val intent = Intent(this, RealNameActivity::class.java)
                    intent.putExtra("moduleCode", "common_real_name_type")
                    intent.putExtra(
                        "authentication_type",
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                    )
                    startActivityForResult(
                        intent,
                        requestCodeRealName
                    )
                }
            }
            R.id.id_tv_cancellation_account -> {
                val bundle = Bundle()
                bundle.putString("url", PrefsStore.getCommonString("account_written_off_config"))
                ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
            }
            R.id.sw_phone_number_check -> {
                val userInfo1 = SystemUserCache.loadCache()
                binding?.pushToggle?.let { toggle ->
                    if (TextUtils.isEmpty(userInfo1?.tel) && !toggle.checked) {
                        DialogHelper.createTwoTextDialog(this, getString(R.string.str_enable_verify), getString(R.string.str_phone_number_check_tips), getString(R.string.cancel), getString(R.string.str_go_binding), object : CommonDialog.DialogButtonListener {
                            override fun onClick(dialog: CommonDialog?, which: Int) {
                                // Only which == 3 opens the binding screen; any other button does
                                // nothing in this listener.
                                if (which == 3) {
                                    ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@AccountAndSafeActivity)
                                }
                            }
                        }).show()
                        return
                    }
                    // checked is read as the current state: when on, disabling needs the SMS
                    // check; when off, enabling is requested directly behind a progress dialog.
                    if (toggle.checked){
                        showSmsDialog()
                    }else{
                        showProgressDialog(getString(R.string.loading))
                        atEnableVm.enableAtVerify(true)
                    }
                }
            }
            R.id.loginHistory -> {
                startActivity(Intent(this,LoginHistoryActivity::class.java))
            }
        }
    }
    /**
     * Any other integer event is ignored; -1006 re-masks the phone from the cache after it changes
     * elsewhere.
     */
    @Subscribe
    fun onEvent(event: Int) {
        //更新手机号修改值
        if (event == -1006) {
            val userInfo = SystemUserCache.loadCache()
            binding?.cacheText?.text = StringUtils.maskMiddle(userInfo?.tel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * 微信登录回调
     */
    @Subscribe
    fun wxLoginEvent(event: WxLoginEvent) {
        // Dismissed first, so the progress dialog closes on both the failure and success paths.
        dismissProgressDialog()
        // A missing event or empty code counts as a failed bind.
        if (ObjectUtils.isEmpty(event) || TextUtils.isEmpty(event.code)) {
            ToastUtils.showToast(this, "绑定失败")
            return
        }
        // The same code arriving again is ignored, so one authorization can't cause two bind
        // requests.
        if (!TextUtils.isEmpty(wechatCode) && TextUtils.equals(wechatCode, event.code)) {
            return
        }
        wechatCode = event.code
        wechatCode?.let{
            bindVm.configuration("wechat", it)
        }
    }
}
