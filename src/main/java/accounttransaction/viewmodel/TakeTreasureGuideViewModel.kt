package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.util.RequestParams
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The treasure goods of one game, shown under the goods details' related list. A failed request
 * posts null, which the screen takes as an empty list.
 */
class TakeTreasureGuideViewModel : BaseViewModel2() {

    val takeTreasureList = MutableLiveData<List<TakeTreasureBean>?>()

    fun loadTakeTreasure(gameId: Long) {
        viewModelScope.launch {
            val params = RequestParams.RequestParamsBuilder.build(BaseApplication.baseApplication)
            params["gameId"] = gameId.toString()
            AccountTransactionService.service().fetchTakeTreasure(params)
                .catch { takeTreasureList.value = null }
                .collect { takeTreasureList.value = it }
        }
    }
}
