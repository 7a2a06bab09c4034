/*
 * Shows a paged list of game entries whose request parameters come from the fragment arguments,
 * and reports exposure for WeChat mini-game entries as they come into view. onAttachedHook gets
 * the view model, and initViews then gives it either device parameters (when the custom category
 * id is -2) or filter parameters before the base class sets up the list. createAdapter builds the
 * list adapter and decides on the ranking badge and the mini-game click flow. Download event
 * messages update item state or progress in the adapter. After a refresh, or whenever scrolling
 * stops, checkVisibleWechatGames updates the shared loadedPositions, visiblePositions and
 * wechatGameMap so that each mini-game is reported once for each time it comes into view.
 */
package app.classification

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.CommonGameListAdapter
import app.activitycenter.GameListViewModel
import app.base.BasePageLoadViewModel
import app.config2.AppConfig
import app.databinding2.CommonGameListFragmentBinding
import app.download4.BaseEventListFragment
import app.util.PublicParams
import app.util.SystemUtil
import app.util.WeChatMiniGameUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import download.cache.AppCache

class CommonGameListFragment : BaseEventListFragment<AppInfoEntity, CommonGameListFragmentBinding>() {

    /**
     * Assigned in onAttachedHook; every later use goes through ?., so a missing view model makes
     * params, clicks and exposure reports do nothing.
     */
    private var viewModel: GameListViewModel? = null
    private var gameListAdapter: CommonGameListAdapter? = null
    private val refreshLayoutId = R.id.refreshLayout
    private val recyclerViewId = R.id.recycler_view


     /**
      * Adapter positions whose mini-game exposure has already been handled while they stay on
      * screen; a position is removed when it leaves the visible range, and the whole set is
      * cleared on refresh.
      */
     val loadedPositions = HashSet<Int>()

     /**
      * Positions that were visible at the previous check, used to find the ones that have since
      * scrolled away.
      */
     var visiblePositions = HashSet<Int>()

     /**
      * Caches fetched mini-game info by wechatAppId across scrolls and refreshes, so each id is
      * fetched only once.
      */
     var wechatGameMap: MutableMap<String, AppInfoEntity> = mutableMapOf()

    companion object {
        /**
         * Creates a new fragment instance with the specified arguments
         */
        fun newInstance(bundle: android.os.Bundle?): CommonGameListFragment {
            return CommonGameListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Builds request parameters from fragment arguments
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        // With null arguments only the common parameters are returned. A missing int key reads as
        // 0, and the size range defaults to 0..Long.MAX_VALUE.
        val map = PublicParams.buildParams(context)
        arguments?.let { bundle ->
            map["gameTagId"] = bundle.getInt(AppConfig.gameTagIdKey)
            map["customCategoryId"] = bundle.getInt(AppConfig.customCategoryIdKey)
            map["featurePropertyId"] = bundle.getInt(AppConfig.featurePropertyIdKey)
            map["rule"] = bundle.getString(AppConfig.ruleKey, "hot")
            map["packageSizeStart"] = bundle.getLong(AppConfig.packageSizeStartKey, 0)
            map["packageSizeEnd"] = bundle.getLong(AppConfig.packageSizeEndKey, Long.MAX_VALUE)
            map["filterRule"] = bundle.getInt("filterRule", 0)
            // The Application context stands in when the fragment is detached.
            map["uuId"] = SystemUtil.getDeviceId((context ?: app.base.BaseApplication.baseApplication)!!)
        }
        return map
    }

    override fun onAttachedHook() {
        viewModel = getViewModel(GameListViewModel::class.java)
    }

    override fun initViews() {
        val bundle = arguments

        // A missing customCategoryId key reads as -2, so it selects device parameters the same way
        // an explicit -2 does; a null bundle falls through to buildRequestParams.
        if( bundle!=null && bundle.getInt(
                AppConfig.customCategoryIdKey,
                -2,
            ) == -2)
        // 传入的id为-2时使用设备参数
        {

            viewModel?.params = buildDeviceParams()

        }
        else
        {
            viewModel?.params = buildRequestParams()

        }

        // addScrollListener runs after the base setup and attaches only if recyclerView is
        // non-null at that point.
        super.initViews()

        // Add scroll listener to detect visible items
        addScrollListener()
    }

    override fun getRecyclerViewId(): Int = recyclerViewId

    override fun getRefreshLayoutId(): Int = refreshLayoutId

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        val rule= arguments?.getString(AppConfig.ruleKey, "")
        val packageSizeStart= arguments?.getLong(AppConfig.packageSizeStartKey, 0)
        val packageSizeEnd=    arguments?.getLong(AppConfig.packageSizeEndKey, 0)
        // A missing end size reads as 0 here but as Long.MAX_VALUE in buildRequestParams, so both
        // values count as "no upper limit". Example: rule "hot", start 0, end missing gives true;
        // start 100 or rule "new" gives false.
        val showRanking = (rule != null && rule.contains("hot")
                && packageSizeStart== 0.toLong()
                && (packageSizeEnd == Long.MAX_VALUE || packageSizeEnd == 0L))
        // 创建普通游戏列表Adapter
        gameListAdapter=CommonGameListAdapter(
            null,
            arguments?.getInt(AppConfig.customCategoryIdKey) ?:0,
            tdTitle=arguments?.getString("title") ?: "" // 传入标题
        )

        //自带的上拉加载属性
           gameListAdapter?.loadMoreModule?.apply {
               // 剩余6项时触发预加载
               preLoadNumber = 6

           }

        //设置加载指定微信小游戏的点击事件
        if (arguments != null && arguments?.getInt(AppConfig.customCategoryIdKey,-2)?:-2==-2)
        {
            // The click is reported first, and the mini-program launches only if the report
            // succeeds. This uses the same -2 test as initViews but also requires non-null
            // arguments.
            gameListAdapter?.itemClickListener = {
                appInfo ->
                viewModel?.reportWechatClick(appInfo.appId, appInfo.recommendId) { success ->
                    if (success) {
                        WeChatMiniGameUtils.launchMiniProgram(context, appInfo.originalAppId,appInfo.wechatAppPath,appInfo.extData)
                    }
                }
            }
        }

        if (showRanking) {
            gameListAdapter?.showTagOrder = true
        }

        return this.gameListAdapter
    }


