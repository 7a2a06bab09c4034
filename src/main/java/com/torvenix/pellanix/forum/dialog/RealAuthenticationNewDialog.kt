/*
 * Runs a real-name authentication prompt as an Activity driven by a ModuleRealNameViewModel and
 * EventBus. On load it either returns RESULT_OK at once, when the cached user's wechatStatus is 1,
 * or asks the view model about mModuleCode. The reply then shows the WeChat and ID-card options or
 * releases the caller with its extras echoed back. The WeChat path goes from UMeng platform info
 * to a StringHolder event, then configuration, userAuthentication and authSuccess. The ID-card
 * path starts RealNameActivity and ends on a BooleanHolder event.
 */
package com.torvenix.pellanix.forum.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.holder.BooleanHolder
import app.holder.StringHolder
import app.util.ActivityStarter
import app.util.RequestParams
import app.util.ToastUtils
import app.util.PackageHelper
import app.vip.ModuleRealNameViewModel
import app.databinding3.RealAuthenticationBinding
import app.download3.ApkIndex
import app.download3.SystemUserCache
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 实名认证 Dialog
 */
class RealAuthenticationNewDialog : BmBaseActivity<RealAuthenticationBinding>(), View.OnClickListener {
    /**
     * Last WeChat code received in wxLoginEvent; it is sent as the code parameter and used to drop
     * repeated events carrying the same code.
     */
    private var wechatOpenId: String? = null
    private lateinit var mModuleCode: String

    var shareApi: UMShareAPI? = null

    private var authViewModel: ModuleRealNameViewModel? = null
    /**
     * Stays 0 unless the server reply has type 1 or 2, and is passed to RealNameActivity as
     * authentication_type.
     */
    private var authType: Int = 0

    private var replyComment: Serializable? = null
    var foreignId: String? = null
    var rewardType: String? = null
    var userState: String? = null
    var videoId: String? = null
    var headFragmentUrl: String? = null
    var userNick: String? = null
    var headUrl: String? = null
    var videoUserId: String? = null
    var shangType: String? = null //打赏类型
    var position: String? = null

