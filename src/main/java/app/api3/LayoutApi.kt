/*
 * Declares a Retrofit service for layout data: a page looked up by a code placed in the path, and
 * tag data lists fetched by a query map.
 */
package app.api3

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LayoutApi {
    /**
     * 获取新版布局ui
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getLayoutPage(@Path("pageCode") pageCode: String): ApiResponse<BmIndicatorEntity>

    /**
     * 根据标签id查询数据列表
     */
    @GET("api/app-new/v1/data/list-by-tag-id")
    suspend fun listDataByTagId(@QueryMap params: Map<String, String>): ApiResponse<List<TagListEntity>>
}
