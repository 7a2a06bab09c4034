/*
 * Loads the two game lists of the trading filter page and publishes each through its own LiveData
 * for the page to observe. Both requests send the app's public parameters and run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.bean.RecentPlayBean
import accounttransaction.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 交易的游戏筛选页：出售中商品的游戏（按首字母）与最近在玩的游戏。
 */
class GameSearchViewModel : BaseViewModel() {

    val allGamesLiveData = MutableLiveData<List<AtSearchEntity>?>()
    val recentPlayedLiveData = MutableLiveData<List<RecentPlayBean>?>()

    fun loadGameList() {
        viewModelScope.launch {
            accountTransactionService.getSaleGames(PublicParams.getPublicParams(BaseApplication.baseApplication))
                .catch {
                    // Only the game list reports its error through handleError; both lists post
                    // null on failure, so observers must accept null.
                    handleError(it)
                    allGamesLiveData.value = null
                }
                .collect { allGamesLiveData.value = it }
        }
    }

    fun loadRecentPlayList() {
        viewModelScope.launch {
            // A failed recent-play request posts null without reporting anything.
            accountTransactionService.getRecentPlayList(PublicParams.getPublicParams(BaseApplication.baseApplication))
                .catch { recentPlayedLiveData.value = null }
                .collect { recentPlayedLiveData.value = it }
        }
    }
}
