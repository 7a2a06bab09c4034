/*
 * Runs a repository search with the caller's parameters and posts each emitted result to
 * searchResult. On failure it reports the error and posts null.
 */
package appcenter.vm.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import com.torvenix.pellanix.basecommons.bean.MergeSearchEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo.CommonRepository

class AppSearchVM : BaseViewModel2() {

    val searchResult = MutableLiveData<MergeSearchEntity>()
    fun getAppSearchList(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // catch sees only failures from the search flow upstream of it. After the error is
            // shown, observers receive null.
            repository.search(params).catch {
                showError(it)
                searchResult.value = null
            }.collect {
                searchResult.value = it
            }
        }
    }

    private val repository: CommonRepository by lazy {
        CommonRepository()
    }

    var loading = false

    var page = 1
}
