/*
 * Backs a screen for recycling a game's trumpet account: the chosen game name is shortened for
 * display, a trumpet is fetched for gameId, its value is assessed, and a recycle request is sent
 * for it. selectTrumpet sets childUserId and then starts assessValue, which reports through
 * assessResult or errorMessage. updateAssessedValue turns an assessment into the shown amount or
 * clears childUserId. applicationForRecycling sends whatever childUserId holds and reports through
 * recycleSuccess. loadAdConfig reads a JSON map from preferences that sets the visibility, text
 * and jump targets of two banners, which the click handlers then use.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.network.ApiException
import app.util.AmountFormatter
import app.util.GsonUtils
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.QqHelper
import app.util.RequestParams
import app.util.ToastUtils
import app.util.TrackingEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TrumpetRecoveryViewModel : BaseViewModel() {

    // UI 状态
    val adVisibility = MutableLiveData<Int>()
    val adContent = MutableLiveData<String>()
    /**
     * Set only by loadAdConfig; onAdClick does nothing while this is null or empty.
     */
    var adJumpUrl: String? = null
    var adJumpType = 0

    val closeServiceVisibility = MutableLiveData<Int>()
    val closeServiceContent = MutableLiveData<String?>()
    var closeServiceJumpUrl: String? = null
    var closeServiceJumpType = 0

    val trumpetName = MutableLiveData<String?>()
    val displayGameName = MutableLiveData<String?>()
    /**
     * Holds the default resource text until updateAssessedValue replaces it.
     */
    val availableBmbText = MutableLiveData<String>(context.getString(R.string.str_available_bmb_default))

    /** 评估失败的错误信息 */
    val errorMessage = MutableLiveData<String?>()

    /** 评估结果，失败时为 null */
    val assessResult = MutableLiveData<AccountValueBean?>()

    /** 用户点击申请回收按钮 */
    val applyEvent = MutableLiveData<Unit>()

    // ViewModel 内部逻辑
    var gameName: String = ""
        set(value) {
            field = value
            // An empty value updates the field but leaves the previous displayGameName in place.
            if (!TextUtils.isEmpty(value)) {
                // Names longer than 20 characters keep their first 19 plus "...", so a
                // 25-character name shows as 22 characters, while a 20-character name shows in
                // full.
                if (value.length > 20) {
                    displayGameName.value = value.substring(0, 19) + "..."
                } else {
                    displayGameName.value = value
                }
            }
        }

    var gameId = 0

    /**
     * -1 means no trumpet is chosen; selectTrumpet stores the trumpet's id (0 if that is null) and
     * a failed assessment puts -1 back.
     */
    var childUserId = -1
    /**
     * Cleared by a null assessment and set again by a non-null one.
     */
    var priceValid = true

    val recycleSuccess = MutableLiveData<Boolean>()

    /**
     * A non-null bean shows its amount through AmountFormatter.centsToYuanTwoDecimals; null shows
     * "0" and forgets the chosen trumpet.
     */
    fun updateAssessedValue(bean: AccountValueBean?) {
        if (bean != null) {
            priceValid = true
            availableBmbText.value = AmountFormatter.centsToYuanTwoDecimals(bean.amount)
        } else {
            priceValid = false
            childUserId = -1
            availableBmbText.value = "0"
        }
    }

    fun selectTrumpet() {
        viewModelScope.launch {
            val map = RequestParams.RequestParamsBuilder.buildParams(context)
            map["taurusGameId"] = gameId
            map["type"] = 2
            // Acts only when the list has exactly one entry; an empty or longer list does nothing,
            // and failures are only printed.
            accountTransactionService.getTrumpetList(map)
                .catch { e -> e.printStackTrace() }
                .collect { trumpets ->
                    if (trumpets != null && trumpets.size == 1) {
                        val trumpet = trumpets[0]
                        // Only availableness 1 accepts the trumpet; 0, 2 and 3 each show a toast
                        // explaining why, and any other value or a null entry is ignored.
                        when (trumpet?.availableness) {
                            0 -> {
                                ToastUtils.showContextToast(context,
                                    context.getString(R.string.trumpt_frozen_hint))
                            }
                            1 -> {
                                trumpetName.postValue(trumpet?.name)
                                // childUserId must be assigned before assessValue, because that
                                // request reads it when it builds its parameters.
                                childUserId = trumpet?.childUserId ?: 0
                                assessValue()
                            }
                            2 -> {
                                ToastUtils.showContextToast(context,
                                    "该小号还在确认收货期，暂无法回收或交易，请先确认收货后提交")
                            }
                            3 -> {
                                ToastUtils.showContextToast(context,
                                    "该小号为超值捡漏区小号，不支持交易")
                            }
                        }
                    }
                }
        }
    }

    fun loadAdConfig() {
        // The preference is read once for the emptiness check and again for parsing.
        val isEmpty = TextUtils.isEmpty(PrefsStore.getCommonString("bamen_account_recycle_adv"))
        if (!isEmpty) {
            val configStr = PrefsStore.getCommonString("bamen_account_recycle_adv")
            var configMap: Map<String, String>? = null
            try {
                // If parsing throws, configMap stays null and neither banner's visibility is
                // changed, whereas an empty preference hides both.
                configMap = GsonUtils.gson.fromJson(
                    configStr,
                    object : TypeToken<Map<String?, String?>?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (configMap != null) {
                // 广告位配置
                if ("on" == configMap["accountRecycleAdvSwitch"]) {
                    adVisibility.value = View.VISIBLE
                    adContent.value = configMap["content"]
                    adJumpUrl = configMap["jumpUrl"]
                    // A missing or unparsable jumpType falls back to 0.
                    adJumpType = TextFormatter.toIntOrDefault(configMap["jumpType"], 0)
                } else {
                    adVisibility.value = View.GONE
                }

                // 关闭服务广告配置
                if ("on" == configMap["closeServiceAdvSwitch"]) {
                    closeServiceVisibility.value = View.VISIBLE
                    closeServiceContent.value = configMap["closeServiceContent"]
                    closeServiceJumpUrl = configMap["closeServiceJumpUrl"]
                    closeServiceJumpType = TextFormatter.toIntOrDefault(configMap["closeServiceJumpType"], 0)
                } else {
                    closeServiceVisibility.value = View.GONE
                }
            }
        } else {
            adVisibility.value = View.GONE
            closeServiceVisibility.value = View.GONE
        }
    }

    fun applicationForRecycling() {
        viewModelScope.launch {
            val map = RequestParams.RequestParamsBuilder.buildParams(context)
            // Sends the current childUserId without checking it, so -1 is sent if no trumpet was
            // accepted.
            map["childUserId"] = childUserId

            accountTransactionService.recycleTrumpet(map)
                .catch { e ->
                    if (e is ApiException) {
                        ToastUtils.showAppToast(e.errorMsg)
                    } else {
                        if (!NetworkState.isNetworkConnected()) {
                            ToastUtils.showAppToast(context.getString(R.string.net_work_not_connect))
                        } else {
                            ToastUtils.showAppToast("回收失败")
                        }
                    }
                    recycleSuccess.value = false
                }
                .collect {
                    // Set to true for every value the flow emits.
                    recycleSuccess.value = true
                }
        }
    }

    /**
     * Posts an error message and a null result on failure, or the data on success; errorMessage is
     * not cleared on success, so an earlier message stays in it.
     */
    fun assessValue() {
        viewModelScope.launch {
            val map = RequestParams.RequestParamsBuilder.buildParams(context)
            map["childUserId"] = childUserId
            accountTransactionService.assessTrumpet(map)
                .catch { e ->
                    if (e is ApiException) {
                        errorMessage.postValue(e.errorMsg)
                    } else if (!NetworkState.isNetworkConnected()) {
                        errorMessage.postValue(context.getString(R.string.net_work_not_connect))
                    } else {
                        errorMessage.postValue("评估失败")
                    }
                    // Posting null lets observers treat a failure the same way as an empty result.
                    assessResult.postValue(null)
                }
                .collect { data ->
                    assessResult.postValue(data)
                }
        }
    }

    // ===== 点击事件 =====

    fun onAddGameClick(btn: View) {
        val intent = Intent(btn.context, AddGameActivity::class.java)
        ContextCompat.startActivity(btn.context, intent, null)
    }

    fun onSelectTrumpetClick(btn: View) {
        // A game must be chosen first; gameId is passed to the next screen as a string extra, for
        // example "123".
        if (TextUtils.isEmpty(gameName)) {
            ToastUtils.showContextToast(context, context.getString(R.string.please_select_game_first))
            return
        }
        val intent = Intent(btn.context, SelectTrumpetActivity::class.java)
            .putExtra("gameId", "" + gameId)
        ContextCompat.startActivity(btn.context, intent, null)
    }

    fun onApplyClick(btn: View) {
        // Only signals the tap; the recycle request itself is made by applicationForRecycling.
        applyEvent.value = Unit
    }

    fun onContactServiceClick(v: View) {
        // The tracking event is recorded before customer service is opened.
        TrackingEvent.trackEventWithValue(v.context, "小号回收", "联系客服")
        QqHelper.openCustomerService(v.context)
    }

    fun onCloseServiceClick(v: View) {
        // Does nothing without a URL; name and title are always passed as empty strings next to
        // the stored jump type.
        if (!TextUtils.isEmpty(closeServiceJumpUrl)) {
            val bundle = Bundle().apply {
                putInt("jumpType", closeServiceJumpType)
                putString("name", "")
                putString("title", "")
            }
            PageJumpUtil.jump(v.context, closeServiceJumpUrl!!, bundle)
        }
    }

    fun onAdClick(v: View) {
        // Builds the same bundle as onCloseServiceClick, but from the ad banner's URL and jump
        // type.
        if (!TextUtils.isEmpty(adJumpUrl)) {
            val bundle = Bundle().apply {
                putInt("jumpType", adJumpType)
                putString("name", "")
                putString("title", "")
            }
            PageJumpUtil.jump(v.context, adJumpUrl!!, bundle)
        }
    }
}
