/*
 * Wraps two requests to separate domains as cold Flows run on Dispatchers.IO. categoryList asks
 * AppApi2 on BmLayoutDomainRetrofit for a layout page and emits its data(), while isExam sends the
 * map to checkVideoExam through GameVideoRetrofit.
 */
package app.login

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.GameVideoRetrofit
import app.api3.AppApi2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SolreMexRepo {

    suspend fun categoryList(type: String): Flow<BmIndicatorEntity> {

        return flow {
            val service =
                BmLayoutDomainRetrofit.getInstance().getApiService(AppApi2::class.java)
                    .getLayoutPage(type)
            emit(service.data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 是否完成了考试
     */
    suspend fun isExam(map: Map<String, Any>): Flow<GVDataObject<Any>?> {
        return flow {
            // Here `service` holds the GVDataObject response itself, which is emitted without
            // unwrapping and may be null according to the return type.
            val service =
                GameVideoRetrofit.getInstance().getApiService(AppApi2::class.java)
                    .checkVideoExam(map)
            emit(service)
        }.flowOn(Dispatchers.IO)
    }
}
