/*
 * Loads a topic's comment page and sends comment praises through one lazily created repository.
 * fetchComments returns a new LiveData on every call, and submitPraise only reports errors. No
 * result from a praise reaches the caller.
 */
package thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * A topic's comments: one page of the list (null when the request fails), and a praise of one
 * comment.
 */
class ThematicCommentViewModel : BaseViewModel2() {

    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }

    fun fetchComments(params: Map<String, Any>): MutableLiveData<List<CommentListInfo>?> {
        val liveData = MutableLiveData<List<CommentListInfo>?>()
        viewModelScope.launch {
            repository.specialCommentList(params).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect {
                // A missing list becomes an empty one, so observers see null only when the request
                // failed.
                liveData.postValue(it ?: emptyList())
            }
        }
        return liveData
    }

    fun submitPraise(params: Map<String, Any>) {
        viewModelScope.launch {
            // The collect is empty because only the side effect of the request matters, and
            // failures go to handleError.
            repository.specialPraise(params).catch { handleError(it) }.collect { }
        }
    }
}
