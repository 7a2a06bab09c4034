package app.mainvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import repository.GameService

class GameFreeVM:BaseViewModel2(){
    /**
     * Created on first use only.
     */
    private val service : GameService by lazy { GameService() }

    /**
     * Each call starts a new request and returns a new LiveData.
     */
    fun getAppColumnList(map: Map<String,String>):MutableLiveData<List<AppInfoEntity>> {
        val liveData = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            // An upstream failure goes to handleError and the flow just ends, so the returned LiveData
            // never gets a value. postValue is used because collection may not run on the main
            // thread.
            service.getAppColumnList(map).catch { handleError(it) }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }



    fun receiveGiftBag(map: Map<String,String>):MutableLiveData<GiftInfoEntity> {
        val liveData = MutableLiveData<GiftInfoEntity>()
        viewModelScope.launch {
            service.receiveGiftBag(map).catch { handleError(it) }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }


}
