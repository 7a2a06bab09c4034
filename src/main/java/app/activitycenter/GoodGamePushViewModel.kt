/*
 * Loads a paged list of AppInfoEntity items and a single NoticeDetails, both through one lazily
 * created AppDetailsRepository using signed request parameters. Each page request is built in
 * fetchPage from dataId and the base class's page counter, while loadNoticeDetails publishes its
 * result through noticeDetails.
 */
package app.activitycenter

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GoodGamePushViewModel : BasePageLoadViewModel<AppInfoEntity>() {

    private val lazyRepository = lazy {
        AppDetailsRepository()
    }

    private val repository by lazyRepository

    var dataId: String? = "0"

    val noticeDetails = MutableLiveData<NoticeDetails>()

    fun loadNoticeDetails(msgId: String) {
        // An empty msgId starts no request, so noticeDetails keeps whatever value it had.
        if (!TextUtils.isEmpty(msgId)) {
            viewModelScope.launch {
                val map = PublicParams.getSignedParams(BaseApplication.baseApplication)
                map["id"] = msgId
                repository.loadNoticeDetails(map)
                        .catch {
                            // A failed flow publishes null, so observers must handle a null
                            // NoticeDetails.
                            noticeDetails.postValue(null)
                        }.collect {
                            noticeDetails.value = it
                        }
            }
        }
    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val params = PublicParams.getSignedStringParams(getContext())
        // dataId starts as "0"; if it is set to null, an empty string is sent.
        params["dataId"] = dataId ?: ""
        params["pageNum"] = this.page.toString()
        // Pages are always 10 items, so pageNum 3 asks for items 21 to 30.
        params["pageSize"] = 10.toString()
        return repository.loadNoticeDetailsPage(params)
    }
}
