/*
 * Fetches switch, VIP customer and VIP status data from appApiService and turns each answer into
 * shared state: stored flags, the StateFlow fields and a pendingIds queue. Each get method starts
 * its own coroutine on the main dispatcher and hands a non-null answer to its applier.
 * applyCommonSwitchMain ends by starting getVowSwitchTwo, so each main switch result is followed
 * by a second fetch of the same endpoint. The third switch runs only when getVowSwitchThree is
 * called.
 */
package app.mainvm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.constants.AppConstants
import app.util.PrefsStore
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.download.bean.ObjectUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.net.URLDecoder

// What is left of MainVM.4 (the rest stands in MainVM): the vow switches and their appliers
// write through bmRepository, CacheUtil, BMCommands, mainState, dMD, md, APKMainFragment and
// APKMainMoreFragment, none of which the tree holds; the VIP customer info and VIP status
// compare with AppConstants.VIP_CUSTOMER_TYPE and VIP_STATE_VALID, whose values it doesn't hold
// either; its switchStateData is a StateFlow where MainVM's is LiveData.
class MainVM {

    // ── StateFlow 字段 ────────────────────────────────────────────────────
    val switchStateData = MutableStateFlow(false)
    /**
     * Starts at -1, and only applyCommonSwitchMain sets it to 0, when on_off is 1.
     */
    val showVowSwitch = MutableStateFlow(-1)
    val showVowSwitchTwo = MutableStateFlow(-1)
    /**
     * Goes from -1 to -3 only in applyCommonSwitchThree.
     */
    val showVowSwitchThree = MutableStateFlow(-1)

    // ── 公共 switch ───────────────────────────────────────────────────────
    fun getVowSwitch(context: Context) {
        // catch prints the error and the flow ends without emitting, so a failed request never
        // reaches the applier and leaves all state as it was.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(appApiService.getVowSwitch())
            }.catch {
                it.printStackTrace()
            }.collect { r ->
                if (r != null) applyCommonSwitchMain(context, r)
            }
        }
    }

    fun applyCommonSwitchMain(context: Context, com: CommonSwitchContent?) {
        if (com == null) return
        // True only for on_off 0; for example 1 or null both give false.
        val current = com.on_off == 0
        val prev = bmRepository.getCommonSwitchState()
        // A changed value is saved; when it is unchanged and on, the quota flag is written false
        // instead.
        if (current != prev) bmRepository.saveCommonSwitchState(current)
        else if (!current) {
            val stateOff = bmRepository.getCommonSwitchState()
            if (stateOff != false) CacheUtil.putQuotaD(BMCommands.SP_COMMON_SWITCH_STATE, true)
        } else {
            CacheUtil.putQuotaD(BMCommands.SP_COMMON_SWITCH_STATE, false)
        }
        // Stores on_off as text, or an empty string when it is null.
        bmRepository.setCommonSwitchParam(com.on_off?.toString() ?: "")
        if (com.on_off == 1) showVowSwitch.value = 0
        mainState.acData.tryEmit(Any())
        // Posts a list of three placeholder objects to ask for the outer games to refresh.
        dMD.requestRefreshOuterGames.postValue(mutableListOf(Any(), Any(), Any()))
        // Runs after every non-null main result, so a second request and applyCommonSwitchTwo
        // always follow.
        getVowSwitchTwo(context)
    }

    fun getVowSwitchTwo(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(appApiService.getVowSwitch())
            }.catch {
                it.printStackTrace()
            }.collect { r ->
                if (r != null) applyCommonSwitchTwo(context, r)
            }
        }
    }

    fun applyCommonSwitchTwo(context: Context, com: CommonSwitchContent?) {
        // Unlike the main applier, a null on_off returns here before anything is stored.
        if (com == null || com.on_off == null) return
        // Stored true only for on_off 2; for example on_off 0 stores false and clears both
        // fragment flags below.
        bmRepository.saveCommonSwitchStateTow(com.on_off == 2)
        if (com.on_off == 2) showVowSwitchTwo.value = 0
        if (com.on_off != 2) {
            APKMainMoreFragment.needRefreshRechargeActivity = false
            APKMainFragment.needFlashMarquedData = false
        }
        // Signals a refresh for every non-null on_off, whatever its value.
        md.actionSwitchRefresh.value = Any()
    }

    fun getVowSwitchThree(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(appApiService.getVowSwitch())
            }.catch {
                it.printStackTrace()
            }.collect { r ->
                if (r != null) applyCommonSwitchThree(context, r)
            }
        }
    }

    fun applyCommonSwitchThree(context: Context, com: CommonSwitchContent?) {
        if (com == null || com.on_off == null) return
        // Stored true only for on_off 3.
        bmRepository.saveCommonSwitchStateThree(com.on_off == 3)
        val value = com.value
        // With no value, the state goes to -3 for any on_off, but the flags are cleared only for
        // 3. A value of "1" changes nothing more. Any other value, such as "0", changes the state
        // and flags only when on_off is 3.
        if (value == null) {
            if (com.on_off == 3) {
                APKMainMoreFragment.needRefreshRechargeActivity = false
                APKMainFragment.needFlashMarquedData = false
            }
            showVowSwitchThree.value = -3
        } else if (value != "1" && com.on_off == 3) {
            showVowSwitchThree.value = -3
            APKMainMoreFragment.needRefreshRechargeActivity = false
            APKMainFragment.needFlashMarquedData = false
        }
    }

    // ── getVipCustomerInfo ────────────────────────────────────────────────
    fun getVipCustomerInfo(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(appApiService.getVipCustomerInfo())
            }.catch {
                // Logs the throwable serialized by Gson before printing its stack trace.
                Log.w("getVipCustomerInfo", "0000 ${Gson().toJson(it)}")
                it.printStackTrace()
            }.collect { r ->
                Log.w("getVipCustomerInfo", "1111 ${Gson().toJson(r)}")
                // Assigned even when r is null, which replaces any earlier info.
                commonActivityInfo = r
                if (r != null) {
                    // Each non-null answer adds exactly one id: 4 if it has an open image URL,
                    // otherwise 3 if its type matches, otherwise 2.
                    if (!TextUtils.isEmpty(r.openImgUrl)) {
                        pendingIds.add(4)
                    } else if (r.type == AppConstants.VIP_CUSTOMER_TYPE) {
                        pendingIds.add(3)
                    } else {
                        pendingIds.add(2)
                    }
                }
            }
        }
    }

    // ── vip status ────────────────────────────────────────────────────────
    fun getVipStatus(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(appApiService.getVipStatus())
            }.catch {
                it.printStackTrace()
            }.collect { r: VipStatusBean? ->
                if (r != null && r.state == AppConstants.VIP_STATE_VALID) switchStateData.value = true
            }
        }
    }

}
