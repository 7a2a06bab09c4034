/*
 * Builds the data for a game short-video home screen and pages a game list below it, publishing
 * results through LiveData. homeData starts three requests at once: recommendations, recent visits
 * (after looking up a category id) and a config-driven subject. It publishes one combined home
 * entity once the first two finish. The subject is written to currentSubject instead, so that
 * field may still be null when homeLiveData changes. gameList reads the tag, property and page
 * fields at call time, and loadNextPage relies on an earlier gameList call for the page location.
 */
package homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.repo.CommonRepository
import app.repo.HomeRepository
import app.repo.ThreeClassificationRepo
import app.util.GsonUtils
import app.util.PublicParams
import app.util.SystemUtil
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoHomeEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoTopicEntity
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import java.net.URLDecoder
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class GameShortVideoViewModel : BaseViewModel2() {
    private val repository by lazy { AppDetailsRepository() }
    val libraryRepository by lazy { HomeRepository() }
    val searchRepository by lazy { CommonRepository() }
    val categoryRepository by lazy { ThreeClassificationRepo() }

    /**
     * Filters sent with every gameList request; 0 is sent as is when unset, and changes apply only
     * to the next request.
     */
    var gameTagId: Long = 0
    var featurePropertyId: Long = 0
    /**
     * One-based page for gameList; loadNextPage raises it before requesting, while refresh resets
     * it without reloading the game list itself.
     */
    var pageNum: Int = 1
    /**
     * Set only by gameList, so calling loadNextPage before any gameList call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPageLocation: String
    /**
     * Stays null until the config, topic, random data entry and subject app list all arrive; any
     * early return leaves the previous value in place.
     */
    var currentSubject: GameShortVideoSubjectEntity? = null

    /**
     * Null here means the recommend or recent-visit chain failed, not that there is no content.
     */
    val homeLiveData = MutableLiveData<GameShortVideoHomeEntity?>()
    val appListLiveData = MutableLiveData<List<AppInfoEntity>?>()
    val hotWordsLiveData = MutableLiveData<List<HotWordsInfo>?>()

    fun homeData() {
        viewModelScope.launch(Dispatchers.Main) {
            var recommendData: DataHomeContentBean? = null
            var recentVisitData: FilterCriteriaCollectionEntity? = null
            // Only the recommend and recent-visit chains set this; failures in the subject config
            // chain are printed and ignored.
            var error = false

            val asyncRecommend = async {
                libraryRepository.getRecommendData(
                    PublicParams.buildPlatformParams(BaseApplication.baseApplication).apply {
                        put("pageNum", "1")
                    }
                ).catch {
                    // This flag is written from several async blocks; they share the single
                    // dispatcher passed to launch, Dispatchers.Main, which is single-threaded.
                    error = true
                    it.printStackTrace()
                }.collect {
                    recommendData = it
                }
            }

            // The subject is loaded in its own job, so the home result does not wait for it
            val asyncConfig = async {
                viewModelScope.launch {
                    repository.getConfig("app_recommend_strategy").catch {
                        it.printStackTrace()
                    }.collect { config ->
                        if (config == null) return@collect
                        // The config value is URL-encoded JSON holding a "topic" object
                        val decodedValue = URLDecoder.decode(config.value, "UTF-8")
                        val map = GsonUtils.fromJson2<Map<String, Any>>(decodedValue)
                        val topicEntity = Gson().fromJson(
                            GsonUtils.toJson2(map?.get("topic")),
                            GameShortVideoTopicEntity::class.java
                        ) ?: return@collect
                        val dataEntity =
                            topicEntity.datas?.randomOrNull() ?: return@collect
                        repository.getSubjectAppList(
                            PublicParams.buildPlatformParams(BaseApplication.baseApplication).apply {
                                put("dataId", dataEntity.dataId.toString())
                                put("pageNum", "1")
                                // The subject shows at most four apps from its first page.
                                put("pageSize", "4")
                            }
                        ).catch {
                            it.printStackTrace()
                        }.collect { appList ->
                            currentSubject = GameShortVideoSubjectEntity(
                                location = topicEntity.location ?: 9,
                                dataEntity = dataEntity,
                                appList = appList
                            )
                        }
                    }
                }
            }

            val asyncRecentVisit = async {
                categoryRepository.customCategory(
                    PublicParams.buildParams(BaseApplication.baseApplication)
                ).catch {
                    error = true
                    it.printStackTrace()
                }.collect {
                    // Takes the id of the first category whose code is "single-game", or 0 if the
                    // list is null or has no match; recent visits are fetched once per emission of
                    // this flow.
                    val customCategoryId = it?.firstOrNull { it?.code == "single-game" }?.id ?: 0
                    repository.getRecentVisit(
                        PublicParams.buildBasicParams(BaseApplication.baseApplication).apply {
                            put("customCategoryId", customCategoryId)
                            put("recentVisitSize", 8)
                        }
                    ).catch {
                        error = true
                        it.printStackTrace()
                    }.collect {
                        recentVisitData = it
                    }
                }
            }

            // All three jobs are already running, so the order of these awaits does not change
            // timing; the result is set on the main dispatcher.
            asyncRecommend.await()
            asyncRecentVisit.await()
            asyncConfig.await()

            // A failure in either chain discards whatever data the other chain returned.
            if (error) {
                homeLiveData.value = null
            } else {
                homeLiveData.value = GameShortVideoHomeEntity(
                    recommendData,
                    recentVisitData
                )
            }
        }
    }

    fun loadNextPage() {
        // Requests the new page with the location saved by the last gameList call.
        pageNum += 1
        gameList(mPageLocation)
    }

    fun refresh() {
        pageNum = 1
        homeData()
    }

    /**
     * Result values are ignored and errors are only printed; appId is left out of the params when
     * null.
     */
    fun reportBehavior(behavior: String, appId: Int?) {
        viewModelScope.launch {
            repository.postBehavior(
                PublicParams.buildBasicParams(BaseApplication.baseApplication).apply {
                    put("behavior", behavior)
                    appId?.let { put("appId", it) }
                    put("uuId", SystemUtil.getUuid(BaseApplication.baseApplication))
                }
            ).catch {
                it.printStackTrace()
            }.collect {  }
        }
    }

    fun clearClickTagProperty() {
        reportBehavior("clear_click_tag_property", null)
    }

    fun reportDisplayApp(appId: Int?) {
        reportBehavior("display_app", appId)
    }

    fun reportDownloadApp(appId: Int?) {
        reportBehavior("download_app", appId)
    }

    fun reportDisplayAppRetention(appId: Int?) {
        reportBehavior("display_app_retention", appId)
    }

    fun gameList(pageLocation: String) {
        mPageLocation = pageLocation
        // Params are built before launching, so the request uses the field values at call time
        // even if they change while it runs.
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication).apply {
            put("pageSize", "20")
            put("gameTagId", gameTagId)
            put("featurePropertyId", featurePropertyId)
            put("pageNum", pageNum)
            put("uuId", SystemUtil.getUuid(BaseApplication.baseApplication))
            put("pageLocation",  pageLocation)
        }
        viewModelScope.launch {
            repository.getGameList(params).catch {
                it.printStackTrace()
                // Observers receive null on failure.
                appListLiveData.value = null
            }.collect {
                // Each emission replaces the value with that page's list, so the observer gets one
                // page at a time, not an accumulated list.
                appListLiveData.value = it
            }
        }
    }

    fun getKeyWord(params: Map<String, Any?>) {
        // Params are passed through unchanged; errors go to handleError and then clear the hot
        // words to null.
        viewModelScope.launch {
            searchRepository.getHotWords(params)
                .catch { handleError(it); hotWordsLiveData.value = null }
                .collect { hotWordsLiveData.value = it }
        }
    }
}
