/*
 * Loads data for choosing a mod game. Each call to getModChooseGameData starts a repository flow
 * in the view model scope and posts what it emits to a new LiveData that is returned to the
 * caller.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.ModChooseGameRepository
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ModChooseGameViewModel : BaseViewModel2() {

    private val repository: ModChooseGameRepository by lazy { ModChooseGameRepository() }

    fun getModChooseGameData(params: Map<String,String>): MutableLiveData<DataHomeContentBean> {
        val liveData = MutableLiveData<DataHomeContentBean>()
        viewModelScope.launch {
            repository.fetchModChooseGame(params).catch {
                handleError(it)
                // On failure the error goes to handleError and the LiveData is set to null, so
                // observers still get an update.
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }

}
