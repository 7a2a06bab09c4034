/*
 * Uploads a shared app's APK, icon and images to OSS and keeps a per-package, per-user
 * AppShareInfo row in the local database in step with each upload. startApkUpload inserts or
 * reactivates the row, starts a resumable upload and stores its task in callbacks, where
 * cancelUpload and markUploadFailed later find it. Progress and results reach listeners only as
 * EventBus posts. The icon uploads write their object keys into the same row and repost it only
 * once the APK upload has set status 3. uploadImages and uploadToOss call each other to send
 * images one at a time, gathering keys in uploadKeys until clearUploadKeys empties it.
 */
package app.share

import app.download3.SystemUserCache
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.base.BaseApplication
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.data.bean.sydador.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.sydador.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent
import com.torvenix.pellanix.download.bean.ObjectUtils
import compress.ImageCompressor
import app.config2.AppConfig
import org.greenrobot.eventbus.EventBus
import image.DrawableUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import app.path.PathUtils
import io.reactivex.Flowable
import app.sandbox.SandboxFacade
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import app.util.SignUtils
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class ShareUploadManager2 {
    companion object {
        private var instance: ShareUploadManager2? = null

        /**
         * Null until obtain() first runs; every database step below goes through ?. so it is
         * silently skipped while the DAO is absent.
         */
        private var appShareInfoDao: AppShareInfoDao? = null

        /**
         * The first call reads the DAO from the database session and creates the instance; each
         * later call returns that same instance, so all callers share uploadKeys and the progress
         * fields.
         */
        fun obtain(): ShareUploadManager2? {
            if (instance == null) {
                appShareInfoDao =
                    BamenDBManager.getInstance().daoSession.appShareInfoDao
                instance = ShareUploadManager2()
            }
            return instance
        }
    }


    /**
     * Object keys of images sent by the uploadImages chain, in upload order; assigned to
     * uploadImgKeys when the chain reaches its last image.
     */
    private val uploadKeys: MutableList<String> = mutableListOf()
    /**
     * Maps package name to the running resumable APK upload; entries are only replaced, never
     * removed. It is ShareUploadManager's uploadTasks, so an upload that the share page started
     * there is found (and paused) from the drafts too.
     */
    var callbacks: MutableMap<String, OSSAsyncTask<ResumableUploadResult>> = ShareUploadManager.obtain()!!.uploadTasks

    /**
     * 标记每次上传任务的第一个进度消息
     */
    private var firstProgress: Boolean = true

    // 上次发送进度消息的时间（秒）
    private var lastProgressTime: Long = 0

    /**
     * Call before starting a new image batch, otherwise keys from the earlier batch stay at the
     * front of the list and are saved with the new ones.
     */
    fun clearUploadKeys() {
        uploadKeys.clear()
    }

    /**
     * Cancels the stored APK upload for a package. It returns without cancelling when no task is
     * stored or when the current user has no row for the package. The row is deleted only for a
     * non-empty apkFilePath; with an empty path the row stays with its last status.
     */
    fun cancelUpload(packageName: String?, apkFilePath: String?) {
        val task = callbacks[packageName]
        task ?: return
        var appShareInfo: AppShareInfo? = null
        appShareInfoDao?.queryBuilder()?.let {
            appShareInfo = it.where(
                AppShareInfoDao.Properties.PackageName.eq(packageName),AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            ).unique()
        }
        appShareInfo ?: return
        if (!TextUtils.isEmpty(apkFilePath)) {
            // 取消分享任务时手动删除数据缓存
            appShareInfoDao?.delete(appShareInfo)
        }
        task.cancel()
    }

    /**
     * Sets status 2 on the current user's row, cancels the stored task and posts the row. It needs
     * both a stored task and a row; if either is missing nothing changes. startApkUpload's failure
     * callback ends here.
     */
    fun markUploadFailed(packageName: String?) {
        val task = callbacks[packageName]
        task ?: return
        var appShareInfo: AppShareInfo? = null
        appShareInfoDao?.queryBuilder()?.let {
            appShareInfo = it.where(
                AppShareInfoDao.Properties.PackageName.eq(packageName),
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            ).unique()
        }
        appShareInfo?.let {
            it.status = 2
            appShareInfoDao?.update(it)
            task.cancel()
            EventBus.getDefault().post(it)
        }
    }

    /**
     * 通过断点续传方式上传
     */
    @SuppressLint("SimpleDateFormat")
    fun startApkUpload(
        context: Context?,
        bucket: String?,
        objectName: String?,
        oss: OSS,
        apkInfo: ApkListBean,
        introduction: String?,
        features: String?,
        tags: List<String>?
    ) {
        // The OSS SDK keeps its resumable-upload records in this fixed directory, which every APK
        // upload shares.
        val recordDirectory = BaseApplication.baseApplication.externalCacheDir?.absolutePath + "/bmupload_share" +
                "/oss_record/"
        val file = File(recordDirectory)
        if (!file.exists()) {
            file.mkdirs()
        }
        var oldAppShareInfo: AppShareInfo? = null
        appShareInfoDao?.queryBuilder()?.let {
            oldAppShareInfo = it.where(
                AppShareInfoDao.Properties.PackageName.eq(apkInfo.packageName),
                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
            ).unique()
        }
        // A first share for this package and user inserts a row with status 1; a repeat share only
        // sets the existing row back to status 1, keeping its earlier object key, bucket and
        // metadata.
        if (oldAppShareInfo == null) {
            val sdf = SimpleDateFormat("MM-dd HH:mm")
            val date = Date()
            val appShareInfo = AppShareInfo().apply {
                uploadTime = sdf.format(date)
                // Seconds since the epoch, beside the display string that carries only month, day,
                // hour and minute.
                uploadTimeLong = System.currentTimeMillis() / 1000
                apkLocalFile = apkInfo.path
                apkObjectKey = objectName
                apkBucket = bucket
                packageName = apkInfo.packageName
                signature = apkInfo.md5
                status = 1
                name = apkInfo.name
                version = apkInfo.appVersion
                versionCode = apkInfo.appVersionCode.toString()
                icon = DrawableUtils.toFilePath(apkInfo.icon)
                this.introduction = introduction
                // Signs the package name, version code, size and user id joined together; the
                // progress messages below build the same value, so both carry equal strings for
                // one upload and user.
                identification =
                        SignUtils.sign(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize + SystemUserCache.loadCache()?.userId)
                size = apkInfo.appSize
                this.features = features
                // With no cached user, the id falls back to AppConfig.counterI, while the lookups
                // here still filter on the cached (null) user id.
                userId = SystemUserCache.loadCache()?.userId ?: AppConfig.counterI.toLong()
                addedTagList = tags
                // Stored as 1 when SandboxFacade reports the APK can be launched, else 0.
                sixtyFourSign = if (SandboxFacade.instance.canLaunch(apkInfo.path)) 1 else 0
            }
            appShareInfoDao?.insert(appShareInfo)
        } else {
            // 更新分享状态
            oldAppShareInfo?.apply {
                status = 1
            }
            appShareInfoDao?.update(oldAppShareInfo)
        }

        // Reset for each upload so its first posted progress message has isOnce = true.
        firstProgress = true

        val request = ResumableUploadRequest(bucket, objectName, apkInfo.path, null, recordDirectory)
        request.progressCallback = OSSProgressCallback<ResumableUploadRequest> { request, consumed, total ->
            if (System.currentTimeMillis() / 1000 - lastProgressTime >= 1) {
                lastProgressTime = System.currentTimeMillis() / 1000
                // Computed in Long before narrowing, e.g. consumed 2,500,000 of total 10,000,000
                // gives 250,000,000 / 10,000,000 = 25.
                val progress = (100 * consumed / total).toInt()
                val uploadMessage = UploadMessage().apply {
                    localFile = apkInfo.path
                    this.progress = progress
                    isOnce = firstProgress
                    this.objectKey = objectName
                    currentSize = consumed
                    identification =
                            SignUtils.sign(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize + SystemUserCache.loadCache()?.userId)
                }
                firstProgress = false
                EventBus.getDefault().post(uploadMessage)
            }
        }
        // The partial upload is kept when cancelled, so a later upload with the same record
        // directory can resume.
        request.setDeleteUploadOnCancelling(false)
        // 异步上传文件，有回调值
        val task = oss.asyncResumableUpload(
            request, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                // Marks the current user's row finished (status 3, progress 100, isApkUploadOver)
                // and posts it; with no row, nothing is updated or posted.
                override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                    var info: AppShareInfo? = null
                    appShareInfoDao?.queryBuilder()?.let {
                        info = it.where(
                            AppShareInfoDao.Properties.PackageName.eq(apkInfo.packageName),
                            AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                        ).unique()
                    }
                    info?.apply {
                        isApkUploadOver = true
                        status = 3
                        progress = 100
                    }
                    info?.let { appShareInfoDao?.update(it) }
                    info?.apply {
                        EventBus.getDefault().post(info)
                    }
                }

                // markUploadFailed looks the task up again in callbacks and needs the row to
                // exist, so the failure is recorded only when both are present.
                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 请求异常
                    markUploadFailed(apkInfo.packageName)
                }
            })
        // Replaces any earlier task for the package, so cancelUpload and markUploadFailed act on
        // the latest upload only.
        callbacks[apkInfo.packageName] = task
    }

    // 上传应用图标
    fun uploadIcon(
        bucket: String?,
        dir: String?,
        oss: OSS,
        icon: Drawable?,
        packageName: String?
    ) {

        // 构造上传请求
        val fileName = "${UUID.randomUUID()}.jpg"
        // Each icon gets a fresh random .jpg name under dir; the Drawable is first written to a
        // file by DrawableUtils.toFilePath.
        val put =
            PutObjectRequest(bucket, "$dir/$fileName", DrawableUtils.toFilePath(icon), null)
        // 设置进度回调
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize -> val percent = 100 * currentSize / totalSize
        }

        //异步上传文件，有回调值
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            // Stores the object key as both httpAppIcon and uploadImgIcon on the current user's
            // row.
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                var info: AppShareInfo? = null
                appShareInfoDao?.queryBuilder()?.let {
                    info = it.where(
                        AppShareInfoDao.Properties.PackageName.eq(packageName),
                        AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                    ).unique()
                }
                info?.httpAppIcon = request?.objectKey
                info?.uploadImgIcon = request?.objectKey
                info?.let { appShareInfoDao?.update(it) }

                info?.apply {
                    // Reposts only when the APK upload already set status 3; otherwise the key is
                    // saved quietly and shows up in the later status-3 post.
                    if (status == 3) EventBus.getDefault().post(info)
                }
            }

            // A failed icon upload only logs; the row keeps its previous icon keys and nothing is
            // posted.
            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })

    }

    /**
     * 上传apk提取的icon
     */
    @SuppressLint("CheckResult")
    fun uploadApkIcon(
        bucket: String?,
        dir: String?,
        oss: OSS,
        apkIcon: String,
        packageName: String?,
        context: Context?
    ) {

        // Compresses the extracted icon on the IO scheduler, then uploads the compressed file
        // under a random .jpg name in dir.
        Flowable.just(File(apkIcon))
            .subscribeOn(Schedulers.io())
            .map {
                ImageCompressor.Builder(context).apply { this.file = it }.compress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val fileName = "${UUID.randomUUID()}.jpg"

                val put = PutObjectRequest(bucket, "$dir/$fileName", it.path, null)
                // 设置进度回调
                put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize -> val percent = 100 * currentSize / totalSize
                }

                //异步上传文件，有回调值
                oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        var info: AppShareInfo? = null
                        appShareInfoDao?.queryBuilder()?.let {
                            info = it.where(
                                AppShareInfoDao.Properties.PackageName.eq(packageName),
                                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                            ).unique()
                        }
                        // With a stored row, only uploadImgIcon is set (httpAppIcon is left
                        // unchanged) and the row is reposted just when its status is 3.
                        if (!ObjectUtils.isEmpty(info)) {
                            info?.uploadImgIcon = request?.objectKey
                            appShareInfoDao?.update(info)
                            info?.apply {
                                if (status == 3) EventBus.getDefault()
                                    .post(info)
                            }
                        } else {
                            // Without a row for this package and user, the key is handed to
                            // listeners through AppIconUpdateEvent instead of being stored.
                            EventBus.getDefault().post(request?.objectKey?.let { AppIconUpdateEvent(it) })
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        clientException?.printStackTrace()
                        serviceException?.printStackTrace()
                    }
                })
            }
    }

    /**
     * Compresses one image and hands it to uploadToOss, which calls back here for the next path;
     * the two methods thus upload pathList strictly one after another, starting at index. A
     * compression or start error posts UploadFailEvent and ends the chain.
     */
    @SuppressLint("CheckResult")
    fun uploadImages(
        context: Context,
        bucket: String?,
        dir: String?,
        oss: OSS,
        pathList: List<String>,
        imgPath: String?,
        index: Int,
        fileUpload: FileUpload,
        packageName: String?,
        tag: String?
    ) {

        // The shared FileUpload carries the current position to uploadToOss, which reads it to
        // pick the next path.
        fileUpload.index = index

        Flowable.just(File(imgPath))
            .subscribeOn(Schedulers.io())
            .map {
                ImageCompressor.Builder(context).apply { this.file = it }.compress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // The leading slash is kept because the key is built with PathUtils.join(dir,
                // fileName) rather than "$dir/$fileName" as in the icon uploads.
                val fileName = "/${UUID.randomUUID()}.jpg"

                uploadToOss(
                    context,
                    bucket,
                    dir,
                    fileName,
                    it.path,
                    oss,
                    fileUpload,
                    pathList,
                    packageName,
                    tag
                )
            }, {
                // Any error from compression or from starting the upload ends the batch; keys
                // already gathered stay in uploadKeys.
                EventBus.getDefault().post(UploadFailEvent())
                it.printStackTrace()
            })
    }

    /**
     * Puts one image at PathUtils.join(dir, fileName) and, on success, records its key and either
     * starts the next image or finishes the batch.
     */
    private fun uploadToOss(
        context: Context,
        bucket: String?,
        dir: String?,
        fileName: String,
        imgPath: String,
        ossClient: OSS,
        file: FileUpload,
        uploadImgPaths: List<String>,
        packageName: String?,
        tag: String?
    ) {
        val put =
            PutObjectRequest(bucket, PathUtils.join(dir, fileName), imgPath, null)

        // 设置进度回调
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            val percent = 100 * currentSize / totalSize
        }

        ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // Advances past the image just sent, e.g. three paths starting at 0: after the
                // first success index is 1 and pathList[1] follows; after the third it is 3, 3 > 3
                // fails and the batch finishes.
                var index = file.index
                index++
                request?.objectKey?.apply { uploadKeys.add(this) }
                if (uploadImgPaths.size > index) {
                    uploadImages(
                        context,
                        bucket,
                        dir,
                        ossClient,
                        uploadImgPaths,
                        uploadImgPaths[index],
                        index,
                        file,
                        packageName,
                        tag
                    )
                } else {
                    // With a non-empty tag, no row is read or written: a new unsaved AppShareInfo
                    // with the keys, bucket, both done flags and status 3 is built and posted, so
                    // its status check always passes.
                    if (!TextUtils.isEmpty(tag)) {
                        val appShareInfo = AppShareInfo().apply {
                            uploadImgKeys = uploadKeys
                            imgBucket = bucket
                            isImgUploadOver = true
                            isApkUploadOver = true
                            status = 3
                        }

                        appShareInfo.apply {
                            if (status == 3) {
                                EventBus.getDefault().post(appShareInfo)
                            }
                        }
                    } else {
                        // Without a tag, the current user's row gets the keys, bucket and
                        // isImgUploadOver, is saved, and is posted only when the APK upload
                        // already set status 3.
                        var appShareInfo: AppShareInfo? = null
                        appShareInfoDao?.queryBuilder()?.let {
                            appShareInfo = it.where(
                                AppShareInfoDao.Properties.PackageName.eq(packageName),
                                AppShareInfoDao.Properties.UserId.eq(SystemUserCache.loadCache()?.userId)
                            ).unique()
                        }
                        appShareInfo?.uploadImgKeys = uploadKeys
                        appShareInfo?.imgBucket = bucket
                        appShareInfo?.isImgUploadOver = true
                        appShareInfo?.let { appShareInfoDao?.update(it) }
                        appShareInfo?.apply {
                            if (status == 3) {
                                EventBus.getDefault().post(appShareInfo)
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // One failed image posts UploadFailEvent and stops the chain, so later paths are
                // never uploaded.
                EventBus.getDefault().post(UploadFailEvent())
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
            }
        })
    }
}
