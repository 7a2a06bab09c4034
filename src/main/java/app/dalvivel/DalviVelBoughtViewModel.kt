/*
 * Loads a gift bag from the service on the view-model scope and publishes it through giftBag.
 * Failures are turned into a numeric code on errorCode instead, with -1 for anything that is not
 * an ApiException.
 */
package app.dalvivel

import accounttransaction.viewmodel.LiveDataUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.DalviVelApiService
import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DalviVelBoughtViewModel : BaseViewModel2() {

    private val apiService by lazy { DalviVelApiService() }
    val giftBag = MutableLiveData<DalviVelGiftBagEntity?>()
    val errorCode = MutableLiveData<Int>()

    fun fetchGiftBag(params: Map<String, Any>) {
        viewModelScope.launch {
            // The catch swallows the failure, so the flow then ends without emitting and giftBag
            // keeps its previous value.
            val data = apiService.queryGiftBag(params)
                .catch { e ->
                    if (e is ApiException) {
                        LiveDataUtils.setValue(e.statusCode, errorCode)
                    } else {
                        LiveDataUtils.setValue(-1, errorCode)
                    }
                }

            data.collect { res ->
                giftBag.value = res
            }
        }
    }

}
