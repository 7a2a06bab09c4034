/*
 * Backs an app's comment screen: each public method starts a repository flow in viewModelScope and
 * posts what it collects to one of the LiveData fields, while fetchPage supplies the paged comment
 * list to the base page loader. The fields commentSortType, commentType and appId are read only
 * when fetchPage builds its request, so they must be set before a page is loaded. Errors are
 * treated differently per call: some post null, some go to handleError, and some are only printed,
 * which leaves the LiveData as it was.
 */
package app.comment

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.AppLog
import app.util.GsonUtils
import app.util.PublicParams
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ScoreInfo
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import org.threeten.bp.format.DateTimeFormatter
import accounttransaction.viewmodel.MapUtils
import java.net.URLDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

class AppDetailsCommentVM : BasePageLoadViewModel<CommentListInfo>() {
    /**
     * Built on first use and shared by every call in this view model.
     */
    private val repository by lazy {
        AppDetailsRepository()
    }
    val commentScoreLiveData = MutableLiveData<CommentScoreInfo>()
    val identityLiveData = MutableLiveData<LiangPingGroupEntity>()
    val accessLiveData = MutableLiveData<ScoreInfo>()
    val submitLiveData = MutableLiveData<Boolean>()
    val activityLiveData = MutableLiveData<List<BmActivityEntity>>()
    val setLightCommentLiveData = MutableLiveData<Boolean>()

    /**
     * Sent as "sortType" by fetchPage; changing it affects only pages loaded afterwards.
     */
    var commentSortType = 0

    /**
     * Sent as "filterType" by fetchPage; its value of 1 is used until a caller changes it.
     */
    var commentType = 1

    var appId = 0

    fun getCommentData(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.appStatistics(map).catch {
                it.printStackTrace()
                // Posting null on failure lets observers tell a failed load apart from no response
                // yet.
                commentScoreLiveData.value = null
            }.collect {
                commentScoreLiveData.value = it
            }
        }
    }

    /**
     * 获取亮评身份
     * */
    fun liangDown() {
        val params = PublicParams.getParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            // On failure the error is only printed, so identityLiveData keeps its previous value.
            repository.getIdentity(params)
                .catch { it.printStackTrace() }
                .collect {
                    identityLiveData.value = it
                }
        }
    }

    fun confirmPower(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.checkScore(map).catch {
                it.printStackTrace()
            }.collect {
                accessLiveData.value = it
            }
        }
    }

    fun submitScore(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.submitScore(map).catch {
                it.printStackTrace()
                // Only success posts to submitLiveData, and it always posts true; failures reach
                // observers through handleError instead.
                handleError(it)
            }.collect {
                submitLiveData.value = true
            }
        }
    }

    fun like(map: Map<String, Any>){
        viewModelScope.launch {
            // Unlike cancelLike, a failure here is not passed to handleError, and success updates
            // no LiveData.
            repository.appPraise(map).catch {
                it.printStackTrace()
            }.collect {
                AppLog.logger.info("点赞成功")
            }
        }
    }

    fun cancelLike(map: Map<String, Any?>){
        viewModelScope.launch {
            repository.praiseCancel(map).catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                AppLog.logger.info("取消点赞")
            }
        }
    }

    fun getByPositionCodes() {
        viewModelScope.launch {
            repository.getPositionConfig("comment_activity_config")
                .catch {
                    activityLiveData.value = null
                }
                .collect {
                    if (it != null) {
                        // The config value arrives URL-encoded and must be decoded before it can
                        // be parsed as JSON.
                        val value = URLDecoder.decode(it.value, "UTF-8")
                        val commonSingleConfig: MutableList<BmActivityEntity>? = mutableListOf()
                        // Malformed JSON gives null here, and an empty list is then posted instead
                        // of null.
                        val repos = try {
                            GsonUtils.gson.fromJson<List<BmActivityEntity>>(value, object : TypeToken<List<BmActivityEntity>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        repos?.asIterable().let {
                            if (it != null) {
                                for (entity in it) {
                                    // An entry missing either time is skipped, and the scan goes on
                                    // with the later entries.
                                    if (TextUtils.isEmpty(entity.startTime) || TextUtils.isEmpty(entity.endTime)) {
                                        continue
                                    }

                                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                    val startTime = LocalDateTime.parse(entity.startTime, formatter)
                                    val endTime = LocalDateTime.parse(entity.endTime, formatter)
                                    // Formatting and re-parsing drops the fractional seconds, so
                                    // now is compared at whole-second precision like the
                                    // configured times.
                                    val now = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter) //当前时间格式化为指定格式并赋值给新的变量
                                    // Both time checks are strict: if the start is 10:00:00 and
                                    // the current second is 10:00:00, the entry is not kept yet.
                                    // An entry is also dropped if its banner or jumpUrl is empty.
                                    if (!TextUtils.isEmpty(entity.banner) && !TextUtils.isEmpty(entity.jumpUrl) && startTime.isBefore(now) && endTime.isAfter(now)) {
                                        commonSingleConfig?.add(entity)
                                        Log.i("Activity.Check", "活动进行中")
                                    } else {
                                        Log.i("Activity.Check", "活动已结束")
                                    }
                                }
                            }
                        }
                        // Only entries that passed the check are posted. A null config posts
                        // nothing, while a flow error posts null.
                        activityLiveData.value = commonSingleConfig
                    }
                }
        }
    }

    override suspend fun fetchPage(): Flow<List<CommentListInfo>?> {
        // Builds the request for the current page, ten comments per page; the page number comes
        // from the base class.
        val params = PublicParams.getParams(getContext()).apply {
            MapUtils.put(commentSortType, this, "sortType")
            MapUtils.put(commentType, this, "filterType")
            this["pageNum"] = page
            this["pageSize"] = 10
            MapUtils.put(appId, this, "id")
        }
        return repository.fetchPage(params)
    }

    fun lightCommentAdd(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.lightCommentAdd(map)
                .catch { e ->
                    e.printStackTrace()
                    handleError(e)
                }
                .collect { setLightCommentLiveData.value = true }
        }
    }
    fun lightCommentCancel(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.lightCommentCancel(map)
                .catch { e ->
                    e.printStackTrace()
                    handleError(e)
                }
                .collect { setLightCommentLiveData.value = false }
        }
    }
}
