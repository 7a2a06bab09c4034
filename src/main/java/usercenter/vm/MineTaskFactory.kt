/*
 * Provides the data sources used by the "Mine" page. The two factory objects return a new
 * MineTaskRepository or LoginRepo on every call. Each repository method wraps one UserCenterApi
 * call in a cold flow that runs on the IO dispatcher. A request is therefore sent each time the
 * flow is collected, never when the method is called, and errors reach the collector unchanged.
 */
package usercenter.vm

import app.login.LoginRepo
import app.user.api.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 我的页面的数据仓库
 */
object MineTaskFactory {
    /**
     * Every call creates a new repository, and with it a new pair of API services. Callers that
     * want one instance must keep it themselves.
     */
    fun createTaskRepository() = MineTaskRepository()
}

/**
 * 我的页面里通过 token 取用户信息的仓库
 */
object MineAssetFactory {
    /**
     * Every call returns a new LoginRepo.
     */
    fun createAssetRepository() = LoginRepo()
}

/**
 * 我的页面用到的用户中心接口：平台接口走主域名，taurus 接口走 taurus 域名
 */
class MineTaskRepository {
    /**
     * Both services use the same UserCenterApi interface but come from different Retrofit roots.
     * Each method below picks the base domain by choosing one of the two.
     */
    private val platformApi: UserCenterApi =
        ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)
    private val taurusApi: UserCenterApi =
        TaurusDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)

    fun getShareInfo(map: Map<String, Any?>): Flow<BmShareInfo?> = flow {
        // Some methods pass a fresh mutable copy of the map, so the API call never gets the
        // caller's map object.
        emit(platformApi.getShareContent(map.toMutableMap()).data())
    }.flowOn(Dispatchers.IO)

    fun getUserExtendMore(): Flow<BamenPeas?> = flow {
        emit(taurusApi.getUserExtendMore().data())
    }.flowOn(Dispatchers.IO)

    fun getRedPointList(map: Map<String, Any?>): Flow<List<RedPointInfo>> = flow {
        emit(platformApi.getFunctionBadgeList(map).data())
    }.flowOn(Dispatchers.IO)

    fun getRedNumberList(map: Map<String, Any?>): Flow<List<RedNumberInfo>?> = flow {
        emit(platformApi.getFunctionNumberList(map.toMutableMap()).data())
    }.flowOn(Dispatchers.IO)

    fun getTaskInfo(map: Map<String, Any?>): Flow<TaskCenterInfo> = flow {
        emit(platformApi.getTaskInfoList(map).data())
    }.flowOn(Dispatchers.IO)

    fun getUnreadNum(map: Map<String, Any?>): Flow<String> = flow {
        emit(taurusApi.getWithdrawalUnreadNum(map.toMutableMap()).data())
    }.flowOn(Dispatchers.IO)

    fun getAntiAddictionSwitch(map: Map<String, Any?>, appVersion: Int): Flow<AntiAddictionBean?> = flow {
        emit(platformApi.getAntiIndulgenceSwitch(map, appVersion).data())
    }.flowOn(Dispatchers.IO)

    fun batchCollect(map: Map<String, Any?>): Flow<String?> = flow {
        emit(platformApi.batchCollectFavorites(map.toMutableMap()).data())
    }.flowOn(Dispatchers.IO)

    fun getBamenPeas(map: Map<String, Any?>): Flow<BamenPeasBean?> = flow {
        emit(platformApi.getBamenPeas(map).data())
    }.flowOn(Dispatchers.IO)

    /** 菜单分组，空的分组不计 */
    fun getMenuList(map: Map<String, Any?>): Flow<List<ContentBean>> = flow {
        // Null groups are dropped. For example, a reply of [a, null, b] reaches the collector as
        // [a, b].
        emit(platformApi.getUserItemList(map).data().filterNotNull())
    }.flowOn(Dispatchers.IO)

    /** 未登录时的菜单，与登录后的菜单同一接口 */
    fun getMineCollection(map: Map<String, Any?>): Flow<List<ContentBean>> = getMenuList(map)

    fun getBannerInfo(map: Map<String, Any?>): Flow<MutableList<BmActivityEntity>> = flow {
        // The list is copied into a mutable list, so the collector can add or remove banners
        // without touching the parsed reply.
        emit(platformApi.getAdManageList(map.toMutableMap()).data().toMutableList())
    }.flowOn(Dispatchers.IO)

    fun getModuleUserAuthen(map: Map<String, Any?>): Flow<ModuleUserAuthenBean?> = flow {
        emit(platformApi.checkModuleUser(map.toMutableMap()).data())
    }.flowOn(Dispatchers.IO)
}
