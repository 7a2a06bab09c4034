/*
 * Runs a search screen whose one container, fl_layout, switches between keyword-list fragments and
 * a result-list fragment. While the box is empty it shows the hot list, or the H5 result mode.
 * While the user types it shows suggestions, and after a submit it shows results. Text changes go
 * through the TextWatcher, and submits come from the keyboard action, the throttled button or
 * EventBus ReplaceFragment events. Each submit ends in an AppSearchListFragment built from a
 * Bundle holding the keyword, the source and the list codes. The flags isSearch,
 * skipNextTextChange and isShowingSearchResult link the watcher, performSearch, onResponse and the
 * back handlers. The EventBus registration made in initView is released in onDestroy, which also
 * reports typed but unsubmitted text through BmSearchVM.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.pellanix.greendaolib.bean.SearchEntity
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.app.GotoMainEvent
import com.torvenix.pellanix.download.bean.ObjectUtils
import accounttransaction.viewmodel.BundleBuilder
import app.util.ActivityStarter
import app.util.AppInfo2
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setThrottledClick
import com.lxj.xpopup.util.KeyboardUtils
import app.databinding2.BmSearchBinding
import app.search2.AppSearchListFragment
import app.search2.SearchKeyFragment
import app.download3.ApkIndex
import app.download3.SystemUserCache
import appcenter.vm.search.BmSearchVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.regex.Pattern

class BmSearchActivity : BmBaseActivity<BmSearchBinding>() {
    private var searchViewModel: BmSearchVM? = null
    private var mWord: String? = null
    /**
     * Read once from the "search_h5_game" extra, default false; after that it picks the fragment
     * types and the bundle codes everywhere.
     */
    private var h5Game = false
    /**
     * Sent as "source" in the result bundle: 1 for typed input, 3 for the hint-word fallback, or
     * the value carried by a ReplaceFragment event.
     */
    private var searchSource: Int = 0
    /**
     * Set by the keyboard search action so that the watcher ignores text changes during
     * submission; performSearch clears it on each of its exits.
     */
    private var isSearch = false
    //最近一次提交搜索的关键词（onDestroy 中用于判断是否上报未提交搜索的关键词）
    private var lastSearchKey: String? = null
    //程序代码写入 EditText 时置 true，下一次 TextWatcher 触发后自动复位
    private var skipNextTextChange = false
    //是否处于搜索结果 Fragment（用于返回键优先回到热搜 Fragment 而非直接退出）
    private var isShowingSearchResult = false



    companion object {

        //判断emoji
        private val emojiPattern = Pattern.compile(
                ("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"),
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )

    }

    /**
     * Replaces whatever is in viewId without adding to the back stack, so system back never pops
     * fragments here. Any exception from the transaction is swallowed and the old fragment stays.
     */
    private fun replaceFragment(viewId: Int, fragment: Fragment) {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(viewId, fragment)
            fragmentTransaction.commit()
        } catch (_: Exception) {
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_search
    }
    override fun getClassName(): String {
        return getString(R.string.bm_search_page)
    }

    /**
     * Registers on EventBus first so that ReplaceFragment and GotoMainEvent events can arrive. H5
     * mode starts with TYPE_RESULT and a null key; otherwise TYPE_HOT starts and the "word" extra
     * becomes the hint.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        if (intent != null) {
            h5Game = intent.getBooleanExtra("search_h5_game", false)
        }
        if (h5Game) {
            binding?.searchBar?.etSearchContent?.hint = getString(R.string.search_h5_game)
            replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_RESULT, null))
        } else {
            replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT, null))
            // May be null; then the hint is empty and an empty submit has no fallback word, so
            // performSearch shows the empty-content toast.
            mWord = intent.getStringExtra("word") //接收传过来的热搜词
            binding?.searchBar?.etSearchContent?.hint = mWord
        }

        binding?.searchBar?.etSearchContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Example: typing "ab c" shows a TYPE_KEYWORD (or TYPE_H5) suggestion fragment for
            // "abc", with spaces removed. Clearing the box hides the clean button and brings back
            // the starting fragment.
            override fun afterTextChanged(editable: Editable?) {
                if(isSearch){
                    // 提交搜索过程中不切换 Fragment
                }else{
                    if (TextUtils.isEmpty(editable.toString())) {
                        binding?.searchBar?.ibSearchClean?.visibility = View.GONE
                        if (h5Game) {
                            replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_RESULT, null))
                        } else {
                            replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT, null))
                        }
                    } else {
                        binding?.searchBar?.ibSearchClean?.visibility = View.VISIBLE
                        //程序调用 setText 恢复搜索词时（skipNextTextChange=true），不重新请求联想
                        if (skipNextTextChange) {
                            // The flag is reset only here, on a non-empty change, so a
                            // programmatic write of empty text leaves it set until the next
                            // non-empty change.
                            skipNextTextChange = false
                        } else {
                            var typeKey = SearchKeyFragment.TYPE_KEYWORD
                            if (h5Game) {
                                typeKey = SearchKeyFragment.TYPE_H5
                            }
                            replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(typeKey, editable.toString().replace(" ", "")))
                        }
                    }
                }
            }
        })

        //点击软键盘 -- 搜索
        binding?.searchBar?.etSearchContent?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == KeyEvent.KEYCODE_UNKNOWN || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // actionId 0, the value of KEYCODE_UNKNOWN, triggers a search as well as
                // IME_ACTION_SEARCH. isSearch is set before performSearch, and returning true
                // consumes the action.
                isSearch = true
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }

        // Clearing the text already runs the watcher's empty branch, which swaps in the starting
        // fragment; the explicit replace below does the same swap again.
        binding?.searchBar?.ibSearchClean?.setOnClickListener {
            binding?.searchBar?.etSearchContent?.let { editText ->
                //清空后回到初始 Fragment
                isShowingSearchResult = false
                editText.text?.clear()
                KeyboardUtils.showSoftInput(editText)
                if (h5Game) {
                    replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_RESULT, null))
                } else {
                    replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT, null))
                }
            }
        }
        // Mirrors onBackPressed: while results are shown it goes back to the starting fragment and
        // reopens the keyboard; otherwise it closes the screen.
        binding?.searchBar?.ibSearchBack?.setOnClickListener {
            //有搜索结果时点返回优先回到热搜 Fragment，而非直接退出页面
            if (isShowingSearchResult) {
                binding?.searchBar?.etSearchContent?.let { editText ->
                    editText.text?.clear()
                    KeyboardUtils.showSoftInput(editText)
                }
                if (h5Game) {
                    replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_RESULT, null))
                } else {
                    replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT, null))
                }
                isShowingSearchResult = false
            } else {
                finish()
            }
        }
    }

    override fun initViewModel() {
        // searchViewModel stays null until this runs; onDestroy calls it with ?., so no model
        // means no report.
        searchViewModel = getActivityViewModel(BmSearchVM::class.java)
    }

    override fun loadData() {
        // Opens the keyboard on the search box when the screen loads.
        KeyboardUtils.showSoftInput(binding?.searchBar?.etSearchContent)
    }

    override fun observe() {
        super.observe()
        binding?.searchBar?.searchButton?.let {
            // Clicks are throttled to one per 2000 ms. This path does not set isSearch, so the
            // watcher stays active during the submit.
            it.setThrottledClick(2000.toLong()){
                performSearch()
            }
        }
    }

    //执行搜索逻辑：读取关键词 → 记录埋点/历史库 → 隐藏键盘 → 替换为搜索结果 Fragment
    private fun performSearch() {
        var key: String
        key = binding?.searchBar?.etSearchContent?.text.toString()
        // Input that is only spaces counts as empty and falls back to the hint word with source 3;
        // "   " with hint "abc" searches "abc". Non-empty input keeps its inner spaces, so "a b"
        // is searched as "a b".
        if (TextUtils.isEmpty(key.replace(" ", ""))) {
            key = mWord ?: ""
            searchSource = 3
        } else {
            // 检查是否包含emoji
            val emojiMatch = emojiPattern.matcher(key)
            // Any match from emojiPattern rejects the whole key. isSearch is cleared before
            // returning, so later text edits still switch the content fragment.
            if (emojiMatch.find()) {
                ToastUtils.showToastResIdIn(this@BmSearchActivity, R.string.emoji_is_search)
                isSearch = false
                return
            } else {
                searchSource = 1 // 用户手动输入
            }
        }
        // Catches the fallback case where mWord is null or empty.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(this@BmSearchActivity, getString(R.string.search_content_cannot_empty))
            isSearch = false
            return
        }
        //记录最终搜索词，供 onDestroy 判断是否上报未提交搜索的关键词
        lastSearchKey = key
        // 上报搜索事件
        TrackingEvent.trackEventWithValue(this, this.getString(R.string.search_content), key)
        // onResponse builds the same keys; only the list type and code pair depends on h5Game.
        val bundle = Bundle()
        bundle.putString("jump_common_list_keyword", key)
        bundle.putInt("source", searchSource)
        if (!h5Game) {
            bundle.putString("jump_common_ohter_list_http", "search")
            bundle.putString("code", "tabSearch")
            bundle.putString("tdCodeName", "首页_搜索")
        } else {
            bundle.putString("jump_common_ohter_list_http", "search_h5_game")
            bundle.putString("code", "searchH5Game")
            bundle.putString("tdCodeName", "在线玩_搜索")
        }
        //数据库保存搜索历史
        if (!TextUtils.isEmpty(key)) {
            try {
                val searchHistory = SearchEntity()
                searchHistory.setKey(key)
                searchHistory.setSearchTime(System.currentTimeMillis())
                val searchDao = BamenDBManager.getInstance().daoSession.searchEntityDao
                //判断是否存在重复历史数据
                val searchEntities = searchDao.loadAll()
                if (searchEntities != null && !searchEntities.isEmpty()) {
                    //有历史数据时，先删除重复数据
                    val searchHistories = searchDao.loadAll()
                    // 查找第一个关键词相同的记录
                    val existingItem = searchHistories.firstOrNull { it.key == key }
                    if (ObjectUtils.isNotEmpty(existingItem)) {
                        searchDao.delete(existingItem)
                    }
                }
                searchDao.insertOrReplace(searchHistory)
            } catch (e: SQLiteException) {
            }
        }
        //隐藏键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(window?.decorView?.windowToken, 0)

        //替换内容页
        replaceFragment(R.id.fl_layout, AppSearchListFragment.newInstance(bundle))
        //标记当前处于搜索结果状态
        isShowingSearchResult = true
        // isSearch is cleared only after the result fragment is in place, so the watcher never
        // replaced it during this submit.
        isSearch = false
    }

    @Subscribe
    fun menuShow(mainEvent: GotoMainEvent?) {
        // Any GotoMainEvent closes this screen.
        finish()
    }

    /**
     * Example: with "ab c" in the box and "abc" as the last search, nothing is reported; with
     * "xyz" typed and never submitted, "xyz" is reported. The text is read before
     * super.onDestroy(), and unregistering comes last.
     */
    override fun onDestroy() {
        // 计算搜索框文本（去除空格）
        val searchText = binding?.searchBar?.etSearchContent?.text.toString().replace(" ", "")
        // 若搜索文本非空且与最后一次搜索不同，说明输入了关键词但未提交搜索，上报该关键词
        if (searchText.isNotEmpty() && searchText != lastSearchKey?.replace(" ", "")){
            val map = mapOf(
                "keyword" to searchText,// 搜索关键词
            )
            val newMap = PublicParams.getPublicParams()
            newMap.putAll(map)
            // The public parameters get the app's version name, or a fixed string when that is
            // null, and its version code.
            newMap["version"] = AppInfo2.getVersionName(this) ?:"3.9.5"
            newMap["versionNo"] = AppInfo2.getVersionCode(this)
            searchViewModel?.reportUnSearch(newMap)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onResponse(replaceFragmentBean: ReplaceFragment) {
        // Events with replace false are ignored. Setting lastSearchKey keeps onDestroy from
        // reporting this word as unsubmitted.
        if (replaceFragmentBean.replace) {
            val key = replaceFragmentBean.searchKey
            searchSource = replaceFragmentBean.source
            lastSearchKey = key
            binding?.searchBar?.etSearchContent?.let { editText ->
                //程序写入搜索词，标记跳过：避免切换到联想 Fragment
                skipNextTextChange = true
                editText.setText(key)
                // Puts the cursor after the written word. Unlike performSearch, this path saves no
                // history row, sends no tracking event and leaves the keyboard as it is.
                editText.setSelection(key.length)
            }

            //替换内容页
            val bundle = BundleBuilder.create("jump_common_list_keyword", key)
            bundle.putInt("source", searchSource)
            if (!h5Game) {
                bundle.putString("code", "tabSearch")
                bundle.putString("tdCodeName", "首页_搜索")
                bundle.putString("jump_common_ohter_list_http", "search")
            } else {
                bundle.putString("code", "searchH5Game")
                bundle.putString("tdCodeName", "在线玩_搜索")
                bundle.putString("jump_common_ohter_list_http", "search_h5_game")
            }
            replaceFragment(R.id.fl_layout, AppSearchListFragment.newInstance(bundle))
            //标记当前处于搜索结果状态
            isShowingSearchResult = true
        }
    }

    /**
     * setText("") runs the watcher's empty branch, which already swaps in the starting fragment
     * before the explicit replace. With no results shown, it calls finish() instead of the default
     * back handling.
     */
    override fun onBackPressed() {
        //有搜索结果时先回到热搜 Fragment，而非直接退出页面
        if (isShowingSearchResult) {
            binding?.searchBar?.etSearchContent?.let { editText ->
                editText.setText("")
                KeyboardUtils.showSoftInput(editText)
            }
            if (h5Game) {
                replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_RESULT, null))
            } else {
                replaceFragment(R.id.fl_layout, SearchKeyFragment.newInstance(SearchKeyFragment.TYPE_HOT, null))
            }
            isShowingSearchResult = false
        }else{
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5001 -> {
                if (resultCode == RESULT_OK) {
                    // The key ends in the current user's id, or in "null" when there is no cached
                    // user. The web page opens with type "vow" only when no value is stored under
                    // that key.
                    val keyEvaluation = "vow_is_exam${SystemUserCache.getSystemUserCache()?.userId}"
                    if (TextUtils.isEmpty(ApkIndex.getInstance(this).getAsString(keyEvaluation))) {
                        ActivityStarter.launcher.startActivityWithExtras(BundleBuilder.create("type", "vow"), "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this@BmSearchActivity)
                    }
                }
            }
        }

    }

}
