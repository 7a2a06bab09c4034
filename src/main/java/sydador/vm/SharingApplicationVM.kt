/*
 * Builds request parameters for publishing an app share or editing an existing one, sends them
 * through AppDetailsRepository flows, and reports the outcome through LiveData. fetchUploadInfo
 * runs on the IO dispatcher and posts upload info, or null on failure. shareApp and updateShareApp
 * both start from PublicParams.getParams, add app fields, a comma-joined native lib list, tag ids
 * parsed from JSON strings and indexed screenshot keys, then write one AppShareResult into
 * shareResult. Both methods write to the same LiveData, so an observer sees whichever request
 * finished last.
 */
package sydador.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellanix.greendaolib.bean.AppShareInfo
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.sydador.AppShareResult
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config.Constants
import app.common.base.commons.upload.UploadInfoRepository
import app.download3.SystemUserCache
import app.repo.AppDetailsRepository
import app.util.ApkUtils
import app.util.PublicParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SharingApplicationVM : BaseViewModel2() {

    private val application: Application = BaseApplication.baseApplication
        get() = field

    fun getContext(): Application {
        return application
    }

    /**
     * Holds the outcome of the latest share or update. It is set with value because those
     * coroutines run on viewModelScope's main dispatcher, while uploadInfo uses postValue from the
     * IO dispatcher.
     */
    private val shareResult = MutableLiveData<AppShareResult>()
    private val uploadInfo = MutableLiveData<UploadInfo?>()

    val repository by lazy { AppDetailsRepository() }

    /**
     * Hands out the mutable LiveData itself, so callers can also write to it.
     */
    fun getShareResult(): MutableLiveData<AppShareResult> = shareResult

    fun getUploadInfo() = uploadInfo

    fun fetchUploadInfo(module: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // When no user is cached, or the cached user has no id, an empty string is passed as
            // the user id.
            UploadInfoRepository.getInstance().getUploadInfo(SystemUserCache.loadCache()?.userId?.toString() ?: "", module)
                .catch { t->
                    t.printStackTrace()
                    // A failure is reported as null, so observers must treat a null value as "no
                    // upload info".
                    uploadInfo.postValue(null)
                }
                .collect {
                    uploadInfo.postValue(it)
                }
        }
    }

     fun shareApp(appShareInfo: AppShareInfo) {
        // Starts from the shared public parameters and adds the share fields on top of them.
        val params = PublicParams.getParams(application).apply {
            this["name"] = appShareInfo.name
            this["version"] = appShareInfo.version
            this["versionCode"] = appShareInfo.versionCode
            this["packageName"] = appShareInfo.packageName
            this["icon"] = appShareInfo.uploadImgIcon
            this["introduction"] = appShareInfo.introduction
            this["downloadUrl"] = appShareInfo.apkObjectKey
            this["size"] = appShareInfo.size
            this["signature"] = appShareInfo.signature
            this["features"] = appShareInfo.features
            this["identification"] = appShareInfo.identification
            this["sixtyFourSign"] = appShareInfo.sixtyFourSign
            // The framework signature and lib list are both read from the local APK file, not from
            // the stored share info.
            this["frameworkSign"] = ApkUtils.getFrameworkSign(appShareInfo.apkLocalFile)
            val libFiles: List<String> = ApkUtils.getLibFiles(appShareInfo.apkLocalFile)
            // The key is added only when the lib count exceeds LIB_FOLDER_MIN_COUNT. For example,
            // ["arm64-v8a","x86"] becomes "arm64-v8a,x86," and the substring drops the trailing
            // comma, giving "arm64-v8a,x86".
            if (libFiles.size > Constants.LIB_FOLDER_MIN_COUNT) {
                val buffer = StringBuffer()
                for (libFile in libFiles) {
                    buffer.append(libFile).append(",")
                }
                val appLibFolder =
                    buffer.toString().substring(0, buffer.toString().length - 1)
                this["appLibFolder"] = appLibFolder
            }
            val userInfo = SystemUserCache.loadCache()
            // The user name is used when the nickname is null or empty.
            if (TextUtils.isEmpty(userInfo?.nickname)) {
                this["nickname"] = userInfo?.userName.toString()
            } else {
                this["nickname"] = userInfo?.nickname.toString()
            }
            val addedTagList = appShareInfo.addedTagList
            // Each entry is a JSON string for a TagListBean. Entries that fail to parse are logged
            // and skipped. The ids keep a trailing comma, so tags 3 and 7 give "3,7,".
            if (addedTagList != null && addedTagList.isNotEmpty()) {
                val tagIdsBuilder = StringBuilder()
                for (addTag in addedTagList) {
                    try {
                        val tagListBean: GameTagsInfo.TagListBean =
                            Gson().fromJson(addTag, GameTagsInfo.TagListBean::class.java)
                        tagIdsBuilder.append(tagListBean.id).append(",")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The ids key is sent only if at least one tag parsed.
                if (!TextUtils.isEmpty(tagIdsBuilder.toString())) {
                    this["ids"] = tagIdsBuilder.toString()
                }
            }
            val uploadImgKeys = appShareInfo.uploadImgKeys
            if (uploadImgKeys != null && uploadImgKeys.isNotEmpty()) {
                // Keys are sent as indexed form fields, so two images give screenshots[0] and
                // screenshots[1].
                for (i in uploadImgKeys.indices) {
                    this["screenshots[$i]"] = uploadImgKeys[i]
                }
            }
        }
        // The package name is set before the request so both success and failure results carry it.
        val shareResult = AppShareResult().apply {
            this.packageName = appShareInfo.packageName
        }
        viewModelScope.launch {
            repository.shareApp(params)
                .catch { t ->
                    t.printStackTrace()
                    shareResult.setRequestSuccess(false)
                    // A non-empty server message from ApiException is preferred. Any other error
                    // falls back to the localized share_fail text.
                    if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                        shareResult.setMsg(t.errorMsg)
                    } else {
                        shareResult.setMsg(getContext().getString(R.string.share_fail))
                    }
                    this@SharingApplicationVM.shareResult.value = shareResult
                }
                .collect {
                    // A null emission leaves shareResult untouched, so the observer gets no result
                    // for that request.
                    if (it != null) {
                        shareResult.setRequestSuccess(true)
                        shareResult.setAppId(it.appId)
                        this@SharingApplicationVM.shareResult.value = shareResult
                    }
                }
        }
    }
    /**
     * Sends only the editable fields plus appId. Version, size, signatures and nickname are not
     * resent, and the icon is included only when a new one was uploaded.
     */
    fun updateShareApp(appShareInfo: AppShareInfo, deleteImgIds: List<String>?) {
        val params = PublicParams.getParams(application).apply {
            this["name"] = appShareInfo.name
            this["introduction"] = appShareInfo.introduction
            this["features"] = appShareInfo.features
            this["identification"] = appShareInfo.identification
            this["appId"] = appShareInfo.appId
            if (!TextUtils.isEmpty(appShareInfo.uploadImgIcon)) {
                this["icon"] = appShareInfo.uploadImgIcon
            }
            this["frameworkSign"] = ApkUtils.getFrameworkSign(appShareInfo.apkLocalFile)
            val libFiles: List<String> = ApkUtils.getLibFiles(appShareInfo.apkLocalFile)
            if (libFiles.size > Constants.LIB_FOLDER_MIN_COUNT) {
                val buffer = StringBuffer()
                for (libFile in libFiles) {
                    buffer.append(libFile).append(",")
                }
                val appLibFolder =
                    buffer.toString().substring(0, buffer.length - 1)
                this["appLibFolder"] = appLibFolder
            }
            val uploadImgKeys = appShareInfo.uploadImgKeys
            if (uploadImgKeys != null && uploadImgKeys.isNotEmpty()) {
                for (i in uploadImgKeys.indices) {
                    this["screenshots[$i]"] = uploadImgKeys[i]
                }
            }
            // Ids of screenshots to remove are sent as indexed fields, such as
            // deleteScreenshotIds[0], alongside any newly added screenshots.
            if (deleteImgIds != null && deleteImgIds.isNotEmpty()) {
                for (i in deleteImgIds.indices) {
                    this["deleteScreenshotIds[$i]"] = deleteImgIds[i]
                }
            }
            val addedTagList = appShareInfo.addedTagList
            if (addedTagList != null && addedTagList.isNotEmpty()) {
                val tagIdsBuilder = StringBuilder()
                for (addTag in addedTagList) {
                    try {
                        val tagListBean: GameTagsInfo.TagListBean =
                            Gson().fromJson(addTag, GameTagsInfo.TagListBean::class.java)
                        tagIdsBuilder.append(tagListBean.id).append(",")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(tagIdsBuilder.toString())) {
                    this["ids"] = tagIdsBuilder.toString()
                }
            }
        }
        val shareResult = AppShareResult().apply {
            this.packageName = appShareInfo.packageName
        }
        viewModelScope.launch {
            repository.updateShareApp(params)
                .catch { t ->
                    t.printStackTrace()
                    shareResult.setRequestSuccess(false)
                    if (t is ApiException && !TextUtils.isEmpty(t.errorMsg)) {
                        shareResult.setMsg(t.errorMsg)
                    } else {
                        // The fallback message uses update_fail rather than share_fail, so the
                        // observer can tell which operation failed.
                        shareResult.setMsg(getContext().getString(R.string.update_fail))
                    }
                    this@SharingApplicationVM.shareResult.value = shareResult
                }
                .collect {
                    // Any emission counts as success. Unlike shareApp, no appId is copied and the
                    // emitted value is not checked for null.
                    shareResult.setRequestSuccess(true)
                    this@SharingApplicationVM.shareResult.value = shareResult
                }
        }
    }
}
