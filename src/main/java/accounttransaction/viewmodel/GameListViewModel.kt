/*
 * Holds the filter, sort and search state behind a paged game list and turns it into request
 * parameters for each page. Picker callbacks and the search actions change that state, clear or
 * check the keyword, and then call refresh(). fetchPage reads the state to choose between a plain
 * list request and a keyword search. Every list the repository emits passes through
 * GameListCollector into filterGameList, so hideMode shapes both the request and which entries are
 * returned.
 */
package accounttransaction.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.dialog4.DialogHelper
import app.ui.DialogUtil
import app.util.AgreementUrls
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.pellanix.accounttransaction.R
import download.ui.ResultCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.regex.Matcher
import java.util.regex.Pattern

class GameListViewModel : BasePageLoadViewModel<GameEntity>() {
    val repository = AccountTransactionService.create()

    /** 游戏选项 */
    private val gameChoices: Array<String>? = getContext().resources?.getStringArray(R.array.add_game_choice)
    /**
     * Index of the current option in gameChoices; the callbacks compare the new result against it
     * so that picking the same option again does nothing.
     */
    private var selectedGameIndex = 0

    /** 游戏状态选项 */
    private val statusChoices: Array<String>? = getContext().resources?.getStringArray(R.array.add_game_status_choice)
    private var selectedStatusIndex = 0

    /**
     * 回收选项
     */
    private val recoveryChoices: Array<String>? = getContext().resources?.getStringArray(R.array.add_recovery_choice)
    private var selectedRecoveryIndex = 0

    /**
     * 是否展示全部
     */
    var showAll = false

    /**
     * 隐藏游戏的展示模式
     */
    var hideMode = false
        set(value) {
            // Turning hide mode off also forces showAll to true, and the reminder is visible only
            // while hideMode is false; e.g. hideMode = false gives showAll = true and VISIBLE.
            field = value
            if (!value) {
                showAll = true
            }
            reminderVisibility.set(if (value) View.GONE else View.VISIBLE)
        }

    // 提醒的可见性
    var reminderVisibility = ObservableInt(View.GONE)

    /**
     * Each label starts at the first option of its array and is null if the resource array could
     * not be loaded.
     */
    val gameText = ObservableField(gameChoices?.get(0))
    val statusText = ObservableField(statusChoices?.get(0))
    val recoveryText = ObservableField(recoveryChoices?.get(0))

    @JvmField var searchKeyword = MutableLiveData<String?>()

    /**
     * These defaults match option 0 of each picker: sort by last login time, gameStatus 2 and
     * recycle 1.
     */
    var sortField = "tgu.last_login_time"
    var gameStatus = 2
    var recycleValue = 1


    // 匹配 emoji 字符
    private val emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    fun pickGame(view: View) {
        // Shows the recovery options; index 0 maps to recycleValue 1 and index 1 to recycleValue
        // 0, while any other index keeps the previous value.
        DialogUtil.buildPicker(view, view.context, recoveryChoices, selectedRecoveryIndex, object : ResultCallback<Int> {
            override fun onResult(result: Int?) {
                if (selectedRecoveryIndex == result)
                    return
                selectedRecoveryIndex = result!!
                recoveryText.set(recoveryChoices?.get(result))
                // Clearing the keyword makes the next fetchPage take the list branch, which is the
                // only branch that sends the recycle value.
                searchKeyword.value = ""
                if (result == 0) {
                    recycleValue = 1
                } else if (result == 1) {
                    recycleValue = 0
                }
                refresh()
            }
        })
    }

    /**
     * 展示选择器
     */
    fun pickGameWithSelection(view: View, showGameSelect: Boolean?) {
        val resultCallback=object :ResultCallback<Int>{
            override fun onResult(result: Int?) {
                if (selectedGameIndex == result) {
                    return
                }
                // A null result leaves the selection unchanged and skips the refresh.
                selectedGameIndex = result ?: return
                gameText.set(gameChoices?.get(result))
                searchKeyword.value = ""
                // Index 0 sorts by last login time and index 1 by total recharge; fetchPage always
                // requests descending order.
                if (result == 0) {//最近登录
                    sortField="tgu.last_login_time"
                } else if (result == 1) {
                    sortField="tgu.total_recharge"
                }
                refresh()
            }

        }
        // A null flag is treated like false, so the picker dialog is shown.
        if(showGameSelect==true){
            DialogUtil.buildSelect(view, view.context, gameChoices, selectedGameIndex,resultCallback)
        }else{
            DialogUtil.buildPicker(
                    view,
                    view.context,
                    gameChoices,
                    selectedGameIndex,resultCallback
            )
        }
    }

