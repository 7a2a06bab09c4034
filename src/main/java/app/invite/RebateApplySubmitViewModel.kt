/*
 * Backs a screen that submits a new rebate application or edits an existing one. Form state is
 * kept in a TradeFormModel, and loading and submitSuccess are exposed as LiveData. In new mode
 * (rebateApplicationId is -1), selectRecord picks a game and loadGameInfo fetches its rebate
 * entries, preselecting the first account, amount, role, calendar days and date; the select and
 * fill methods then move that selection by list position. In edit mode the caller sets
 * rebateApplicationId and calls loadRecordGameInfo to prefill the form from the stored
 * application. submit validates the form, sends an apply or edit request, and separately pushes
 * the contact to the server and the local user cache.
 */
package app.invite

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.signin.TradeFormModel
import app.util.AppLog
import app.util.RequestParams
import app.util.ToastUtils
import app.welfare.net.RebateRepository
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class RebateApplySubmitViewModel : BaseViewModel2() {

    private val application = BaseApplication.baseApplication
    private val repository = RebateRepository.getInstance()
    /**
     * Used only in submit to turn selectedDay into the rebateDate parameter, so 28 October 2019 is
     * sent as 2019-10-28.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Set true when a request starts and false when its flow emits a result or fails; the UI can
     * observe it to show progress.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Posted true after a successful apply or edit response and false when that request fails.
     */
    val submitSuccess = MutableLiveData<Boolean>()

    val form = TradeFormModel()

    /**
     * The game chosen through selectRecord; submit requires it in new mode and sends its appId.
     */
    var currentRecord: RebateApplyRecordNewBean? = null
    var selectedChildUser: RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean? = null
    /**
     * Set from a rebate entry's date by selectDate; submit requires it in new mode and formats its
     * date for the request.
     */
    var selectedDay: CalendarDay? = null


    /**
     * A value of 1 makes submit require a role ID (form.mid). Both loaders overwrite it from
     * appDetail.needRoleId and fall back to 0, so a response without appDetail drops the
     * requirement.
     */
    var needRoleId = 1
    /**
     * -1 means a new application; any other value switches submit to edit mode and is the id that
     * loadRecordGameInfo fetches, so it must be set before that call.
     */
    var rebateApplicationId = -1
    var appId = -1
    var contactRequired = false //是否强制用户填写联系方式
    var rebateDays: Int = 0 // 申请有效期
    // 申请时有效
    var rebateInfos: MutableList<RebateApplyGameInfosBean.RebateInfosBean>? = null
    /**
     * Dates that have a rebate entry for the selected info position, rebuilt by fillCalendarDays;
     * null until a game's data has been loaded.
     */
    var calendarDays: MutableList<CalendarDay>? = null

    /**
     * Fills the form with fixed sample values and takes only the contact from the user cache.
     */
    fun setupTestData() {
        form.gameName = "天刀GM版"
        form.accountName = "小号1"
        form.dateText = "2019-10-28"

        form.amount = "1800"
        form.gid = "起舞001"
        form.mid = "2412"
        form.sid = "116区"
        form.rid = SystemUserCache.loadCache()?.contactInformation
    }

    /**
     * Prefills the form for editing from the application identified by rebateApplicationId.
     * Response fields overwrite the form only when they are non-empty, so earlier values otherwise
     * remain. A failure only clears loading and reports nothing.
     */
    fun loadRecordGameInfo() {
        loading.value = true

        val params = RequestParams.RequestParamsBuilder.build(application)
        params["id"] = rebateApplicationId
        viewModelScope.launch {
            repository.recordGameInfo(params)
                    .catch {
                        loading.postValue(false)
                    }
                    .collect {
                        loading.postValue(false)
                        // A null result leaves the form untouched and changes only loading.
                        if (it == null) return@collect

                        this@RebateApplySubmitViewModel.appId = it.app?.id ?: -1
                        form.gameName = it.app?.name
                        form.accountName = it.childUserInfo?.nickname
                        this@RebateApplySubmitViewModel.needRoleId = it.appDetail?.needRoleId ?: 0

                        if (this@RebateApplySubmitViewModel.needRoleId == 0) { // 不需要填写角色ID，则区服随意填写
                            form.sortOrder = 8
                            form.sortType = 8
                        } else {
                            form.sortOrder = 0
                            form.sortType = 0
                        }

                        it.rebateApplication?.let {
                            contactRequired = it.isContactRequired // 强制使用用户填写联系方式
                            if (!TextUtils.isEmpty(it.rebateDate)) {
                                form.dateText = it.rebateDate
                            }
                            // The stored amount is divided by 100 and rounded half up to two
                            // places, so 1805 becomes 18.05 and 1800 becomes 18.00.
                            var decimal = it.rebateAmount.toBigDecimal().divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                            form.amount = decimal.toPlainString()
                            if (!TextUtils.isEmpty(it.gameRoleName)) {
                                form.gid = it.gameRoleName
                            }
                            if (!TextUtils.isEmpty(it.gameRoleId)) {
                                form.mid = it.gameRoleId
                            }
                            if (!TextUtils.isEmpty(it.gameServiceName)) {
                                form.sid = it.gameServiceName
                            }
                            // The cached contact wins over the application's own contact; the
                            // application's value is used only when the cache has none.
                            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.contactInformation)) {
                                form.rid = SystemUserCache.loadCache()?.contactInformation
                            } else if (!TextUtils.isEmpty(it.contact)) {
                                form.rid = it.contact
                            }
                            if (!TextUtils.isEmpty(it.propReward)) {
                                form.erp_order_id = it.propReward
                            }
                        }
                    }
        }

    }

    /**
     * Switches to another game in new mode. Every selection and form field tied to the previous
     * game is cleared first, so nothing stale survives if the request fails or returns null; the
     * contact is reset from the user cache.
     */
    fun loadGameInfo(appId: Int) {
        loading.value = true

        selectedChildUser = null
        rebateInfos = null
        selectedDay = null

        rebateDays = 0
        needRoleId = 1

        form.sortOrder = 0
        form.sortType = 0
        calendarDays = null

        form.accountName = "请选择账号"
        form.dateText = "请选择日期"

        form.amount = "0"
        form.mid = ""
        form.sid = ""
        form.erp_order_id = ""
        form.rid = SystemUserCache.loadCache()?.contactInformation

        val params = RequestParams.RequestParamsBuilder.build(application)
        params["appId"] = appId
        viewModelScope.launch {
            repository.applyGameInfo(params)
                    .catch {
                        handleError(it)
                        loading.value = false
                    }.collect {
                        loading.value = false
                        if (it == null) return@collect
                        rebateInfos = it.rebateInfos
                        rebateDays = it.rebateDays

                        this@RebateApplySubmitViewModel.needRoleId = it.appDetail?.needRoleId ?: 0
                        if (this@RebateApplySubmitViewModel.needRoleId == 0) { // 不需要填写角色ID，则区服随意填写
                            form.sortOrder = 8
                            form.sortType = 8
                        } else {
                            form.sortOrder = 0
                            form.sortType = 0
                        }

                        contactRequired = it.isContactRequired

                        // After loading, the first rebate info and its first application are
                        // preselected. Each helper checks the positions against the lists and does
                        // nothing when rebateInfos is null or empty.
                        selectChildUser(rebateInfos, 0)
                        fillAmountAndRole(rebateInfos, 0, 0)
                        fillCalendarDays(rebateInfos, 0)
                        selectDate(rebateInfos, 0, 0)

                    }
        }
    }

    /**
     * Records the chosen game for submit and shows its name (empty if null) before reloading that
     * game's data.
     */
    fun selectRecord(mCurrentGame: RebateApplyRecordNewBean) {
        this.currentRecord = mCurrentGame
        form.gameName = mCurrentGame.appName ?: ""
        // 切换游戏
        loadGameInfo(mCurrentGame.appId)
    }

    /**
     * Takes the child user of the rebate info at position; a position past the end leaves the
     * previous selection in place. The form shows an empty name when the entry has no child user.
     */
    fun selectChildUser(list: MutableList<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int) {
        AppLog.logger.infoWithTag("dev","size:${list?.size?.toString() ?: "null"},position:$position")
        if (list != null && position < list.size) {
            selectedChildUser = list[position]?.childUserInfo
            form.accountName = selectedChildUser?.nickname ?: ""
        }
    }

    /**
     * 根据返利数据信息， 填写角色、区服、返利数目。 注意：这里仅仅用作游戏数据刚填充时配置数据
     * @param list
     * @param index 日期列表中第几条
     */
    fun fillAmountAndRole(list: MutableList<RebateApplyGameInfosBean.RebateInfosBean>?, index: Int, chindUserPos: Int) {
        // index picks the rebate info and chindUserPos picks one of its rebateApplications;
        // out-of-range indexes leave the form unchanged. The amount is always replaced, role name
        // and server only when non-empty, and the role ID is not touched.
        if (index < (list?.size ?: 0)) {
            list?.get(index)?.rebateApplications?.let {
                if (chindUserPos < it.size) {
                    list[index]?.rebateApplications?.get(chindUserPos)?.let {
                        val decimal = it.rebateAmount.toBigDecimal().divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
                        form.amount = decimal.toPlainString()
                        if (!TextUtils.isEmpty(it.gameRoleName ?: "")) {
                            form.gid = it.gameRoleName
                        }
                        if (!TextUtils.isEmpty(it.gameServiceName ?: "")) {
                            form.sid = it.gameServiceName
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses the existing list when there is one and clears it first, so old dates disappear
     * whenever position is valid. Each rebateDate is parsed by LocalDate.parse in ISO yyyy-MM-dd
     * form, and entries with empty dates are skipped.
     */
    fun fillCalendarDays(rebateInfos: MutableList<RebateApplyGameInfosBean.RebateInfosBean>?, position: Int) {
        if (position < (rebateInfos?.size ?: 0) && rebateInfos != null) {
            if (calendarDays == null) {
                calendarDays = mutableListOf()
            } else {
                calendarDays?.clear()
            }
            rebateInfos[position]?.rebateApplications?.forEach {
                if (!TextUtils.isEmpty(it.rebateDate)) {
                    calendarDays?.add(CalendarDay.from(LocalDate.parse(it.rebateDate)))
                }
            }
        }
    }

    /**
     * Uses the same two positions as fillAmountAndRole. The shown date text is joined from the
     * CalendarDay fields, while submit formats selectedDay through dateFormat instead.
     */
    fun selectDate(rebateInfos: MutableList<RebateApplyGameInfosBean.RebateInfosBean>?, infoPosition: Int, chindUserPosition: Int) {
        if (infoPosition < (rebateInfos?.size ?: 0)) {
            val subSize = rebateInfos?.get(infoPosition)?.rebateApplications?.size ?: 0
            if (chindUserPosition < subSize) {
                rebateInfos?.get(infoPosition)?.rebateApplications?.get(chindUserPosition)?.let {
                    val rebateDate = it.rebateDate ?: ""
                    if (!TextUtils.isEmpty(rebateDate)) {
                        selectedDay = CalendarDay.from(LocalDate.parse(rebateDate))
                        form.dateText = "${selectedDay?.year}-${selectedDay?.month}-${selectedDay?.day}"
                    }
                }
            }
        }
    }

    /**
     * Validation stops at the first failing check and shows a toast. Game, account and date are
     * checked only in new mode, because edit mode identifies the application by id. Role name and
     * server are always required, role ID only when needRoleId is 1, and contact only when
     * contactRequired is set.
     */
    fun submit() {
        if (currentRecord == null && rebateApplicationId == -1) {
            ToastUtils.showContextToast(application, "请选择游戏")
            return
        }

        if (selectedChildUser == null && rebateApplicationId == -1) {
            ToastUtils.showContextToast(application, "请选择账号")
            return
        }

        if (selectedDay == null && rebateApplicationId == -1) {
            ToastUtils.showContextToast(application, "请选择日期")
            return
        }

        if (TextUtils.isEmpty(form.gid?.trim())) {
            ToastUtils.showContextToast(application, "请填写角色名")
            return
        }

        if (needRoleId == 1 && TextUtils.isEmpty(form.mid?.trim())) {
            ToastUtils.showContextToast(application, "请填写角色ID")
            return
        }

        if (TextUtils.isEmpty(form.sid?.trim())) {
            ToastUtils.showContextToast(application, "请填写区服")
            return
        }

        if (contactRequired && TextUtils.isEmpty(form.rid?.trim())) {
            ToastUtils.showContextToast(application, "请填写QQ号码")
            return
        }

        loading.value = true

        val params = RequestParams.RequestParamsBuilder.build(application)

        // New mode sends game, child user and date; edit mode sends only the application id. The
        // remaining fields are common to both.
        if (this.rebateApplicationId == -1) {
            params["appId"] = currentRecord?.appId ?: 0
            params["childUserId"] = selectedChildUser?.childUserId ?: 0
            params["rebateDate"] = dateFormat.format(selectedDay?.date)
        } else {
            params["rebateApplicationId"] = this.rebateApplicationId
        }

        params["gameRoleName"] = form.gid?.trim() ?: ""
        params["gameRoleId"] = form.mid?.trim() ?: ""
        params["gameServiceName"] = form.sid?.trim() ?: ""
        params["contact"] = form.rid?.trim() ?: ""
        val propReward = form.erp_order_id?.trim()
        // propReward is sent only when it is non-empty after trimming.
        if (!propReward.isNullOrEmpty()) {
            params["propReward"] = propReward
        }
        viewModelScope.launch {
            // The endpoint follows the same mode test as the parameters above.
            val requester = if (rebateApplicationId != -1) {
                repository.submitEdit(params)
            } else {
                repository.submitApply(params)
            }
            requester.catch {
                handleError(it)
                loading.postValue(false)
                submitSuccess.postValue(false)
            }.collect {
                loading.postValue(false)
                submitSuccess.postValue(true)
            }
        }

        // Launched separately from the submit request and independent of its outcome. On success
        // the trimmed contact is written to the local cache, which both loaders read back;
        // failures are only printed.
        viewModelScope.launch {
            val contactParams = RequestParams.RequestParamsBuilder.build(application)
            contactParams["token"] = SystemUserCache.loadCache()?.token ?: ""
            contactParams["contact"] = form.rid?.trim() ?: ""
            repository.updateContact(contactParams)
                    .catch {
                        it.printStackTrace()
                    }
                    .collect {
                        SystemUserCache.setContactInformation(form.rid?.trim())
                        AppLog.logger.warn("用户联系方式已更新~")
                    }
        }
    }
}
