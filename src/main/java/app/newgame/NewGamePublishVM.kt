/*
 * Loads the new game publish data into publishEntity. It sends the page field as pageNum with 20
 * items per request.
 */
package app.newgame

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.NewGamePublishEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新游发布
 */
class NewGamePublishVM : BaseViewModel2() {

    private val repository by lazy {
        AppDetailsRepository()
    }

    var publishEntity: MutableLiveData<NewGamePublishEntity?> = MutableLiveData<NewGamePublishEntity?>()

    /**
     * loadRequest never changes this, so callers must advance it themselves before loading the
     * next page.
     */
    var page = 1

    fun loadRequest(context: Context?) {
        viewModelScope.launch {
            val map = PublicParams.commonParams(context)
            map.put("pageNum", page.toString())
            map.put("pageSize", "20")
            // A failure sets publishEntity to null, which looks the same to observers as a null
            // result.
            repository.publishRequest(map).catch { publishEntity.value = null
                it.printStackTrace() }.collect { publishEntity.value = it }
        }
    }
}
