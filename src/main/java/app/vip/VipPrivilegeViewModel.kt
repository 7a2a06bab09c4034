/*
 * Loads the logged-in user's VIP privilege data, derives the VIP level and the yuan amounts to
 * display, and shows an upgrade dialog from those amounts. loadAllPrivilege calls the API inside a
 * coroutine flow and fills vipLevel and three private text fields, then posts the bean to
 * privilegeLiveData. vipLevelLiveData re-reads the vipLevel field on each post. showUpgradeDialog
 * and the recharge jump read the cached texts, so until a load succeeds they show the "0"
 * defaults.
 */
package app.vip

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.api.VipPrivilegeApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.util.ActivityStarter
import app.util.AlertDialogBuilder
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.VipDayHandle
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class VipPrivilegeViewModel : BaseViewModel2() {
    // VIP等级
    var vipLevel: Int = 0
    private val app: Application = BaseApplication.baseApplication
    // 距离下一VIP等级差值, 单位: 元
    private var upgradeDiffText: String = "0"
    // 当前VIP经验值, 单位: 元
    private var vipValueText: String = "0"
    // 累计充值, 单位: 元
    private var totalRechargeText: String = "0" //默认为0

    // VIP特权
    val privilegeLiveData: MutableLiveData<VipPricilegeBean> = MutableLiveData()

    // VIP等级
    val vipLevelLiveData: LiveData<Int> = Transformations.map(privilegeLiveData) { vipLevel }

    private val apiService = TaurusDomainRetrofit.getInstance().getApiService(VipPrivilegeApi::class.java)

    /**
     * 加载所有特权
     */
    fun loadAllPrivilege() {
        val user = SystemUserCache.getInstance()
        // A logged-out user gets null posted and no request is made.
        if (user == null || !user.loginStatus) {
            privilegeLiveData.value = null
            return
        }
        viewModelScope.launch {
            SystemUserCache.getInstance()?.let {
                val params = HashMap(PublicParams.buildCurrentUserParams(app))
                // Building the call as a flow lets the catch block below handle network failures
                // and post null.
                flow {
                    val flowResponse =
                        apiService.getAllPrivileges(params)
                    emit(flowResponse?.data())
                }.catch {
                    it.printStackTrace()
                    handleError(it)
                    privilegeLiveData.value = null
                }.collect {
                    it?.run {
                        vipLevel = computeVipLevel(userExtend?.vipValue ?: 0, userVipLevels)
                        updateVipInfo(this)
                    }
                    privilegeLiveData.value = it
                }
            }
        }
    }

    /**
     * 计算用户VIP信息
     */
    private fun updateVipInfo(data: VipPricilegeBean) {
        val decimalFormat = DecimalFormat("#.##")
        // 累计充值
        if (data.userExtend != null) {
            var vipValue: Int = data.userExtend?.vipValue ?: 0
            val bigDecimal = BigDecimal.valueOf(vipValue.toLong())
            // vipValue is in fen: 12345 becomes 123.45 and displays "123.45", while 1200 becomes
            // 12.00 and displays "12" because of the "#.##" pattern.
            vipValueText = decimalFormat.format(bigDecimal.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN))

            // A missing totalRechargeStr falls back to "0". When userExtend is null, both this
            // text and vipValueText keep their old values.
            totalRechargeText = data.userExtend?.totalRechargeStr ?: "0"
        }

        // VIP等级
        val vipValue: Int = data.userExtend?.vipValue ?: 0
        vipLevel = computeVipLevel(vipValue, data.userVipLevels)

        // 距离下一级差值
        data.userVipLevels?.let {
            // The table entry at index vipLevel is taken as the next tier. At or above the table
            // size, upgradeDiffText is not updated and keeps its last value.
            if (vipLevel < it.size) {
                val vipNeededAmount = it[vipLevel].neededAmount

                // Both amounts are converted to yuan before subtracting. For example, neededAmount
                // 50000 and vipValue 12345 give 500.00 - 123.45 = "376.55".
                upgradeDiffText = decimalFormat.format(
                    BigDecimal.valueOf(vipNeededAmount.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                        .subtract(BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN))
                )
            }
        }
    }

    /**
     * 计算VIP等级
     * @param userExp 用户累积充值总额, 单位：分
     * @param vipLevels VIP等级表
     */
    private fun computeVipLevel(userExp: Int, vipLevels: List<VipPricilegeBean.UserVipLevelsEntity>?): Int {
        // Returns the largest level among entries whose neededAmount is at most userExp,
        // regardless of list order. For example, entries (1, 1000) and (2, 5000) with userExp 3000
        // give 1. It returns 0 for a null list or when no threshold is reached.
        var level = 0
        vipLevels?.let {
            for (vipLevel in it) {
                if (userExp >= vipLevel.neededAmount) {
                    if (level < vipLevel.level) {
                        level = vipLevel.level
                    }
                }
            }
        }
        return level
    }

    /**
     * 展示VIP升级弹窗
     */
    fun showUpgradeDialog(context: Context) {
        val user = SystemUserCache.getInstance()
        // A logged-out user triggers login-expired handling instead of seeing a dialog.
        if (user == null || !user.loginStatus) {
            SystemUserCache.handleLoginExpired()
            return
        }
        val builder: AlertDialogBuilder.Builder = AlertDialogBuilder.Builder(context)

        SystemUserCache.getInstance()?.let {
            builder.avatarUrl = it.headUrl
            builder.showAvatar = true

            builder.title = it.nickname
            builder.showTitle = true

            // The message shows the cached total recharge and experience texts, and the positive
            // button carries the amount still needed to upgrade.
            builder.setMessage(
                TextFormatter.Formatter2.format(
                    context.getString(R.string.cumulative_recharge, totalRechargeText, vipValueText)),
                vipValueText
            )
                .setPositiveButton(context.getString(R.string.upgrade_vip), upgradeDiffText)
                .apply {
                    // 点击VIP充值规则
                    onRulesClick = { dialog, _ ->
                        openVipRules(context, dialog)
                    }
                    // 点击升级VIP
                    onRechargeClick = { dialog, _ ->
                        startRechargeActivity(context, dialog)
                    }
                    cancelListener = { dialog, _ ->
                        dismissDialog(dialog)
                    }
                }
                .create()
                .show()
        }
    }

    /**
     * 打开VIP说明
     */
    private fun openVipRules(context: Context, dialog: DialogInterface) {
        PageJumpUtil.jump(context, AppConfig.vipIntroUrl, null)
        dialog.dismiss()
    }

    /**
     * 打开充值页面
     */
    private fun startRechargeActivity(context: Context, dialog: DialogInterface) {
        // The dialog is dismissed before navigating, so it does not stay behind the recharge
        // screen.
        dialog.dismiss()
        val bundle = Bundle()
        val vipDayHandle = VipDayHandle()
        // During a VipDayHandle activity period, the value passed to recharge is derived from
        // vipValueText. Otherwise it is the cached gap to the next level.
        if (vipDayHandle.isActivityInPeriod()) {
            bundle.putString("growthValue", vipDayHandle.getRemainingVipValue(vipValueText))
        } else {
            bundle.putString("growthValue", upgradeDiffText)
        }
        val clazz = "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity"
        // The recharge screen is started by class name, with growthValue as a String extra.
        ActivityStarter.startActivityWithExtras(bundle, clazz, context)
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