     override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    override fun onDataLoaded(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        super.onDataLoaded(isRefresh, data)
        // 在初始加载完成后检查可见项
        if (isRefresh && !data.isNullOrEmpty()) {
            loadedPositions.clear()
            visiblePositions.clear()
            recyclerView?.let { checkVisibleWechatGames(it) }
        }
    }

    override fun onDataMessage(msg: Any?) {
        // msg must be null or an AppInfo, because the cast throws otherwise. Unlike the two
        // handlers below, this one updates the adapter without checking AppCache.
        val appInfo = msg as AppInfo?
        gameListAdapter?.notifyItemStateChanged(appInfo)
    }

    override fun onSecondaryMessage(msg: Any?) {
        val appInfo = msg as AppInfo?
        if (AppCache.isInCache(appInfo?.appid ?: 0L)) {
            gameListAdapter?.notifyItemProgress(appInfo)
        }
    }

   override fun onPrimaryMessage(msg: Any?): Int {
        val appInfo = msg as AppInfo?
        if (AppCache.isInCache(appInfo?.appid ?: 0L)) {
            gameListAdapter?.notifyItemStateChanged(appInfo)
        }
        return 0
    }


  /**
   * Sends the common parameters plus OAID, manufacturer and model, but none of the filter keys;
   * used when the category id is -2.
   */
  fun buildDeviceParams(): MutableMap<String, Any> {
        val map = PublicParams.buildParams(context)
        map["oaid"] = SystemUtil.getOaid()
        Log.w("Sam.Rivers", "oaid -> ${SystemUtil.getOaid()}")
        map["deviceManufacturer"] = Build.MANUFACTURER
        map["deviceModel"] = Build.MODEL
        return map
    }


     fun checkVisibleWechatGames(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // With any other layout manager the check is skipped entirely.
        if (layoutManager !is LinearLayoutManager) return

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // 创建当前可见区域的位置集合
        val currentVisiblePositions = HashSet<Int>()
        // When nothing is visible both finders return -1, so the range is just -1, which the
        // bounds check at the later loop filters out.
        for (i in firstVisibleItem..lastVisibleItem) {
            currentVisiblePositions.add(i)
        }

        // 找出离开可见区域的位置
        val newPositions = HashSet(visiblePositions)
        // Example: previously visible 0..5, now 3..8, so 0..2 have left the view and can be
        // reported again when they come back; 3..5 stay in loadedPositions and are skipped, and
        // 6..8 are checked.
        newPositions.removeAll(currentVisiblePositions)

        // 从已检查集合中移除这些位置，确保它们可以被重新检查
        loadedPositions.removeAll(newPositions)

        visiblePositions = currentVisiblePositions

        // 获取可见范围内的微信小游戏，跳过已加载的项
        val wechatAppInfo = mutableListOf<AppInfoEntity>()
        val itemCount = gameListAdapter?.data?.size ?: 0

        for (position in firstVisibleItem..lastVisibleItem) {
            if (position in 0 until itemCount) {
                val item = gameListAdapter?.getItem(position)
                if ( item?.appWechatGame != null  && !loadedPositions.contains(position))
                {
                    wechatAppInfo.add(item)
                    loadedPositions.add(position)
                }
            }
        }

        // 处理找到的微信小游戏
        if (wechatAppInfo.isNotEmpty()) {
            for (appInfo in wechatAppInfo) {
                // A missing mini-game id is looked up under "".
                val wechatAppId = appInfo.appWechatGame?.wechatAppId ?: ""
                // The first sighting of a mini-game id fetches its info, fills wechatGameMap and
                // reports exposure from the callback. Later sightings report from the map.
                if (!wechatGameMap.containsKey(wechatAppId)) {
                    viewModel?.fetchWechatGameInfo(wechatAppId) { pair ->
                        wechatGameMap[pair.first] = pair.second
                        // The callback stores the result under the id the callback returns and
                        // reports exposure only when that result has a non-empty appId.
                        if (pair.second.appId.isNotEmpty()) {
                            viewModel?.reportWechatExposure(pair.second.appId, pair.second.recommendId)
                        }
                    }
                } else {
                    wechatGameMap[wechatAppId]?.apply {
                        if (appId.isNotEmpty()) {
                            viewModel?.reportWechatExposure(appId, recommendId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Add scroll listener to detect when items become visible
     */
    fun addScrollListener() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Visibility is checked only once scrolling comes to rest, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisibleWechatGames(recyclerView)
                }
            }


        })
    }


        /**
         * Supplies the layout for the base class to inflate.
         */
        override fun getLayoutResId(): Int = com.torvenix.pellanix.appcenter.R.layout.fragment_common_game_list
}
