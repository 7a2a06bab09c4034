package app.repo

import app.api3.AppApi2
import app.api3.HomeApi
import app.api3.LayoutApi
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The layout requests of the indicator pages (a page's tabs, a tag's list, the online-play home and
 * its app list) as flows; each emits the answer's data or fails with its error.
 */
class IndicatorRepository {

    private val layout: AppApi2 by lazy { BmLayoutDomainRetrofit.getInstance().getApiService(AppApi2::class.java) }
    private val apps: AppApi2 by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi2::class.java) }
    private val tags: LayoutApi by lazy { ApiDomainRetrofit.getInstance().getApiService(LayoutApi::class.java) }
    private val home: HomeApi by lazy { ApiDomainRetrofit.getInstance().getApiService(HomeApi::class.java) }

    private fun <T> call(request: suspend () -> ApiResponse<T>?): Flow<T?> =
        flow { emit(request()?.data()) }.flowOn(Dispatchers.IO)

    private fun Map<String, Any?>.texts(): Map<String, String> =
        entries.filter { it.value != null }.associate { it.key to it.value.toString() }

    /** The page's layout: its tabs and their codes. */
    fun getIndicator(pageCode: String): Flow<BmIndicatorEntity?> = call { layout.getLayoutPage(pageCode) }

    fun getTabIndicatorList(pageCode: String): Flow<BmIndicatorEntity?> = getIndicator(pageCode)

    fun getTagsList(params: Map<String, Any?>) = call { tags.listDataByTagId(params.texts()) }

    fun fetchCommonList(params: Map<String, Any>) = call { apps.getAppDataList(params) }

    fun fetchHomeData(pageCode: String, params: Map<String, Any?>) = call { home.getHomePageContent(pageCode, params.texts()) }
}
