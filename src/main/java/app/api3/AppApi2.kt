/*
 * Declares a Retrofit service whose suspend methods each map one HTTP call: config lookup, search
 * and hot words, WeChat mini-game lists with click and exposure reports, gift bags, zero-yuan
 * purchase data, and layout pages and tabs. Retrofit builds the implementation from these
 * annotations, so the verb, path and parameter kind are all fixed here. Callers pass ready-made
 * maps or request bodies and get the decoded reply when the call resumes. Most methods wrap their
 * payload in ApiResponse, but checkVideoExam decodes into GVDataObject. Paths such as the config
 * key lookup, the app-data list and the layout page are declared again in other interfaces of this
 * package, sometimes with a different parameter or result type.
 */
package app.api3

import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.SearchDiscoverEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import com.torvenix.pellanix.basecommons.bean.MergeSearchEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.bean.search.FuzzySearchInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.HotWordsInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface AppApi2 {

    /**
     * 通过key获取单个配置
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * 获取vip特权
     */
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getVipPrivilege(@QueryMap params: Map<String, String>): ApiResponse<VipPricilegeBean>

    /**
     * 获取微信游戏列表数据
     */
    @GET("api/app-new/v1/wechat-game/get-by-app-id")
    suspend fun getWechatGameByAppId(@QueryMap param: Map<String, Any>): ApiResponse<AppInfoEntity>

    /**
     * 获取标签列表数据
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 模糊搜索应用
     */
    @GET("api/app-new/v1/app/fuzzy-search")
    suspend fun fuzzySearchApps(@QueryMap params: Map<String, String>): ApiResponse<FuzzySearchInfo>

    /**
     * 微信小游戏被点击事件
     */
    @POST("api/app-new/v1/wechat-game/report-click")
    suspend fun reportWechatGameClick(@Body requestBody: RequestBody): ApiResponse<Any>

    /**
     * BM0元购 -- 获取BM0元购礼包
     */
    @GET("api/app-surround/v1/gift-bag/get-by-order")
    suspend fun getGiftBagByOrder(@QueryMap params: Map<String, Any>): ApiResponse<DalviVelGiftBagEntity>

    /**
     * 检查学习视频是否考试通过
     */
    @GET("video/is_exam")
    suspend fun checkVideoExam(@QueryMap params: Map<String, Any>): GVDataObject<Any>

    /**
     * 获取文字
     */
    @GET("api/app-new/v1/search-hot-word/text-word")
    suspend fun getHotTextWords(@QueryMap map: Map<String, String>): ApiResponse<List<HotWordsInfo>>

    /**
     * 微信小游戏曝光事件
     */
    @POST("api/app-new/v1/wechat-game/report-exposure")
    suspend fun reportWechatGameExposure(@Body requestBody: RequestBody): ApiResponse<Any>

    /**
     * 获取所有的tag
     */
    @GET("api/app-new/v1/game-tag/list")
    suspend fun getGameTagList(@QueryMap params: Map<String, Any>): ApiResponse<FilterCriteriaCollectionEntity>

    /**
     * 获取搜索页搜索汇编
     */
    @GET("api/app-new/v1/search-hot-word/list-search-compilation")
    suspend fun listSearchCompilation(@QueryMap params: Map<String, Any>): ApiResponse<List<SearchDiscoverEntity>>

    @FormUrlEncoded
    @POST("api/taurus/v1/voucher/app/receive")
    suspend fun receiveVoucher(@FieldMap map: Map<String, Any>): ApiResponse<*>

    /**
     * Each map entry becomes a query parameter written with toString, so an empty map sends the
     * bare path. The list uses the same AppInfoEntity type as getWechatGameByAppId. Clicks and
     * exposures for these games are reported separately through reportWechatGameClick and
     * reportWechatGameExposure, each with a RequestBody the caller builds.
     */
    @GET("api/app-new/v1/wechat-game/hot-list")
    suspend fun getWechatGameHotList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 新的搜索 综合搜索聚合 接口返回 app 和 导学数据
     */
    @GET("api/app-new/v1/app/merge-search-by-keyword")
    suspend fun mergeSearchByKeyword(@QueryMap params: Map<String, Any>): ApiResponse<MergeSearchEntity>

    /**
     * 搜索页搜索发现
     */
    @GET("api/app-new/v1/search-hot-word/list-search-discover")
    suspend fun listSearchDiscover(@QueryMap params: Map<String, Any>): ApiResponse<List<SearchDiscoverEntity>>

    /**
     * 获取0元购tab状态
     */
    @GET("api/app-new/v1/app-data/get-tab-status")
    suspend fun getZeroYuanTabStatus(@QueryMap params: MutableMap<String, Any>): ApiResponse<ZeroYuanTabStatus>

    /**
     * 推荐 0元购 精选数据
     */
    @GET("api/app-new/v1/app/list-by-rule")
    suspend fun listAppsByRule(@QueryMap params: MutableMap<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 查询所有自定义这个分类
     */
    @GET("api/app-new/v1/custom-category/list")
    suspend fun listCustomCategories(@QueryMap params: Map<String, Any>): ApiResponse<List<GameCategoryEntity>>

    /**
     * 应用上架搜索统计数据上报接口
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/report-search")
    suspend fun reportAppSearch(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 获取新版布局ui
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getLayoutPage(@Path("pageCode") pageCode: String): ApiResponse<BmIndicatorEntity>

    /**
     * 获取子列表tab标签
     */
    @GET("api/layout/v1/data-multi-tab/get-by-parentId")
    suspend fun getMultiTabChildrenByParentId(@QueryMap params: Map<String, Any>): ApiResponse<List<BmIndicatorChildEntity>>

    /**
     * 根据code获取多tab标签
     */
    @GET("api/layout/v1/data-multi-tab/get-by-code")
    suspend fun getMultiTabByCode(@QueryMap params: Map<String, Any>): ApiResponse<List<TagListEntity>>

}
