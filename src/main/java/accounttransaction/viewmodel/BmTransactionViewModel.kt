/*
 * Backs the account-trading page: it loads remote settings, a recommendation list and notice copy,
 * and it handles the page's menu and banner clicks. Loaders run coroutines in viewModelScope over
 * service flows. They publish results through LiveData with postValue and also write some values
 * into SystemUserCache, PrefsStore or ApkIndex. Click handlers log a tracking event and then open
 * an activity, a web page or a dialog. Most of them first pass the
 * SystemUserCache.handleLoginExpired() guard. The banner handlers read anniversaryConfig, so they
 * depend on checkShowTreasure having finished first.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.NotesBean
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity
import com.torvenix.accounttransaction.ui.activity.MyTrumpetActivity
import com.torvenix.accounttransaction.ui.activity.SuperValueActivity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.CommonApi
import app.base.BaseApplication
import app.download3.ApkIndex
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.event.RefreshEvent
import app.util.ActivityStarter
import app.util.GsonUtils
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.PublicParams
import app.util.TrackingEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus

class BmTransactionViewModel : BaseViewModel() {
    /**
     * Written only through setTabToRefresh, which uses setValue, so observers get the index at
     * once on the main thread.
     */
    val tabToRefresh: MutableLiveData<Int> = MutableLiveData()

    // Parameters
    public val initParameters: MutableLiveData<InitParametersBean> = MutableLiveData()

    // Notice info
    @JvmField val notes: MutableLiveData<NotesBean> = MutableLiveData()

    // True when the user is logged in but has no phone number bound
    @JvmField val sellAuthorized: MutableLiveData<Boolean> = MutableLiveData()

    val unreadCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the decoded and parsed treasure_show_switch map from checkShowTreasure; it is posted
     * as null when the JSON parse fails.
     */
    val treasureConfig: MutableLiveData<Map<String, String>> = MutableLiveData()

    /**
     * Carries the same map as anniversaryConfig, for observers; the plain field is for synchronous
     * reads by onAdBannerClick and onAdBannerTwoClick.
     */
    val anniversaryConfigLive: MutableLiveData<Map<String, String>> = MutableLiveData()
    var anniversaryConfig: Map<String, String>? = null

    init {
        // Runs once at construction and passes the field itself, which the default argument would
        // also pick.
        updateSellAuthorized(sellAuthorized)
    }

    /**
     * Uses setValue, so it must run on the main thread; callers may pass another LiveData to
     * receive the flag instead of sellAuthorized.
     */
    fun updateSellAuthorized(target: MutableLiveData<Boolean>? = null) {
        val liveData = target ?: sellAuthorized
        val current = SystemUserCache.cache
        val loginExpired = current != null && current.loginStatus
        val hasPhone = !TextUtils.isEmpty(current?.tel)
        // For example, a cache with loginStatus true and tel "" gives true; a null cache or a
        // non-empty tel gives false.
        liveData.value = loginExpired && !hasPhone
    }

    // Recommendation list
    val officialSelectionList: MutableLiveData<List<AtHomeBean>> = MutableLiveData()

    fun loadOfficialSelectionList(params: Map<String, Any>) {
        viewModelScope.launch {
            // A failed request posts null instead of leaving the old list, so observers must
            // handle a null list.
            accountTransactionService.getOfficialSelectionList(params)
                .catch { officialSelectionList.postValue(null) }
                .collect { result: List<AtHomeBean>? -> officialSelectionList.postValue(result) }
        }
    }

    /**
     * Each call returns a new LiveData that is filled later, so the caller must observe this
     * returned instance, not officialSelectionList.
     */
    fun loadOfficialSelectionListData(params: Map<String, Any>): MutableLiveData<List<AtHomeBean>> {
        val result = MutableLiveData<List<AtHomeBean>>()
        viewModelScope.launch {
            accountTransactionService.getOfficialSelectionList(params)
                .catch {
                    handleError(it)
                    result.postValue(null)
                }
                .collect { result.postValue(it) }
        }
        return result
    }

    fun reset() {

    }

    /**
     * The bean is posted before the cache side effects run; a null bean is posted as-is and leaves
     * SystemUserCache unchanged.
     */
    fun loadInitParameters() {
        val params = PublicParams.buildParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            accountTransactionService.getInitParameters(params)
                .catch {
                    handleError(it)
                    initParameters.postValue(null)
                }
                .collect { bean ->
                    initParameters.postValue(bean)
                    bean?.let {
                        // An empty chargeMinAmount skips setMinimumSum, so the earlier cached
                        // minimum stays.
                        if (!TextUtils.isEmpty(it.chargeMinAmount)) {
                            val min = TextFormatter.toIntOrDefault(it.chargeMinAmount, 0)
                            // Integer division truncates: "250" gives 250, which is stored as 2.
                            SystemUserCache.setMinimumSum(min / 100)
                        }
                        SystemUserCache.setChargeProportion(it.chargeProportion)
                        // When switchVo is null, the accountRecycle and insteadOfUpload cache
                        // values are left untouched.
                        it.switchVo?.let { v ->
                            SystemUserCache.setAccountRecycle(v.accountRecycle)
                            SystemUserCache.setInsteadOfUpload(v.insteadOfUpload)
                        }
                    }
                }
        }
    }

    fun checkShowTreasure() {
        viewModelScope.launch {
            // The request only runs when collect starts; one call asks for both config keys,
            // joined by a comma.
            flow {
                val api = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                val response = api.getConfigListByKeys(
                    "treasure_show_switch,account_transaction_return_bmd_activity"
                )
                // A null response or body emits null; in collect this leaves treasureConfig alone
                // but clears bm_anniversary_config.
                emit(response?.data())
            }
                .catch { }
                .collect { content ->
                    content?.treasure_show_switch?.let { entity ->
                        try {
                            // The decoded string is stored before parsing, so the pref keeps the
                            // raw text even when the JSON parse below fails and a null map is
                            // posted.
                            val value = URLDecoder.decode(entity.value, "UTF-8")
                            PrefsStore.putCommonString("bm_activity_config", value)
                            val map = try {
                                val type = object : TypeToken<Map<String, String>>() {}.type
                                GsonUtils.gson.fromJson<Map<String, String>>(value, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            treasureConfig.postValue(map)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val anniversaryEntity = content?.account_transaction_return_bmd_activity
                    if (content != null && anniversaryEntity != null) {
                        try {
                            // The anniversary config follows the same decode, store and parse
                            // steps as the treasure config. Unlike that block, every failure path
                            // here also clears the stored pref.
                            val value = URLDecoder.decode(anniversaryEntity.value, "UTF-8")
                            PrefsStore.putCommonString("bm_anniversary_config", value)
                            val map = try {
                                val type = object : TypeToken<Map<String, String>>() {}.type
                                GsonUtils.gson.fromJson<Map<String, String>>(value, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // A parse failure sets the field to null, which turns both banner
                            // links into null URLs.
                            anniversaryConfig = map
                            anniversaryConfigLive.postValue(map)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A decode failure clears the pref but leaves anniversaryConfig and
                            // the LiveData as they were.
                            PrefsStore.putCommonString("bm_anniversary_config", "")
                        }
                    } else {
                        // The entity is missing, or the whole response is null, so the stored
                        // anniversary config is overwritten with an empty string.
                        PrefsStore.putCommonString("bm_anniversary_config", "")
                    }
                }
        }
    }

    fun setTabToRefresh(index: Int) {
        tabToRefresh.value = index
    }

    fun onContactServiceClick(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页menu点击", "联系客服")
        val bundle = Bundle()
        bundle.putString("url", AppConfig.TransactionConstants.customerServiceKey)
        // The target activity is named by a string and reads the page address from the "url"
        // extra.
        ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
    }

    fun onSuperValueClick(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页menu点击", "超值捡漏")
        view.context.startActivity(Intent(view.context, SuperValueActivity::class.java))
    }

    fun onAdBannerClick(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页", "交易广告图")
        // This stays null until checkShowTreasure has set anniversaryConfig, or when the key is
        // absent; the value is passed on unchecked.
        val url = anniversaryConfig?.get("activity_jump_url")
        PageJumpUtil.jump(view.context, url, null)
    }

    fun onAdBannerTwoClick(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页", "交易广告图二")
        val url = anniversaryConfig?.get("activity_jump_url_2")
        PageJumpUtil.jump(view.context, url, null)
    }

    fun onRefreshEvent(view: View) {
        // Every subscriber to RefreshEvent on the default bus receives it.
        EventBus.getDefault().post(RefreshEvent())
    }

    fun onMyTrumpetClick(view: View) {
        // When the guard returns true the handler stops before tracking, so the event is counted
        // only for users who pass it.
        if (SystemUserCache.handleLoginExpired()) return
        TrackingEvent.trackEventWithValue(view.context, "交易页menu点击", "我的小号")
        view.context.startActivity(Intent(view.context, MyTrumpetActivity::class.java))
    }

    fun onSellClick(view: View) {
        // The bound-phone check below repeats the test in updateSellAuthorized but reads the cache
        // fresh on each click.
        if (SystemUserCache.handleLoginExpired()) return
        TrackingEvent.trackEventWithValue(view.context, "交易页menu点击", "我要卖号")
        val current = SystemUserCache.cache
        val hasPhone = !TextUtils.isEmpty(current?.tel)
        if (!hasPhone) {
            DialogHelper.createWarmPromptDialog(
                view.context,
                "出售小号需要绑定手机号，以便在交易出现问题时核实角色信息。",
                "取消",
                "立即绑定",
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        // 3: the confirm ("bind now") button
                        if (which == 3) {
                            ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", view.context)
                        }
                    }
                }
            ).show()
        } else {
            ActivityStarter.startActivity("com.torvenix.accounttransaction.ui.activity.IWantSellActivity", view.context)
        }
    }

    fun onNoticeClick(view: View) {
        TrackingEvent.trackEventWithValue(view.context, "交易页", "交易须知")
        val bundle = Bundle()
        // Uses app.config2.AppConfig, fully qualified, which is a different class from the
        // imported app.config.AppConfig.
        bundle.putString("url", app.config2.AppConfig.accountTransactionTextUrl)
        ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
    }

    /**
     * Unlike the menu handlers, this logs no tracking event and does not check login.
     */
    fun openWebUrl(view: View, url: String?) {
        val bundle = Bundle()
        bundle.putString("url", url)
        ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", view.context)
    }

    fun onTransactionRecordClick(view: View) {
        if (SystemUserCache.handleLoginExpired()) return
        TrackingEvent.trackEventWithValue(view.context, "交易页menu点击", "交易记录")
        // After the guard passes, loginStatus is checked again. If it is false, the else branch
        // calls the same guard once more instead of opening the record page.
        val loginStatus = SystemUserCache.cache?.loginStatus == true
        if (loginStatus) {
            view.context.startActivity(Intent(view.context, BmMyTransactionActivity::class.java))
        } else {
            SystemUserCache.handleLoginExpired()
        }
    }

    fun onRecoveryClick(view: View){
        if (SystemUserCache.handleLoginExpired()) return
        TrackingEvent.trackEventWithValue(view.context, "交易页menu点击", "小号回收")
        view.context.startActivity(Intent(view.context, TrumpetRecoveryActivity::class.java))
    }

    fun loadCopyWrite() {
        viewModelScope.launch {
            accountTransactionService.getCommonSingleConfig("account_buy_notice")
                .catch { handleError(it) }
                .collect { data: CommonSingleConfig? ->
                    if (data != null) try {
                        // If value is null, the decode call throws inside collect, where the catch
                        // operator above does not reach, so it is caught here instead.
                        val decodedValue = URLDecoder.decode(data.value, "UTF-8")
                        // The decoded JSON text is cached under "copyWrite" before parsing, so it
                        // is stored even if parsing fails.
                        ApkIndex.getInstance(context).putString("copyWrite", decodedValue)
                        val copyWriteContent = Gson().fromJson<CopyWriteBean>(decodedValue, CopyWriteBean::class.java)
                        val sell = copyWriteContent.headNotices
                        // Only the first head notice is posted; a null or empty list leaves notes
                        // unchanged.
                        if (sell != null && sell.size > 0) {
                            notes.postValue(sell.firstOrNull())
                        }
                    } catch (e: Exception) {
                        // Any decode, parse or null error in this block is caught here, so notes
                        // keeps its earlier value.
                        e.printStackTrace()
                    }
                }
        }
    }
}
