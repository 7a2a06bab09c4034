package usercenter.vm

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.login.LoginRepo
import app.util.DateUtils
import app.util.PackageHelper
import app.util.PublicParams
import app.util.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * Binds a third-party account to the signed-in user. QQ and Sina go through the share SDK's
 * platform-info callback and then a bind request. WeChat binding goes through configuration(),
 * which takes an authorization code. The LiveData fields report progress and outcome to the UI.
 */
class BindThirdAccountVM : BaseViewModel2() {
    private val application = BaseApplication.baseApplication
    private val repository = LoginRepo()
    private val shareApi = UMShareAPI.get(application)
    /**
     * Set true in onStart and false again in onComplete, onError and onCancel, so a spinner driven
     * by it always closes when the SDK answers.
     */
    private val loading = MutableLiveData<Boolean>()
    private val platformName = MutableLiveData<String>()
    private val bindSuccess = MutableLiveData<Boolean>()
    private val platformMedia = MutableLiveData<SHARE_MEDIA>()
    /**
     * One listener is shared by all three login methods, and onComplete picks the bind request by
     * the platform's name.
     */
    private val umAuthListener = object : UMAuthListener {
        override fun onComplete(
            share_media: SHARE_MEDIA,
            i: Int,
            map: Map<String, String>
        ) {
            loading.postValue(false)
            val name = map["name"]
            val avatar = map["iconurl"]
            // Maps the SDK's gender text: male gives 1, female gives 0, and anything else,
            // including a missing key, gives -1.
            val sex = when (map["gender"]) {
                "男" -> 1
                "女" -> 0
                else -> -1
            }

            val accessToken = map["access_token"]

            val params = PublicParams.d(application).apply {
                this["packageName"] = PackageHelper.getPackageName(application)
                // Nickname, avatar and access token are added only when the SDK returned them, so
                // absent keys are left out rather than sent as null.
                name?.let { this["nickname"] = it }
                avatar?.let { this["avatar"] = it }
                accessToken?.let { this["accessToken"] = it }
                // authorization expires 30 days from now
                val time = System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L
                // Here 30 * 24 * 60 * 60 is 2,592,000 and still fits an Int. Multiplying by 1000L
                // makes the result the Long 2,592,000,000 ms, which would overflow if done in Int.
                this["expirationTime"] = DateUtils.formatTimestamp(time)
                // Falls back to an empty string when there is no cached user or token.
                this["token"] = SystemUserCache.getInstance()?.token ?: ""
                this["sex"] = sex
            }
            //判断第三方平台
            viewModelScope.launch {
                // Every branch yields a Flow, so the same catch and collect cover both bind
                // requests. Any other platform, such as WeChat arriving through this listener,
                // emits one Unit, so platformName is still set without a bind request.
                when (share_media.getName()) {
                    "qq" -> {
                        val openId = map["openid"]
                        val unionId = map["unionid"]
                        if (!TextUtils.isEmpty(openId)) {
                            params["openId"] = openId ?: ""
                        }
                        if (!TextUtils.isEmpty(unionId)) {
                            params["unionId"] = unionId ?: ""
                        }

                        repository.bindQq(params)
                    }

                    "sina" -> {
                        val openId = map["id"]
                        if (!TextUtils.isEmpty(openId)) {
                            params["openId"] = openId ?: ""
                        }
                        repository.bindSina(params)
                    }

                    else -> flow {
                        emit(Unit)
                    }
                }.catch {
                    handleError(it)
                }.collect {
                    // Reached only when the flow emits. A failed bind goes to handleError and
                    // leaves platformName unchanged.
                    platformName.value = share_media.getName()
                }
            }
            // Posted as soon as authorization completes, without waiting for the bind request. It
            // is also posted in onError, but not on cancel.
            platformMedia.postValue(share_media)
        }

        override fun onError(
            share_media: SHARE_MEDIA,
            i: Int,
            throwable: Throwable
        ) {
            loading.postValue(false)
            ToastUtils.showGlobalToast("绑定失败" + throwable.message)
            platformMedia.postValue(share_media)
        }

        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            loading.postValue(false)
            ToastUtils.showGlobalToast("取消绑定")
        }

        override fun onStart(share_media: SHARE_MEDIA) {
            loading.postValue(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the SDK instance when the ViewModel is cleared, so login methods must not be
        // called after that.
        shareApi?.release()
    }

    fun loginWithQq(activity: Activity) {
        shareApi?.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener)
    }

    fun loginWithSina(activity: Activity) {
        shareApi?.getPlatformInfo(activity, SHARE_MEDIA.SINA, umAuthListener)
    }

    fun loginWithWeixin(activity: Activity) {
        // The WeChat login is tried only when the client is installed; otherwise the user just
        // sees a toast.
        if (shareApi?.isInstall(activity, SHARE_MEDIA.WEIXIN) == true) {
            shareApi?.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtils.showGlobalToast("请先安装微信客户端")
        }
    }

    /**
     * Runs in two steps: it fetches the configuration for identityType, then sends its state
     * together with code to weChatAuthentication. transform chains the second request onto the
     * first result.
     */
    fun configuration(identityType: String, code: String) {
        viewModelScope.launch {
            repository.configuration(
                identityType,
                PublicParams.c(application).apply { this["packageName"] = PackageHelper.getPackageName(application) })
                .transform {
                    val params = PublicParams.d(application).apply {
                        this["code"] = code
                        // A null configuration or a null state is sent as an empty string.
                        this["state"] = it?.state ?: ""
                        this["token"] = SystemUserCache.getInstance()?.token ?: ""
                        this["packageName"] = PackageHelper.getPackageName(application)
                    }
                    repository.weChatAuthentication(params).collect { apiResponse ->
                        emit(apiResponse?.data())
                    }
                }.catch {
                    handleError(it)
                    // Reached when either request fails, so the UI sees false without needing to
                    // know which step failed.
                    bindSuccess.value = false
                }.collect {
                    // Set true for every emitted value, even when data() is null.
                    bindSuccess.value = true
                }
        }
    }

    fun getPlatformName(): MutableLiveData<String> = platformName
    fun getShareApi(): UMShareAPI = shareApi
    fun getPlatformMedia(): MutableLiveData<SHARE_MEDIA> = platformMedia
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getBindSuccess(): MutableLiveData<Boolean> = bindSuccess
}
