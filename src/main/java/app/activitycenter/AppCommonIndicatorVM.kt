/*
 * Feeds indicator and tag data from IndicatorRepository to the UI as LiveData. Each method creates
 * a new LiveData, starts collecting the repository flow in viewModelScope and returns at once.
 * Callers must observe the returned object to get the value, which arrives later. Failures go to
 * the inherited handleError.
 */
package app.activitycenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.IndicatorRepository
import app.util.PublicParams
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppCommonIndicatorVM : BaseViewModel2() {

    private val repository by lazy { IndicatorRepository() }

    fun getTabIndicatorList(pageCode: String): MutableLiveData<BmIndicatorEntity> {
        val tabIndicatorListData = MutableLiveData<BmIndicatorEntity>()
        viewModelScope.launch {
            repository
                .getTabIndicatorList(pageCode)
                .catch { errorMsg ->
                    handleError(errorMsg)
                    // Posting null after an error tells observers the request ended without data,
                    // so they must accept null.
                    tabIndicatorListData.value = null
                }
                .collect { data ->
                    tabIndicatorListData.value = data
                }
        }
        return tabIndicatorListData

    }

    fun getTagsList(
        context: Context, id: Int
    ): MutableLiveData<List<TagListEntity>> {
        val tagsListData = MutableLiveData<List<TagListEntity>>()
        // The tag id is added to the shared query parameters as a string, e.g. 7 is sent as "7".
        val params = PublicParams.getParams(context)
        params.put("id", id.toString())

        viewModelScope.launch {
            // Unlike getTabIndicatorList, nothing is posted on failure, so observers of this
            // LiveData receive no value when the request fails.
            repository.getTagsList(
                params
            ).catch { errorMsg ->
                handleError(errorMsg)
            }.collect { data ->
                tagsListData.value = data
            }
        }

        return tagsListData

    }

}
