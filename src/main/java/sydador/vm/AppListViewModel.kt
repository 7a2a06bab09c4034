/*
 * Asks the repository to share an app and reports the outcome through two LiveData streams.
 * shareResult receives Unit on each successful emission, and messages receives error text when the
 * flow fails.
 */
package sydador.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class AppListViewModel : BaseViewModel2() {
    val messages = MutableLiveData<String>()
    val shareResult = MutableLiveData<Unit>()
    val repository by lazy { AppDetailsRepository() }

    fun loadShareableApp(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getShareableApp(map)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        messages.value = it.errorMsg
                    } else {
                        // Failures without a server message post an empty string, so observers are
                        // still notified of the failure even without text.
                        messages.value = ""
                    }
                }
                .collect { shareResult.value = Unit }
        }
    }
}
