/*
 * Manages a game's child accounts for a screen: it turns game records into list entries and sends
 * bind, remove and query requests through accountTransactionService, each collected as a flow
 * inside viewModelScope. Results reach the UI only through the three LiveData fields, and every
 * failure goes to handleError first. Bind and remove send a token from
 * AppConfig.TransactionConstants.pendingTitle when it is non-empty, otherwise from the cached
 * user, and an empty string if neither exists.
 */
package accounttransaction.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.config.Constants
import app.download3.SystemUserCache
import accounttransaction.viewmodel.MapUtils
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

open class MyTrumpetViewModel : BaseViewModel() {

    //小号列表
    val trumpets: MutableLiveData<MyTrumpetSelectBean> = MutableLiveData()

    //绑定小号
    val bindSuccess: MutableLiveData<Boolean> = MutableLiveData()

    //移除小号
    val removeSuccess: MutableLiveData<Unit?> = MutableLiveData()

    /**
     * Keeps input order, skips nulls and drops games whose bindGameId is not 1, so [A with
     * bindGameId 1, null, B with 0] yields only A's entry, which starts with an empty child list.
     */
    fun convertGames(gameList: List<GameEntity?>): MutableList<TrumpetOneEntity> {
        val list: MutableList<TrumpetOneEntity> = ArrayList()
        for (i in gameList.indices) {
            val gameEntity = gameList[i]
            if (gameEntity != null) {
                val trumpetOne = TrumpetOneEntity(ArrayList())
                trumpetOne.setIcon(gameEntity.icon)
                trumpetOne.setGameId(gameEntity.gameId)
                trumpetOne.setGameName(gameEntity.gameName)
                trumpetOne.setNumberOfChildUser(gameEntity.numberOfChildUser)
                trumpetOne.setSysFlag(gameEntity.showHide)
                trumpetOne.setStatus(gameEntity.state)
                if (gameEntity.bindGameId == 1) {
                    list.add(trumpetOne)
                }
            }
        }
        return list
    }

    fun gameBindChild(childId: String) {
        viewModelScope.launch {
            val map: MutableMap<String, Any> =
                PublicParams.buildParams(context)

            val token: String? = if (TextUtils.isEmpty(AppConfig.TransactionConstants.pendingTitle)) {
                SystemUserCache.cache
                    ?.token
            } else {
                AppConfig.TransactionConstants.pendingTitle
            }

            map.put("token", token ?: "")
            map.put("childUserId", childId)


            accountTransactionService.bindChild(map)
                .catch {
                    handleError(it)
                    // Posting false lets observers tell a failed bind from a successful one,
                    // whereas removeTrumpet posts nothing on failure.
                    bindSuccess.value = false
                }
                .collect {
                    bindSuccess.value = true
                }
        }
    }

    fun removeTrumpet(childUserIds: String) {
        val map: MutableMap<String, Any> =
            PublicParams.buildParams(context)

        // Unlike gameBindChild, the parameters and token are read when the method is called,
        // before the coroutine starts.
        val token: String? = if (TextUtils.isEmpty(AppConfig.TransactionConstants.pendingTitle)) {
            SystemUserCache.cache
                ?.token
        } else {
            AppConfig.TransactionConstants.pendingTitle
        }

        map.put("token", token ?: "")
        map.put("childUserIds", childUserIds)

        viewModelScope.launch {
            accountTransactionService.removeTrumpet(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    // Unit is posted for each emitted item, whatever the response contains.
                    removeSuccess.value = Unit
                }
        }
    }

    //查询小号列表
    fun selectTrumpet(gameId: Int, position: Int) {
        viewModelScope.launch {
            val map: MutableMap<String, Any> = PublicParams.buildParams(context)
            MapUtils.put(gameId, map, "taurusGameId")
            MapUtils.put(Constants.queryType, map, "type")

            accountTransactionService.selectTrumpet(map)
                .catch {
                    handleError(it)
                    // A failed query posts null, while a null response is skipped and leaves the
                    // previous value in place.
                    trumpets.value = null
                }
                .collect {
                    if (it != null) {
                        // The caller's position travels with the result, pairing the response with
                        // the request that produced it.
                        trumpets.value = MyTrumpetSelectBean(it, position)
                    }
                }
        }
    }


}
