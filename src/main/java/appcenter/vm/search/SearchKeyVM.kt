/*
 * Backs a search screen with two independent requests: fuzzy suggestions from CommonRepository and
 * hot-search content from HomeRepository. Each collects its flow in viewModelScope and publishes
 * the result, or null on failure, to its own LiveData.
 */
package appcenter.vm.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.CommonRepository
import app.repo.HomeRepository
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.bean.search.FuzzySearchInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class SearchKeyVM : BaseViewModel2() {

    private val repository by lazy { CommonRepository() }

    private val searchKeyRepository by lazy { HomeRepository() }

    val fuzzySearchResult = MutableLiveData<FuzzySearchInfo>()

    val hotSearchData = MutableLiveData<DataHomeContentBean>()

    /**
     * Reading either getter triggers the lazy construction of its repository on first use.
     */
    private val getSearchKeyRepository: HomeRepository
        get() = searchKeyRepository

    private val getRepository: CommonRepository
        get() = repository

    /**
     * Each call launches a separate coroutine without cancelling earlier ones, so the value set
     * last wins, not necessarily the newest request's.
     */
    fun getFuzzySearchList(params: Map<String, Any>) {
        viewModelScope.launch {
            getRepository.fuzzySearch(params)
                .catch {
                    handleError(it)
                    // Null marks a failed lookup for observers.
                    fuzzySearchResult.value = null
                }
                .collect {
                    fuzzySearchResult.value = it
                }
        }
    }

    fun getHotSearchData(type: String, params: Map<String, Any>) {
        viewModelScope.launch {
            // type and params are passed through unchanged.
            getSearchKeyRepository.fetchHotSearch(type, params)
                .catch {
                    handleError(it)
                    // Null marks a failed load for observers.
                    hotSearchData.value = null
                }
                .collect {
                    hotSearchData.value = it
                }
        }
    }

}
