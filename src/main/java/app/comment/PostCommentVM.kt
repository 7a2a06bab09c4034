/*
 * Backs a comment-posting screen by uploading any local images, then sending the comment to either
 * the app endpoint or the special endpoint and exposing results through LiveData. submitComment
 * adds file entries and targetId to the caller's params map, then hands it to one of two private
 * senders that post a tip or an error message. loadAppInfo and loadActivityConfig are independent
 * loads keyed by targetId and a common config key. Set special, specialTargetId and targetId
 * before calling submitComment or loadAppInfo, because they are read when the params are built.
 */
package app.comment

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.repo.AppDetailsRepository
import app.util.FileUploadUtils
import app.util.GsonUtils
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.net.URLDecoder
import org.threeten.bp.LocalDateTime

class PostCommentVM : BaseViewModel2() {
    /**
     * When true, submitComment sends to addSpecialComment with specialTargetId, otherwise to
     * addAppComment with targetId.
     */
    var special = false
    var specialTargetId = 0
    /**
     * Also used as appId in loadAppInfo, which reads it whatever the value of special.
     */
    var targetId = 0

    /**
     * This starts out empty, so an observer sees a value only after an upload has failed.
     */
    val uploadFailure = MutableLiveData<Unit>()
    val tips = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val activities = MutableLiveData<List<BmActivityEntity?>?>()
    val appInfo = MutableLiveData<AppInfoEntity?>()

    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }
    /**
     * These are the default bucket and path; submitComment replaces them only when the fetched OSS
     * info supplies both as non-empty strings.
     */
    private val bucket = "bamen-public-prod"
    private val uploadPath = "app/comment"
    private val uploader = FileUploadUtils("COMMENT", bucket, uploadPath)

    /**
     * The params map is mutated in place, so a caller reusing the same map keeps the added file
     * and targetId entries. A null or empty image list skips the upload step entirely.
     */
    public fun submitComment(images: List<String>?, params: MutableMap<String, Any>) {
        if (images != null && images.size > 0) {
            // Clears keys left by an earlier upload so that only this submission's files are
            // collected.
            uploader.clearObjectKeys()
            uploader.getUploadOssInfo(viewModelScope) { uploadOssInfo ->
                val uploadBucket = uploadOssInfo?.imagesBucket
                val uploadRoot = uploadOssInfo?.imagesUploadPath
                if (uploadBucket != null && uploadBucket.isNotEmpty() && uploadRoot != null && uploadRoot.isNotEmpty()) {
                    uploader.bucket = uploadBucket
                    uploader.uploadPath = uploadRoot
                }
                // 已经是网络地址的图片不再上传
                uploader.uploadPathsRecursively(
                    images, 0, *arrayOf({ arr, idx ->
                        val url = arr[idx]
                        // A null entry gives false here, so it is not skipped by this predicate.
                        val shouldSkip = url?.startsWith("http") ?: false
                        shouldSkip
                    }),
                    onSuccess = { fileUrls ->
                        fileUrls.forEachIndexed { idx, url ->
                            params["commentFileList[$idx].type"] = AppConfig.FILE_TYPE_IMAGE
                            params["commentFileList[$idx].url"] = url
                        }
                        if (special) {
                            params["targetId"] = specialTargetId
                            addSpecialComment(params)
                        } else {
                            params["targetId"] = targetId
                            addAppComment(params)
                        }
                    }, onFailure = {
                    uploadFailure.postValue(Unit)
                    ToastUtils.showContextToast(BaseApplication.baseApplication, "图片上传错误，请重新申请")
                })
            }
        } else {
            if (special) {
                params["targetId"] = specialTargetId
                addSpecialComment(params)
            } else {
                params["targetId"] = targetId
                addAppComment(params)
            }
        }

    }

    /**
     * On failure it posts the server's errorMsg when that is a non-empty ApiException message,
     * otherwise a generic failure text. On success it posts tipsContent, which may be null.
     */
    private fun addAppComment(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.addAppComment(params).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    errorMessage.postValue(it.errorMsg)
                } else {
                    errorMessage.postValue("评论失败，请稍后再试~")
                }
            }.collect {
                tips.postValue(it?.tipsContent)
            }
        }
    }

    /**
     * Handles results exactly as addAppComment does; only the repository call differs.
     */
    private fun addSpecialComment(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.addSpecialComment(params).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    errorMessage.postValue(it.errorMsg)
                } else {
                    errorMessage.postValue("评论失败，请稍后再试~")
                }
            }.collect {
                tips.postValue(it?.tipsContent)
            }
        }
    }

    fun loadAppInfo() {
        val params = PublicParams.getPublicParams(BaseApplication.baseApplication)
        params["appId"] = targetId
        // A current timestamp gives every request a different resultVersion value.
        params["resultVersion"] = System.currentTimeMillis()
        params["includes"] = "android"

        viewModelScope.launch {
            // Errors are only printed, so appInfo keeps whatever value it had before.
            repository.getAppInfo(params).catch {
                it.printStackTrace()
            }.collect {
                appInfo.postValue(it)
            }
        }
    }

    fun loadActivityConfig() {
        viewModelScope.launch {
            // A failed request posts null, while a null config result posts nothing.
            repository.getCommonConfig("comment_activity_config").catch {
                activities.postValue(null)
            }.collect {
                if (it != null) {
                    val value = it.value
                    // The config value is URL-decoded before being parsed as a JSON list of
                    // activities.
                    val json = URLDecoder.decode(value, "UTF-8")
                    val entities = GsonUtils.toBeanList<BmActivityEntity>(json)
                    val originIterator = entities?.toMutableList()?.iterator()
                    val entitiesIt = mutableListOf<BmActivityEntity>()
                    // An entry that lacks a start or end time is skipped, and the loop goes on to
                    // check the later entries.
                    if (originIterator != null) for (e in originIterator) {
                        if (TextUtils.isEmpty(e.startTime) || TextUtils.isEmpty(e.endTime)) {
                            continue
                        }
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        val startTime = LocalDateTime.parse(e.startTime, formatter)
                        val endTime = LocalDateTime.parse(e.endTime, formatter)

                        val currentLDT = LocalDateTime.now()
                        // Formatting and re-parsing truncates the current time to whole seconds.
                        // For example, 10:00:00.750 becomes 10:00:00, so an activity starting
                        // exactly at 10:00:00 fails the strict isBefore test until the next
                        // second.
                        val yyyyMMddLDT = LocalDateTime.parse(
                            currentLDT.format(formatter),
                            formatter
                        )


                        // 只保留banner、jumpUrl不为空且正在进行中的活动
                        if (!TextUtils.isEmpty(e.banner) && !TextUtils.isEmpty(e.jumpUrl) && startTime.isBefore(
                                yyyyMMddLDT
                            ) && endTime.isAfter(yyyyMMddLDT)
                        ) {
                            entitiesIt.add(e)
                            Log.i("Sample.Dev", "活动进行中")
                        } else {
                            Log.i("Sample.Dev", "活动已结束")
                        }
                    }
                    // Posts the filtered list even when it is empty, which replaces any earlier
                    // value.
                    activities.postValue(entitiesIt)
                }
            }
        }
    }
}
