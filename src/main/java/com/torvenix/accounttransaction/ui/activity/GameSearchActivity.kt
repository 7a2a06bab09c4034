/*
 * Lets the user pick a game by searching a full game list, tapping a saved search tag or tapping a
 * recently played app, and returns that game to the caller. The view model loads the full list and
 * the recent-play list, and observe() turns them into allGamesAdapter's data and a row of
 * recent-app views. Searches filter allGamesAdapter's data into filteredAdapter, shown in
 * hotRecyclerView over the full list. Typed text is searched after a 500 ms debounce without
 * saving history, while the keyboard search action and the search button also save the keyword.
 * History lives in searchHistory, is shown as tags in flowLayout and is stored as one '#'-joined
 * string under "accountSearch". A pick is set as the OK result with gameId and gameName, is also
 * posted on EventBus as a NamedItem unless fromSuper is true, and then the activity finishes.
 */
package com.torvenix.accounttransaction.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.noober.background.drawable.DrawableCreator
import accounttransaction.adapter.AtSearchAdapter
import accounttransaction.databinding.ActivityGameSearchBinding
import viewmodel.GameSearchViewModel
import app.vip.ClickHandler
import app.util.TrackingEvent
import app.util.ToastUtils
import app.util2.EmptyViewHelper
import app.download3.ApkIndex
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.models.NamedItem
import app.base.DataBindingConfig
import comparator.AtSearchComparator
import display.DensityUtil
import com.torvenix.pellanix.BR
import pinyin.PinyinHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import callback.LoadingCallback
import callback.ErrorCallback
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Implements ClickHandler so that onClick can dispatch by view id: clearing the input, searching,
 * going back and clearing the saved history.
 */
