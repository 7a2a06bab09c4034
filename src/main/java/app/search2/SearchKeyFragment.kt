/*
 * Shows the search screen's keyword panel for one of four modes chosen by the fragment arguments:
 * hot searches plus local history, fuzzy-match results for a keyword, or a plain results state.
 * lazyInit wires views and listeners, then request() picks work by searchType: it asks SearchKeyVM
 * for hot templates or fuzzy results and reads history rows through the greenDAO SearchEntityDao.
 * The LiveData observers in onViewBound fill the template and result adapters and end the refresh
 * and loading state. Clicks on history tags, results or popular items post a ReplaceFragment event
 * over EventBus and save the keyword back into the history table. Download messages refresh app
 * rows in the template adapter.
 */
package app.search2

import android.animation.ObjectAnimator
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellanix.greendaolib.bean.SearchEntity
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.greendaolib.db.SearchEntityDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.pellanix.appcenter.data.bean.search.SearchDiscoverEntity
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.basecommons.bean.search.ISearchEntity
import com.torvenix.pellanix.basecommons.bean.search.SearchResultCollectionEntity
import com.torvenix.pellanix.basecommons.view.GradationScrollView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.noober.background.drawable.DrawableCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import display.DensityUtil
import download.cache.AppCache
import homepage.adapter.HomeMultiTypeAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.download4.BaseEventFragment
import app.databinding2.SearchKeyBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.config2.AppConfig
import appcenter.vm.search.SearchKeyVM
import app.search.SearchResultAdapter
import callback.LoadingCallback
import app.util.AppInfo2
import app.util.CountDownUtils
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.TrackingEvent
import app.util.setThrottledClick
import kotlin.math.abs

/**
 * Hosts the hot-search templates, the history tag layout and the fuzzy result list in one scroll
 * view; it is also the click listener for the result list.
 */
class SearchKeyFragment : BaseEventFragment<SearchKeyBinding>(), OnItemClickListener {
    private var viewModel: SearchKeyVM? = null // 发现搜索
    private var searchEntityDao: SearchEntityDao? = null // 搜索本地数据

    // 搜索结果列表
    private var resultAdapter: SearchResultAdapter? = null

