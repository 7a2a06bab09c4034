/*
 * Tracks app-sharing uploads to Alibaba OSS: a resumable APK upload, icon uploads, and screenshots
 * sent one after another, each keeping a greenDAO AppShareInfo row (matched by package name and
 * current user id) in step and announcing changes on EventBus. uploadApk writes the row with
 * status 1 and keeps the returned task in uploadTasks; ApkUploadCallback then sets status 3, or
 * markTaskFailed sets 2. Screenshots are compressed with RxJava, uploaded, and each success starts
 * the next index while collecting object keys in the shared imgKeys list until the last one writes
 * them to the row. obtain() must run before any row work, since the DAO is only assigned there and
 * every lookup is skipped while it is null.
 */
package app.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.data.bean.sydador.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.sydador.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import com.torvenix.pellanix.appcenter.data.event.UploadFailEvent
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.util.SignUtils
import image.DrawableUtils
import compress.ImageCompressor
import app.path.PathUtils
import org.greenrobot.eventbus.EventBus
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * 自动分享上传管理器
 */
class ShareUploadManager {
    /**
     * Maps a package name to its running resumable APK upload; uploadApk replaces any entry for
     * the same package, removeTask cancels and drops it, and markTaskFailed cancels but leaves the
     * entry in place.
     */
    var uploadTasks: MutableMap<String, OSSAsyncTask<ResumableUploadResult>> = hashMapOf()
    /**
     * Screenshot object keys gathered across one ImgListUploadCallback chain; the last success
     * copies and empties it, and clearImgKeys lets a caller drop keys from a chain that did not
     * finish.
     */
    private val imgKeys = mutableListOf<String>()
    /**
     * Whole seconds since the epoch of the last progress message; shared by every APK upload of
     * this instance, so throttling is per manager rather than per task.
     */
    private var lastProgressTime: Long = 0

    /**
     * Reset by each uploadApk so the first message sent after a start carries isOnce = true.
     */
    private var firstProgress = true //是否第一次刷新界面的进度标识

    fun clearImgKeys() {
        imgKeys.clear()
    }

