/*
 * Shows the update-sharing screen for an app the user has already shared, then uploads a newer APK
 * and publishes or edits its update notes. An AppShareInfo arrives in the launch extras, and the
 * screen keeps it in the local greenDAO table under (packageName, userId). EventBus delivers the
 * picked ApkListBean, upload progress, upload status and icon-done events, which drive uploadFiles
 * and submitShareInfo. The view model first supplies uploadInfo, from which the OSS client is
 * built, and it later returns the publish result. The activity must register on EventBus before
 * any upload starts, and the local row is removed on success or in onDestroy.
 */
package com.torvenix.pellanix.appcenter.ui.activity.sydador

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.databinding2.ActivityUpdateSharingAppBinding
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.base.DataBindingConfig
import app.forwarding.ForwardingClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import app.share.ShareUploadManager
import app.util.ImageLoader
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.SignUtils
import app.util.ToastUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.BR
import sydador.vm.UpdateShareAppVM
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.AppShareInfoDao.Properties.PackageName
import com.pellanix.greendaolib.db.AppShareInfoDao.Properties.UserId
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.sydador.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.sydador.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.SettingsStore

/**
 * Runs in two modes from the "state" extra: 4 edits the notes of an existing update without a new
 * APK, and any other value, including the default -1, needs a newly uploaded APK before it can
 * publish.
 */
class UpdateShareAppActivity : BmBaseActivity<ActivityUpdateSharingAppBinding>() {

