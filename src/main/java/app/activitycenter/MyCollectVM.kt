/*
 * ViewModel for a user's favorites, shared apps, comments and play history, with batch removal of
 * favorites and play history. Each method launches a coroutine in viewModelScope, collects a flow
 * from a lazily built repository, and writes the results into LiveData. Query methods return a new
 * LiveData per call, while both batch methods report through the shared batchDone field.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * @desp 我的收藏  ViewModel
 */
class MyCollectVM : BaseViewModel2() {
    /**
     * Both batch methods set this to true when their flow emits; this class never sets it to
     * false.
     */
    val batchDone = MutableLiveData<Boolean>()


    /**
     * Built on first use, so a ViewModel that is never queried never creates the repository.
     */
    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    /**
     * 我的收藏列表
     */
    fun collectList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>?> {
        // Each call returns its own LiveData, so callers must observe the returned instance;
        // earlier instances are not updated by later calls.
        val mldList = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            repository.collectList(map)
                .catch {
                    it.printStackTrace()
                    // On failure, null is posted so observers can tell a failed load from an empty
                    // list.
                    mldList.value = null
                }
                .collect {
                    mldList.value = it
                }
        }
        return mldList
    }

    /**
     * 批量取消收藏
     */
    fun batchCancelCollection(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.batchCancelCollection(map)
                .catch {
                    // On error, batchDone is left unchanged, so its observers get no update.
                    handleError(it)
                }
                .collect {
                    batchDone.value = true
                }
        }
    }

    /**
     * 取消收藏
     */
    fun cancelCollect(map: Map<String, String>): MutableLiveData<String> {
        // Starts with no value, and on failure it is never set, so observers only hear about
        // success.
        val mld = MutableLiveData<String>()
        viewModelScope.launch {
            repository.cancelCollect(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    mld.value = it
                }
        }
        return mld
    }

    /**
     * 我分享的数据
     */
    fun getAppShareList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>?> {
        val mld = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            repository.appShareList(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    mld.value = it
                }
        }
        return mld
    }


    /**
     * 我的评论
     */
    fun myComment(map: Map<String, Any>): MutableLiveData<List<CommentListInfo>?>{
        val mld = MutableLiveData<List<CommentListInfo>?>()
        viewModelScope.launch {
            repository.myComment(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    mld.value = it
                }
        }
        return mld
    }

    /**
     * 我玩过的
     */
    fun myPlayList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>?>{
        val mld = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            repository.myPlayList(map)
                .catch {
                    it.printStackTrace()
                    // Same null-on-failure rule as collectList, unlike the other queries, which
                    // pass errors to handleError.
                    mld.value = null
                }
                .collect {
                    mld.value = it
                }
        }
        return mld
    }


    /**
     * 批量删除我的足迹
     */
    fun batchCancelPlay(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.batchCancelPlay(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    // Uses the same field as batchCancelCollection, so an observer cannot tell
                    // which batch finished from the value alone.
                    batchDone.value = true
                }
        }
    }
}
