/*
 * Declares the Retrofit service behind the home screen: competitor-app lists and install reports,
 * newest app packages, ads, topics, sign-in, float balls, download and uninstall reports, and
 * layout page content. Every parameter map is String to String except reportDownloadInfo's. Form
 * posts send their map as fields, while the two @Body posts send a body the caller has already
 * encoded. Two methods skip the ApiResponse wrapper: listAppsByPackageNameAndMd5 decodes straight
 * into a HashMap keyed by String, and getReceivedActivityRecord decodes into BmHomeActivityInfo.
 */
package app.api3

import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.bean.rivals.RivalsAppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.AppListInfo
import com.torvenix.downframework.data.entity.ResetAppInfo

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface HomeApi {

    /**
     * This method reads the competitor-product list with query parameters.
     * addCompetitiveProductInstall posts to the same resource with a caller-built RequestBody, so
     * that body's content type and encoding come from whoever creates it, not from this interface.
     */
    @GET("api/platform/v1/competitive-product-user-install/list-competitive-product")
    suspend fun listCompetitiveProducts(@QueryMap map: Map<String, String>): ApiResponse<RivalsAppEntity>

    /**
     * 获取增量更新
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app-package/list-newest-app-package")
    suspend fun listNewestAppPackages(@FieldMap params: Map<String, String>): ApiResponse<List<ResetAppInfo>>

    /**
     * 获取广告接口
     */
    @GET("api/layout/v1/data-adv/list")
    suspend fun getAdvList(@QueryMap params: Map<String, String>): ApiResponse<AdvListEntity>

    /**
     * A page of a topic data set's templates (dataSetId, pageNum, pageSize). The tree names no
     * path for it; this one is named on the back end's stand-in side.
     */
    @GET("api/layout/v1/data-special/list")
    suspend fun getTopicsList(@QueryMap params: Map<String, String>): ApiResponse<DataHomeContentBean>

    /**
     * 获取签到信息
     */
    @GET("api/task/v1/sign-task/user-sign-info")
    suspend fun getUserSignInfo(@QueryMap params: Map<String, String>): ApiResponse<UserSignInfo>

    /**
     * 根据包名和md5查询应用列表
     */
    @POST("api/search/v1/app/list-by-package-name-and-md5-for-json")
    suspend fun listAppsByPackageNameAndMd5(@Body body: RequestBody): HashMap<String, List<AppListInfo>>

    /**
     * 获取布局游戏分类
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getHomePageContent(@Path("pageCode") pageCode: String?, @QueryMap params: Map<String, String>): ApiResponse<DataHomeContentBean>

    /**
     * 上报游戏下载信息
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/app/reportDownloadInfo")
    suspend fun reportDownloadInfo(@FieldMap params: Map<String, Any>): ApiResponse<Any>

    /**
     * 添加用户已卸载游戏
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/user-game-uninstall/add")
    suspend fun addUserGameUninstall(@FieldMap params: Map<String, String>): ApiResponse<Any>

    /**
     * 新用户福利  悬浮球状态
     */
    @GET("api/activity-new/v1/new-user-welfare/float-ball")
    suspend fun getNewUserFloatBall(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>

    /**
     * 保存竞品用户上报至接口
     */
    @POST("api/platform/v1/competitive-product-user-install/add")
    suspend fun addCompetitiveProductInstall(@Body body: RequestBody): ApiResponse<String>

    /**
     * 活动详情
     * */
    @GET("api/activity/v1/user-record/received")
    suspend fun getReceivedActivityRecord(@QueryMap params: Map<String, String>): BmHomeActivityInfo


    /**
     * 获取应用数据列表
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun listAppInfos(@QueryMap params: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    /**
     * 获取悬浮球广告
     */
    @GET("api/platform/v1/float-ball/get-info")
    suspend fun getFloatBallInfo(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>

}
