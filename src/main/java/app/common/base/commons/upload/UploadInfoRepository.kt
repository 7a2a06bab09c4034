/*
 * Fetches the upload configuration for a user and module from the API domain, either as a flow run
 * on the IO dispatcher or through a callback on the main thread for callers outside coroutines.
 * One shared instance is made lazily.
 */
package app.common.base.commons.upload

import app.api.CommonApi
import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 上传配置（OSS 存储桶与路径），按用户与业务模块向服务端查询。
 */
class UploadInfoRepository : BaseHttpFlowRepo() {

    private val commonApi by lazy { ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java) }

    fun getUploadInfo(userId: String, module: String): Flow<UploadInfo?> = flow {
        emit(commonApi.getUploadInfo("api/public/v1/aliyun/oss/get-upload-info?userId=$userId&systemModule=$module")?.data())
    }.flowOn(Dispatchers.IO)

    /** The same on the main thread, handed to [action] (null when it could not be had). */
    fun getUploadInfo(userId: String, module: String, action: (UploadInfo?) -> Unit): Job =
        MainScope().launch {
            // A failed request is turned into one null, so action hears once either way; the
            // returned Job is the caller's only handle for cancelling it.
            getUploadInfo(userId, module).catch { emit(null) }.collect { action(it) }
        }

    companion object {
        private val repository by lazy { UploadInfoRepository() }

        @JvmStatic
        fun getInstance(): UploadInfoRepository = repository
    }
}
