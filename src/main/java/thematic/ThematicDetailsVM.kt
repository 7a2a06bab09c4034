/*
 * Fetches a thematic page's details, games, comment score and share info: each public method
 * launches a coroutine in viewModelScope, collects a flow from one lazily built
 * AppDetailsRepository and posts into a new MutableLiveData it returns at once. Each call makes
 * its own request and LiveData, so observers must hold the returned instance.
 */
package thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ThematicDetailsVM : BaseViewModel2(){

    /**
     * Built on first use, then reused by every fetch method through getRepository.
     */
    private val detailsRepository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    fun specialDetails(map: Map<String, Any>): MutableLiveData<ThematicDetailsInfo> {
        val liveData = MutableLiveData<ThematicDetailsInfo>()
        // The coroutine is cancelled when the ViewModel is cleared, so a result still pending is
        // then never posted.
        viewModelScope.launch {
            getRepository().getSpecialDetails(map).catch {
                handleError(it)
                // After handleError, null is posted so observers get a value instead of none; they
                // must treat null as failure.
                liveData.postValue(null)
            }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    fun specialGame(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>> {
        val liveData = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            getRepository().getSpecialGame(map).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    fun specialTopic(map: Map<String, Any>): MutableLiveData<CommentScore> {
        val liveData = MutableLiveData<CommentScore>()
        viewModelScope.launch {
            getRepository().getSpecialTopic(map).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    /**
     * 获取分享信息
     */
    fun getSandboxShareInfo(map: Map<String, Any>): MutableLiveData<BmShareInfo> {
        val liveData = MutableLiveData<BmShareInfo>()
        viewModelScope.launch {
            getRepository().getSandboxShareInfo(map).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect {
                // postValue may be called off the main thread; if several values arrive before
                // dispatch, only the last reaches observers.
                liveData.postValue(it)
            }
        }
        return liveData
    }

    private fun getRepository() = detailsRepository
}
