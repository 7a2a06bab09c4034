package accounttransaction.viewmodel

import androidx.lifecycle.l0_2

/**
 * The params and msg arguments are not read, so this returns a fresh, empty l0_2.
 */
fun <T> createGeneralLiveData(params: MutableMap<String, Any?>, msg: String): l0_2<T> {

    val liveData = l0_2<T>()

    return liveData
}
