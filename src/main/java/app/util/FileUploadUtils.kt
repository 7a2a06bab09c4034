/*
 * Uploads local files to an OSS bucket one after another and collects the object keys they were
 * stored under. The OSS client is built once per instance. It uses a credentials endpoint that
 * embeds the current user id and module, and an endpoint read from settings.
 * uploadPathsRecursively walks the path list by index and starts each next step from the previous
 * upload's success callback, so uploads run in sequence. uploadedKeys remembers keys per path, so
 * a repeated path is not uploaded again, and objectKeys collects keys across calls until
 * clearObjectKeys. getUploadOssInfo separately fetches upload info in a coroutine.
 */
package app.util

import android.app.Application
import android.text.TextUtils
import app.base.BaseApplication
import app.common.base.commons.upload.UploadInfoRepository
import app.download3.SystemUserCache
import app.forwarding.ForwardingClient
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import settings.SettingsStore
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * bucket and uploadPath default to empty and are used to build every request, so they need to be
 * set before uploading; module goes into both the credential URL and getUploadOssInfo.
 */
class FileUploadUtils(
    val module: String,
    var bucket: String = "",
    var uploadPath: String = "",
) {

    companion object {
        const val USER_MODULE = "USER"
        const val COMMUNITY_MODULE = "COMMUNITY"
        const val COMMENT_MODULE = "COMMENT"
        const val ACCOUNT_TRANSACTION_MODULE = "ACCOUNT_TRANSACTION"

        private fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
            val percent = 100 * currentSize / totalSize
        }
    }

    private val application: Application = BaseApplication.baseApplication
    /**
     * Maps a local path to the object key it was stored under and lives as long as the instance,
     * so later calls reuse keys for paths already uploaded.
     */
    private val uploadedKeys = mutableMapOf<String, String?>()
    /**
     * Never cleared by uploadPathsRecursively, so a second run without clearObjectKeys passes both
     * the old and the new keys to onSuccess.
     */
    private val objectKeys = mutableListOf<String>()

    /**
     * Built eagerly at construction, so the user id is read once then, and 0 is used when no user
     * is cached.
     */
    private val ossClient: OSS = run {
        val credentialProvider = OSSAuthCredentialsProvider(
            SettingsStore.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + (SystemUserCache.getUserInfo()?.userId ?: 0L) + "&systemModule=$module"
        )
        val conf = ClientConfiguration().apply {
            // 15-second connect and socket timeouts, up to 5 retries, and at most 2 requests in
            // flight.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxErrorRetry = 5
            maxConcurrentRequest = 2
        }
        val domain = SettingsStore.get("OSS_ENDPOINT")
        ForwardingClient(application, domain, credentialProvider, conf)
    }

    fun getUploadOssInfo(scope: CoroutineScope, action: (UploadInfo?) -> Unit) {
        scope.launch {
            UploadInfoRepository.getInstance().getUploadInfo(
                "${SystemUserCache.getUserInfo()?.userId ?: ""}", module
            ).catch {
                it.printStackTrace()
                action.invoke(null)
            }.collect {
                action.invoke(it)
            }
        }
    }

    fun clearObjectKeys() {
        objectKeys.clear()
    }

    /**
     * condition is a vararg placed before the callbacks, so callers must pass onSuccess and
     * onFailure by name.
     */
    fun uploadPathsRecursively(
        mPath: List<String>,
        index: Int = 0,
        vararg condition: (List<String>, Int) -> Boolean,
        onSuccess: ((List<String>) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        if (mPath.size > index) {
            val path = mPath[index] ?: return
            // An index is skipped only when at least one condition is given and all of them return
            // true; with no conditions, nothing is skipped.
            if (condition.isNotEmpty() && condition.all { it.invoke(mPath, index) }) {
                uploadPathsRecursively(mPath, index + 1, *condition, onSuccess = onSuccess, onFailure = onFailure)
                return
            }
            // A cached path reuses its stored key without uploading again.
            if (uploadedKeys.containsKey(path)) {
                uploadedKeys[path]?.let { str ->
                    objectKeys.add(str)
                    uploadPathsRecursively(mPath, index + 1, *condition, onSuccess = onSuccess, onFailure = onFailure)
                }
            } else {
                // Empty paths are skipped and add no key, so objectKeys can be shorter than mPath.
                if (!TextUtils.isEmpty(path)) {
                    // The next index is only reached from the success callback, so uploads are
                    // sequential; on failure the chain stops, onFailure runs, and keys added so
                    // far stay in objectKeys.
                    uploadImage(
                        filePath = path,
                        onSuccess = { request ->
                            val key = mPath[index] ?: return@uploadImage
                            uploadedKeys[key] = request.objectKey
                            objectKeys.add(request.objectKey)
                            uploadPathsRecursively(mPath, index + 1, *condition, onSuccess = onSuccess, onFailure = onFailure)
                        },
                        onFailure = { onFailure?.invoke() }
                    )
                } else {
                    uploadPathsRecursively(mPath, index + 1, *condition, onSuccess = onSuccess, onFailure = onFailure)
                }
            }
        } else {
            // Example on a fresh instance: ["a", "", "a"] uploads a and gets key k, skips "", then
            // reuses k, so onSuccess receives [k, k].
            onSuccess?.invoke(objectKeys)
        }
    }

    private fun uploadFileToOss(
        fileName: String,
        filePath: String,
        onSuccess: (PutObjectRequest) -> Unit,
        onFailure: () -> Unit
    ) {
        // The object key is uploadPath + "/" + fileName; for example, uploadPath "img" gives
        // "img/<uuid>.jpg".
        val request = PutObjectRequest(bucket, "$uploadPath/$fileName", filePath, null).apply {
            progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                onProgress(request, currentSize, totalSize)
            }
        }
        ossClient.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                onSuccess.invoke(request)
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                clientException?.printStackTrace()
                serviceException?.printStackTrace()
                onFailure.invoke()
            }
        })
    }

    private fun uploadImage(filePath: String, onSuccess: (PutObjectRequest) -> Unit, onFailure: () -> Unit) {
        // Each upload gets a new random UUID name ending in .jpg whatever the file's type, so the
        // same path uploaded again without the cache gets a different key.
        uploadFileToOss(UUID.randomUUID().toString() + ".jpg", filePath, onSuccess, onFailure)
    }
}
