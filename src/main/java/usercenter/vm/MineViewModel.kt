/*
 * Backs the "mine" screen by fetching account, reward, message and collection data through two
 * lazily built repositories and publishing each result to its own MutableLiveData. Each load
 * method launches a coroutine in viewModelScope, collects a Flow and assigns what it emits to a
 * LiveData. Errors are routed through catch to handleError, printStackTrace or a named error
 * helper. Several methods first read the cached user and launch nothing when there is none or it
 * is not logged in.
 */
package usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.util.AppInfo2
import app.util.RequestParams
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class MineViewModel : BaseViewModel2() {

    /**
     * These fields are assigned with .value inside viewModelScope coroutines, which run on the
     * main dispatcher, so observers receive values on the main thread.
     */
    val peasLiveData = MutableLiveData<BamenPeas>()
    val peasBeanLiveData = MutableLiveData<BamenPeasBean>()
    val moduleAuthenLiveData = MutableLiveData<ModuleUserAuthenBean>()
    val redNumberListLiveData = MutableLiveData<List<RedNumberInfo>>()
    val redPointCollectionLiveData = MutableLiveData<MineCollectionEntity>()
    val messageLiveData = MutableLiveData<String?>()
    val shareInfoLiveData = MutableLiveData<BmShareInfo>()
    val taskInfoLiveData = MutableLiveData<TaskCenterInfo>()
    val newUserInfoLiveData = MutableLiveData<BmNewUserInfo>()
    val unreadNumLiveData = MutableLiveData<String>()
    val mineCollectionLiveData = MutableLiveData<MineCollectionEntity>()

    /**
     * The repository is created on the first access of userApi. In practice that is the first load
     * call, not construction of the ViewModel.
     */
    val userApi by lazy { MineTaskFactory.createTaskRepository() }
    val bindingApi by lazy { MineAssetFactory.createAssetRepository() }

    /**
     * 获取转发信息
     */
    fun loadShareInfo(map: Map<String, String>) {
        viewModelScope.launch {
            userApi.getShareInfo(map)
                .catch { handleError(it) }
                .collect { shareInfoLiveData.value = it }
        }
    }

    /**
     * 获取登录用户的其他信息
     */
    fun loadUserExtendMore() {
        // If the cache is empty or loginStatus is false, nothing is requested and peasLiveData
        // keeps whatever value it last held.
        val currentUser = SystemUserCache.loadCache()
        if (currentUser != null && currentUser.loginStatus) {
            viewModelScope.launch {
                userApi.getUserExtendMore()
                    .catch { handleError(it) }
                    .collect { peasLiveData.value = it }
            }
        }
    }

    /**
     * 查询我的界面需要展示的信息和小红点
     */
    fun loadRedNumberList() {
        val currentUser = SystemUserCache.loadCache()
        if (currentUser != null && currentUser.loginStatus) {
            // Params are built on the calling thread before the coroutine starts.
            val params = RequestParams.buildParams(BaseApplication.baseApplication)
            viewModelScope.launch {
                userApi.getRedNumberList(params)
                    .catch { it.printStackTrace() }
                    .collect { redNumberListLiveData.value = it }
            }
        }
    }

    /**
     * 在IO线程刷新小红点和数量，然后发布结果
     */
    fun loadRedPointAndNumberList() {
        // A fresh entity is made on each call. Observers get it only after the IO block returns,
        // so they never see a half-filled object from this path.
        val mineCollectionEntity = MineCollectionEntity()
        val currentUser = SystemUserCache.loadCache()
        if (currentUser != null && currentUser.loginStatus) {
            viewModelScope.launch {
                // The qualified this is needed because a plain this inside withContext refers to
                // the CoroutineScope, not the ViewModel.
                withContext(Dispatchers.IO) { redPointNumberRefresh(this@MineViewModel, mineCollectionEntity) }
                redPointCollectionLiveData.value = mineCollectionEntity
            }
        }
    }

    /**
     * 任务中心需要展示的信息接口
     */
    fun loadTaskInfo(map: Map<String, String>) {
        viewModelScope.launch {
            userApi.getTaskInfo(map)
                .catch { handleError(it) }
                .collect { taskInfoLiveData.value = it }
        }
    }

    /**
     * 获取提现未读数量
     */
    fun loadWithdrawalUnreadNum() {
        // Unlike most loads here, this request is not gated on login state.
        val params = RequestParams.buildUnreadParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            userApi.getUnreadNum(params)
                .catch { it.printStackTrace() }
                .collect { unreadNumLiveData.value = it }
        }
    }

    /**
     * 查询防沉迷开关，结果交给协程作用域处理
     */
    fun antiAddictionSwitch() {
        val params = RequestParams
            .buildParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            // The version code is passed as a separate argument here, whereas
            // loadMineCollectionInfo puts it into the params map under "version".
            val version = AppInfo2.getVersionCode(BaseApplication.baseApplication)
            userApi.getAntiAddictionSwitch(params, version)
                .catch { antiAddictionSwitchError(it) }
                .collect(AntiAddictionSwitchCollector(this))
        }
    }

    /**
     * 批量收藏
     */
    fun batchCollect(map: Map<String, String>) {
        viewModelScope.launch {
            userApi.batchCollect(map)
                .catch { batchCollectError(this@MineViewModel, it) }
                .collect(BatchCollectCollector(this@MineViewModel))
        }
    }

    /**
     * 通过token获取用户信息
     */
    fun byTokenGetUserInfo(map: Map<String, String>) {
        viewModelScope.launch {
            // This is the only request that goes through bindingApi, so this call is what first
            // creates that repository.
            bindingApi.getUserInfoByToken(map)
                .catch { userInfoError(this@MineViewModel, it) }
                .collect(UserInfoCollector(this@MineViewModel))
        }
    }

    /**
     * 查看用户的巴门豆数量
     */
    fun loadBamenPeas(map: Map<String, String>) {
        val currentUser = SystemUserCache.loadCache()
        if (currentUser != null && currentUser.loginStatus) {
            viewModelScope.launch {
                userApi.getBamenPeas(map)
                    .catch { bamenPeasError(this@MineViewModel, it) }
                    .collect(BamenPeasCollector(this@MineViewModel))
            }
        }
    }


    /**
     * 我的收藏界面的数据展示
     */
    fun loadMineCollectionInfo() {
        val mineCollectionEntity = MineCollectionEntity()
        val currentUser = SystemUserCache.loadCache()
        // When logged in, two independent coroutines start: one here and one from
        // loadRedPointAndNumberList. That method re-checks login, uses its own entity and posts to
        // a separate LiveData, so the two can complete in either order.
        if (currentUser != null && currentUser.loginStatus) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) { mineCollectionInfoFetch(this@MineViewModel, mineCollectionEntity) }
                mineCollectionLiveData.value = mineCollectionEntity
            }
            loadRedPointAndNumberList()
        } else {
            // When logged out, only menuList is filled on the entity. The same instance is
            // reposted on every emission.
            viewModelScope.launch {
                val params = RequestParams.buildParams(BaseApplication.baseApplication)
                // The version code is stored as a string because the params map holds string
                // values.
                params["version"] = AppInfo2.getVersionCode(BaseApplication.baseApplication).toString()
                userApi.getMineCollection(params)
                    .catch { it.printStackTrace() }
                    .collect {
                        mineCollectionEntity.menuList = it
                        mineCollectionLiveData.value = mineCollectionEntity
                    }
            }
        }
    }

    /**
     * 我的界面需要展示的模块用户认证接口
     */
    fun loadModuleUserAuthentication(map: Map<String, String>) {
        val currentUser = SystemUserCache.loadCache()
        if (currentUser != null && currentUser.loginStatus) {
            viewModelScope.launch {
                userApi.getModuleUserAuthen(map)
                    .catch {
                        handleError(it)
                        // On failure, observers receive null rather than keeping a stale value,
                        // unlike the other loads in this class.
                        moduleAuthenLiveData.value = null
                    }
                    .collect { moduleAuthenLiveData.value = it }
            }
        }
    }
}
