/*
 * Shows and edits the signed-in user's profile: username, nickname, sex, birthday, avatar, phone,
 * password, WeChat binding, real-name status and contact details. refreshUserInfo redraws the rows
 * from SystemUserCache on each resume and on a completed sticky LoginComplete event. Edits go
 * either to other activities through startActivityForResult or to UserInfoViewModel and
 * BindThirdAccountVM, and observe handles the LiveData results those view models emit. An avatar
 * change passes a limit check and a storage-permission request; a picked Photo is then cropped
 * into mCropTempName and uploaded, and the audit state is written back to SystemUserCache. The
 * birthday and wechatOpenId fields carry values from a picker or EventBus callback to a later
 * observer or a repeated event.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huantansheng.easyphotos.ui.CustomPhotosActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import com.umeng.socialize.UMShareAPI
import app.usercenter.dialog.AvatarSelectDialog
import app.storage.StoragePermissionHelper
import app.login.ForgetPasswordApi
import app.util.ImageLoader
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.AppLog
import app.util.dpToPx
import app.util2.StringUtils
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.widget2.HeadPickerDialog
import app.vip.ClickHandler
import app.base.DataBindingConfig
import app.config2.AppConfig
import app.databinding4.ActivityUserinfoBinding
import app.download3.ApkIndex as ConfigManager
import app.download3.SystemUserCache
import login.OneKeyLoginHelper
import usercenter.vm.BindThirdAccountVM
import usercenter.vm.UserInfoViewModel
import com.torvenix.pellanix.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.WxLoginEvent
import picker.TimePickerView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class UserInfoActivity : BmBaseActivity<ActivityUserinfoBinding>(), ClickHandler {
    override fun getClassName(): String = getString(R.string.user_info)
    private var wechatOpenId: String = ""
    private var birthday: String = ""
    /**
     * Binds the view model as the info variable and this activity as the click variable, so the
     * layout's click handlers land in onClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_userinfo, userInfoViewModel).apply {
            addBindingParam(BR.info, userInfoViewModel)
            addBindingParam(BR.click, this@UserInfoActivity)
        }
    }

    /** 修改用户信息 */
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    /** 微信登录 */
    private val wechatViewModel: BindThirdAccountVM by viewModels()

    /**
     * Set only in startCrop; reading it before the first crop throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCropTempName: File
    /**
     * Kept so that the limit, error and picker callbacks can dismiss the avatar dialog that
     * onClick opened.
     */
    private var avatarDialog: AvatarSelectDialog? = null

    /**
     * Every request code here must stay distinct, because onActivityResult tells the results apart
     * only by this number.
     */
    private val REQUEST_CODE_ALBUM = 4097
    private val CROP_REQUEST_CODE = 1
    val REQUEST_CODE_SEX = 1001
    val REQUEST_CODE_NAME = 1002
    val REQUEST_CODE_NICK_NAME = 1003
    private val REQUEST_CODE_PHONE = 1004
    private val REQUEST_CODE_PASSWORD = 1005
    private val REQUEST_CODE_REAL_NAME = 1006

    override fun getLayoutId(): Int {
        return R.layout.activity_userinfo
    }

    override fun loadData() {
    }

    /**
     * EventBus registration is paired with the unregister in onDestroy. Because onEvent is sticky,
     * a LoginComplete posted before this point is delivered as soon as register runs.
     */
    override fun initView() {
        initActionBar()
        userInfoViewModel.getDefaultUserHeadImg()
        EventBus.getDefault().register(this)
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleRes(R.string.user_info, "#000000")
            backBtn?.setOnClickListener { finish() }
        }
    }

    /**
     * Builds a square crop request with aspect 1:1 and an output of dpToPx(100) in each direction.
     * The crop is written to a file instead of being returned in the Intent, because return-data
     * is false.
     */
    fun startCrop(uri: Uri) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", dpToPx(100))
        intent.putExtra("outputY", dpToPx(100))
        intent.putExtra("return-data", false)
        // The timestamp prefix gives each crop a new name in the app's external DCIM folder, for
        // example 1700000000000_crop_temp.png.
        mCropTempName = File(getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis().toString() + "_crop_temp.png")
        Log.e("getPath", mCropTempName.absolutePath)
        val outputUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = packageName + ".FileProvider"
            FileProvider.getUriForFile(this, authority, mCropTempName)
        } else {
            Uri.fromFile(File(mCropTempName.absolutePath))
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // Turns the implicit intent into an explicit one when some app can handle it. When no app
        // can, the component stays null and the crop is skipped silently.
        resolveCropActivity(intent, outputUri)
        if (intent.component == null) {
            return
        }
        startActivityForResult(intent, CROP_REQUEST_CODE)
    }

    fun resolveCropActivity(intent: Intent, uri: Uri) {
        // The read and write grant flags travel with the intent, and grantUriPermission below
        // grants the same access to the chosen package directly.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Only the first matching crop activity is used
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The action is cleared once a concrete component is set, so the launch targets only
            // that activity.
            intent.action = null
            val activityInfo = resolveInfo.activityInfo
            intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
            break
        }
    }

    /**
     * Returns early when the binding is gone. Null cache fields fall back to empty text or the
     * else branches, so a missing user renders blank rows and not a crash.
     */
    private fun refreshUserInfo() {
        val localBinding = binding ?: return
        val userInfo = SystemUserCache.loadCache()
        with(localBinding) {
            if (TextUtils.isEmpty(userInfo?.tel)) {
                avatarImage.visibility = View.VISIBLE
            } else {
                avatarImage.visibility = View.GONE
            }
            // An updUsername of 2 locks the username row; onClick also refuses the rename screen
            // in this state.
            if (userInfo?.updUsername == 2) {
                realNameItem.setUneditable()
            }
            realNameItem.setItemContent(getString(R.string.username), userInfo?.userName ?: "")
            // A nickname audit state of 0 shows the pending nickname with a highlighted prefix in
            // place of the current nickname.
            if (userInfo?.nicknameAuditState == 0) {
                val auditTxt = "[审核中]" + userInfo?.auditingNickname
                val colorSpan = ForegroundColorSpan(Color.parseColor("#F67B29"))
                val spantash = SpannableStringBuilder(auditTxt)
                // The span covers indices 0 to 5, which is exactly the five characters of the
                // bracketed prefix. Changing the prefix text requires changing this end index too.
                spantash.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                phoneItem.setItemSpannable(getString(R.string.nickname), spantash)
            } else {
                phoneItem.setItemContent(getString(R.string.nickname), userInfo?.nickname ?: "")
            }
            val sex = userInfo?.sex
            // Sex is stored as a string: "1" maps to male, "0" to female, and any other value or
            // null shows an empty value.
            if (sex == "1") {
                passwordItem.setItemContent(getString(R.string.sex), getString(R.string.male))
            } else if (sex == "0") {
                passwordItem.setItemContent(getString(R.string.sex), getString(R.string.female))
            } else {
                passwordItem.setItemContent(getString(R.string.sex), "")
            }
            accountItem.setItemContent(getString(R.string.birthday), userInfo?.birthday ?: "")
            val headUrl = userInfo?.headUrl
            // A non-empty headUrl is loaded with rounded corners. Otherwise headPortrait is loaded
            // as webp into the same view.
            if (!TextUtils.isEmpty(headUrl)) {
                ImageLoader.displayImageUrlRadius(this@UserInfoActivity, headUrl, backImage, R.drawable.weidenglu_touxiang)
            } else {
                ImageLoader.displayImageWebp(this@UserInfoActivity, userInfo?.headPortrait, backImage)
            }
            // While the avatar is under audit (state 0), cardView is shown and the auditing avatar
            // replaces the image loaded above. Because it is drawn second, it wins.
            if (userInfo?.avatarAuditState == 0) {
                cardView.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(userInfo?.auditingAvatar)) {
                    ImageLoader.displayImageUrlRadius(this@UserInfoActivity, userInfo?.auditingAvatar, backImage, R.drawable.weidenglu_touxiang)
                }
            } else {
                cardView.visibility = View.GONE
            }
            // The menu block is shown only when loginStatus is exactly true; a null cache hides
            // it.
            if (userInfo?.loginStatus == true) {
                menuLayout.visibility = View.VISIBLE
            } else {
                menuLayout.visibility = View.GONE
            }
            // The real-name status reads 1 as certified, 2 as in progress, and anything else as
            // not certified. onClick uses the same three cases.
            if (1 == SystemUserCache.commonRealNameStatus) {
                nameText.setText(getString(R.string.certified))
            } else if (2 == SystemUserCache.commonRealNameStatus) {
                nameText.setText(getString(R.string.real_name_in))
            } else {
                nameText.setText(getString(R.string.not_certified))
            }
            levelText.setText(StringUtils.maskMiddle(userInfo?.tel))
            // A bound WeChat account (status 1) makes the row unclickable, so onClick's bind
            // request cannot be started again.
            if (userInfo?.wechatStatus == 1) {
                aboutLayout.isClickable = false
                signText.setText(getString(R.string.bound))
            } else {
                aboutLayout.isClickable = true
                signText.setText(getString(R.string.unbound))
            }
            if (!TextUtils.isEmpty(userInfo?.contactInformation)) {
                phoneText.setText(userInfo?.contactInformation)
            } else {
                phoneText.setText(getString(R.string.add_phone_or_qq))
            }
        }
    }

    override fun observe() {
        // On a successful bind, the row is updated in place and the cache is written, so that the
        // next refreshUserInfo shows the same bound state.
        wechatViewModel.getBindSuccess().observe(this) {
            if (it) {
                // 绑定成功了
                binding?.signText?.text = "已绑定"
                binding?.aboutLayout?.isClickable = false
                SystemUserCache.setWechatStatus(1)
                ConfigManager.getInstance(this).putString("isAuthentication", "1")
                ToastUtils.showGlobalToast("微信认证成功~")
            }
        }
        // An uploaded avatar goes into audit: it is cached as auditingAvatar with state 0, which
        // matches the pending display in refreshUserInfo. Any message is toasted whether or not
        // content is present.
        userInfoViewModel.avatarUploadedLiveData.observe(this) {
            if (it?.content != null) {
                SystemUserCache.setAuditingAvatar(it.content)
                SystemUserCache.setAvatarAuditState(0)
                binding?.cardView?.visibility = View.VISIBLE
                ImageLoader.displayImageUrlRadius(this, it.content, binding?.backImage, R.drawable.weidenglu_touxiang)
                EventBus.getDefault().post(UpdateInfo())
            }
            it?.msg?.let { msg -> Toast.makeText(this, msg, Toast.LENGTH_LONG).show() }
        }

        // This path stores the content as the head portrait with state 1 and hides the audit card.
        // It is the reverse of the uploaded path above.
        userInfoViewModel.avatarFailedLiveData.observe(this) {
            if (it?.content != null) {
                SystemUserCache.setHeadPortrait(it.content)
                SystemUserCache.setAvatarAuditState(1)
                binding?.cardView?.visibility = View.GONE
                ImageLoader.displayImageUrlRadius(this, it.content, binding?.backImage, R.drawable.weidenglu_touxiang)
                EventBus.getDefault().post(UpdateInfo())
            }
            it?.msg?.let { msg -> Toast.makeText(this, msg, Toast.LENGTH_LONG).show() }
        }
        // Every emission, null included, closes the progress dialog that showBirthdayPicker
        // opened. Only non-null values post UpdateInfo.
        userInfoViewModel.loadState.observe(this) {
            dismissProgressDialog()
            it?.let {
                EventBus.getDefault().post(UpdateInfo())
                if (it == ForgetPasswordApi.birthdayType()) {
                    val userInfo = SystemUserCache.loadCache()
                    // The birthday field holds the date chosen in showBirthdayPicker. If it is
                    // empty, the row falls back to the cached birthday.
                    if (!TextUtils.isEmpty(birthday)) {
                        // 设置生日成功
                        AppConfig.isBirthdayUpdated = true
                        // When the profile-completion task is active, both flags are reset and the
                        // task entry is removed, so the birthday update counts only once.
                        if (AppConfig.isPerfectingInfoTask) {
                            AppConfig.isPerfectingInfoTask = false
                            AppConfig.isBirthdayUpdated = false
                            removeTaskUserInfoEntry(this, "task_user_perfecting_personal")
                        }
                        SystemUserCache.setBirthday(birthday)
                        binding?.accountItem?.setItemContent(getString(R.string.birthday), birthday)
                    } else {
                        binding?.accountItem?.setItemContent(getString(R.string.birthday), userInfo?.birthday)
                    }
                }
            }
        }
        // This answers the check started from the avatar dialog's custom option. A limitState of 1
        // only shows the limit text, or a default text when that is null. Any other state moves on
        // to the storage permission and the head-portrait flow.
        userInfoViewModel.modifyLimitLiveData.observe(this) { modifyLimitEntity ->
            if (modifyLimitEntity != null) {
                if (modifyLimitEntity.limitState == 1) {
                    Toast.makeText(this, modifyLimitEntity.limitContent ?: "请稍后重试", Toast.LENGTH_LONG).show()
                } else {
                    avatarDialog?.dismiss()
                    // A permanent denial is answered by the helper itself (its toast and the app
                    // settings page); a plain denial or a skipped request comes back here.
                    StoragePermissionHelper.requestAllFilesAccess(this@UserInfoActivity, onGranted = {
                        UpdateHeadUtils.releaseHeadPortrait(this@UserInfoActivity)
                    }, onFallback = {
                        Toast.makeText(this@UserInfoActivity, "需要外部存储权限来保存照片", Toast.LENGTH_SHORT).show()
                    })
                }
            } else {
                // A null result only closes the dialog.
                avatarDialog?.dismiss()
            }
        }
        // Any error code closes the avatar dialog, but only 20903050 leads to the real-name
        // prompt.
        userInfoViewModel.errorCodeLiveData.observe(this) { code ->
            avatarDialog?.dismiss()
            if (code == 20903050) {
                val dialog =
                    DialogHelper.createTwoTextDialog(
                        this,
                        getString(R.string.real_name_tips),
                        getString(R.string.real_name_introduction),
                        getString(R.string.__picker_cancel),
                        getString(R.string.real_name_authentication),
                        CommonDialog.DialogButtonListener { _, which ->
                            // 3 is the confirm button; cancel (2) only closes the dialog.
                            if (which == 3) {
                                // The real-name result comes back to the REQUEST_CODE_REAL_NAME
                                // branch of onActivityResult.
                                startActivityForResult(Intent(this@UserInfoActivity, RealNameAntiAddictionActivity::class.java), REQUEST_CODE_REAL_NAME)
                            }
                        },
                    )
                dialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to UMShareAPI first, before this activity's own request codes
        // are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // Only a non-empty updateName extra replaces the username row. A cancelled edit leaves the
        // row unchanged.
        if (requestCode == REQUEST_CODE_NAME) {
            // 更改用户名
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("updateName"))) {
                binding?.realNameItem?.setItemContent(getString(R.string.username), data.getStringExtra("updateName"))
            }
        } else if (requestCode == REQUEST_CODE_NICK_NAME || requestCode == REQUEST_CODE_SEX) {
            // 更改昵称成功
        } else if (requestCode == CROP_REQUEST_CODE) {
            // The upload runs only for a completed crop and relies on mCropTempName having been set
            // in startCrop.
            if (resultCode == RESULT_OK) {
                userInfoViewModel.uploadImage(mCropTempName.absolutePath)
            }
        } else if (requestCode == REQUEST_CODE_REAL_NAME) {
            // The row and cache are updated only when the status is now 1. A status of 2 or any
            // other value is left for the next refreshUserInfo.
            if (1 == SystemUserCache.commonRealNameStatus) {
                binding?.nameText?.text = "已认证"
                SystemUserCache.setRealNameAuthentication(1)
            }
        } else if (requestCode == REQUEST_CODE_ALBUM) {
            // A returned Photo is passed on to startCrop, and the crop result then arrives under
            // CROP_REQUEST_CODE.
            val resultPhoto = data?.getParcelableExtra<Photo>(CustomPhotosActivity.RESULT_PHOTO)
            if (resultPhoto != null) {
                startCrop(resultPhoto.uri)
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_uit_activity_userInfo_updateUsername -> {
                // 点击更改用户名
                TrackingEvent.trackEventWithValue(this, "我的_头像", "用户名")
                val userInfo = SystemUserCache.loadCache()
                // This matches the locked row in refreshUserInfo: with updUsername 2 the click is
                // tracked but opens nothing.
                if (userInfo != null && userInfo.updUsername == 2) {
                    return
                }
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                // Each edit opens UpdateUserInfoActivity with a different fragment_flag value: 4
                // here, 5 for the nickname, 6 for sex, 1 for the phone, 3 for the password and 8
                // for contact details.
                intent.putExtra("fragment_flag", 4)
                // return bundle
                startActivityForResult(intent, REQUEST_CODE_NAME)
            }

            R.id.id_uit_activity_userInfo_updateNickname -> {
                // 更改昵称
                TrackingEvent.trackEventWithValue(this, "我的_头像", "昵称")
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                intent.putExtra("fragment_flag", 5)
                startActivityForResult(intent, REQUEST_CODE_NICK_NAME)
            }

            R.id.id_uit_activity_userInfo_updateSex -> {
                // 更改性别
                TrackingEvent.trackEventWithValue(this, "我的_头像", "性别")
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                intent.putExtra("fragment_flag", 6)
                startActivityForResult(intent, REQUEST_CODE_SEX)
            }

            R.id.id_uit_activity_userInfo_updateBirthday -> {
                // 设置生日
                TrackingEvent.trackEventWithValue(this, "我的_头像", "生日")
                showBirthdayPicker()
            }

            R.id.id_rl_activity_userInfo_userInfoContainer -> {
                // 显示更换头像 dialog
                TrackingEvent.trackEventWithValue(this, "我的_头像", "头像")
                // A new dialog is created on each click and stored in avatarDialog. Later
                // callbacks dismiss only the latest one.
                avatarDialog = AvatarSelectDialog(
                    this,
                    onSelectCustom = {
                        TrackingEvent.trackEventWithValue(this, "我的_更改头像", "上传头像")
                        val params = PublicParams.getPublicParams(this)
                        val info = SystemUserCache.loadCache()
                        params["token"] = info?.token ?: ""
                        params["type"] = "2"
                        userInfoViewModel.checkModifyUserInfo(params)
                    },
                    onSelectDefault = {
                        TrackingEvent.trackEventWithValue(this, "我的_更改头像", "选择默认头像")
                        avatarDialog?.dismiss()
                        showAvatarPicker()

                    },
                    onClose = {
                        avatarDialog?.dismiss()
                    },
                )
                avatarDialog?.show()
            }

            R.id.id_tv_activity_setting_logout -> {
                //切换账号
                TrackingEvent.trackEventWithValue(this, "我的_设置", "切换账号")
                // The activity is passed as both arguments.
                OneKeyLoginHelper.getInstance()?.openOneKeyActivity(this, this)
            }

            R.id.relative_user_phone -> {
                val userInfo = SystemUserCache.loadCache()
                // A user with a phone number edits it under REQUEST_CODE_PHONE. A user without one
                // opens BindTelActivity, and no result is expected.
                if (!TextUtils.isEmpty(userInfo?.tel)) {
                    val intent = Intent(this, UpdateUserInfoActivity::class.java)
                    intent.putExtra("fragment_flag", 1)
                    startActivityForResult(intent, REQUEST_CODE_PHONE)
                } else {
                    startActivity(Intent(this, BindTelActivity::class.java))
                }
            }

            R.id.relative_change_password -> {
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                intent.putExtra("fragment_flag", 3)
                startActivityForResult(intent, REQUEST_CODE_PASSWORD)
            }

            R.id.relative_weChat -> {
                // The bind continues in wxLoginEvent, which receives the login code over EventBus.
                wechatViewModel.loginWithWeixin(this)
            }

            R.id.relative_authentication -> {
                if (1 == SystemUserCache.commonRealNameStatus) {
                    startActivity(Intent(this, AuthenticationMsgActivity::class.java))
                } else if (2 == SystemUserCache.commonRealNameStatus) {
                    startActivityForResult(Intent(this, RealNameAntiAddictionActivity::class.java), REQUEST_CODE_REAL_NAME)
                } else {
                    // When the status is neither 1 nor 2, RealNameActivity receives the module
                    // code and the cached real-name type.
                    val intent = Intent(this, RealNameActivity::class.java)
                    intent.putExtra("moduleCode", "common_real_name_type")
                    intent.putExtra("authentication_type", SystemUserCache.commonRealNameType)
                    startActivityForResult(intent, REQUEST_CODE_REAL_NAME)
                }
            }

            R.id.relative_contact_information -> {
                TrackingEvent.trackEventWithValue(this, "我的_头像", "联系方式")
                val intent = Intent(this, UpdateUserInfoActivity::class.java)
                intent.putExtra("fragment_flag", 8)
                // Started without a result code, so the new value appears through the
                // refreshUserInfo call in onResume.
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here ends the sticky and plain subscriptions that initView registered.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        // Only a completed login redraws the rows. Other LoginComplete events are ignored.
        if (event.complete) {
            refreshUserInfo()
        }
    }

    /**
     * Every return to this screen rereads SystemUserCache, so changes made in the screens launched
     * from onClick appear here.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    @Subscribe
    fun wxLoginEvent(wx: WxLoginEvent) {
        // The progress dialog is closed before the checks, so it also closes when the bind fails.
        dismissProgressDialog()
        AppLog.logDebug("wxLoginEvent")
        if (!ObjectUtils.isEmpty(wx) && !TextUtils.isEmpty(wx.code)) {
            // A repeated event with the same code is ignored, so one WeChat login cannot send
            // the bind request twice.
            if (!TextUtils.isEmpty(wechatOpenId) && TextUtils.equals(wechatOpenId, wx.code)) {
                return
            }
            // wechatOpenId stores the code, which is what the duplicate check above compares
            // against. A later event with a different code starts a new bind.
            wechatOpenId = wx.code ?: ""
            wechatViewModel.configuration("wechat", wechatOpenId)
            return
        }
        // A null event or an empty code falls through to the failure toast.
        ToastUtils.showToast(this, "绑定失败")
    }

    private fun showAvatarPicker() {
        // Nothing is shown while userInfoViewModel.avatars is null. A chosen url is sent with
        // false as the first argument, and a null url becomes an empty string.
        userInfoViewModel.avatars?.let { avatars ->
            HeadPickerDialog(
                context = this,
                headInfo = avatars,
            ).apply {
                setHeadSelectedListener { url ->
                    userInfoViewModel.modifyAvatar(false, url ?: "")
                }
            }.show()
        }
    }

    /**
     * The chosen date is formatted as yyyy-MM-dd. For example, 5 March 1990 becomes "1990-03-05".
     * It is stored in birthday before the request is sent, so the loadState observer can read it
     * and close the progress dialog shown here.
     */
    private fun showBirthdayPicker() {
        TimePickerView(TimePickerView.Builder(this) { date, v ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            birthday = dateFormat.format(date)
            userInfoViewModel.updateUserInfo(ForgetPasswordApi.birthdayType(), birthday)
            showProgressDialog(resources.getString(R.string.loading))
        }.apply {
            textColorCenter = Color.parseColor("#F67B29")
            colorCancel = Color.parseColor("#F67B29")
            timePickerType = TimePickerView.Type.YEAR_MONTH_DAY
        }).show()
    }
}
