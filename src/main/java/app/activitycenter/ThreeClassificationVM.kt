/*
 * Each public method builds a new LiveData, starts a coroutine in viewModelScope that collects a
 * flow from the lazily created repository, and returns the LiveData at once, before any data
 * arrives. If a flow fails, handleError is called and the value becomes null, so observers must
 * treat null as failure.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.ThreeClassificationRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

//使用场景 游戏三级分类页的vm
class ThreeClassificationVM :BaseViewModel2() {
    /**
     * Created on first use and shared by all three loaders.
     */
    private val api by lazy {  ThreeClassificationRepo() }
    //根据一级分类 获取 三级分类 适用于游戏分类 二级分类
    fun getClassifyByParentId(params : Map<String,Any>): MutableLiveData<List<BmIndicatorChildEntity>> {
        val liveData = MutableLiveData<List<BmIndicatorChildEntity>>()
        viewModelScope.launch {
            api.getClassifyByParentId(params).catch {
                handleError(it)
                liveData.value = null
            }.collect {
                // Every emitted list replaces the previous value; viewModelScope runs on the main
                // dispatcher, so setting value directly is allowed.
                liveData.value = it
            }
        }
        return liveData
    }

    //根据 分类配置的 类目码 获取 标签列表
    fun getTabByCode(params : Map<String,Any>): MutableLiveData<List<TagListEntity>> {
        val liveData = MutableLiveData<List<TagListEntity>>()
        viewModelScope.launch {
            api.getTabByCode(params).catch {
                handleError(it)
                // Null signals failure, unlike an empty list.
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }

    //根据 二级分类 id 获取 分页应用列表信息 适用于游戏分类 二级分类
    fun getInfiniteAppList(params : Map<String,@JvmSuppressWildcards Any>): MutableLiveData<List<AppInfoEntity>> {
        val liveData = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            api.getCommonList(params).catch {
                handleError(it)
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }
}
