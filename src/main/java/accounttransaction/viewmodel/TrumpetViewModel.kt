/*
 * Loads the user's played games page by page, optionally filtered by a keyword, and reports each
 * outcome through its own LiveData signal. loadFirstPage resets the page counter and loadNextPage
 * advances it. Each request keeps the page it asked for, so the delivery and any rollback after a
 * failure refer to that page even if another request moved the counter meanwhile. The search
 * handlers set searchType from the text box and start again at page one.
 */
package accounttransaction.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.GameEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 我的小号：玩过的游戏（分页，可按游戏名搜索），展开看各游戏的小号，可绑定或删除小号。
 */
class TrumpetViewModel : MyTrumpetViewModel() {

    /** 一页游戏；pageType 为 1 时是第一页。 */
    val games = MutableLiveData<List<GameEntity?>>()
    /**
     * Set to 1 when the last delivered list was page one and to 2 otherwise, so observers of games
     * can tell whether to replace or append.
     */
    var pageType = 1
    /**
     * Each signal carries Unit and stands for one outcome: a later page came back empty
     * (loadMoreRefresh), a later page failed (loadMoreFinish), page one came back empty
     * (showEmpty), or page one failed (stateError).
     */
    val loadMoreRefresh = MutableLiveData<Unit>()
    val loadMoreFinish = MutableLiveData<Unit>()
    val showEmpty = MutableLiveData<Unit>()
    val stateError = MutableLiveData<Unit>()

    /**
     * Cleared whenever a page is delivered; nothing in this class sets it to true.
     */
    var isRefresh = false
    /**
     * sortType is never changed here. searchType is 1 when the search box holds text and 2 when it
     * is empty.
     */
    var sortType = 2
    var searchType = 2
    /**
     * The page the next load asks for; it starts at 1.
     */
    private var page = 1

    /** 搜索框里的字（searchTextLive）与搜索按钮上的字（searchText）。 */
    @JvmField val searchText = ObservableField("搜索")
    @JvmField val searchTextLive = MutableLiveData<String>()

    fun loadFirstPage() {
        page = 1
        load()
    }

    fun loadNextPage() {
        // The counter moves before the request; if that page fails, load moves it back.
        page++
        load()
    }

    private fun load() {
        // Copied so the callbacks below judge by the page this request asked for, not by the
        // counter's value when they run.
        val requestPage = page
        val params = PublicParams.getPublicParams(context)
        params["pageNum"] = requestPage
        params["pageSize"] = 10
        params["sortType"] = sortType
        params["searchType"] = searchType
        // The keyword is read once here, so text typed while the request runs does not change
        // which list is asked for.
        val keyword = searchTextLive.value
        viewModelScope.launch {
            // A null or empty keyword asks for the full list; otherwise searchKeyword is added and
            // the search endpoint is used.
            val flow = if (TextUtils.isEmpty(keyword)) {
                accountTransactionService.getGameList(params)
            } else {
                params["searchKeyword"] = keyword ?: ""
                accountTransactionService.searchGameList(params)
            }
            flow.catch {
                handleError(it)
                if (requestPage == 1) stateError.value = Unit else {
                    // The counter is rolled back only if no newer request moved it. For example,
                    // if page 3 fails while the counter is still 3, it goes back to 2, so the next
                    // loadNextPage asks for page 3 again.
                    if (page == requestPage) page = requestPage - 1
                    loadMoreFinish.value = Unit
                }
            }.collect { list ->
                pageType = if (requestPage == 1) 1 else 2
                isRefresh = false
                when {
                    // An empty page one means there is nothing to show, and an empty later page
                    // means there are no more pages. Any non-empty list is posted, whatever its
                    // page.
                    requestPage == 1 && list.isNullOrEmpty() -> showEmpty.value = Unit
                    list.isNullOrEmpty() -> loadMoreRefresh.value = Unit
                    else -> games.value = list
                }
            }
        }
    }

    /** 搜索：以搜索框里的字重新加载第一页。 */
    fun onItemClick(view: View?, more: Boolean) {
        // Empty box text means the unfiltered list (2); any text means a search (1).
        searchType = if (TextUtils.isEmpty(searchTextLive.value)) 2 else 1
        loadFirstPage()
    }

    /** 清空搜索框并重新加载。 */
    fun onCancelClick(view: View?) {
        searchTextLive.value = ""
        searchType = 2
        loadFirstPage()
    }

    /** 只清空搜索框。 */
    fun onDeleteClick(view: View?) {
        searchTextLive.value = ""
    }
}