    /**
     * Set only in getApkInfo after the package and version checks pass, so a non-null value always
     * has the same package and a higher versionCode than shareInfo.
     */
    private var apkInfo: ApkListBean? = null
    /**
     * Filled from viewModel.uploadInfo; null until that load succeeds, and every upload path
     * checks it first.
     */
    private var uploadInfo: UploadInfo? = null
    /**
     * Built in createUploadManager each time uploadInfo arrives; the APK, icon and screenshot
     * uploads all reuse it.
     */
    private var uploadManager: ForwardingClient? = null
    private var appId: Long = 0
    private var packageName: String? = null
    /**
     * Parsed from the shared info's versionCode string, with 0 when it can't be parsed, so any
     * selected APK with versionCode of at least 1 then passes the version check.
     */
    private var versionCode: Int = 0
    private var shareInfo: AppShareInfo? = null//待分享的游戏
    /**
     * Set only by the publish click when no local row exists yet; the uploadInfo observer reads it
     * and starts uploadFiles.
     */
    private var pendingPublish: Boolean = false //是否等待uploadInfo加载成功,等待加载成功后执行待发布升级版本操作
    /**
     * Written by the progress and status events; the publish click refuses to continue outside
     * edit mode while it is false.
     */
    private var uploadFinished = false//标记上传状态
    private var updateContent: String? = null//上传内容
    val viewModel by viewModels<UpdateShareAppVM>()
    /**
     * Holds the "state" intent extra; 4 selects updateUpgradeApp instead of upgradeApp in every
     * submit path.
     */
    private var state: Int = 0
    /**
     * find() is used, so the notes are rejected when even one character anywhere falls in these
     * ranges.
     */
    var pattern: Pattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )//表情的Unicode编码范围
    /**
     * Every lookup below filters on the same two columns and calls unique(), which expects at most
     * one row per package and user.
     */
    private val shareInfoDao: AppShareInfoDao =
        BamenDBManager.getInstance().daoSession.appShareInfoDao

    /**
     * Registering before the upload info request means upload events can be received from the
     * start of the screen.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        // The result reaches the uploadInfo observer, which builds the OSS client.
        viewModel.loadUploadInfo("APP_SHARE")
    }

    override fun loadData() {
        binding?.apply {
            intent.extras?.let {
                val appShareInfo = it.getSerializable("shareInfo")
                appShareInfo?.let {
                    shareInfo = appShareInfo as AppShareInfo
                    //获取选择分享的游戏信息
                    shareInfo?.let { info ->
                        appId = info.appId
                        packageName = info.packageName
                        // For example, "15" gives 15 and "abc" gives 0.
                        versionCode = TextFormatter.parseInt(info.versionCode, 0)
                        info.name?.let { name ->
                            if (!TextUtils.isEmpty(name)) {
                                textDate.text = name
                            }
                        }
                        info.uploadImgIcon?.let { icon ->
                            if (!TextUtils.isEmpty(icon))
                                ImageLoader.displayImageUrlRadius(
                                    this@UpdateShareAppActivity,
                                    icon,
                                    imageView,
                                    10
                                )
                        }
                        info.version?.let { version ->
                            if (!TextUtils.isEmpty(version)) textSubtitle.text =
                                "当前版本：$version"
                        }
                        // The size arrives as a ready-made string and is shown as given.
                        val sizeStr = intent.extras?.getString("sizeStr")
                        if (!TextUtils.isEmpty(sizeStr)) textTitle.text =
                            "游戏大小：$sizeStr"
                        // Only edit mode shows the edit link, hides the overlay, pre-fills the
                        // previous notes and stores the row.
                        state = intent.getIntExtra("state", -1)//state为4是编辑
                        if (state == 4) {
                            textCount.visibility = View.VISIBLE
                            frameOverlay.visibility = View.GONE
                            editText.setText(info.updateContent)
                            // A row is inserted only when none exists for this package and user,
                            // so submitShareInfo and uploadOver can find it later.
                            val first = shareInfoDao.queryBuilder()
                                .where(
                                    PackageName.eq(info.packageName),
                                    UserId.eq(SystemUserCache.getInstance()?.userId)
                                ).unique()
                            if (ObjectUtils.isEmpty(first))
                                shareInfoDao.insert(shareInfo)//进来时先保存下来
                        }
                    }
                }
            }
            // Fills the agreement label with the title from AgreementUrls, in both modes.
            textStatus.text = getString(R.string.bm_xieyi, AgreementUrls.getAgreementTitle(this@UpdateShareAppActivity))
        }
        binding?.let { bindClickListeners(it) }
    }

    override fun observe() {
        // The loading layout shown by the publish click is hidden on every result, successful or
        // not.
        viewModel.shareResult.observe(this) {
            binding?.linearLayout?.visibility = View.GONE
            it?.let { result ->
                if (result.isRequestSuccess) {
                    // After a successful publish, the local draft row is deleted so it doesn't
                    // linger; onDestroy would also remove it.
                    val first = shareInfoDao.queryBuilder()
                        .where(
                            PackageName.eq(result.packageName),
                            UserId.eq(SystemUserCache.getInstance()?.userId)
                        ).unique()
                    first?.let {
                        shareInfoDao.delete(it)
                    }
                    // Opens the app's detail page with appId as a string and isShareApp set to
                    // true, then closes this screen.
                    val intent = Intent(this, BmAppDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("appId", result.appId.toString())
                    bundle.putBoolean("isShareApp", true)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } else {
                    ToastUtils.showToast(this, result.msg)
                }
            }
        }
        // Null emissions are ignored, so a failed load leaves uploadInfo and the client unchanged.
        viewModel.uploadInfo.observe(this) {
            if (it != null) {
                uploadInfo = it
                createUploadManager()
                // If the user already pressed publish while no local row existed, the APK upload
                // starts as soon as the client is ready.
                if (pendingPublish) {//等待uploadInfo加载完毕，立即发布升级版本
                    uploadFiles()
                }
            }
        }
    }

    /**
     * 获取所选分享的apk信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun getApkInfo(apkInfo: ApkListBean?) {
        binding?.let {
            if (apkInfo != null) {
                // A mismatched package is rejected before any state changes, so an earlier valid
                // selection stays in place.
                if (!TextUtils.equals(packageName, apkInfo.packageName)) {
                    ToastUtils.showToast(this, "包名不一致，请重新上传~")
                    return
                }
                val appVersionCode = apkInfo.appVersionCode
                // The new APK must be strictly newer: with a current versionCode of 15, a pick of
                // 15 is refused and 16 is accepted.
                if (appVersionCode <= versionCode) {
                    ToastUtils.showToast(this, "版本号过低，请重新上传~")
                    return
                }
                this.apkInfo = apkInfo
                it.textDescription.visibility = View.GONE
                it.frameContainer.visibility = View.VISIBLE
                it.textCount.visibility = View.VISIBLE
                it.imageView.setImageDrawable(apkInfo.icon)
                it.textDate.text = apkInfo.name
                it.textAction.text =
                    "更新版本：${apkInfo.appVersion}"
                // Integer division in MB truncates: 52428800 bytes shows as 50M, and 1.9 MB shows
                // as 1M.
                it.textAuthor.text =
                    "更新大小：${apkInfo.appSize / 1024 / 1024}M"
                it.textVersion.text = "0M/${apkInfo.appSize / 1024 / 1024}M"
                // When uploadInfo is missing, the reload's observer builds the client but uploads
                // only if pendingPublish is set, so the user may need to tap the upload area
                // again.
                if (uploadInfo != null) uploadFiles()//如果oss对象创建好了，直接选好apk后立即上传
                else viewModel.loadUploadInfo("APP_SHARE")//如果没有创建oss对象，先获取uploadInfo
            }
        }
    }

    /**
     * 图标更新后提交分享信息
     */
    @Subscribe
    fun getAppIcon(updateInfo: AppIconUpdateEvent?) {
        // Fired after the custom icon upload started from the publish click has finished, so the
        // share info is submitted next.
        submitShareInfo()
    }

    override fun getLayoutId(): Int = R.layout.activity_update_sharing_app

    /**
     * Binds the same view model to the layout variable updateShareVM.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_update_sharing_app, viewModel)
            .apply { addBindingParam(BR.updateShareVM, viewModel) }
    }

    override fun getClassName(): String = getString(R.string.bm_app_update_page)

    private fun initActionBar() {
        //设置返回键和标题
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleColorRes("分享游戏", R.color.black_000000)
        binding?.actionBar?.setRightTitle(resources.getString(R.string.release))
    }

    /**
     * The credential provider fetches upload credentials from the API_DOMAIN setting, with the
     * current userId and the APP_SHARE module in the query.
     */
    private fun createUploadManager() {
        //oss帐号管理器创建
        val credentialProvider =
            OSSAuthCredentialsProvider("${SettingsStore.getString("API_DOMAIN")}api/public/v1/aliyun/oss/get-upload-info?userId=${SystemUserCache.getInstance()?.userId}&systemModule=APP_SHARE")
        val clientConfiguration = ClientConfiguration().apply {
            // Timeouts of 15 seconds, up to 5 retries and at most 2 parallel requests apply to
            // every upload made through this client.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxErrorRetry = 5
            maxConcurrentRequest = 2
        }
        uploadManager = ForwardingClient(
            applicationContext,
            SettingsStore.getString("OSS_ENDPOINT"),
            credentialProvider,
            clientConfiguration
        )
    }

    private fun bindClickListeners(binding: ActivityUpdateSharingAppBinding) {
        //修改游戏说明界面
        binding.textCount.setThrottledClick(1000L) {
            // The package of the selected APK is preferred, with the shared info's package as a
            // fallback, the same choice submitShareInfo and onDestroy make.
            val intent = Intent(this, EditSharingInfoActivity::class.java)
            if (!ObjectUtils.isEmpty(apkInfo)) {
                intent.putExtra("packageName", apkInfo?.packageName)
            } else {
                intent.putExtra("packageName", shareInfo?.packageName)
            }
            intent.putExtra("features", shareInfo?.features)
            intent.putExtra("introduction", shareInfo?.introduction)
            intent.putStringArrayListExtra(
                "localImgPaths",
                shareInfo?.localImgPaths as ArrayList<String?>?
            )
            // The result comes back in onActivityResult under this request code.
            startActivityForResult(intent, APP_LIST_REQUEST_CODE)
        }
        //跳转到app列表界面选择app
        binding.textDescription.setThrottledClick(1000L) {
            startActivity(Intent(this, AppListActivity::class.java))
        }

        // The upload area's tap depends on the stored row's status: 1 marks the task failed in
        // ShareUploadManager, 3 opens the app list to pick again, and anything else, including no
        // row, restarts the APK upload if uploadInfo is loaded.
        binding.frameContainer.setThrottledClick(1000L) {
            val appPackage = apkInfo?.packageName.toString()
            val first = shareInfoDao.queryBuilder().where(
                PackageName.eq(appPackage),
                UserId.eq(SystemUserCache.getInstance()?.userId)
            ).unique()
            if (first != null && first.status == 1) {
                ShareUploadManager.obtain()?.markTaskFailed(appPackage)
            } else if (first != null && first.status == 3) {//上传完毕
                startActivity(Intent(this, AppListActivity::class.java))
            } else {
                uploadInfo?.let { //否则认为是发布新版本上传
                    uploadFiles()
                }
            }
        }

        binding.textStatus.setThrottledClick(1000L) {
            val bundle = Bundle()
            bundle.putString("url", AppConfig.shareAgreementUrl)
            bundle.putString("title", "协议")
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                this
            )
        }

        /** 右上角发布 */
        binding.actionBar?.rightTitle?.setThrottledClick(1000L) {

            // The checks run in order (network, emoji, empty, length, agreement), and the first
            // failure shows a toast and stops.
            if (!NetworkState.isAvailable()) {
                ToastUtils.showToast(this, "网断了，请检查网络")
                return@setThrottledClick
            }

            updateContent = binding.editText.text.toString()
            if (pattern.matcher(updateContent).find()) {
                ToastUtils.showToastResIdIn(this, R.string.emoji_is_unsupport)
                return@setThrottledClick//上传功能不能输入表情
            }
            if (TextUtils.isEmpty(updateContent)) {
                ToastUtils.showToast(this, "请输入更新内容")
                return@setThrottledClick
            }
            // Only plain spaces are removed before counting: "a b c d e f g h i j" counts 10 and
            // passes, while 9 letters with any number of spaces fail.
            val length =
                updateContent?.replace(" ", "")?.length
                    ?: AppConfig.defaultCount
            if (length < 10) {
                ToastUtils.showToast(this, "更新内容不能少于10字")
                return@setThrottledClick
            }

            val shareInfo: AppShareInfo?
            if (!binding.checkBox.isChecked) {
                ToastUtils.showToast(this, "请勾选并同意分享协议")
                return@setThrottledClick
            }
            // Outside edit mode an APK must be selected, its local row must exist and its upload
            // must have finished.
            if (state != 4) {
                if (this.apkInfo == null) {
                    ToastUtils.showToast(this, "请添加应用更新包")
                    return@setThrottledClick
                }
                shareInfo = shareInfoDao.queryBuilder().where(
                    PackageName.eq(apkInfo?.packageName),
                    UserId.eq(SystemUserCache.getInstance()?.userId)
                ).unique() ?: run {
                    // With no row yet, the flag makes the next uploadInfo emission start the APK
                    // upload.
                    pendingPublish = true
                    ToastUtils.showToast(this, "请添加应用更新包")
                    return@setThrottledClick
                }
                if (!uploadFinished) {
                    ToastUtils.showToast(this, "应用还在上传中，暂时不能发布，请耐心等待")
                    return@setThrottledClick
                }
            } else {
                // Edit mode only reads the row that loadData inserted, with no APK checks.
                shareInfo = shareInfoDao.queryBuilder().where(
                    PackageName.eq(this.shareInfo?.packageName),
                    UserId.eq(SystemUserCache.getInstance()?.userId)
                ).unique()
            }

            // Shown as the busy layout; the shareResult observer hides it again.
            binding.linearLayout.visibility = View.VISIBLE

            // A custom icon is uploaded first, and the AppIconUpdateEvent that follows calls
            // submitShareInfo; without one, submission happens right away.
            val localIconPath = shareInfo?.customIcon
            if (!TextUtils.isEmpty(localIconPath)) {
                uploadInfo?.let {
                    uploadManager?.let { ossClient ->
                        ShareUploadManager.obtain()?.uploadImgIcon(
                            it.imagesBucket,
                            it.imagesUploadPath,
                            ossClient,
                            localIconPath,
                            if (!ObjectUtils.isEmpty(apkInfo)) apkInfo?.packageName else this.shareInfo?.packageName,
                            this
                        )
                    }
                }
            } else submitShareInfo()
        }
    }

    /**
     * 开始上传应用
     */
    private fun uploadFiles() {
        // Nothing happens until uploadInfo has loaded, and the APK part also needs the client and
        // a selected APK.
        uploadInfo?.let {
            // The key is the APK upload path plus a signature of userId and app name, so the same
            // user sharing an app of the same name gets the same key.
            val objectKey =
                it.apkUploadPath + "/" + SignUtils.sign(SystemUserCache.getInstance()?.userId.toString() + apkInfo?.name) + ".apk"
            uploadManager?.let { ossAuthManager ->
                apkInfo?.let { newApk ->
                    ShareUploadManager.obtain()?.uploadApk(
                        it.apkBucket, objectKey, ossAuthManager, newApk, appId,
                        shareInfo?.features,
                        shareInfo?.introduction,
                        shareInfo?.localImgPaths
                    )
                }
            }

            // Right after the APK upload starts, the icon is also uploaded when the stored row has
            // no uploaded icon address.
            val first = shareInfoDao.queryBuilder().where(
                PackageName.eq(apkInfo?.packageName),
                UserId.eq(SystemUserCache.getInstance()?.userId)
            ).unique()

            // 数据库中没有保存游戏图标地址时，先将游戏图标上传到oss
            if (first != null && TextUtils.isEmpty(first.uploadImgIcon)) {
                uploadManager?.let { ossClient ->
                    ShareUploadManager.obtain()?.uploadIcon(
                        it.imagesBucket,
                        it.imagesUploadPath,
                        ossClient,
                        apkInfo?.icon,
                        apkInfo?.packageName
                    )
                }
            }
        }
    }

    /**
     * 提交分享信息
     */
    fun submitShareInfo() {
        // The same package choice as elsewhere: the selected APK first, then the shared info.
        val packageName =
            if (!ObjectUtils.isEmpty(this.apkInfo)) apkInfo?.packageName else shareInfo?.packageName
        val first = shareInfoDao.queryBuilder().where(
            PackageName.eq(packageName),
            UserId.eq(SystemUserCache.getInstance()?.userId)
        ).unique()
        val localUrl = first.localImgPaths
        val uploadImgUrls = ArrayList<String>()
        // Screenshot paths containing "share-app" count as already uploaded and are kept as keys,
        // and the rest are uploaded; for example, ["share-app/a.png", "/sdcard/b.png"] keeps the
        // first and uploads only the second.
        if (localUrl != null && localUrl.size > 0) {
            val ossPathUrls: MutableList<String> = localUrl.toMutableList()
            //遍历截图路径
            val iterator = ossPathUrls.iterator()
            while (iterator.hasNext()) {
                val itemPathUrl = iterator.next()
                if (itemPathUrl.contains("share-app")) {//oss上传地址，忽略重新上传,判断截图是不是本地路径。
                    uploadImgUrls.add(itemPathUrl)//保存已上传的图片返回key
                    iterator.remove()//删除已上传的图片，不需要再次上传。
                }
            }
            // When local images remain, their upload starts at index 0 with the kept keys, and
            // this method returns before submitting.
            if (ossPathUrls.size > 0) {
                // Image keys from an earlier run are cleared before a new batch starts.
                ShareUploadManager.obtain()?.clearImgKeys()
                uploadInfo?.let { info ->
                    uploadManager?.let { ossClient ->
                        ShareUploadManager.obtain()?.uploadImgOss(
                            this@UpdateShareAppActivity,
                            info.imagesBucket, info.imagesUploadPath,
                            ossClient, ossPathUrls as MutableList<String?>,
                            ossPathUrls[0],
                            uploadImgUrls, 0,
                            FileUpload(),
                            (if (!ObjectUtils.isEmpty(this@UpdateShareAppActivity.apkInfo)) this@UpdateShareAppActivity.apkInfo?.packageName
                            else this@UpdateShareAppActivity.shareInfo?.packageName).toString()
                        )
                    }
                }
                return
            }
            // This runs when every path was already uploaded: the kept keys and the current notes
            // are written to the row before submitting.
            first?.apply {
                this.updateContent = this@UpdateShareAppActivity.updateContent
                this.uploadImgKeys = uploadImgUrls
                if (state != 4) viewModel.upgradeApp(this)
                else viewModel.updateUpgradeApp(this)
            }
        } else {
            // With no screenshots, only the notes are set, and uploadImgKeys is left as stored.
            first?.updateContent = updateContent
            if (state != 4) viewModel.upgradeApp(first)
            else viewModel.updateUpgradeApp(first)
        }
    }


    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadProgress(uploadMessage: UploadMessage) {
        // The identification is rebuilt from the selected APK's package, versionCode, size and
        // userId, so only progress for this APK and user moves the bar.
        val packageName = apkInfo?.packageName.toString()
        val versionCode = apkInfo?.appVersionCode.toString()
        val appSize = apkInfo?.appSize ?: AppConfig.defaultCount.toLong()
        val identification = SignUtils.sign(
            packageName + versionCode + appSize + SystemUserCache.getInstance()?.userId
        )
        if (identification == uploadMessage.identification) {
            binding?.apply {
                progressBar.progress = uploadMessage.progress
                // Below 100 the percentage is shown and publishing stays blocked; at 100 the
                // upload counts as finished.
                if (uploadMessage.progress < 100) {
                    uploadFinished = false
                    textVersion.text =
                        "${uploadMessage.progress}%"
                } else if (identification == uploadMessage.identification) {
                    uploadFinished = true
                    progressBar.progress = 100
                    textVersion.setText(R.string.update_app_uploadsuccess)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadOver(shareInfo: AppShareInfo) {
        // Status 2 shows the resume text; status 3 completes the upload and may publish at once.
        when (shareInfo.status) {
            2 -> {
                binding?.textVersion?.text = getString(R.string.uploadcontinue)
            }

            3//上传完成
            -> {
                // Marks the upload finished, the same as a 100% progress event would.
                uploadFinished = true
                binding?.textVersion?.setText(R.string.update_app_uploadsuccess)
                binding?.progressBar?.progress = 100
                val target = shareInfoDao.queryBuilder()
                    .where(
                        PackageName.eq(if (!ObjectUtils.isEmpty(apkInfo)) apkInfo?.packageName else shareInfo.packageName),
                        UserId.eq(SystemUserCache.getInstance()?.userId)
                    ).unique()
                // Submission starts here only if the row's images are also done, with the notes
                // currently held by the screen.
                if (target != null && target.isImgUploadOver) {
                    target.updateContent = updateContent
                    if (state != 4) {
                        viewModel.upgradeApp(target)
                    } else {
                        viewModel.updateUpgradeApp(target)
                    }
                }
            }
        }
        // Runs after any status, so a lost connection always shows the retry text and a toast.
        if (!NetworkState.isAvailable()) {
            binding?.textVersion?.text = getString(R.string.retry)
            ToastUtils.showToast(this, "网断了，请检查网络")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and a non-null result intent are checked, and resultCode is
        // ignored.
        if (requestCode == APP_LIST_REQUEST_CODE && data != null) {
            binding?.textCount?.text = "已修改"
        }
        //选中app返回后的回调在getApkInfo里面
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The draft row is removed whenever the screen closes, so an unfinished share is not left
        // in the local table.
        val first = if (!ObjectUtils.isEmpty(apkInfo))
            shareInfoDao.queryBuilder()
                .where(
                    PackageName.eq(apkInfo?.packageName),
                    UserId.eq(SystemUserCache.getInstance()?.userId)
                ).unique()
        else shareInfoDao.queryBuilder()
            .where(
                PackageName.eq(shareInfo?.packageName),
                UserId.eq(SystemUserCache.getInstance()?.userId)
            ).unique()
        if (!ObjectUtils.isEmpty(first)) {
            shareInfoDao.delete(first)
        }
    }

    companion object {
        /**
         * Request code for the share-info edit screen, checked in onActivityResult.
         */
        const val APP_LIST_REQUEST_CODE = 1001
    }
}
