/*
 * Gates user actions on two account checks made against the user API. checkPhone fetches the
 * current user's info and runs its callback only when a phone number is on record; otherwise it
 * offers a dialog for binding a phone. clickRealName asks the server about the real-name module
 * and turns a status code into a callback value, or into a prompt to verify. Both requests are
 * built from the public params plus the cached token. Both share one MainScope, so their result
 * handling can show dialogs directly.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.api.UserApi
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import accounttransaction.viewmodel.BundleBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.SystemUserCache

object RealNameUtils {
    private val apiService: UserApi
    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed launch does not
     * cancel the other checks.
     */
    private val mainScope = MainScope()

    init {
        apiService =
            BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
    }

    /**
     * 检测手机号
     * @param context 上下文
     * @param content 手机号提示
     * @param callback 回调
     */
    fun checkPhone(context: Context, content: String, callback: () -> Unit) {

        // The request runs on an IO thread, and the callback or dialog runs on the main thread
        // once it finishes.
        mainScope.launch {
            val map: MutableMap<String, Any> = PublicParams.getPublicParams(context)
            val token = SystemUserCache.getSystemUserCache()?.token
            // A missing cached user or token is sent as an empty string rather than leaving the
            // key out.
            map["token"] = token.orEmpty()
            flow<BmNewUserInfo?> {
                val response =
                    apiService.getUserToken(map)
                val data = response?.data()
                emit(data)
            }.flowOn(Dispatchers.IO).catch { throwable ->
                throwable.printStackTrace()
                // Only failures from the request section upstream reach this handler. Such a
                // failure is treated like a missing phone, so the user sees the bind dialog and
                // the callback is not run.
                showBindPhoneDialog(context, content)
            }.collect { newUserInfo ->
                if (newUserInfo != null) {
                    // isEmpty treats a null phone the same as an empty one, so both lead to the
                    // dialog.
                    if (TextUtils.isEmpty(newUserInfo.phone)) {
                        showBindPhoneDialog(context, content)
                    } else {
                        callback()
                    }
                } else {
                    showBindPhoneDialog(context, content)
                }
            }
        }
    }


    /**
     * 实名认证的状态
     * @param integer 认证的状态
     * @param realNameStatus 回调
     */
    private fun showRealNameStatus(context: Context, integer: Int?, realNameStatus: (Int) -> Unit) {
        // Status 1 reports 1 and status 2 reports 2, with no dialog. Any other value, such as
        // null, 0 or 3, shows the verification prompt.
        if (integer == null || integer != 1) {
            if (integer == null || integer != 2) {
                DialogHelper.createTwoTextDialog(
                    context,
                    context.getString(R.string.real_name_tips),
                    context.getString(R.string.real_name_introduction),
                    context.getString(R.string.__picker_cancel),
                    context.getString(R.string.real_name_authentication),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // A click on either button reports 0 before any navigation happens.
                            realNameStatus(0)
                            // Only a which value of 3 opens the verification screen; any other
                            // value just reports 0.
                            if (which == 3) {
                                val bundle = BundleBuilder.create(
                                    "moduleCode",
                                    "common_real_name_type"
                                )
                                val commonRealNameType: Int? =
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                // With no stored type, the screen is started with
                                // authentication_type 0.
                                bundle.putInt("authentication_type", commonRealNameType ?: 0)

                                ActivityStarter.startActivityWithExtras(
                                    bundle,
                                    "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                    context
                                )
                            }
                        }

                    }).show()
            } else {
                // Status 2 skips the prompt and passes 2 straight to the callback.
                realNameStatus(2)
            }
        } else {
            realNameStatus(1)
        }
    }

    /**
     * 点击了实名认证的状态
     * @param realNameStatus 回调
     */
    fun clickRealName(context: Context, realNameStatus: (Int) -> Unit) {
        mainScope.launch {

            val hashMap: MutableMap<String, Any> = PublicParams.getPublicParams(context)
            val token = SystemUserCache.getSystemUserCache()?.token
            hashMap["token"] = token.orEmpty()
            hashMap["packageName"] = PackageHelper.getPackageName(context)
            // This moduleCode matches the one bundled for the verification screen in
            // showRealNameStatus.
            hashMap["moduleCode"] = "common_real_name_type"

            flow<ModuleUserAuthenBean?> {
                emit(apiService.checkModuleUser(hashMap)?.data())
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
                // On a failed request, the locally stored status decides the outcome instead of
                // the server's answer.
                showRealNameStatus(
                    context,
                    PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                    realNameStatus)
            }.collect {
                if (it != null) {
                    // Only an exact "on" switch uses the server's status. Null or any other value
                    // falls back to the locally stored status.
                    if (TextUtils.equals("on", it.realNameSwitch)) {
                        showRealNameStatus(context, it.status, realNameStatus)
                    } else {
                        showRealNameStatus(
                            context,
                            PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                            realNameStatus)
                    }
                } else {
                    // A null body is handled the same way as a switch that is not on.
                    showRealNameStatus(
                        context,
                        PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),
                        realNameStatus)
                }
            }
        }

    }

    /**
     * content becomes the dialog body and may be null.
     */
    private fun showBindPhoneDialog(context: Context, content: String?) {
        DialogHelper.createTwoTextDialog(
            context,
            context.getString(R.string.binding_phone_tip),
            content,
            context.getString(R.string.not_verified),
            context.getString(R.string.bind_now),
            object : CommonDialog.DialogButtonListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    // Only which 3 opens the phone-binding screen; any other click leaves the user
                    // where they are.
                    if (which == 3) {
                        ActivityStarter.startActivity(
                            "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                            context
                        )
                    }
                }
            }).show()
    }
}
