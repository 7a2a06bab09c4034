/*
 * Wraps server calls for a web page screen in a view model. Each public method starts a coroutine
 * in viewModelScope, collects a flow from WebViewRepository or from a CommonApi service obtained
 * through ApiDomainRetrofit, and posts each emitted value to LiveData. Some methods return a new
 * LiveData on every call, so each caller observes only its own request. activityContent, h5Url and
 * activityShare are shared fields that later calls overwrite. Most failures go to handleError from
 * the base class, but the two reporting methods only log them.
 */
package webview.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.base.BaseViewModel2
import app.util.AppLog
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import webview.repository.WebViewRepository

class WebViewVM : BaseViewModel2() {

    /**
     * Created on first use, so the repository is built only once a request method runs.
     */
    private val repository: WebViewRepository by lazy {
        WebViewRepository()
    }

    /**
     * Filled by getActivity; each call replaces the previous value, so observers see only the
     * latest result.
     */
    var activityContent = MutableLiveData<ActivityContentInfo>()
    var h5Url = MutableLiveData<H5UrlInfo>()
    var activityShare = MutableLiveData<ActivityShareInfo>()


    /**
     * 微信登录绑定APP
     */
    fun weChatBindAction(map: Map<String, String>): MutableLiveData<Any> {
        // A fresh LiveData for each call; if the flow fails, handleError runs and nothing is
        // posted, so the observer never receives a value.
        val response = MutableLiveData<Any>()
        viewModelScope.launch {
            repository.weChatBind(map)
                .catch { handleError(it) }
                .collect {
                    response.postValue(it)
                }

        }
        return response
    }


    /**
     * 获取活动信息
     */
    fun getActivity(map: Map<String,Any> ) {
        viewModelScope.launch {
            repository.getActivity(map)
                .catch { handleError(it) }
                .collect {
                    activityContent.postValue(it)
                }
        }
    }


    fun checkAppVersion(
        packageName: String,
        channel: String,
        versionNo: Int,
        map: Map<String, String>
    ): MutableLiveData<UpdateVersion> {
        val response = MutableLiveData<UpdateVersion>()
        viewModelScope.launch {
            // Built inline instead of through the repository; both the service lookup and the
            // network call run inside the flow, so an exception from either reaches catch.
            flow {
                val commonService =
                    ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                emit(commonService.getPackageVersion(packageName, channel, versionNo, map))
            }.catch { e ->
                handleError(e)
                // On failure the observer still gets a value, an UpdateVersion built with false,
                // so callers can tell a failed check from one that is still waiting.
                response.postValue(UpdateVersion(false))
            }.collect { versionInfo ->
                versionInfo?.requestSuccess = true
                // The result may be null; when present it was marked successful just above, which
                // separates it from the failure object posted in catch.
                response.postValue(versionInfo)
            }
        }
        return response
    }



    /**
     * 配置信息
     */
    fun configuration(type: String, map: Map<String, String>): MutableLiveData<ConfigurationInformationInfo> {
        val response = MutableLiveData<ConfigurationInformationInfo>()
        viewModelScope.launch {
            repository.getConfiguration(type, map)
                .catch { handleError(it) }
                .collect {
                    response.postValue(it)
                }
        }
        return response
    }



    /**
     * 获取活动分享信息
     */
    fun getContent(activityCode: String) {
        viewModelScope.launch {
            repository.getContent(activityCode)
                .catch { handleError(it) }
                .collect {
                    activityShare.postValue(it)
                }
        }
    }


    /**
     * 获取H5地址
     */
    fun getH5Url(userIdUrl: String, userId: String, userName: String) {
        // Builds the request from the three arguments plus an avatar entry that is a fixed string
        // rather than a parameter.
        val h5Param = HashMap<String, String>()
        h5Param["urlPrefix"] = userIdUrl
        h5Param["outId"] = userId
        h5Param["username"] = userName
        h5Param["avatar"] = "avatar"
        viewModelScope.launch {
            repository.getH5Url(h5Param)
                .catch { handleError(it) }
                .collect {
                    h5Url.postValue(it)
                }
        }
    }

    /**
     * 分享代码上报
     */
    fun shareReport(map: Map<String, String>) {
        viewModelScope.launch {
            // The outcome only goes to the file log, one fixed message on failure and another on
            // success; nothing reaches the UI or handleError.
            repository.shareReport(map)
            .catch {
                AppLog.logFileDebug("\u4e0a\u62a5\u5931\u8d25")
            }
            .collect {
                AppLog.logFileDebug("\u4e0a\u62a5\u6210\u529f")
            }

        }

    }

    /**
     * 用户实名认证上报
     */
    fun userAuthentication(map: Map<String, String>): MutableLiveData<Any> {
        val response = MutableLiveData<Any>()
        viewModelScope.launch {
            repository.userAuthentication(map)
                .catch { handleError(it) }
                .collect {
                    response.postValue(it)
                }

        }
        return response
    }

    fun versionUpdateReport(map: Map<String, String>){

        viewModelScope.launch {
            flow {
                val versionService =
                    ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                emit(versionService.reportVersionUpdate(map))
            }.catch {
                // Failures here skip handleError: the stack trace is printed, and the server
                // message is logged only when the error is an ApiException with a non-empty
                // errorMsg.
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    Log.i("ReportLog", "\u4e0a\u62a5\u5931\u8d25:" + it.errorMsg)
                }
            }.collect {
                Log.i("ReportLog", "\u4e0a\u62a5\u6210\u529f")
            }
        }
    }
}
