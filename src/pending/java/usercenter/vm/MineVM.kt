/*
 * Backs the user's "mine" screen by fetching user extras, share info, module permissions,
 * collection menus and red-dot badges through API calls that return flows. Each getter starts a
 * new request in viewModelScope every time it is called. It returns its LiveData field at once,
 * and that field is filled later on the main thread, so observers see a value only after the flow
 * emits. Repeated calls reuse the same LiveData, so the latest emission replaces earlier ones.
 * Depending on the method, failures go to handleError, are printed, or are dropped.
 */
package usercenter.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class MineVM @Inject constructor(
    @param:ApplicationContext private val context: Context,
) : ViewModel() {
    //获取数据
    val peasLiveData = MutableLiveData<BamenPeas?>()
    /**
     * The value arrives asynchronously. If the flow fails, peasLiveData keeps its previous value,
     * because catch only passes the error to handleError.
     */
    fun getUserExtendMore():LiveData<BamenPeas?>{
        viewModelScope.launch {
            getUserApi()
                .getUserExtend()
                .catch {
                    handleError(it)
                }
                .collect {
                    peasLiveData.value=it
                }
        }
        return peasLiveData
    }

    //获取分享信息
    val shareInfoLiveData = MutableLiveData<BmShareInfo>()
    fun getShareInfo():LiveData<BmShareInfo>{
        viewModelScope.launch {
            getUserApi()
                .getComShareInfo()
                .catch {
                    handleError(it)
                }
                .collect {
                    shareInfoLiveData.value=it
                }
        }
        return shareInfoLiveData
    }

    //获取模块权限信息

    val moduleAuthenLiveData = MutableLiveData<ModuleUserAuthenBean?>()

    /**
     * Builds the request map first, on the caller's thread: the public params, plus contentId and
     * contentType merged in through ParamsCreate's result into that same map.
     */
    fun getModuleUserAuthentication( contentId:String,contentType:String):LiveData<ModuleUserAuthenBean?>{
        val params = PublicParams.getParams(context)
        val data = mutableMapOf<String?, String>()
        data["contentId"] = contentId
        data["contentType"] = contentType
        params.putAll(ParamsCreate.createCommonParam(params, data))
        viewModelScope.launch {
            getForumDzApi()
                .moduleUserAuthen(params)
                .catch {
                    handleError(it)
                    // Posts null on failure so an observer waiting on this call still gets a reply
                    // instead of keeping an earlier result.
                    moduleAuthenLiveData.value=null
                }
                .collect {
                    moduleAuthenLiveData.value=it
                }
        }
        return moduleAuthenLiveData
    }

    // 获取收藏内容数据
    private val mineCollectionLiveData=MutableLiveData<MineCollectionEntity?>()
   /**
    * Sets menuList on the caller's entity and then posts that same instance. On failure the error
    * is only printed and nothing is posted.
    */
   fun getMineCollectionInfo(mineCollectionEntity: MineCollectionEntity):LiveData<MineCollectionEntity?>{
       viewModelScope.launch {
           getUserApi()
               .getMineCollectionData(PublicParams.getParams(context))
               .catch { it.printStackTrace() }
               .collect {
                   mineCollectionEntity.menuList=it
                   mineCollectionLiveData.value=mineCollectionEntity
               }
       }
       return mineCollectionLiveData
   }
    //获取红点和红点数字信息
    private val redPointAndNumberLiveData = MutableLiveData<MineCollectionEntity?>()
    fun redPointAndNumberList(collection: MineCollectionEntity):LiveData<MineCollectionEntity?>{
        viewModelScope.launch {
            // coroutineScope suspends until both async children finish, so the LiveData is set
            // exactly once, after both lists have been written into collection.
            coroutineScope {
                // 红点与红点数字并行请求，结果直接写入 collection
                val redPointPerimeter = async {
                    getUserApi()
                        .getRedPointPerimeter(PublicParams.getParams(BaseApplication.baseApplication))
                        .catch { it.printStackTrace() }
                        .collect { collection.redPointList = it }
                }
                val redNumberPerimeter = async {
                    getUserApi()
                        .getRedNumberPerimeter(PublicParams.getParams(BaseApplication.baseApplication))
                        .catch { it.printStackTrace() }
                        .collect { collection.redNumberList = it }
                }
                redPointPerimeter.await()
                redNumberPerimeter.await()
            }
            // Posted even if one or both requests failed. In that case the failed list keeps
            // whatever value the caller's collection already held.
            redPointAndNumberLiveData.value = collection
        }
        return redPointAndNumberLiveData
    }

    //获取红点数字列表

    private val redNumberListLiveData=MutableLiveData<List<RedNumberInfo>?>()
     /**
      * Unlike redPointAndNumberList, this builds params from the injected context before
      * launching. Errors are ignored silently, so observers keep the last posted list.
      */
     fun redNumberList() : LiveData<List<RedNumberInfo>?>{
         val params = PublicParams.getParams(context)
         viewModelScope.launch {
             getUserApi()
                 .getRedNumberPerimeter(params)
                 .catch { }
                 .collect {
                     redNumberListLiveData.value=it
                 }
         }
        return redNumberListLiveData
    }
}
