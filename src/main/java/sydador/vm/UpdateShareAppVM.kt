/*
 * A ViewModel that sends an app's edited share details or a new version of the app to
 * AppDetailsRepository and publishes each outcome through LiveData. It also loads upload info for
 * a module. Both submit methods build a map from PublicParams, add fields from AppShareInfo, run
 * the repository Flow in viewModelScope and write an AppShareResult to shareResult. Because both
 * methods write to the same shareResult, observers can tell results apart only by their
 * packageName and appId.
 */
package sydador.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.pellanix.greendaolib.bean.AppShareInfo
import com.torvenix.pellanix.appcenter.data.bean.sydador.AppShareResult
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common.base.commons.upload.UploadInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UpdateShareAppVM : BaseViewModel2() {

    val context: Application = BaseApplication.baseApplication
    val shareResult: MutableLiveData<AppShareResult> = MutableLiveData<AppShareResult>()
    val uploadInfo = MutableLiveData<UploadInfo?>()

    /**
     * The repository is created on the first getRepository call and reused after that.
     */
    private val repositoryLazy = lazy { AppDetailsRepository() }
    fun getRepository() = repositoryLazy.value

    fun loadUploadInfo(module: String) {
        // This runs in a new IO scope rather than viewModelScope, so it is not tied to the
        // ViewModel's lifetime, and it uses postValue because it is off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // When no user is cached, an empty id is sent.
            var _userId = SystemUserCache.getInstance()?.userId?.toString() ?: ""
            UploadInfoRepository.getInstance().getUploadInfo(_userId, module)
                .catch {
                    it.printStackTrace()
                    // A failure posts null, so observers get a value even when the request fails.
                    uploadInfo.postValue(null)
                }
                .collect {
                    uploadInfo.postValue(it)
                }
        }
    }


    /**
     * 更新应用
     */
    fun updateUpgradeApp(appShareInfo: AppShareInfo) {
        val params = PublicParams.buildParams(context)
        params["appId"] = appShareInfo.appId
        params["icon"] = appShareInfo.uploadImgIcon
        params["name"] = appShareInfo.name
        params["introduction"] = appShareInfo.introduction
        params["features"] = appShareInfo.features
        params["updateContent"] = appShareInfo.updateContent
        // Screenshots are sent as indexed keys: three image keys become screenshots[0],
        // screenshots[1] and screenshots[2]. A null or empty list adds no screenshot keys.
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            for (i in appShareInfo.uploadImgKeys.indices) {
                params["screenshots[$i]"] = appShareInfo.uploadImgKeys[i]
            }
        }

        // The result is created before the request so that the success path and the failure path
        // both carry the same packageName.
        val result = AppShareResult().apply {
            packageName = appShareInfo.packageName
        }

        viewModelScope.launch {
            getRepository()
                .updateUpgradeApp(params)
                .catch {
                    it.printStackTrace()
                    result.requestSuccess = false
                    // The message is replaced only by an ApiException with a non-empty errorMsg.
                    // Any other error leaves msg as AppShareResult's default.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            result.msg = it.errorMsg
                        }
                    }
                    shareResult.value = result
                }
                .collect {
                    // A null emission publishes nothing, so observers get no result for it.
                    it?.let {
                        result.requestSuccess = true
                        result.appId = it?.appId
                        shareResult.value = result
                    }
                }
        }
    }

    /**
     * 更版应用
     */
    fun upgradeApp(appShareInfo: AppShareInfo) {
        // This sends the same profile fields as updateUpgradeApp plus the new package's metadata.
        // downloadUrl takes the uploaded APK object key.
        val params = PublicParams.buildParams(context)
        params["appId"] = appShareInfo.appId
        params["icon"] = appShareInfo.uploadImgIcon
        params["name"] = appShareInfo.name
        params["introduction"] = appShareInfo.introduction
        params["features"] = appShareInfo.features

        params["identification"] = appShareInfo.identification
        params["downloadUrl"] = appShareInfo.apkObjectKey
        params["version"] = appShareInfo.updatePackageVersion
        params["versionCode"] = appShareInfo.updatePackageVersionCode

        params["size"] = appShareInfo.updatePackageSize
        params["packageName"] = appShareInfo.packageName
        params["signature"] = appShareInfo.signature

        params["updateContent"] = appShareInfo.updateContent
        if (appShareInfo.uploadImgKeys != null && appShareInfo.uploadImgKeys.size > 0) {
            for (i in appShareInfo.uploadImgKeys.indices) {
                params["screenshots[$i]"] = appShareInfo.uploadImgKeys[i]
            }
        }

        val result = AppShareResult().apply {
            packageName = appShareInfo.packageName
        }

        // Failures and results are handled the same way as in updateUpgradeApp.
        viewModelScope.launch {
            getRepository()
                .upgradeApp(params)
                .catch {
                    it.printStackTrace()
                    result.requestSuccess = false
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            result.msg = it.errorMsg
                        }
                    }
                    shareResult.value = result
                }
                .collect {
                    it?.let {
                        result.requestSuccess = true
                        result.appId = it?.appId
                        shareResult.value = result
                    }
                }
        }
    }
}
