/*
 * A view model for a VIP center screen. It starts `CardApi` flows in `viewModelScope` and
 * publishes their results, or null on failure, into `MutableLiveData` fields that the screen
 * observes. The private `vipValue` is written by `updateVipValue` and read by
 * `updateUpgradeProgress`, so progress text shows zero until `updateVipValue` has run. Money-like
 * values arrive as integers in hundredths and are divided by 100 for display. Click handlers
 * either route a privilege item to a page, a dialog or a callback, or clear its red-point marker
 * locally and, when logged in, on the server.
 */
package usercenter.vm

import accounttransaction.viewmodel.MapUtils
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.config.AppConfig as RedPointConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.login.CardApi
import app.login.ForgetPasswordApi
import app.util.ActivityStarter
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.PublicParams
import app.util.RedPointManager
import app.util.ToastUtils
import app.util.TrackingEvent
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class VipCenterVM : BaseViewModel2() {
    
    /**
     * These keys are matched against the keys of the map from `fetchVipList` to choose a privilege
     * group title; any other key is dropped.
     */
    companion object {
        const val GAME_TYPE = "1"
        const val PLATFORM_TYPE = "2"
        const val SERVICE_TYPE = "3"
        const val CARE_TYPE = "4"
    }
    private val app = BaseApplication.baseApplication
    /**
     * The pattern drops trailing zeros, so 12.50 formats as "12.5" and 12.00 as "12".
     */
    private val decimalFormat = DecimalFormat("#.##")
    private val userInfoHolder = ForgetPasswordApi.getInstance()
    private val repository: CardApi = CardApi()
    /**
     * This is the raw value in hundredths, for example 1234 for 12.34, and it stays 0 until
     * `updateVipValue` is called.
     */
    private var vipValue = 0
    
    val upgradeTips = MutableLiveData<UpgradeTipsBean?>()
    
    val vipValueText = MutableLiveData<CharSequence?>()
    val upgradeText = MutableLiveData<CharSequence?>()
    val upgradeExplainText = MutableLiveData<CharSequence?>()
    val noticeText = MutableLiveData<String?>()
    val peas = MutableLiveData<BamenPeas?>()
    val progressValue = MutableLiveData<Int?>()
    val openDetails = MutableLiveData<OpenDetails?>()
    val neededAmount = MutableLiveData<Int?>()
    val currentLevel = MutableLiveData<Int?>()
    val privileges = MutableLiveData<List<VipPrivilegeBean>?>()
    
    /**
     * Placeholder texts filled with zeros are posted so the screen has content before any data is
     * loaded; `postValue` makes this work from any thread.
     */
    init {
        vipValueText.postValue(app.resources.getString(R.string.vip_value, "0"))
        val upgradeStr = app.resources.getString(R.string.vip_upgrade, "0", "0")
        upgradeText.postValue(TextFormatter.format(upgradeStr))
        val upgradeExplainStr = app.resources.getString(R.string.vip_upgrade_explain, "V0", "0")
        upgradeExplainText.postValue(TextFormatter.format(upgradeExplainStr))
    }

    /**
     * This builds one `VipPrivilegeBean` per recognized group key, in the map's iteration order. A
     * failure posts null, while a null or unmatched response posts an empty list, so observers can
     * tell the two apart.
     */
    fun loadVipListData(level: Int) {
        val params = PublicParams.commonParams(BaseApplication.baseApplication).apply {
            this["platformSource"] = "2"
            this["appId"] = "0"
            this["level"] = level
        }
        viewModelScope.launch {
            repository.fetchVipList(params)
                .catch {
                    handleError(it)
                    privileges.value = null
                }
                .collect { data ->
                    val privilegeList = mutableListOf<VipPrivilegeBean>()
                    // A null map skips the loop, and the empty list is still published below.
                    data?.forEach { (key, value) ->
                        val equityName = when (key) {
                            GAME_TYPE -> "游戏特权"
                            PLATFORM_TYPE -> "平台特权"
                            SERVICE_TYPE -> "服务特权"
                            CARE_TYPE -> "关怀特权"
                            else -> null
                        }
                        equityName?.let { name ->
                            privilegeList.add(VipPrivilegeBean(name, value))
                        }
                    }
                    // Assigning `.value` directly relies on `viewModelScope` collecting on the
                    // main thread.
                    privileges.value = privilegeList
                }
        }
    }

    fun onVipIntroClick(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "我的_vip特权", "VIP介绍")
        // The target activity is named by a string, so renaming that class breaks this jump
        // without a compile error.
        ActivityStarter.startActivityWithExtras(
            Bundle().apply {
                putString("url", AppConfig.vipIntroUrl)
                putString("title", "VIP介绍")
            },
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            view.context
        )
    }

    /**
     * On success the response is published as is; on failure `openDetails` is cleared before the
     * error is handled.
     */
    fun loadOpenDetails(id: Int) {
        viewModelScope.launch {
            val params = PublicParams.commonParams(app)
            MapUtils.putInt(id, params, "id")
            repository.fetchOpenDetails(params)
                .catch {
                    openDetails.value = null
                    handleError(it)
                }
                .collect { data ->
                    openDetails.value = data
                }
        }
    }

    /**
     * Dividing an integer by 100 at scale 2 is exact, so `RoundingMode.DOWN` never trims here. For
     * example, 1234 becomes 12.34 and 1200 becomes 12.00, which formats as "12".
     */
    fun updateVipValue(entity: VipPricilegeBean.UserExtendEntity) {
        vipValue = entity.vipValue
        val vip1 = BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.DOWN)
        val ss1 = app.resources.getString(R.string.vip_value, decimalFormat.format(vip1))
        vipValueText.postValue(ss1)
    }

    /**
     * `level` indexes `userVipLevels` to find the requirement for reaching V(level+1), so it must
     * not be negative. Any level at or beyond the list size is treated as the top level.
     */
    fun updateUpgradeProgress(userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>, level: Int) {
        currentLevel.postValue(level)
        if (level >= userVipLevels.size) {
            // At the top level progress is reset to 0, and the explanation becomes a plain string
            // without `TextFormatter`.
            progressValue.postValue(0)
            val ss3 = app.resources.getString(R.string.vip_upgrade_max)
            upgradeText.postValue(TextFormatter.format(ss3))
            val ss4 = app.resources.getString(R.string.coming_soon)
            upgradeExplainText.postValue(ss4)
        } else {
            // Worked example: `vipValue` 1234 and `neededAmount` 5000 give "12.34" and "50". The
            // difference is 37.66, shown for "V" plus (level+1).
            val neededAmount = userVipLevels[level].neededAmount
            this.neededAmount.postValue(neededAmount)
            // The progress value is posted raw rather than as a percentage, in the same hundredths
            // unit as the `neededAmount` posted just above.
            progressValue.postValue(vipValue)
            val upgradeStr = app.resources.getString(R.string.vip_upgrade)
            val vip2 = BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.DOWN)
            val amount = BigDecimal.valueOf(neededAmount.toLong()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.DOWN)
            val ss2 = String.format(upgradeStr, decimalFormat.format(vip2), decimalFormat.format(amount))
            upgradeText.postValue(TextFormatter.format(ss2))
            val upgradeExplainStr = app.resources.getString(R.string.vip_upgrade_explain)
            val diff = amount.subtract(vip2)
            val ss = String.format(upgradeExplainStr, "V" + (level + 1), decimalFormat.format(diff))
            upgradeExplainText.postValue(TextFormatter.format(ss))
        }
    }

    /**
     * Navigation happens only when `newJumpUrl` is non-empty. Red-point clearing below runs for
     * every item except birthday or closeService clicks that hit an expired login, which return
     * early.
     */
    fun onPrivilegeItemClick( context: Context, item: VipPrivilegeContentBean, onVipPrivilegeOpen:()->Unit, onRedPointChange:()->Unit ) {
        if (!TextUtils.isEmpty(item.newJumpUrl)) {
            // This prefix hands control to the caller's callback instead of navigating.
            if (item.newJumpUrl.startsWith("bm://vip.privilege.open")) {
                onVipPrivilegeOpen.invoke()
            } else if ("service" == item.code) {
                // VIP等级不足且功能标记匹配时提示
                if (item.currentLevel < item.level) {
                    // A user below the required level gets a toast only when the function flag
                    // matches; otherwise the click does nothing visible.
                    if (item.functionFlag == AppConfig.FUNCTION_FLAG_ON) {
                        ToastUtils.showContextToast(context, "vip等级不足")
                    }
                } else {
                    // The "addFriends" flag is set by the dialog's no-more checkbox, and once set
                    // the dialog is skipped and the jump happens directly.
                    if (PrefsStore.getCommonBoolean("addFriends")) {
                        PageJumpUtil.jump(context, item.newJumpUrl, null)
                    } else {
                        val cdl =
                            DialogHelper.createExtendedDialog(context, context.getString(R.string.warm_prompt),
                                context.getString(R.string.contact_customer_service_tips),
                                "联系客服", context.getString(R.string.add_friend_tips), "取消",
                                object : CommonDialog.DialogButtonListener {
                                    override fun onClick(dialog: CommonDialog?, which: Int) {
                                        // The flag is saved on any button press while the box is
                                        // checked, including the one that does not jump.
                                        if (dialog != null && dialog.isNoMoreChecked()) PrefsStore.putCommonBoolean("addFriends",
                                            true)
                                        // Only button index 3 continues to the jump.
                                        if (which == 3) {
                                            PageJumpUtil.jump(context, item.newJumpUrl, null)
                                        }
                                    }
                                })
                        cdl.show()
                    }
                }
            } else if (("birthday" == item.code || "closeService" == item.code) && SystemUserCache.handleLoginExpired()) {
                // This return also skips the red-point clearing and `onRedPointChange`.
                return
            } else {
                // 其他特权点击跳转逻辑
                PageJumpUtil.jump(context, item.newJumpUrl, null)
            }
        }

        // The server-side cancel runs only when logged in, but the local mark and the callback run
        // either way.
        item.code.let { subCode ->

            val redPointManager = RedPointConfig.listener
            val userCache: SystemUserCache? = SystemUserCache.getInstance()
            if (userCache?.loginStatus == true) {
                viewModelScope.launch {
                    // The server response is only logged and does not change any state here.
                    repository.cancelRedPoint(BaseApplication.baseApplication, item.code)
                        .catch {
                            handleError(it)
                        }
                        .collect { data ->
                            Log.w("redPointCancel", "redPointCancel: "+Gson().toJson(data))
                        }
                }
            }
            // If no red-point listener is registered, the local mark is skipped but
            // `onRedPointChange` is still invoked.
            redPointManager?.markChildRead(RedPointManager.VIP_CODE, subCode)
            onRedPointChange.invoke()
        }
    }

    fun onCloseClick(view: View) {
        // Nothing happens when the view's context is not itself an `Activity`, for example a
        // wrapped context.
        if (view.context is Activity) (view.context as Activity).finish()
    }

    /**
     * Unlike the other loaders, failures here skip `handleError`: the stack trace is printed, the
     * tips are cleared, and the message is logged.
     */
    fun loadUpgradeTips() {
        val userCache: SystemUserCache? = SystemUserCache.getInstance()
        if (userCache?.loginStatus == true) {
            val params = PublicParams.baseParams(app)
            viewModelScope.launch {
                repository.fetchUpgradeTips(params)
                    .catch {
                        it.printStackTrace()
                        upgradeTips.value = null
                        it.message?.let { Log.i("hzm", it) }
                    }
                    .collect { data ->
                        upgradeTips.value = data
                        Log.i("hzm", Gson().toJson(data))
                    }
            }
        }
    }

    /**
     * Logged-out users trigger no request. On failure `peas` keeps its previous value, because the
     * catch block does not reset it.
     */
    fun loadUserExtendMore() {
        val userCache: SystemUserCache? = SystemUserCache.getInstance()
        if (userCache?.loginStatus == true) {
            viewModelScope.launch {
                repository.fetchUserExtend()
                    .catch {
                        handleError(it)
                    }
                    .collect { data ->
                        peas.value = data
                    }
            }
        }
    }
}
