/*
 * Runs three independent network requests on viewModelScope, each fetching the CommonApi service
 * from ApiDomainRetrofit and wrapping a single suspend call in a flow. Errors go to catch and
 * success goes to collect. Only the version check hands its result back, through a LiveData. The
 * other two just log or show a toast.
 */
package app.vip

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.base.BaseViewModel2
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 版本更新相关
 */
class UpdateVersionViewModel : BaseViewModel2() {

	/**
	 * 检测版本更新
	 */
	fun checkAppVersion(
		packageName: String,
		channel: String,
		versionCode: Int,
		map: MutableMap<String, String>,
	): MutableLiveData<UpdateVersion> {
		// Each call creates a fresh LiveData, so the caller must observe the instance this call
		// returns.
		val versionLiveData = MutableLiveData<UpdateVersion>()
		viewModelScope.launch {
			flow {
				val apiService = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
				emit(apiService.getPackageVersion(packageName, channel, versionCode, map))
			}.catch {
				handleError(it)
				// Any thrown error still posts UpdateVersion(false), so an observer gets a value
				// on both success and failure.
				versionLiveData.postValue(UpdateVersion(false))
			}.collect {
				// A null response is posted as null, without the success flag.
				it?.isRequestSuccess = true
				versionLiveData.postValue(it)
			}
		}
		return versionLiveData
	}


	/**
	 * 释放上传空间
	 */
	fun replaceUploadSpace(map: MutableMap<String, String>) {
		viewModelScope.launch {
			flow {
				val apiService = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
				emit(apiService.replaceUploadSpace(map))
			}.catch {
				it.printStackTrace()
				// Only an ApiException with a non-empty errorMsg is logged; any other error only
				// prints its stack trace.
				if (it is ApiException) {
					if (!TextUtils.isEmpty(it.errorMsg)) {
						Log.i("Sample.Dev", "释放失败:${it.errorMsg}")
					}
				}
			}.collect {
				// The toast shows whenever the call returns without throwing, whatever the
				// response contains.
				ToastUtils.showAppToast("释放成功~")
			}
		}
	}


	/**
	 * 版本更新上报
	 */
	fun versionUpdateReport(map: MutableMap<String, String>) {
		viewModelScope.launch {
			flow {
				val apiService = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
				emit(apiService.reportVersionUpdate(map))
			}.catch {
				it.printStackTrace()
				if (it is ApiException) {
					if (!TextUtils.isEmpty(it.errorMsg)) {
						Log.i("Sample.Dev", "上报失败:${it.errorMsg}")
					}
				}
			}.collect {
				// Success is only logged; nothing is returned to the caller.
				Log.i("Sample.Dev", "上报成功")
			}
		}
	}


}
