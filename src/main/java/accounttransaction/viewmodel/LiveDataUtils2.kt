/*
 * Creates and returns a new MutableLiveData that holds no value yet.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData

fun <T> createGeneralLiveData(params: MutableMap<String, Any?>, msg: String): MutableLiveData<T> {

    val liveData = MutableLiveData<T>()

    return liveData
}