    fun pickStatus(view: View) {
        DialogUtil.buildPicker(
                view,
                view.context,
                statusChoices,
                selectedStatusIndex,
                object : ResultCallback<Int> {
                    override fun onResult(result: Int?) {
                        if (selectedStatusIndex == result)
                            return
                        selectedStatusIndex = result!!
                        statusText.set(statusChoices?.get(result))
                        searchKeyword.value = ""
                        // The index maps to gameStatus as 0 to 2, 1 to 0 and 2 to 1; e.g. picking
                        // the third option sends gameStatus 1.
                        if (result == 0) {
                            gameStatus = 2
                        } else if (result == 1) {
                            gameStatus = 0
                        } else if (result == 2) {
                            gameStatus = 1
                        }
                        refresh()
                    }
                })
    }

    fun onResetSearch(view: View) {
        searchKeyword.value = ""
    }

    /**
     * 展示提醒弹窗
     */
    fun showReminderDialog(view: View) {
        // In hide mode the plain reminder text is shown; otherwise the message is formatted with
        // the URL from AgreementUrls.
        DialogHelper.createHintDialog(
            view.context,
            view.context.getString(R.string.warm_prompt),
            view.context.run { if (hideMode) getString(R.string.at_reminder) else getString(R.string.at_trumap_reminder, AgreementUrls.getTrumapUrl(view.context)) },
            getContext().getString(R.string.str_i_know),
            null
        ).show()
    }

    fun onSearchClick(view: View) {
        val keyWord = searchKeyword.value
        // Only spaces are removed before the check, so a keyword of spaces alone shows the prompt
        // instead of searching, while tabs or other whitespace still count as text.
        if (TextUtils.isEmpty(keyWord?.replace(" ", ""))) {
            ToastUtils.showContextToast(view.context, getContext().getString(R.string.str_please_enter_keyword))
        } else {
            search()
        }
    }


    override suspend fun fetchPage(): Flow<List<GameEntity>?> {
        val params = PublicParams.getPublicParams(getContext())
        params.put("pageNum",page)
        // Each page asks for 10 items; page is the counter kept by BasePageLoadViewModel.
        params.put("pageSize", 10)
        params.put("showAll", showAll)

        var gameListFlow: Flow<List<GameEntity>?>
        // Only a null or empty keyword selects the list request; any other text, spaces included,
        // goes to the search request, which sends none of the sort, status or recycle parameters.
        if (TextUtils.isEmpty(searchKeyword.value)) {
            // 加载列表
            params["sortList[0].field"] = sortField
            params["sortList[0].orderBy"] = "desc"
            params["gameStatus"] = gameStatus
            // The recycle filter is sent only outside hide mode.
            if (!hideMode) {
                params["recycle"] = recycleValue
            }
            gameListFlow = repository.getGameList(params)

        } else {
            // 加载列表-带搜索参数
            params["searchKeyword"] = searchKeyword.value ?: ""
            gameListFlow = repository.searchGameList(params)
        }
        // Wrapping the repository flow lets every emitted page be filtered through
        // GameListCollector before it reaches the caller.
        return flow {
            gameListFlow.collect(GameListCollector(this,this@GameListViewModel))
        }
    }

    fun search() {
        val keyWord = searchKeyword.value
        // An empty keyword skips the emoji check and refreshes straight away.
        if (!TextUtils.isEmpty(keyWord)) {
            val matcher: Matcher = emojiPattern.matcher(searchKeyword.value ?: "")
            // find() rejects the keyword if any part of it falls in the emoji ranges, and then no
            // refresh happens.
            if (matcher.find()) {
                ToastUtils.showResToastIn(getContext(), R.string.emoji_is_search)
                return
            }
        }
        refresh()
    }

    /**
     * 过滤游戏列表
     */
    fun filterGameList(list:List<GameEntity>?):List<GameEntity>{
        val result = arrayListOf<GameEntity>()
        // A null list gives size 0 and therefore an empty result.
        val size = list?.size ?: 0
        for (i in 0 until  size) {
            // In hide mode only entries with state 2 and showHide 1 are kept.
            if (hideMode) {
                if (list?.get(i)?.state == 2 && list[i]?.showHide==1) {
                    result?.add(list[i] ?: continue)
                }
            } else {
                // 跳过 bindGameId 为 0 的游戏
                if (list?.get(i)?.bindGameId == 0) {
                    // Entries with bindGameId 0 are dropped; e.g. ids 0, 5 and 7 keep only the 5
                    // and 7 entries.
                    continue
                } else {
                    // Null entries reach the elvis operator and are skipped by continue instead of
                    // being added.
                    result.add(list?.get(i) ?: continue)
                }
            }
        }
        return result
    }
}