    /**
     * Display mode read from the arguments in initData; one of the TYPE_ constants, and 0 until
     * the arguments are read.
     */
    private var searchType = 0
    private var keyword: String? = null // 输入的关键词
    private var templateAdapter: HomeMultiTypeAdapter? = null // 发现搜索adapter
    /**
     * Last scroll direction given to animateHeader, so the header only animates when the direction
     * changes.
     */
    private var isScrollUp: Boolean = false // 向上滑动。
    private var loadService: LoadService<*>? = null // 加载控制器
    /**
     * Whether the history layout is switched to the FIFTH_VALUE row limit; the delete button
     * toggles it.
     */
    private var isFold: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_key
    }


    /**
     * The view model is fetched on attach so that onViewBound can register observers on it before
     * lazyInit triggers any request.
     */
    override fun onAttachedHook() {
        viewModel = getViewModel(SearchKeyVM::class.java)
    }

    override fun onViewBound() {
        viewModel?.apply {
            // Both observers end the pull-to-refresh and switch loadService to success before
            // reading the payload, so a null payload still clears the loading state.
            fuzzySearchResult?.observe(viewLifecycleOwner, Observer {
                binding?.refreshLayout?.finishRefresh(true)
                loadService?.showSuccess()
                it?.let { fuzzySearchInfo ->
                    keyword?.let { key -> resultAdapter?.setKeyword(key) }
                    // Results are flattened into one list in a fixed order: tags, then feature
                    // properties, then apps. For example, 2 tags and 3 apps give 5 rows, with the
                    // tags first.
                    val entities =
                        mutableListOf<SearchResultCollectionEntity>()
                    val collector = ResultCollector(entities)
                    fuzzySearchInfo.tags?.let { tags ->
                        if (tags.isNotEmpty()) {
                            collector.addResults(tags)
                        }
                    }

                    fuzzySearchInfo.featureProperties?.let { properties ->
                        if (properties.isNotEmpty()) {
                            collector.addResults(properties)
                        }
                    }

                    fuzzySearchInfo.apps?.let { apps ->
                        if (apps.isNotEmpty()) {
                            collector.addResults(apps)
                        }
                    }
                    // The whole list is replaced on each emission, not appended to.
                    resultAdapter?.setNewInstance(entities)
                }
            })

            hotSearchData?.observe(viewLifecycleOwner, Observer {
                binding?.refreshLayout?.finishRefresh(true)
                loadService?.showSuccess()
                // The hot list is shown only when the payload has at least one template; a null
                // payload or an empty template list hides it.
                var isShowList = false;
                it?.apply {
                    templates?.let { newTemplates ->
                        if (newTemplates.size > 0) {
                            isShowList = true
                            updateTemplates(newTemplates)
                        }
                    }
                }
                if (isShowList) {
                    binding?.hotList?.visibility = View.VISIBLE
                } else {
                    binding?.hotList?.visibility = View.GONE
                }
            })
        }
    }


    /**
     * The order matters: loadService must exist before request() may call it, and the adapters
     * from initListeners must exist before any observer result arrives.
     */
    override fun lazyInit() {
        initLoadSir()
        initListeners()
        initData()
        binding?.refreshLayout?.setOnRefreshListener(this::onRefresh)
    }

    /**
     * 关于加载控制
     */
    private fun initLoadSir() {
        val loadSir = LoadSir.getDefault()
        // LoadSir wraps the refresh layout, so its loading, error and success states replace that
        // whole area.
        loadService = loadSir.register(binding?.refreshLayout) { v: View -> onRetry(v) }
    }

    /**
     * 重试
     *
     * @param v 视图
     */
    private fun onRetry(v: View) {
        // A retry only switches to the loading callback; no request is made here.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 事件初始化
     */
    private fun initListeners() {
        initRecyclerViews()
        initBanner()
        // All listeners below need a non-null context, so none of them are set if the fragment has
        // no context yet.
        context?.let { context ->
            binding?.backButton?.setOnClickListener { view ->
                showClearHistoryDialog(context, view)
            }
            // Toggles the history layout between the THIRD_VALUE and FIFTH_VALUE row limits and
            // swaps the button icon to match, flipping isFold each time.
            binding?.deleteButton?.setThrottledClick {
                if (isFold) {
                    binding?.tagLayout?.maxRows = AppConfig.THIRD_VALUE
                    binding?.deleteButton?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_search_history_expand
                        )
                    )
                    isFold = false
                } else {
                    binding?.tagLayout?.maxRows = AppConfig.FIFTH_VALUE
                    binding?.deleteButton?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_search_history_retract
                        )
                    )
                    isFold = true
                }
            }
        }

    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The DAO comes from the shared database manager singleton and is used by every history
        // read, save and delete in this class.
        searchEntityDao = BamenDBManager.getInstance().daoSession.searchEntityDao
        arguments?.let {
            // A missing argument gives 0, which matches no TYPE_ constant, so request() then does
            // nothing.
            searchType = it.getInt(KEY_IS_H5_GAME_SEARCH)
            if (searchType == TYPE_KEYWORD
                || searchType == TYPE_H5
            ) {
                // Only the keyword and H5 modes carry a search key; the result mode keeps keyword
                // null.
                keyword = it.getString(KEY_SEARCH_KEY)
            }
        }
        // Every mode except hot search hides the hot list and shows the result list.
        if (searchType == TYPE_RESULT
            || searchType == TYPE_KEYWORD
            || searchType == TYPE_H5
        ) {
            binding?.hotList?.visibility = View.GONE
            binding?.historyList?.visibility = View.VISIBLE
        }
        request()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerViews() {
        binding?.hotList?.let { hotList ->
            hotList.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off because the list sits inside the outer scroll view, which
            // does the scrolling.
            hotList.isNestedScrollingEnabled = false
            // The adapter starts with no data; updateTemplates fills it when hot-search data
            // arrives.
            templateAdapter = HomeMultiTypeAdapter(1100, null)
            hotList.adapter = templateAdapter
        }
        binding?.historyList?.let { historyList ->
            historyList.layoutManager = LinearLayoutManager(activity)
            resultAdapter = SearchResultAdapter()
            historyList.adapter = resultAdapter
            // Result rows go to this fragment's onItemClick.
            resultAdapter?.setOnItemClickListener(this)
        }
        binding?.scrollView?.setScrollViewListener { view: GradationScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            scrollViewEvent(
                view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
    }

    /**
     * Any scroll moves the header and hides the soft keyboard; the x values and the view are
     * passed in but not used.
     */
    private fun scrollViewEvent(
        view: GradationScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        animateHeader(scrollY)
        if (activity != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(
                activity?.window?.decorView?.windowToken,
                0
            )
        }
    }

    /**
     * 请求数据
     */
    private fun request() {
        when (searchType) {
            // 热搜词
            TYPE_HOT -> {
                // The hot-search request always asks for page 1 of the fixed "zksySearch" list.
                val params = PublicParams.instance(context)
                params["pageNum"] = "1"
                viewModel?.getHotSearchData("zksySearch", params)
                val searchEntities = getSearchHistory()
                // With no saved history the tag layout is left untouched and the delete button
                // keeps its current visibility.
                if (searchEntities.size > 0) {
                    // Old tags are cleared first so that a pull-to-refresh does not add the
                    // history twice.
                    binding?.tagLayout?.removeAllViews()
                    binding?.tagLayout?.maxRows = AppConfig.THIRD_VALUE
                    for (searchEntity in searchEntities) {
                        addHistoryView(searchEntity)
                    }
                    // The 500 ms delay gives the tag layout time to lay out its children before
                    // rowsCount is read; the button is shown only when the tags need more than
                    // THIRD_VALUE rows.
                    lifecycleScope.launch {
                        delay(500)
                        if ((binding?.tagLayout?.rowsCount ?: 0) > AppConfig.THIRD_VALUE){
                            binding?.deleteButton?.visibility = View.VISIBLE
                        }else{
                            binding?.deleteButton?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            // h5弹窗 搜索结果弹窗
            TYPE_KEYWORD, TYPE_H5 -> {
                requestSearchResult()
            }
            // The result mode has nothing to load and only closes the refresh and loading state.
            TYPE_RESULT -> {
                binding?.refreshLayout?.finishRefresh(true)
                loadService?.showSuccess()
            }
        }
    }

    /**
     * 顶部横幅
     */
    private fun initBanner() {
        // The banner shows only while welfare info is set; the countdown runs over the absolute
        // gap between the expire and current times.
        if (!TextUtils.isEmpty(AppConfig.NEWBIE_WELFARE_INFO)) {
            binding?.emptyLayout?.visibility = View.VISIBLE
            ImageLoader.displayImage(
                context,
                AppConfig.NEWBIE_WELFARE_INFO,
                binding?.searchIcon
            )
            val countdownTimer = CountDownUtils.createSecondCountdown(
                abs(AppConfig.NEWBIE_WELFARE_EXPIRE_TIME - AppConfig.NEWBIE_WELFARE_CURRENT_TIME),
                object : CountDownUtils.CountDownListener {
                    override fun onTick2(day: String?, second: Long) {
                        binding?.searchText?.text = day
                    }

                    // Clearing NEWBIE_WELFARE_INFO on finish means later calls to initBanner hide
                    // the banner straight away.
                    override fun onFinish2() {
                        binding?.emptyLayout?.visibility = View.GONE
                        AppConfig.NEWBIE_WELFARE_INFO = ""
                    }

                }
            )
            countdownTimer?.start()
        } else {
            binding?.emptyLayout?.visibility = View.GONE
        }
        binding?.searchIcon?.let {
            // The click is set whether or not the banner is shown, and it does nothing while the
            // jump URL is null.
            it.setThrottledClick {
                AppConfig.NEWBIE_WELFARE_URL?.let { jumpUrl ->
                    PageJumpUtil.jump(activity, jumpUrl, null)
                }
            }
        }
    }

    /**
     * 清空历史记录弹窗
     *
     * @param view 视图
     */
    private fun showClearHistoryDialog(context: Context, view: View) {
        DialogHelper.createTwoTextDialog(
            context, getString(R.string.warm_prompt),
            getString(R.string.clear_history),
            getString(R.string.cancel), getString(R.string.confirm),
            ClearAllListener(this)
        ).show()
    }

    /**
     * 全部清除
     */
    private inner class ClearAllListener(private val outer: SearchKeyFragment) :
        CommonDialog.DialogButtonListener {
        override fun onClick(commonDialog: CommonDialog?, tag: Int) {
            when (tag) {
                // Tag 3 is the button value this code treats as confirm. The database is
                // cleared and the tags already in the layout are removed.
                3 -> {
                    // The rows go through outer, the fragment passed in.
                    outer.searchEntityDao?.deleteAll()
                    outer.binding?.tagLayout?.removeAllViews()
                }
            }
        }
    }

    /**
     * 下拉刷新
     *
     * @param it 刷新布局
     */
    private fun onRefresh(it: RefreshLayout) {
        request()
    }

    /**
     * 获取搜索历史记录
     *
     * @return 列表信息
     */
    private fun getSearchHistory(): List<SearchEntity> {
        // History comes from the local table only; a null DAO or an empty table gives an empty
        // list.
        val allSearchEntity = searchEntityDao?.loadAll()
        val searchHistory = if (allSearchEntity != null && allSearchEntity.isNotEmpty()) {
            // The sort is in place and ascending by time. distinctBy then keeps the first and so
            // oldest row for each key: rows A(1), B(2), A(3) become A(1), B(2).
            allSearchEntity.sortBy { it.searchTime }
            allSearchEntity.distinctBy { it.key }.toMutableList()
        } else {
            mutableListOf()
        }
        return searchHistory
    }

    /**
     * 添加历史记录视图
     *
     * @param searchEntity 搜索记录
     */
    private fun addHistoryView(searchEntity: SearchEntity) {
        context?.let { context ->
            val tv: TextView = createTagView(context, searchEntity.key)
            // The tag acts only inside BmSearchActivity; it posts mode 4 with the key and saves
            // the entry again with a new time, so it moves up in history.
            tv.setThrottledClick {
                if (activity is BmSearchActivity) {
                    EventBus.getDefault().post(ReplaceFragment(true, searchEntity.key, 4))
                    hideKeyboard()
                    searchEntity.searchTime = System.currentTimeMillis()
                    saveSearchEntity(searchEntity, searchEntity.key)
                }
            }
            // A long press asks before deleting only this entry; returning true consumes the event
            // so no click follows.
            tv.setOnLongClickListener { v: View ->
                DialogHelper.createTwoTextDialog(
                    context, getString(R.string.warm_prompt),
                    getString(R.string.clear_individual_records),
                    getString(R.string.cancel), getString(R.string.confirm),
                    DeleteRecordListener(this, searchEntity, tv)
                ).show()
                true
            }

            // Each tag is put at index 0, so the last row added shows first; with the ascending
            // sort this puts the newest search at the front.
            binding?.tagLayout?.addView(tv, 0)
        }
    }

    /**
     * 单个删除事件监听
     */
    private inner class DeleteRecordListener(
        private val outer: SearchKeyFragment,
        private val searchEntity: SearchEntity,
        private val thisView: TextView
    ) : CommonDialog.DialogButtonListener {
        override fun onClick(commonDialog: CommonDialog?, tag: Int) {
            when (tag) {
                3 -> {
                    // The tag view is removed from the layout together with its row in the
                    // database.
                    searchEntityDao?.delete(searchEntity)
                    // Only this one view is removed; the other tags keep their places.
                    binding?.tagLayout?.removeView(thisView)
                }
            }
        }
    }

    /**
     * 隐藏搜索键盘
     */
    private fun hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is hidden for any focused field in
        // the window.
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(
            activity?.window?.decorView?.windowToken,
            0
        )
    }

    /**
     * 创建标签视图
     *
     * @param context 上下文对象
     * @param key     关键字
     * @return TextView 对象
     */
    private fun createTagView(context: Context, key: String?): TextView {
        val mTv = TextView(context)
        // Gives a rounded, outlined pill: 15 dp corners with a 0.5 dp stroke and no fill set.
        val mBgDr = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dp(context, 15.0).toFloat())
            .setStrokeColor(Color.parseColor("#E8E8E8")) //描边颜色
            .setStrokeWidth(DensityUtil.dp(context, 0.5).toFloat()) //描边宽度
            .build()
        mTv.background = mBgDr
        // Fixed 24 dp height with width set by the text; the 12 dp top and 8 dp right margins
        // space the tags in the flow layout.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtil.dp(context, 24.0)
        )
        params.leftMargin = 0
        params.bottomMargin = 0
        params.topMargin = DensityUtil.dp(context, 12.0)
        params.rightMargin = DensityUtil.dp(context, 8.0)
        mTv.layoutParams = params
        // A single line keeps long keywords from growing the tag's fixed height.
        mTv.setSingleLine()
        mTv.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dp8), 0,
            resources.getDimensionPixelOffset(R.dimen.dp8), 0
        )

        mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mTv.setText(key)
        mTv.gravity = Gravity.CENTER
        mTv.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        return mTv
    }

    /**
     * 滚动时平移顶部横幅
     *
     * @param scrollY y轴滚动距离
     */
    private fun animateHeader(scrollY: Int) {
        // Any offset below the top counts as scrolled up. For example, scrollY going from 0 to 5
        // slides the header 40 dp along x; going back to 0 slides it home, and scrolls in between
        // start nothing.
        val scrollUp = scrollY > 0
        if (isScrollUp != scrollUp) {
            // isScrollUp is only updated when the header view exists, so the change is retried on
            // the next scroll if it was missing.
            binding?.emptyLayout?.let { mFloatingHeadView ->
                isScrollUp = scrollUp
                val mAnimator: ObjectAnimator?
                if (scrollUp) {
                    mAnimator = ObjectAnimator.ofFloat(
                        mFloatingHeadView,
                        "translationX", 0f,
                        activity?.let { DensityUtils.dpToPxFloat(it, 40f) } ?: 0f
                    )
                } else {
                    mAnimator = ObjectAnimator.ofFloat(
                        mFloatingHeadView,
                        "translationX",
                        activity?.let { DensityUtils.dpToPxFloat(it, 40f) } ?: 0f,
                        0f
                    )
                }
                mAnimator?.setDuration(200)
                mAnimator?.start()
            }
        }
    }

    /**
     * 设置热门搜索条目
     *
     * @param view          条目视图
     * @param searchPopular 热门搜索数据
     * @param position      位置
     */
    private fun setData(view: ConstraintLayout, searchPopular: SearchDiscoverEntity, position: Int) {
        context?.let { context ->
            val rankText = view.findViewById<AppCompatTextView>(R.id.tv_rank)
            // The rank shown is one-based: position 0 shows "1".
            rankText.text = (position + 1).toString()
            val rankBackground = view.findViewById<AppCompatImageView>(R.id.iv_popular_rank_bg)
            // Only the first three positions get the rank badge and the main colour; the rest use
            // the grey colour.
            if (position != 0 && position != 1 && position != 2) {
                rankBackground.visibility = View.GONE
                rankText.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            } else {
                rankBackground.visibility = View.VISIBLE
                rankText.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            }
            val popularIcon = view.findViewById<AppCompatImageView>(R.id.iv_popular_icon)
            val popularTitle = view.findViewById<AppCompatTextView>(R.id.tv_popular_title)
            val label = view.findViewById<AppCompatImageView>(R.id.iv_label)
            ImageLoader.displayImage(this.context, searchPopular.icon, popularIcon)
            popularTitle.text = searchPopular.keyword
            // A tag value that matches none of these cases leaves the label as it was.
            when (searchPopular.tag) {
                AppConfig.FIRST_VALUE -> {
                    label.visibility = View.GONE
                }
                AppConfig.SECOND_VALUE -> {
                    label.visibility = View.VISIBLE
                    label.setImageResource(R.drawable.ic_degree_heat)
                }
                AppConfig.THIRD_VALUE -> {
                    label.visibility = View.VISIBLE
                    label.setImageResource(R.drawable.ic_new_hot_search)
                }
                AppConfig.FOURTH_VALUE -> {
                    label.visibility = View.VISIBLE
                    label.setImageResource(R.drawable.ic_rise)
                }
            }
            view.setThrottledClick {
                PopularClickHandler(searchPopular).handleClick(it)
            }
        }
    }

    /**
     * 热门搜索点击
     */
    private inner class PopularClickHandler(private val entity: SearchDiscoverEntity) {
        /**
         * The keyword is logged to tracking before the branch, so both paths record the click.
         */
        fun handleClick(view: View?) {
            entity.keyword?.apply {
                TrackingEvent.trackEventWithValue(context, "搜索合集点击", this)
            }
            // With no jump URL the item acts as a keyword search (mode 2) and is saved to history;
            // otherwise the URL is opened and no history is saved.
            if (TextUtils.isEmpty(entity.jumpUrl)) {
                val searchEntity = SearchEntity()
                searchEntity.key = entity.keyword
                EventBus.getDefault()
                    .post(ReplaceFragment(true, entity.keyword ?: "", 2))
                hideKeyboard()
                searchEntity.searchTime = System.currentTimeMillis()
                saveSearchEntity(searchEntity, entity.keyword)
            } else {
                PageJumpUtil.jump(context, entity.jumpUrl, null)
            }
        }
    }

    private fun requestSearchResult() {
        activity?.let { context ->
            val params = PublicParams.instance(context)
            // A null keyword is sent as an empty string; the result list always asks for page 1
            // and sends the app version code.
            params["keyword"] = keyword ?: ""
            params["pageNum"] = "1"
            params["versionNo"] = AppInfo2.getVersionCode(context).toString()
            // Only the H5 mode adds the terminal parameter.
            if (searchType == TYPE_H5) {
                params["terminal"] = "h5"
            }
            viewModel?.getFuzzySearchList(params)
        }

    }

    private fun updateTemplates(data: List<BmHomeNewTemplates>) {
        context?.let { context ->
            val multiAppInfo: List<HomeMultipleTypeModel> =
                HomeMultipleTypeModel.transformTemplatesDatas(
                    context,
                    data
                )
            // The templates are turned into typed home rows first and then replace the adapter's
            // whole list.
            templateAdapter?.setNewInstance(multiAppInfo.toMutableList())
        }
    }

    private fun saveSearchEntity(entity: SearchEntity, key: String?) {
        // Saving keeps one row per key: the first row with a matching key is deleted before the
        // new entity is written, so its searchTime decides its place in history.
        if (!searchEntityDao?.loadAll().isNullOrEmpty()) {
            val existingEntity =
                searchEntityDao?.loadAll()?.find { it.key == key }
            if (ObjectUtils.isNotEmpty(existingEntity)) {
                searchEntityDao?.delete(existingEntity)
            }
        }
        searchEntityDao?.insertOrReplace(entity)
    }

    private class ResultCollector(private val list: MutableList<SearchResultCollectionEntity>) {
        fun addResults(results: List<*>) {
            for (result in results) {
                // Each element must implement ISearchEntity; the cast is unchecked and throws
                // ClassCastException otherwise.
                val entity = result as ISearchEntity
                list.add(SearchResultCollectionEntity(entity.type, entity.resultName))
            }
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from resultAdapter, not from the adapter passed in.
        val item = resultAdapter?.getItem(position) as SearchResultCollectionEntity?
        if (item != null) {
            if (activity is BmSearchActivity) {
                hideKeyboard()
                // Mode 1 is posted before the save, so navigation happens even if saving then
                // fails.
                EventBus.getDefault()
                    .post(ReplaceFragment(true, item.name ?: "", 1))
                if (!TextUtils.isEmpty(item.name)) {
                    // A SQLiteException while saving is swallowed, so a database error does not
                    // stop the click.
                    try {
                        val searchEntity = SearchEntity()
                        searchEntity.key = item.name
                        searchEntity.searchTime = System.currentTimeMillis()
                        saveSearchEntity(searchEntity, item.name)
                    } catch (e: SQLiteException) {
                        /* ignored */
                    }
                }
            }
        }
    }


    /**
     * Download progress only refreshes an app's state while it is still in AppCache; the return
     * value is always 0.
     */
    override fun onPrimaryMessage(primary: Any?): Int {
        val appInfo = primary as AppInfo?
        if (appInfo != null) {
            if (AppCache.isInCache(appInfo.appid)) {
                templateAdapter?.refreshAppState(appInfo)
            }
        }
        return 0
    }

    override fun onSecondaryMessage(message: Any?) {
        val appInfo = message as AppInfo?
        if (appInfo != null) {
            // 这里表示缓存还在
            if (AppCache.isInCache(appInfo.appid)) {
                // Refreshes the whole row for the app, not only its state.
                templateAdapter?.refreshItemByInfo(appInfo)
            }
        }
    }

    /**
     * 界面数据的消息处理
     *
     * @param message 任意对象
     */
    override fun onDataMessage(message: Any?) {
        val appInfo = message as AppInfo?
        if (appInfo != null) {
            // Unlike the other two handlers, this one refreshes without checking AppCache.
            templateAdapter?.refreshAppState(appInfo)
        }
    }

    companion object {
        /**
         * Bundle keys: the first holds the display mode, even though its value names the H5 case.
         */
        private val KEY_IS_H5_GAME_SEARCH: String = "isH5GameSearch"
        private val KEY_SEARCH_KEY: String = "search_key"
        var TYPE_HOT: Int = 1// 热门搜索弹窗
        var TYPE_KEYWORD: Int = 2 // 搜索结果弹窗
        var TYPE_RESULT: Int = 3
        var TYPE_H5: Int = 4 // h5弹窗 搜索结果弹窗

        /**
         * The type selects one of the TYPE_ modes; the key is read back only for TYPE_KEYWORD and
         * TYPE_H5.
         */
        fun newInstance(type: Int, key: String?): SearchKeyFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_IS_H5_GAME_SEARCH, type)
            bundle.putString(KEY_SEARCH_KEY, key)
            val fragment = SearchKeyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
