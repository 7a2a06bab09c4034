/*
 * Loads one card's details from CardApi on the view model scope and publishes them through
 * cardDetails. A failed request is passed to handleError, and null is then published in place of a
 * bean.
 */
package app.cashflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.login.CardApi
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BmCardDetailsViewModel : BaseViewModel2() {

    val service by lazy { CardApi() }

    val cardDetails = MutableLiveData<BmCardBean>()

    fun loadCardDetails(map: Map<String, Any>) {
        viewModelScope.launch {
            service.fetchCardDetails(map)
                .catch {
                    handleError(it)
                    // Posting null gives observers a value to react to on failure instead of
                    // leaving the last result in place.
                    cardDetails.value = null
                }
                .collect {
                    cardDetails.value = it
                }
        }
    }
}
