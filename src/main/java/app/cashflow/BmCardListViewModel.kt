/*
 * Drives a card list screen and its card-merge actions, turning CardApi flows into LiveData
 * updates. refresh and loadNextPage set pageNum before loadCardList reads it, and each response is
 * routed by whether pageNum is 1 into cards, errorMessage, emptyEvent, loadMoreEmptyEvent or
 * loadMoreFailEvent. selectedIds feeds both merge paths: onMergeClick checks the count and calls
 * checkMergeCard, which posts to mergeCheck or mergeError, while mergeCards sends the ids to
 * mergeCard, which posts to mergeResult or shows a toast. Requests run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared.
 */
package app.cashflow

import accounttransaction.viewmodel.PageParamsUtil
import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.dialog4.DialogHelper
import app.login.CardApi
import app.util.PrefsStore
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import constants.CountConstants
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BmCardListViewModel : BaseViewModel2() {
    val service: CardApi by lazy { CardApi() }
    /**
     * Sent as the flag request parameter by loadCardList; a null value is sent as the text null.
     */
    var flag : String ? = null
    val context: Application = BaseApplication.baseApplication
    /**
     * Set true only after a failed load-more request and false after any successful response;
     * loadNextPage reads it to decide whether to advance pageNum.
     */
    var loading = false
    /** 卡片列表数据 */
    val cards = MutableLiveData<List<BmCardBean>>()
    // 错误信息 LiveData
    // 第 1 页请求失败时携带的错误信息
    val errorMessage = MutableLiveData<String>()

    // 空数据事件 LiveData
    // 当首次加载（刷新）返回数据为空时触发
    val emptyEvent = MutableLiveData<Unit>()

    // 加载更多为空事件 LiveData
    // 当从第 2 页起加载返回数据为空时触发
    val loadMoreEmptyEvent = MutableLiveData<Unit>()

    // 加载更多失败事件 LiveData
    // 当第 2 页起请求失败时触发
    val loadMoreFailEvent = MutableLiveData<Unit>()

    val mergeResult = MutableLiveData<String>()

    /**
     * 当前选中的卡片 ID 列表
     */
    val selectedIds = MutableLiveData<List<String>>()


    /**
     * 合卡检查结果通知
     */
    val mergeCheck = MutableLiveData<CheckMergeCardBean>()


    /**
     * 合卡错误提示信息
     */
    val mergeError = MutableLiveData<String>()


    var pageNum  = 1
    /**
     * After a failed load-more, loading is true, so pageNum stays put and the same page is
     * requested again; e.g. if page 3 fails, the next call asks for page 3 rather than 4.
     */
    fun loadNextPage() {
        if (!loading) {
            pageNum++
        }
        loadCardList()
    }

    fun refresh() {
        pageNum = 1
        loadCardList()
    }

    fun loadCardList() {
        val params: MutableMap<String, String> = PublicParams.getPageParams(context)
        PageParamsUtil.putPageParams(pageNum, params, "pageNum", "pageSize", "10")
        params["flag"] = flag.toString()
        viewModelScope.launch {
            service.fetchBmCardList(params)
                .catch { e ->
                    handleError(e)
                    // pageNum is read when the response arrives, so a refresh or loadNextPage
                    // called in between changes which branch handles it.
                    if (pageNum == 1) {
                        if (e is ApiException) {
                            errorMessage.postValue(e.errorMsg)
                        }
                    } else {
                        loading = true
                        loadMoreFailEvent.postValue(Unit)
                    }
                }
                .collect { list ->
                    loading = false
                    if (pageNum == 1) {
                        if (list?.isNotEmpty() == true) {
                            cards.postValue(list)
                        } else {
                            emptyEvent.postValue(Unit)
                        }
                    } else {
                        if (list?.isNotEmpty() == true) {
                            // cards receives only this page's items, replacing its previous value
                            // rather than appending to it.
                            cards.postValue(list)
                        } else {
                            loadMoreEmptyEvent.postValue(Unit)
                        }
                    }
                }
        }
    }

    /**
     * 合卡按钮点击事件
     */
    fun onMergeClick(view: View) {
        // A null selection falls back to CountConstants.DEFAULT_COUNT before the comparison with
        // MIN_MERGE_COUNT.
        val size = selectedIds.value?.size ?: CountConstants.DEFAULT_COUNT
        if (size < CountConstants.MIN_MERGE_COUNT) {
            ToastUtils.showToast(view.context, "合卡不能小于2张")
        } else {
            val sb = StringBuilder()
            selectedIds.value?.forEach { id ->
                sb.append(id).append(",")
            }
            // Drops the trailing comma, so ids a and b become a,b.
            val ids = sb.substring(0, sb.length - ",".length)
            val params: MutableMap<String, Any> = PublicParams.getMergeParams(view.context)
            params["ids"] = ids
            checkMergeCard(params) // 调用检查接口
        }
    }

    /**
     * 合卡说明点击事件
     */
    fun onDescriptionClick(view: View) {
        val value = PrefsStore.getCommonString("in_card_description")
        // A non-empty text stored under in_card_description takes precedence over the bundled
        // string resource.
        if (TextUtils.isEmpty(value)) {
            val content = view.context.getString(R.string.hexagram_description_content)
            DialogHelper.createTitleContentDialog(
                view.context,
                "合卡说明",
                content,
                "我知道了",
                null
            ).show()
        } else {
            DialogHelper.createTitleContentDialog(
                view.context,
                "合卡说明",
                value,
                "我知道了",
                null
            ).show()
        }
    }

    /**
     * 确认合卡：以已选卡的关联号（逗号分隔）发起合卡请求
     */
    fun mergeCards() {
        val params: MutableMap<String, Any> = PublicParams.getMergeParams(context)
        // Same comma-joined format as onMergeClick; with no selection the ids parameter is an
        // empty string.
        params["ids"] = selectedIds.value?.joinToString(",") ?: ""
        mergeCard(params)
    }

    /**
     * 合卡请求
     * @param params 请求参数 Map，键值对形式传递给后端接口
     */
    fun mergeCard(params: Map<String, Any>) {
        // 使用 ViewModel 的协程作用域启动异步任务
        viewModelScope.launch {
            service.mergeCards(params)
                .catch { e ->
                    handleError(e)

                    // 后端返回了错误提示信息时弹出提示
                    if (e is ApiException){
                        val errorMsg = e.errorMsg
                        if (!TextUtils.isEmpty(errorMsg)){
                            // Errors here go straight to a toast on the application context
                            // instead of to a LiveData field.
                            ToastUtils.showToast(BaseApplication.baseApplication, errorMsg)
                        }

                    }

                }.collect { result ->
                    // 合卡结果通过 mergeResult 发出
                    mergeResult.postValue(result)
                }
        }
    }



    /**
     * 请求接口检查合卡条件
     */
    fun checkMergeCard(params: Map<String, Any>) {
        viewModelScope.launch {
            service.checkMerge(params)
                .catch { e ->
                    handleError(e)
                    if (e is ApiException){
                        val errorMsg = e.errorMsg
                        if (!TextUtils.isEmpty(errorMsg)){
                            // Blank messages are dropped, so mergeError observers only ever see
                            // non-empty text.
                            mergeError.postValue(errorMsg)
                        }
                    }
                }.collect { bean ->
                    mergeCheck.postValue(bean)
                }
        }
    }

}
