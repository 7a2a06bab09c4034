/*
 * A view model for the user-profile screen: each public method launches a coroutine on
 * viewModelScope, collects a flow from the account API and posts the result into its own
 * MutableLiveData for the UI to observe. Failures pass through the inherited handleError, and some
 * methods also post an error message, a status code or a load state. Several requests read the
 * cached system user for a token or account name and add it to the common request parameters. An
 * avatar change runs in sequence: uploadImage uploads the file, then calls modifyAvatar with the
 * first returned path.
 */
package usercenter.vm

import accounttransaction.viewmodel.LiveDataUtils.setValue as setLoadState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.login.ForgetPasswordApi
import app.util.FileUploadUtils
import app.util.PasswordEncryptor
import app.util.PublicParams
import app.util.ToastUtils.showAppToast
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import com.torvenix.pellanix.usercenter.ui.activity.removeTaskUserInfoEntry
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserInfoViewModel : BaseViewModel2() {

    private val userRepository = ForgetPasswordApi.createApi()

    private val application = BaseApplication.baseApplication

    val updateVersionLiveData = MutableLiveData<UpdateVersionBean?>()

    /**
     * 获取当前最新版本
     */
    fun getUpdateVersion() {
        viewModelScope.launch {
            userRepository.getUpdateVersion().catch {
                handleError(it)
            }.collect {
                updateVersionLiveData.value = it
            }
        }
    }

    /**
     * This is a shared numeric outcome code. Password and user-name failures set -1, a password
     * change sets 5, a name change sets 7, and updateUserInfo sets its own type argument, so
     * observers tell the calls apart only by these values.
     */
    val loadState = MutableLiveData<Int>()

    private var userInfoLiveData: MutableLiveData<BmNewUserInfo>? = null

    /**
     * The holder is created only on the first call and then reused. Every call still starts a new
     * request, so repeated calls refetch the data and overwrite the same LiveData.
     */
    fun getUserInfo(): LiveData<BmNewUserInfo>? {
        if (userInfoLiveData == null) {
            userInfoLiveData = MutableLiveData()
        }

        viewModelScope.launch {

            val map = PublicParams.commonParams(application)
            val userBean = SystemUserCache.getSystemUser()
            // With no cached user, the request is still sent, with an empty account number.
            map["accountNumber"] = userBean?.userName ?: ""
            userRepository.getUserInfoByNameOrTel(map).catch {
                handleError(it)
            }.collect {
                userInfoLiveData?.value = it
            }
        }

        return userInfoLiveData
    }

    val contactSavedLiveData = MutableLiveData<Unit>()

    /**
     * 更新联系方式
     */
    fun modifyContact(contact: String?) {
        viewModelScope.launch {
            val map = PublicParams.commonParams(application)
            val userBean = SystemUserCache.getSystemUser()
            map["token"] = userBean?.token ?: ""
            map["contact"] = contact ?: ""
            userRepository.modifyContact(map).catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                // Only a success signal is posted; the response body is dropped.
                contactSavedLiveData.value = Unit
            }
        }
    }

    var modifyLimitLiveData = MutableLiveData<UserInfoModifyLimitEntity>()
    var errorCodeLiveData = MutableLiveData<Int>()

    /**
     * ## 检查是否能修改用户信息
     */
    fun checkModifyUserInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            // An ApiException is surfaced here as its status code plus a toast; any other
            // failure goes to the shared catch handler.
            userRepository.checkModifyUserInfo(map).catch {
                if (it is ApiException) {
                    errorCodeLiveData.value = it.statusCode
                    showAppToast(it.errorMsg)
                } else {
                    handleError(it)
                }
            }.collect {
                modifyLimitLiveData.value = it
            }
        }
    }

    var nicknameResultLiveData = MutableLiveData<StrResultEntity>()

    /**
     * 修改昵称
     */
    fun modifyNickname(nickName: String) {
        viewModelScope.launch {
            userRepository.modifyNickname(nickName).catch {
                handleError(it)
            }.collect {
                nicknameResultLiveData.value = it
            }
        }
    }

    val avatarUploadedLiveData = MutableLiveData<StrResultEntity>()
    val avatarFailedLiveData = MutableLiveData<StrResultEntity>()

    /**
     * ## 头像上传
     */
    fun modifyAvatar(isOss: Boolean, imageUrl: String) {

        viewModelScope.launch {
            userRepository.modifyAvatar(imageUrl).catch {
                handleError(it)
            }.collect {
                // When isOss is true, the task entry is removed and the response goes to
                // avatarUploadedLiveData. When it is false, the successful response goes to
                // avatarFailedLiveData and the entry stays. uploadImage always passes true.
                if (isOss) {
                    removeTaskUserInfoEntry(application, "task_custom_user_avatar")
                    avatarUploadedLiveData.value = it
                }else {
                    avatarFailedLiveData.value = it
                }
            }
        }
    }

    val errorMessageLiveData = MutableLiveData<String>()

    /**
     * ## 修改密码
     */
    fun updatePassword(passwordOld: String, newPassword: String) {
        viewModelScope.launch {
            val map = PublicParams.commonParams(application)
            val userBean = SystemUserCache.getSystemUser()
            map["token"] = userBean?.token ?: ""
            // Both passwords are encrypted before sending, and a null result from the encryptor is
            // sent as an empty string.
            val oldPassword = PasswordEncryptor.encrypt(passwordOld)
            map["oldPassword"] = oldPassword.orEmpty()
            val password = PasswordEncryptor.encrypt(newPassword)
            map["password"] = password.orEmpty()
            userRepository.updatePassword(map).catch {
                it.printStackTrace()
                handleError(it)
                // A failure is reported three ways: through handleError, as a message converted by
                // toApiException into errorMessageLiveData, and as load state -1.
                errorMessageLiveData.value = toApiException(it).errorMsg
                setLoadState(-1, loadState)
            }
                .collect { setLoadState(5, loadState) }
        }
    }

    /**
     * ## 修改用户信息
     */
    fun updateUserInfo(type: Int, userParam: String) {
        viewModelScope.launch {
            userRepository.updateUserInfo(type, userParam).catch {
                handleError(it)
            }.collect {
                setLoadState(type, loadState)
            }
        }
    }

    /*
      * ## 用户填写自己姓名
      */
    fun updateUserName(userName: String) {
        viewModelScope.launch {
            // With no cached user, the coroutine returns without a request or any load-state
            // change; userBean is used only for this check.
            val userBean = SystemUserCache.getSystemUser() ?: return@launch
            // The user parameters are copied into a mutable map so the username can be added.
            val map = PublicParams.userParams(application).toMutableMap()
            map["username"] = userName
            userRepository.updateUserName(map).catch {
                handleError(it)
                setLoadState(-1, loadState)
            }.collect {
                setLoadState(7, loadState)
            }
        }
    }
    /**
     * This is a plain property, not LiveData, so nothing is notified when it fills. It stays null
     * until the request completes, and stays null if the request fails.
     */
    var avatars: List<DefaultHeadInfo>? = null

    /**
     * ## 初始化默认头像
     */
    fun getDefaultUserHeadImg() {
        viewModelScope.launch {
            val map = PublicParams.commonParams(application)
            userRepository.getDefaultAvatars(map).catch {
                handleError(it)
            }.collect {
                avatars = it
            }
        }
    }

    private val uploadManager = FileUploadUtils("USER")

    /**
     * ## 上传图片
     */
    fun uploadImage(url: String) {
        // Clearing the earlier keys keeps results from a previous upload out of this one.
        uploadManager.clearObjectKeys()
        uploadManager.getUploadOssInfo(viewModelScope) { model: UploadInfo? ->
            val bucket = model?.imagesBucket
            val uploadPath = model?.imagesUploadPath
            // 如果有数据,并且更新
            if (!bucket.isNullOrEmpty() && !uploadPath.isNullOrEmpty()) {
                uploadManager.let {
                    it.bucket = bucket
                    it.uploadPath = uploadPath
                }
            }
            // The one-element list is uploaded starting at index 0. On success, the first returned
            // path becomes the avatar through modifyAvatar(true, …), while an empty result shows
            // the same toast as onFailure.
            uploadManager.uploadPathsRecursively(
                mutableListOf(url),
                0,
                onSuccess = { s: List<String> ->
                    if (s.isNotEmpty()) {
                        modifyAvatar(true, s[0])
                    }else {
                        showAppToast("头像上传失败，请重新上传")
                    }
                },
                onFailure = {
                    showAppToast("头像上传失败，请重新上传")
                })
        }
    }
}
