/*
 * Loads a treasure item's details, prepares a purchase and submits it, each as a service flow
 * collected in the view model's coroutine scope. All three requests start from the shared public
 * parameters plus treasureId, so treasureId must be set before any call. Each result goes to its
 * own LiveData. Detail and prepare failures post null after handleError, while buy failures go to
 * errorMessage and leave buyResult unchanged.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 描述 夺宝详情ViewModel
 */
class TreasureDetailViewModel : BaseViewModel() {
    
    // 夺宝详情数据
    val treasureDetailData = MutableLiveData<TreasureDetailBean?>()
    
    /**
     * Read by all three requests; a null value is sent as an empty string by the prepare and buy
     * calls.
     */
    var treasureId : String? = null
    
    // 准备夺宝结果
     val readyToBuyResult = MutableLiveData<TreasureBuyBean?>()
    
    // 夺宝结果
     val buyResult = MutableLiveData<String?>()
    
    // 错误信息
     val errorMessage = MutableLiveData<String?>()
    
    /**
     * 获取夺宝详情
     */
    fun getTreasureDetail() {
      
        viewModelScope.launch {
            // Returns with no LiveData update when the id is null or empty, since (length ?: 0) <=
            // 0 covers both.
            if(treasureId==null||treasureId?.length?:0<=0)return@launch
            val params = PublicParams.getPublicParams(context)
                  params["id"]= treasureId.orEmpty()
            accountTransactionService.getDetail(params)
                .catch { e ->
                    handleError(e)
                    // Posting null lets observers tell a failed load from a pending one.
                    treasureDetailData.value = null
                }
                .collect { result ->
                    treasureDetailData.value = result
                }
        }
    }
    
    /**
     * 准备夺宝
     */
    fun readyToBuyTreasure( ) {
        viewModelScope.launch {
            val params = PublicParams.getPublicParams(context)
            params["id"]= treasureId.orEmpty()
            accountTransactionService.readyToBuy(params)
                .catch { e ->
                    handleError(e)
                    readyToBuyResult.value = null
                }
                .collect { result ->
                    readyToBuyResult.value = result
                }
        }
    }
    
    /**
     * 执行夺宝
     */
    fun buyTreasure(buyNum: Int) {
        viewModelScope.launch {
            val params = PublicParams.getPublicParams(context)
            // The buy endpoint takes the same id under the key goodsNo rather than id.
            params["goodsNo"]= treasureId.orEmpty()
            MapUtils.put(buyNum, params,"buyNum")

            accountTransactionService.buy(params)
                .catch { e ->
                    if (e is ApiException) {
                        // Server errors show their own message; any other exception falls back to
                        // the fixed text below.
                        errorMessage.value = e.errorMsg
                    } else {
                        errorMessage.value = "夺宝失败,其他异常"
                    }
                }
                .collect { result ->
                    buyResult.value = result
                }
        }
    }
}