class GameSearchActivity :
    BmBaseActivity<ActivityGameSearchBinding>(),
    ClickHandler {

    companion object {
        /** 打开游戏筛选（超值捡漏选游戏时 gameId 为 0）；path 为来源页。 */
        @JvmStatic
        fun startGameSearchActivity(context: Context, gameId: Int, path: String?) {
            // This helper always puts false under "formSuper", so a pick made from a screen opened
            // this way is also posted on EventBus.
            context.startActivity(Intent(context, GameSearchActivity::class.java)
                .putExtra("gameId", gameId)
                .putExtra("path", path)
                .putExtra("formSuper", false))
        }
    }

    /**
     * Registered on frameLayout in initView; it switches that area between the loading, error,
     * empty and content states.
     */
    private var loadService: LoadService<Any>? = null
    /**
     * Holds the last keyword read by performSearch, with all spaces removed.
     */
    private var searchText: String? = null
    /**
     * Stays null until loadHistory finds stored text or the first search runs; entries keep their
     * insertion order and are never duplicated by performSearch.
     */
    private var searchHistory: MutableList<String>? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the full game list, which is used by the side-bar letter lookup and as the source for
     * filtering.
     */
    private val allGamesAdapter = AtSearchAdapter()
    /**
     * Holds only the sorted matches of the current search.
     */
    private val filteredAdapter = AtSearchAdapter()
    private var comparator: AtSearchComparator? = null
    /**
     * When true, a pick is returned only as the activity result and no NamedItem is posted.
     */
    private var fromSuper = false
    private val viewModel by viewModels<GameSearchViewModel>()

    /**
     * Any keyword with a character in these surrogate-pair or symbol ranges is rejected by
     * performSearch before filtering.
     */
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    override fun getLayoutId(): Int = R.layout.activity_game_search

    /**
     * Passes the activity itself as the binding's viewModel variable, next to the
     * GameSearchViewModel given to the config.
     */
    override fun getDataBindingConfig(): DataBindingConfig? =
        DataBindingConfig(R.layout.activity_game_search, viewModel)
            .apply { addBindingParam(BR.viewModel, this@GameSearchActivity) }

    override fun getClassName() = getString(R.string.bm_search_transaction_game_page)

    override fun initView() {
        // The reload callback from the error or empty view loads the game list again if it is
        // empty; otherwise it repeats the search without recording history.
        loadService = LoadSir.getDefault()
            .register(binding?.frameLayout) {
                // The reload handler shows the loading state first, because the LiveData observer
                // or filterGames replaces it later with success, error or empty.
                loadService?.showCallback(LoadingCallback::class.java)
                if (allGamesAdapter.data.isEmpty()) {
                    viewModel.loadGameList()
                } else {
                    performSearch(false)
                }
            }
        fromSuper = intent.getBooleanExtra("formSuper", false)
        // Must run before setupRecyclerViews: it creates layoutManager, which setupRecyclerViews
        // then gives to recyclerView.
        setupSideBar()
        setupRecyclerViews()
        // Both loads start here, and their results arrive through the observers set up in
        // observe().
        viewModel.loadGameList()
        viewModel.loadRecentPlayList()
        // Only taps on the search_click child, registered in setupRecyclerViews, reach this
        // listener; the gameId string is parsed with 0 as the fallback.
        allGamesAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.search_click) {
                TrackingEvent.trackEventWithValue(this, "游戏筛选_搜索", allGamesAdapter.getItem(position).appName ?: "")
                if (!fromSuper) {
                    EventBus.getDefault().post(NamedItem(TextFormatter.parseInt(allGamesAdapter.getItem(position).gameId, 0), allGamesAdapter.getItem(position).appName ?: ""))
                }
                setResultAndFinish(TextFormatter.parseInt(allGamesAdapter.getItem(position).gameId, 0), allGamesAdapter.getItem(position).appName ?: "")
                // setResultAndFinish only stores the result, so this finish() is the call that
                // closes the screen.
                finish()
            }
        }
        filteredAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.search_click) {
                TrackingEvent.trackEventWithValue(this, "游戏筛选_搜索", filteredAdapter.getItem(position).appName ?: "")
                if (!fromSuper) {
                    EventBus.getDefault().post(NamedItem(TextFormatter.parseInt(filteredAdapter.getItem(position).gameId, 0), filteredAdapter.getItem(position).appName ?: ""))
                }
                setResultAndFinish(TextFormatter.parseInt(filteredAdapter.getItem(position).gameId, 0), filteredAdapter.getItem(position).appName ?: "")
                finish()
            }
        }
        // textChanges emits the current text on subscription and then each edit; debounce waits
        // until 500 ms pass with no change, so quickly typing "ab" gives one search for "ab".
        binding?.searchResult?.inputKey?.let { RxTextView.textChanges(it) }
            ?.debounce(500, TimeUnit.MILLISECONDS)
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                // The empty case does nothing until the full list has loaded. Once it has, it
                // hides the filtered list so the full list shows again and clears the adapter's
                // keyword.
                if (TextUtils.isEmpty(it)) {
                    //清除搜索内容时，将热门游戏显示出来，并将搜索过滤的列表隐藏
                    if (allGamesAdapter.data.size != 0) {
                        loadService?.showSuccess()
                        binding?.searchResult?.ivSearchIcon?.visibility = View.GONE
                        allGamesAdapter.searchKeyword = ""
                        binding?.hotRecyclerView?.visibility = View.GONE
                    }
                } else {
                    // Passes false, so typing alone never adds to the search history.
                    performSearch(false)
                    binding?.searchResult?.ivSearchIcon?.visibility = View.VISIBLE
                }
            }
        // IME_NULL covers an Enter key press. Returning true consumes the action, and any other
        // action is left to the default handling.
        binding?.searchResult?.inputKey?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding?.searchResult?.inputKey?.text
                if (TextUtils.isEmpty(text.toString())) {
                    //清除搜索内容时，将热门游戏显示出来，并将搜索过滤的列表隐藏
                    if (allGamesAdapter.data.size != 0) {
                        loadService?.showSuccess()
                        binding?.searchResult?.ivSearchIcon?.visibility = View.GONE
                        allGamesAdapter.searchKeyword = ""
                        binding?.hotRecyclerView?.visibility = View.GONE
                    }
                } else {
                    // Unlike the debounced watcher, an explicit submit saves the keyword to
                    // history.
                    performSearch(true)
                    binding?.searchResult?.ivSearchIcon?.visibility = View.VISIBLE
                }
                true
            } else {
                false
            }
        }
    }

    override fun loadData() {
    }


    override fun observe() {
        viewModel.apply {
            // A null emission is treated as empty; an empty list shows the error state when
            // offline and the empty view otherwise.
            allGamesLiveData.observe(this@GameSearchActivity) { games ->
                val gamesList = games ?: listOf()
                if (gamesList.isNotEmpty()) {
                    loadService?.showSuccess()
                    // Replaces the adapter's data; later filtering and letter lookups read this
                    // list.
                    allGamesAdapter.setNewInstance(gamesList.toMutableList())
                } else if (!NetworkState.isConnected()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    EmptyViewHelper.showEmptyView(loadService, 8)
                }
            }
            // Rebuilds the recent-apps row on each emission and hides the whole section when the
            // list is empty.
            recentPlayedLiveData.observe(this@GameSearchActivity) { recentlyPlayedApps ->
                //最近游戏列表UI填充
                binding?.apply {
                    if (ObjectUtils.isEmpty(recentlyPlayedApps)) {
                        searchHistory.root.visibility = View.GONE
                    } else {
                        searchHistory.root.visibility = View.VISIBLE
                        val playingRecentlyAppInfo = searchHistory.linearLayout
                        // Clearing first keeps a repeated emission from adding the same entries
                        // twice.
                        playingRecentlyAppInfo.removeAllViews()
                        recentlyPlayedApps?.forEachIndexed { i, it ->
                            val appListInfoView = LayoutInflater.from(this@GameSearchActivity)
                                .inflate(R.layout.item_playing_recently_app_info, null) as ConstraintLayout
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                            // Only the last item also gets a right margin, so the row has 15dp of
                            // space at both ends.
                            if (i == recentlyPlayedApps.size - 1) {
                                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                            }
                            appListInfoView.layoutParams = params
                            val iconView = appListInfoView.findViewById<View>(R.id.iv_playing_recently_app_icon) as BmRoundCardImageView
                            // Uses the default icon when the app or its icon is missing.
                            if (ObjectUtils.isEmpty(it.app) || TextUtils.isEmpty(it.app?.icon)) {
                                iconView.setIconImage(R.drawable.default_icon)
                            } else {
                                iconView.setIconImage(it.app?.icon)
                            }
                            iconView.setTagImage(it.appCornerMarks)
                            val nameView = appListInfoView.findViewById<TextView>(R.id.tv_playing_recently_app_name)
                            // If the name is missing, the text view keeps its text from the
                            // layout.
                            if (!ObjectUtils.isEmpty(it.app) && !TextUtils.isEmpty(it.app?.name)) {
                                nameView.text = it.app?.name
                            }
                            playingRecentlyAppInfo.addView(appListInfoView)
                            it.app?.id
                            appListInfoView.setOnClickListener { _ ->
                                if (!fromSuper) {
                                    // With no app, this posts id 0 and an empty name.
                                    EventBus.getDefault().post(NamedItem((it.app?.taurusGameId
                                        ?: 0).toInt(), (it.app?.name?.toString() ?: "")))
                                }
                                // The result is set only when an app is present, but the screen
                                // finishes in every case.
                                it.app?.let { setResultAndFinish(it.taurusGameId.toInt(), it.name ?: "") }
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onClick(v: View?) {
        binding?.let {
            when (v?.id) {
                R.id.iv_search_clear -> {
                    loadService?.showSuccess()
                    // Clearing the text also reaches the debounced watcher, which runs the same
                    // empty-case steps again after 500 ms.
                    it.searchResult.inputKey.setText("")
                    it.searchResult.ivSearchIcon.visibility = View.GONE
                    allGamesAdapter.searchKeyword = ""
                    it.hotRecyclerView.visibility = View.GONE
                }
                R.id.tv_search -> {
                    if (!TextUtils.isEmpty(it.searchResult.inputKey.text)) {
                        // performSearch reads the input itself and overwrites searchText with a
                        // space-free copy.
                        searchText = it.searchResult.inputKey.text.toString()
                        performSearch(true)
                    } else {
                        ToastUtils.showAppToast("搜索内容不能为空")
                    }
                }
                R.id.id_ib_include_viewSearch_back -> {
                    finish()
                }
                R.id.icon_search_close -> {
                    //清空历史记录
                    if (searchHistory != null && searchHistory?.size != 0) {
                        searchHistory?.clear()
                        saveHistory()
                        it.flowLayout.removeAllViews()
                        allGamesAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setupSideBar() {
        //设置右侧SideBar触摸监听
        binding?.let {
            // The side bar is given the title view, in which it can show the touched letter.
            it.sideBar.setTextView(binding?.title)
            layoutManager = LinearLayoutManager(this)
            layoutManager?.orientation = LinearLayoutManager.VERTICAL
            it.sideBar.setOnTouchingLetterChangedListener { letter ->
                //该字母首次出现的位置
                val position = allGamesAdapter.findPositionByLetter(letter[0].code)
                if (position != -1) {
                    val layoutParams = it.appBar.layoutParams as? CoordinatorLayout.LayoutParams
                    var appbarLayoutBehavior = layoutParams?.behavior
                    if (appbarLayoutBehavior is AppBarLayout.Behavior) {
                        appbarLayoutBehavior.topAndBottomOffset
                        // Collapses the app bar by setting the offset to minus its height (a 200
                        // px bar gets -200) so it does not cover the target row.
                        appbarLayoutBehavior.topAndBottomOffset = -it.appBar.height
                    }
                    // An offset of 0 puts the row for the first game with this letter at the top
                    // of the list.
                    layoutManager?.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    private fun setupRecyclerViews() {
        binding?.let {
            // The comparator is created here because filterGames sorts with it.
            comparator = AtSearchComparator()
            it.recyclerView.layoutManager = layoutManager
            //适配器绑定相应的分类
            allGamesAdapter.addChildClickViewIds(R.id.search_click)
            it.recyclerView.adapter = allGamesAdapter
            it.hotRecyclerView.layoutManager = LinearLayoutManager(this)
            filteredAdapter.addChildClickViewIds(R.id.search_click)
            it.hotRecyclerView.adapter = filteredAdapter
            // Runs last, after the adapters are attached, so the saved tags fill flowLayout when
            // the screen opens.
            loadHistory()
        }
    }

    /**
     * Only stores the chosen id and name as the OK result; callers then call finish().
     */
    private fun setResultAndFinish(gameId: Int, gameName: String?) {
        val intent = Intent()
        intent.putExtra("gameId", gameId)
        intent.putExtra("gameName", gameName)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * A game matches if its name contains the keyword, or if its pinyin (syllables joined by "/")
     * starts with the keyword as it is, in lowercase or in uppercase. Only the pinyin's case
     * changes, never the keyword's.
     */
    private fun filterGames(filterStr: String) {
        allGamesAdapter.searchKeyword = filterStr
        var filterList = mutableListOf<AtSearchEntity>()
        if (TextUtils.isEmpty(filterStr)) {
            // In the empty case the list is the adapter's own data, so the sort below also
            // reorders the full list.
            filterList = allGamesAdapter.data
        } else {
            filterList.clear()
            allGamesAdapter.data.forEach {
                val name = it.appName ?: ""
                if (name.contains(filterStr)
                    || PinyinHelper.toPinyin(name, "/").startsWith(filterStr)
                    || PinyinHelper.toPinyin(name, "/").lowercase(Locale.getDefault()).startsWith(filterStr) //转化为相对应的小写或则大写
                    || PinyinHelper.toPinyin(name, "/").uppercase(Locale.getDefault()).startsWith(filterStr)
                ) {
                    filterList.add(it)
                }
            }
        }
        // Sorts the matches with the AtSearchComparator created in setupRecyclerViews.
        Collections.sort(filterList, comparator)
        // With no match the empty view covers the frame, and filteredAdapter keeps its previous
        // list.
        if (filterList.size == 0) {
            EmptyViewHelper.showEmptyView(loadService, 8)
        } else {
            loadService?.showSuccess()
            filteredAdapter.setNewInstance(filterList)
        }
    }

    private fun performSearch(add: Boolean) {
        // Spaces are removed before matching, so "a b" is searched as "ab".
        searchText = binding?.searchResult?.inputKey?.text?.toString()?.replace(" ", "")
        val keyword = searchText ?: ""
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入关键字")
        } else {
            val matcher = emojiPattern.matcher(keyword)
            // The emoji check runs before the results list is shown and before any history is
            // saved.
            if (matcher.find()) {
                ToastUtils.showToastResIdIn(this, R.string.emoji_is_search)
                return
            }
            binding?.hotRecyclerView?.visibility = View.VISIBLE
            filterGames(keyword)
            if (searchHistory == null) {
                searchHistory = ArrayList()
            }
            // Saves only new keywords and only when add is true; "ab" searched twice gives one
            // tag.
            if (!(searchHistory?.contains(keyword) == true) && add) {
                searchHistory?.add(keyword)
                addHistoryTag(keyword)
            }
        }
    }

    private fun loadHistory() {
        // Reads the '#'-joined string written by saveHistory; "abc#def" becomes two entries.
        val history = ApkIndex.getInstance(this).getAsString(
            "accountSearch")
        if (history != null && !TextUtils.isEmpty(history)) {
            val lines = history.split("#")
            searchHistory = ArrayList()
            searchHistory?.addAll(lines)
            binding?.flowLayout?.removeAllViews()
            // Each tag is inserted at index 0, so the last stored entry ("def" above) ends up
            // first.
            searchHistory?.forEach {
                addHistoryTag(it)
            }
        }
    }

    /**
     * Tapping a tag puts its text in the input, and the debounced watcher then searches it without
     * saving history.
     */
    private fun addHistoryTag(tagStr: String) {
        val tagView = TextView(this)
        tagView.background = createTagBackground("#cccccc")
        // Tags have a fixed height of 27dp; their width follows the text.
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(this, 27.0))
        params.leftMargin = 0
        params.bottomMargin = DensityUtil.dpToPx(this, 8.0)
        params.topMargin = DensityUtil.dpToPx(this, 8.0)
        params.rightMargin = DensityUtil.dpToPx(this, 16.0)
        tagView.layoutParams = params
        tagView.setSingleLine()
        tagView.setPadding(resources.getDimensionPixelOffset(R.dimen.dp10), 0, resources.getDimensionPixelOffset(R.dimen.dp10), 0)
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tagView.text = tagStr
        tagView.gravity = Gravity.CENTER
        tagView.setTextColor(ContextCompat.getColor(this, R.color.color_505050))
        //标签点击
        tagView.setOnClickListener {
            binding?.searchResult?.inputKey?.setText(tagView.text.toString())
        }
        binding?.flowLayout?.addView(tagView, 0)
    }

    override fun onDestroy() {
        // Saves history before the activity is torn down, so searches added since the last clear
        // are kept.
        saveHistory()
        super.onDestroy()
    }

    /**
     * Joins entries with '#' and no trailing separator, so ["a","b"] is stored as "a#b"; a null
     * list stores nothing.
     */
    private fun saveHistory() {
        searchHistory?.let {
            val count = it.size
            val sbHistory = StringBuilder()
            for (i in 0 until count) {
                sbHistory.append(searchHistory?.get(i))
                if (i != count - 1) {
                    sbHistory.append("#")
                }
            }
            ApkIndex.getInstance(this)
                .putString("accountSearch", sbHistory.toString())
        }
    }

    /**
     * Builds a solid background with 16dp rounded corners; the color string goes through
     * Color.parseColor, which here always gets "#cccccc".
     */
    fun createTagBackground(color: String): Drawable = DrawableCreator.Builder()
        .setCornersRadius(DensityUtil.dpToPx(this, 16.0).toFloat())
        .setSolidColor(Color.parseColor(color))
        .build()
}