    val authListener: UMAuthListener  = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
        }

        override fun onComplete(share_media: SHARE_MEDIA, action: Int, map: Map<String, String>) {
        }

        override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
            ToastUtils.showToast(this@RealAuthenticationNewDialog, "绑定失败")
        }

        override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
            ToastUtils.showToast(this@RealAuthenticationNewDialog, "取消绑定")
        }
    }

    /**
     * Returns every extra read in initView under the same keys, with RESULT_OK. authSuccess and
     * realNameSuccess finish without calling this, so on those paths the caller sees the default
     * RESULT_CANCELED.
     */
    private fun setResultAndFinish(){
        val intent = Intent()
        intent.putExtra("reply_comment", replyComment)
        intent.putExtra("b_foreign_id", foreignId)
        intent.putExtra("reward_type", rewardType)
        intent.putExtra("user_state", userState)
        intent.putExtra("video_id", videoId)
        intent.putExtra("head_fragme_url", headFragmentUrl)
        intent.putExtra("user_nick", userNick)
        intent.putExtra("head_url", headUrl)
        intent.putExtra("video_user_id", videoUserId)
        intent.putExtra("shangType", shangType)
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getClassName(): String = ""

    override fun getLayoutId(): Int = R.layout.dialog_real_authentication

    override fun initView() {
        EventBus.getDefault().register(this)
        shareApi = UMShareAPI.get(this)
        binding?.btuRealWeChat?.setOnClickListener(this)
        binding?.btnRealCardId?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        // Falls back to reward_real_name_type when no moduleCode is passed; being lateinit, it
        // must be assigned here before loadData reads it.
        mModuleCode = intent.getStringExtra("moduleCode") ?: "reward_real_name_type"
        replyComment = intent.getSerializableExtra("reply_comment")
        foreignId = intent.getStringExtra("b_foreign_id")
        rewardType = intent.getStringExtra("reward_type")
        userState = intent.getStringExtra("user_state")
        videoId = intent.getStringExtra("video_id")
        headFragmentUrl = intent.getStringExtra("head_fragme_url")
        userNick = intent.getStringExtra("user_nick")
        headUrl = intent.getStringExtra("head_url")
        videoUserId = intent.getStringExtra("video_user_id")
        shangType = intent.getStringExtra("shangType")
        position = intent.getStringExtra("position")
    }

    override fun initViewModel() {
        authViewModel = getActivityViewModel(ModuleRealNameViewModel::class.java)
    }

    override fun loadData() {
        // A null cached user compares unequal to 1 and so goes to the server check.
        if (SystemUserCache.getSystemUser()?.wechatStatus == 1) {
            setResultAndFinish()
        } else {
            authViewModel?.moduleUserAuthentication(mModuleCode)
        }
    }

    override fun observe() {
        authViewModel?._moduleUserAuthen?.observe(this, Observer { bean: ModuleUserAuthenBean? ->
            if (bean != null) {
                // Status 0 shows the options; any other status releases the caller through
                // setResultAndFinish. A type other than 1 or 2 leaves the layout's default texts
                // and authType at 0.
                if (bean.status == 0) {
                    binding?.pbLoading?.visibility = View.GONE
                    binding?.llRealContainer?.visibility = View.VISIBLE
                    if (bean.type == 1) {
                        authType = bean.type
                        binding?.btnRealCardId?.text = getString(R.string.id_card_and_phone_auth)
                        binding?.tvRealContent?.text = getString(R.string.reward_and_check)
                        binding?.tvRealVerification?.visibility = View.VISIBLE
                    } else if (bean.type == 2) {
                        authType = bean.type
                        binding?.btnRealCardId?.text = getString(R.string.real_name_authentication)
                        binding?.tvRealContent?.text = getString(R.string.we_chat_or_real_name)
                        binding?.tvRealVerification?.visibility = View.GONE
                    }
                } else {
                    setResultAndFinish()
                }
            } else {
                // A null bean finishes without setResultAndFinish, so the caller gets no extras
                // back.
                ToastUtils.showToast(this, "系统繁忙，请稍后重试")
                finish()
            }
        })

        authViewModel?._errorMessage?.observe(this, Observer { s: String? ->
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showToast(this, "系统繁忙，请稍后重试")
            } else {
                ToastUtils.showToast(this, s)
            }
            finish()
        })

        authViewModel?._configuration?.observe(this, Observer { config: ConfigurationInformationInfo? ->
            config?.let {
                // Each configuration delivery builds a fresh map; a null wechatOpenId or a missing
                // cached user sends an empty code or token rather than failing.
                val map  = RequestParams.RequestParamsBuilder.stringParams(this)
                map["code"] = wechatOpenId ?: ""
                map["state"] = it.state
                map["token"] = SystemUserCache.getSystemUser()?.token ?: ""
                map["packageName"] = PackageHelper.getPackageName(this)
                authViewModel?.userAuthentication(map)
            }
        })

        authViewModel?.authSuccess?.observe(this, Observer {
            // Success is recorded both in SystemUserCache and under the isAuthentication key of
            // ApkIndex, the same key realNameSuccess writes.
            SystemUserCache.setMinimumSum(1)
            ApkIndex.get(this).put("isAuthentication", "1")
            ToastUtils.showToast(this, this.getString(R.string.we_chat_authentication_success))
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI needs the result forwarded here to complete the WeChat authorization started
        // by getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btu_real_weChat) {
            if (shareApi?.isInstall(this, SHARE_MEDIA.WEIXIN) == true) {
                shareApi?.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener)
            } else {
                ToastUtils.showContextToast(this, getString(R.string.we_chat_install_tips))
            }
        } else if (v.id == R.id.btn_real_cardId) {
            val bundle = Bundle()
            bundle.putString("moduleCode", mModuleCode)
            bundle.putInt("authentication_type", authType)
            // The target is started by class name; its outcome comes back as a BooleanHolder event
            // to realNameSuccess, not through onActivityResult.
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", v.context)
        } else if (v.id == R.id.btn_cancel) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus drops its reference to this finished
        // Activity.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun realNameSuccess(success: BooleanHolder) {
        // The screen closes whatever the flag is; only true records the authentication.
        if (success.flag) {
            ApkIndex.get(this).put("isAuthentication", "1")
            SystemUserCache.setAccountRecycle(1)
        }
        finish()
    }

    @Subscribe
    fun wxLoginEvent(wx: StringHolder) {
        // StringHolder matches no container type, so this resolves to the Any? overload and is
        // true only for a null holder.
        if (ObjectUtils.isEmpty(wx)) {
            ToastUtils.showToast(this, this.getString(R.string.binding_failed))
            return
        }
        if (!TextUtils.isEmpty(wx.text)) {
            // A repeated event with the same non-empty code is ignored, so configuration is not
            // requested twice for it; a different code replaces the stored one.
            if ((!TextUtils.isEmpty(wechatOpenId) && TextUtils.equals(wechatOpenId, wx.text))) {
                return
            }
            wechatOpenId = wx.text
            authViewModel?.configuration("wechat")
        } else {
            ToastUtils.showToast(this, this.getString(R.string.binding_failed))
        }
    }
}
