/*
 * Runs two repository calls in viewModelScope. categoryList returns a LiveData that fills with a
 * page's indicator data, and isExam stores an exam state through ExamStateCollector. Failures in
 * both calls go to handleError.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.login.SolreMexRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SolreMexVM : BaseViewModel2() {
    private val repository: SolreMexRepo by lazy {
        SolreMexRepo()
    }

    // Remembers per user that the exam state reported "1"
    private object ExamStateCollector : FlowCollector<GVDataObject<Any>?> {
        override suspend fun emit(value: GVDataObject<Any>?) {
            // A null value or null state leaves ApkIndex unchanged.
            if (value?.state?.contains("1") == true) {
                // When no user is cached, string concatenation adds the text null to the key.
                ApkIndex.getInstance(BaseApplication.baseApplication)
                    .put("vow_is_exam" + SystemUserCache.getUser()?.userId, "1")
            }
        }

    }



    /**
     * Each call returns a new LiveData that starts empty and later holds the result, or null after
     * an error.
     */
    fun categoryList(pageCode: String): MutableLiveData<BmIndicatorEntity?> {
        val res = MutableLiveData<BmIndicatorEntity?>()
        viewModelScope.launch {
            repository.categoryList(pageCode).catch {
                handleError(it)
                res.value = null
            }.collect {
                res.value = it
            }
        }
        return res
    }

    /**
     * Returns nothing. Its only effect is the ApkIndex entry that ExamStateCollector writes.
     */
    fun isExam(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.isExam(params).catch {
                handleError(it)
            }.collect(ExamStateCollector)
        }
    }

}