    /**
     * 移除任务
     */
    fun removeTask(pkg: String?) {
        // Acts only when a task handle exists for pkg; a package without one leaves both the
        // database and the map untouched.
        uploadTasks[pkg]?.let {
            var info: AppShareInfo? = null
            if (appShareInfoDao != null) {
                // greenDAO unique() yields null when no row matches and throws when more than one
                // row matches the package and user.
                info = appShareInfoDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(pkg),
                    AppShareInfoDao.Properties.UserId.eq(currentUserId())
                )?.unique()
            }
            // The task is cancelled and its handle removed from uploadTasks whether or not a
            // matching record exists.
            if (info != null) {
                appShareInfoDao?.delete(info)
            }
            it.cancel()
            uploadTasks.remove(pkg)
        }
    }

    /**
     * 上传失败
     */
    fun markTaskFailed(pkg: String?) {
        // Nothing changes unless both a task handle and a matching row exist; then the row gets
        // status 2, is saved, the task is cancelled and the row is posted.
        uploadTasks[pkg]?.let {
            var info: AppShareInfo? = null
            if (appShareInfoDao != null) {
                info = appShareInfoDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(pkg),
                    AppShareInfoDao.Properties.UserId.eq(currentUserId())
                )?.unique()
            }
            if (info != null) {
                info.status = 2
                appShareInfoDao?.update(info)
                it.cancel()
                EventBus.getDefault().post(info)
            }
        }
    }

    /**
     * 上传Apk
     */
    fun uploadApk(
        appKey: String?, objectKey: String?, oss: OSS, apkInfo: ApkListBean, appId: Long,
        features: String?, desc: String?, bitmap: MutableList<String>?
    ) {
        // Directory where the OSS SDK keeps its resumable-upload checkpoint, so a restarted upload
        // with the same record path can continue from uploaded parts.
        val path = "${BaseApplication.baseApplication.externalCacheDir?.absolutePath}/bmupload_share/oss_record/"
        val fileRecord = File(path)
        if (!fileRecord.exists()) {
            fileRecord.mkdirs()
        }
        var info: AppShareInfo? = null
        if (appShareInfoDao != null) {
            info = appShareInfoDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(apkInfo.packageName),
                AppShareInfoDao.Properties.UserId.eq(currentUserId())
            )?.unique()
        }
        // Reusing an existing record for this package and user resets its status to 1 and
        // refreshes its upload fields for the package being shared now.
        info?.let {
            it.apkObjectKey = objectKey
            it.apkLocalFile = apkInfo.path
            it.apkBucket = appKey
            it.size = apkInfo.appSize
            it.signature = apkInfo.md5
            it.updatePackageVersion = apkInfo.appVersion
            it.updatePackageVersionCode = apkInfo.appVersionCode.toString()
            it.updatePackageSize = apkInfo.appSize
            // The package name, version code, size and cached user id are joined with no
            // separator, e.g. "com.demo" + 12 + 4096 + 77 gives "com.demo12409677", before
            // signing; the progress messages compute the same value so listeners can match them to
            // this row.
            it.identification = SignUtils.sign(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize + SystemUserCache.loadCache()?.userId)
            it.status = 1
            appShareInfoDao?.update(it)
        } ?: run {
            val info = AppShareInfo()
            info.appId = appId
            info.apkObjectKey = objectKey
            info.apkLocalFile = apkInfo.path
            info.apkBucket = appKey
            info.size = apkInfo.appSize
            // Month-day and hour-minute in the default locale, with no year.
            info.uploadTime = SimpleDateFormat("MM-dd HH:mm").format(Date())
            info.signature = apkInfo.md5
            info.status = 1
            info.name = apkInfo.name
            info.packageName = apkInfo.packageName
            // If no user is cached, the record is stored under the default user id, as the
            // lookups query.
            info.userId = currentUserId()
            info.updatePackageVersion = apkInfo.appVersion
            info.updatePackageVersionCode = apkInfo.appVersionCode.toString()
            // The APK icon drawable is written out by DrawableUtils and only its file path is
            // stored.
            info.icon = DrawableUtils.toFilePath(apkInfo.icon)
            info.identification = SignUtils.sign(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize + SystemUserCache.loadCache()?.userId)
            info.updatePackageSize = apkInfo.appSize
            info.features = features
            info.introduction = desc
            info.localImgPaths = bitmap
            appShareInfoDao?.insert(info)
        }
        firstProgress = true
        // Bucket, object key, local APK path, no metadata, and the checkpoint directory created
        // above.
        val task = ResumableUploadRequest(appKey, objectKey, apkInfo.path, null, path)
        task.progressCallback = OSSProgressCallback<ResumableUploadRequest> { _, current, total ->
            //判断进度差时间，不满一秒只传一次
            val newProgress: Long = System.currentTimeMillis() / 1000
            // Both times are truncated to seconds, so at most one message goes out per clock
            // second: with the last send at 100, a callback at 100.9 s gives 0 and is skipped, one
            // at 101.0 s gives 1 and is sent.
            val isSend = newProgress - lastProgressTime >= 1
            if (isSend) {
                lastProgressTime = System.currentTimeMillis() / 1000
                // Multiplying as Long keeps large files from overflowing; 3,500,000 of 10,000,000
                // bytes gives 35.
                val progress: Int = (current * 100L / total).toInt()
                val uploadMessage = UploadMessage().apply {
                    localFile = apkInfo.path
                    this.progress = progress
                    isOnce = firstProgress //是否是初次进度条
                    this.objectKey = objectKey
                    currentSize = current
                    identification = SignUtils.sign(apkInfo.packageName + apkInfo.appVersionCode + apkInfo.appSize + SystemUserCache.loadCache()?.userId)
                }
                firstProgress = false //将初次进度标识置为false
                EventBus.getDefault().post(uploadMessage)
            }
        }
        // With false, cancelling keeps the parts already on the server and the local checkpoint,
        // so removeTask or markTaskFailed does not discard upload progress.
        task.setDeleteUploadOnCancelling(false)
        // The !! throws if the SDK returns no task, in which case nothing is stored under the
        // package name.
        uploadTasks[apkInfo.packageName] = oss.asyncResumableUpload(task, ApkUploadCallback(apkInfo, this))!!
    }

    /**
     * Success sets status 3 on the row and posts it; failure goes through markTaskFailed, which
     * only acts while the handle is still in uploadTasks.
     */
    class ApkUploadCallback(private val apkInfo: ApkListBean, private val manager: ShareUploadManager) : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
        override fun onSuccess(task: ResumableUploadRequest?, result: ResumableUploadResult?) {
            // APK 上传完成
            val info = appShareInfoDao?.let {
                it.queryBuilder()
                    ?.where(AppShareInfoDao.Properties.PackageName.eq(apkInfo.packageName), AppShareInfoDao.Properties.UserId.eq(currentUserId()))
                    ?.unique()
            }
            if (info != null) {
                info.status = 3
                appShareInfoDao?.update(info)
                EventBus.getDefault().post(info) //发送事件
            }
        }

        override fun onFailure(task: ResumableUploadRequest?, e: ClientException?, e1: ServiceException?) {
            manager.markTaskFailed(apkInfo.packageName)
        }

    }

    /**
     * 上传ICon
     */
    fun uploadIcon(appKey: String?, dirName: String?, oss: OSS, icon: Drawable?, pkg: String?) {
        // The icon is uploaded under dirName with a random UUID name; the returned task is not
        // kept, so this upload cannot be cancelled through removeTask.
        val uuid = UUID.randomUUID().toString() + ".jpg"
        val asyncTask = PutObjectRequest(appKey, dirName + "/" + uuid, DrawableUtils.toFilePath(icon), null)
        asyncTask.progressCallback = OSSProgressCallback<PutObjectRequest> { _, current, total ->
            val progress = current * 100L / total
        }
        oss.asyncPutObject(asyncTask, ImgIconUploadCallback(pkg))
    }

    /**
     * Stores the icon's object key on the row, but posts the row only when status is already 3;
     * otherwise the later APK success re-queries the row and its post carries the key.
     */
    class ImgIconUploadCallback(private val pkg: String?) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(task: PutObjectRequest?, result: PutObjectResult?) {
            var info: AppShareInfo? = null
            if (appShareInfoDao != null) {
                info = appShareInfoDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(pkg),
                    AppShareInfoDao.Properties.UserId.eq(currentUserId())
                )?.unique()
            }
            info?.uploadImgIcon = task?.objectKey
            info?.let { appShareInfoDao?.update(it) }
            if (info != null && info.status == 3) {
                EventBus.getDefault().post(info)
            }
        }

        /**
         * A failed icon upload is only logged; the row keeps its previous icon key.
         */
        override fun onFailure(task: PutObjectRequest?, e: ClientException?, e1: ServiceException?) {
            e?.printStackTrace()
            e1?.printStackTrace()
        }

    }

    /**
     * 上传截图Icon
     */
    @SuppressLint("CheckResult")
    fun uploadImgIcon(appKey: String?, dirName: String?, oss: OSS, filePath: String?, pkg: String?, context: Context?) {
        // Compresses the file and uploads the result; IconUpdateCallback then saves the key and
        // posts an AppIconUpdateEvent instead of the row.
        val compressor = ThumbnailCompressor(context)
        val uploadFun = IconUploadFunction(appKey, dirName, oss, pkg)
        // The subscribeOn nearest the source picks the subscription thread and no observeOn is
        // applied, so compression and the upload call both run on an io thread; a compression
        // error is only logged.
        Flowable.just(File(filePath))
                .subscribeOn(Schedulers.io())
                .map { compressor(it) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ uploadFun(it) }, { it.printStackTrace() })
    }

    /**
     * Function object holding the upload parameters so the Rx subscriber can hand it the
     * compressed file.
     */
    class IconUploadFunction(
            private val appKey: String?,
            private val dirName: String?,
            private val oss: OSS,
            private val pkg: String?) : (File) -> Unit {

        override fun invoke(file: File) {
            uploadIcon(file)
        }

        /**
         * 上传图片
         */
        fun uploadIcon(file: File) {
            val uuid = UUID.randomUUID().toString() + ".jpg"
            // Object key is dirName, a slash, then a random UUID with a .jpg suffix.
            val task = PutObjectRequest(appKey, dirName + "/" + uuid, file.path, null)
            task.progressCallback = OSSProgressCallback<PutObjectRequest> { _, current, total ->
                val progress = current * 100L / total
            }
            oss.asyncPutObject(task, IconUpdateCallback(pkg))
        }

        /**
         * Saves the uploaded key as the row's uploadImgIcon and posts an AppIconUpdateEvent with
         * it; the row itself is not posted.
         */
        class IconUpdateCallback(private val pkg: String?) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(task: PutObjectRequest?, result: PutObjectResult?) {

                var info: AppShareInfo? = null
                if (appShareInfoDao != null) {
                    info = appShareInfoDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(pkg),
                            AppShareInfoDao.Properties.UserId.eq(currentUserId())
                    )?.unique()
                }
                if (!ObjectUtils.isEmpty(info)) {
                    info?.uploadImgIcon = task?.objectKey
                    appShareInfoDao?.update(info)
                    EventBus.getDefault().post(task?.objectKey?.let { AppIconUpdateEvent(it) }) //发送事件
                }
            }

            override fun onFailure(task: PutObjectRequest?, e: ClientException?, e1: ServiceException?) {
                e?.printStackTrace()
                e1?.printStackTrace()
            }

        }
    }

    /**
     * Wraps ImageCompressor.Builder like FileCompressor, but accepts a nullable context.
     */
    class ThumbnailCompressor(private val context: Context?) : (File) -> File {
        override fun invoke(file: File): File {
            val builder = ImageCompressor.Builder(context)
            builder.file = file
            return builder.compress()
        }
    }


    /**
     * 上传截图
     */
    @SuppressLint("CheckResult")
    fun uploadImgOss(context: Context, appKey: String?, dirName: String?, oss: OSS,
                     pathList: MutableList<String?>, imgPath: String?, uploadImgKeys: MutableList<String>?,
                     index: Int, fileUpload: FileUpload, packageName: String) {
        // The index is kept on the shared FileUpload so ImgListUploadCallback can pick the
        // following path from it.
        fileUpload.index = index
        val compressor = FileCompressor(context)
        // A compression error posts UploadFailEvent and ends the chain; keys from earlier images
        // stay in imgKeys until cleared or drained by a later final success.
        Flowable.just(File(imgPath))
                .subscribeOn(Schedulers.io())
                .map { compressor(it) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    // 压缩完成 开始上传
                    val path = file.path
                    val uuid = UUID.randomUUID().toString() + ".jpg"
                    uploadAfterCompress(context, appKey, dirName, "/$uuid", path!!, oss, fileUpload, pathList, uploadImgKeys, packageName)
                }, {
                    EventBus.getDefault().post(UploadFailEvent())
                    it.printStackTrace()
                })
    }

    class FileCompressor(private val context: Context) : (File) -> File {
        override fun invoke(file: File): File {
            val builder = ImageCompressor.Builder(context)
            builder.file = file
            return builder.compress()
        }
    }

    private fun uploadAfterCompress(context: Context, appKey: String?, dirName: String?, fileName: String, filePath: String, oss: OSS, upload: FileUpload, imgPathList: MutableList<String?>, uploadImgKeys: MutableList<String>?, pkg: String) {

        // The object key is built by PathUtils.join from dirName and the "/uuid.jpg" name passed
        // in.
        val task = PutObjectRequest(appKey, PathUtils.join(dirName, fileName), filePath, null)
        task.progressCallback = OSSProgressCallback<PutObjectRequest> { _, current, total ->
            val progress = current * 100L / total
        }
        oss.asyncPutObject(task, ImgListUploadCallback(upload, imgPathList, this, context, appKey, dirName, oss, uploadImgKeys, pkg))
    }

    class ImgListUploadCallback(val upload: FileUpload,
                                val imgPathList: MutableList<String?>,
                                val manager: ShareUploadManager,
                                val context: Context, val appKey: String?, val dirName: String?, val oss: OSS,
                                val uploadImgKeys: MutableList<String>?, val pkg: String) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        /**
         * Uploads run one at a time: with three paths, success at index 0 gives nextIndex 1 and
         * starts pathList[1]; success at index 2 gives nextIndex 3, which is not below the size,
         * so the chain finishes.
         */
        override fun onSuccess(task: PutObjectRequest?, result: PutObjectResult?) {
            val nextIndex = upload.index + 1
            task?.objectKey?.let { manager.imgKeys.add(it) }
            if (imgPathList.size > nextIndex) {
                //继续上传下一张截图
                manager.uploadImgOss(context, appKey, dirName, oss, imgPathList, imgPathList[nextIndex], uploadImgKeys, nextIndex, upload, pkg)
            } else {
                //结束上传
                val keys = manager.imgKeys.toMutableList()
                // Copied before clearing so the next chain starts empty while this one keeps its
                // keys.
                manager.imgKeys.clear()
                var info: AppShareInfo? = null
                if (appShareInfoDao != null) {
                    info = appShareInfoDao?.queryBuilder()?.where(AppShareInfoDao.Properties.PackageName.eq(pkg),
                        AppShareInfoDao.Properties.UserId.eq(currentUserId())
                    )?.unique()
                }
                // Without a matching row the collected keys are dropped, since imgKeys was already
                // emptied.
                if (info != null) {
                    if (uploadImgKeys != null && uploadImgKeys.isNotEmpty()) {
                        // Keys from this chain come first, followed by any keys the caller passed
                        // in.
                        keys.addAll(uploadImgKeys)
                    }
                    // The record stores its own copy of the keys collected for this share.
                    info.uploadImgKeys = keys
                    info.imgBucket = appKey
                    info.isImgUploadOver = true
                    // Status 3 is written here regardless of the APK upload's state, and the APK
                    // callback writes it too; each path posts the row it saved.
                    info.status = 3
                    appShareInfoDao?.update(info)
                    EventBus.getDefault().post(info) //发送事件
                }
            }
        }

        /**
         * Ends the chain without touching the row; keys from earlier images remain in imgKeys.
         */
        override fun onFailure(task: PutObjectRequest?, e: ClientException?, e1: ServiceException?) {
            EventBus.getDefault().post(UploadFailEvent())
            e?.printStackTrace()
            e1?.printStackTrace()
        }

    }

    companion object {

        private var instance: ShareUploadManager? = null

        /**
         * Creates the single instance on the first call and assigns the DAO at the same time;
         * later calls return the same instance.
         */
        fun obtain(): ShareUploadManager? {
            if (instance == null) {
                instance = ShareUploadManager()
                appShareInfoDao = BamenDBManager.getInstance().daoSession.appShareInfoDao
            }
            return instance
        }

        /**
         * Held in the companion so the nested callback classes, which have no manager reference,
         * can reach it.
         */
        private var appShareInfoDao: AppShareInfoDao? = null

        /**
         * Uses the cached user's id, or AppConfig.counterI when no user is cached; every lookup
         * and every new row use this same value so they match.
         */
        private fun currentUserId() = SystemUserCache.loadCache()?.userId ?: AppConfig.counterI.toLong()

    }
}
