/*
 * Search screen with a saved history list and a two-tab result pager. initView gets the search
 * table DAO and fills the history list, highest Id first. It then creates the topic and user
 * fragments and the tab strip. A search starts from the keyboard action, the throttled search
 * button or a history item. search() checks the text, toggles a hint on the user fragment, hides
 * the history, posts the key as a SearchKeyEvent on the default EventBus and stores it in the
 * table. A key already in the table is not stored again, and when ten rows are stored one is
 * deleted before the save.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.adapter.SearchHistoryAdapter;
import com.pellanix.forum.ui.fragment.SearchTopicFragment;
import com.pellanix.forum.ui.fragment.SearchUserFragment;
import com.pellanix.forum.widget.NoScrollViewPager;
import com.pellanix.greendaolib.bean.BBSSearchTable;
import com.pellanix.greendaolib.db.BBSSearchTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.core.event.SearchKeyEvent;
import app.pager.FragmentListAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

public class BBSSearchActivity extends BaseAppCompatActivity {
    @BindView(R2.id.recycler_bbs_history)
    public PageRecyclerView mRecyclerBbsHistory;
    @BindView(R2.id.view_magic_bbs_history)
    public MagicIndicator mViewMagic;
    @BindView(R2.id.et_bbs_input_key)
    public EditText mEtBbsInputKey;
    @BindView(R2.id.iv_bbs_clear)
    public ImageView mIvBbsClear;
    @BindView(R2.id.view_pager)
    public NoScrollViewPager mViewPager;
    @BindView(R2.id.layout_bbs_clear)
    public FrameLayout mLayoutBbsClear;
    @BindView(R2.id.layout_bbs_clear_history)
    public LinearLayout mLayoutBbsClearHistory;
    @BindView(R2.id.layout_search_magic)
    public LinearLayout mLayoutSearchMagic;
    @BindView(R2.id.ib_bbs_search)
    public ImageButton mIbBbsSearch;
    @BindView(R2.id.in_bbs_back)
    public ImageButton mInBbsBack;
    /**
     * 搜索历史
     */
    public BBSSearchTableDao searchDao;
    /**
     * 适配器
     */
    public SearchHistoryAdapter historyAdapter;
    /**
     * 标题
     */
    public List<String> titles;
    public static final int REQUEST_CODE_POST = 1001;
    public static final int REQUEST_CODE_REPLY = 1002;

    /**
     * Kept as a field because search() toggles its hint; the topic fragment needs no later access.
     */
    public SearchUserFragment userFragment;

    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        SearchTopicFragment topicFragment = SearchTopicFragment.newInstance();
        userFragment = SearchUserFragment.newInstance();
        fragments.add(topicFragment);
        fragments.add(userFragment);
        pagerAdapter.setFragments(fragments);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setScroll(false);
    }

    /**
     * 是否包含数字
     */
    public boolean containsDigit(String content) {
        boolean flag = false;
        // A whole-string match of this pattern is true when any digit appears anywhere: "ab3c"
        // gives true, "abc" gives false.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 数字校验
     */
    public boolean isNumeric(String str) {
        // The pattern is an optional minus, digits, one optional character of any kind, then
        // digits, so at least two digits are needed: "12" and "1a2" match, but "7" and "-5" do
        // not.
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.bm_search_post);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_bbs_serarch;
    }

    @OnClick(R2.id.in_bbs_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R2.id.iv_bbs_clear)
    public void onClickClearHistory() {
        // Deletes every stored history row and empties the adapter's list, then hides the history
        // block.
        mLayoutBbsClearHistory.setVisibility(View.GONE);
        //清空历史记录
        searchDao.deleteAll();
        historyAdapter.getData().clear();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Emptying the field also hides the clear button once the 500 ms debounce set up in
     * initHistory has passed.
     */
    @OnClick(R2.id.layout_bbs_clear)
    public void onClickClearInput() {
        //一键清空输入框
        mEtBbsInputKey.setText("");
    }


    /**
     * The DAO must be set before initHistory, which queries it and passes it to the adapter.
     * initFragments comes before initMagicIndicator because the strip binds to the pager.
     */
    @Override
    public void initView() {
        //历史记录
        searchDao = BamenDBManager.getInstance().getDaoSession().getBBSSearchTableDao();
        initHistory();
        initFragments();
        initMagicIndicator();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The keyboard is closed through the focused view's window token; with nothing focused,
        // nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void initHistory() {
        // Sorted by descending Id, so rows saved later come first when ids grow with each insert.
        List<BBSSearchTable> infoHistoryList = searchDao.queryBuilder().orderDesc(BBSSearchTableDao.Properties.Id).list();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyAdapter = new SearchHistoryAdapter(this, searchDao);
        mRecyclerBbsHistory.configure(layoutManager, false, historyAdapter);
        // A null or empty result hides the history block together with its clear control.
        if (infoHistoryList != null && infoHistoryList.size() > 0) {
            historyAdapter.getData().clear();
            historyAdapter.getData().addAll(infoHistoryList);
            historyAdapter.notifyDataSetChanged();
        } else {
            mLayoutBbsClearHistory.setVisibility(View.GONE);
        }
        historyAdapter.setListener(new SearchHistoryAdapter.OnHistoryActionListener() {
            @Override
            public void onClearAll() {
                mLayoutBbsClearHistory.setVisibility(View.GONE);
            }

            @Override
            public void onHistoryClick(String key) {
                StatisticsHelper.onEvent(BBSSearchActivity.this, "社区_搜索内容", key);
                mEtBbsInputKey.setText(key);
                mEtBbsInputKey.setSelection(key.length());
                search();
            }
        });
        mEtBbsInputKey.setOnEditorActionListener((TextView.OnEditorActionListener) (v, actionId, event) -> {
            // The search action and an unspecified action both start a search; returning true
            // consumes the event, and other actions pass through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                search();
                return true;
            }
            return false;
        });
        // textChanges emits the current text when subscribed. The debounce waits for a 500 ms
        // pause in typing, after which the clear button shows only while the field has text. The
        // debounce emits off the main thread, which is why observeOn is needed before touching
        // views.
        RxTextView.textChanges(mEtBbsInputKey)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//ui线程中进行控件更新
                .subscribe(sequence -> {
                    if (sequence != null && !TextUtils.isEmpty(sequence.toString())) {
                        mLayoutBbsClear.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutBbsClear.setVisibility(View.GONE);
                    }
                });
        // throttleFirst passes the first tap and drops further taps for two seconds, so rapid taps
        // start a single search.
        RxView.clicks(mIbBbsSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    StatisticsHelper.onEvent(BBSSearchActivity.this, "社区_搜索按钮点击");
                    search();
                });
    }

    /**
     * 初始化标题
     */
    public void initMagicIndicator() {
        titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("用户");
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two titles, so the strip has exactly two tabs matching the two fragments.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simpleTitleView = new SimplePagerTitleView(context);
                simpleTitleView.setText(titles.get(index));
                simpleTitleView.setTextSize(15);
                simpleTitleView.setNormalColor(ContextCompat.getColor(BBSSearchActivity.this, R.color.black_000000));
                simpleTitleView.setSelectedColor(ContextCompat.getColor(BBSSearchActivity.this, R.color.main_color));
                // A tap on the first title switches the pager. A tap on the second shows a toast
                // and leaves the page unchanged. Both taps record a statistics event with the
                // title.
                simpleTitleView.setOnClickListener(view -> {
                    StatisticsHelper.onEvent(BBSSearchActivity.this, "社区搜索", titles.get(index));
                    if (index == 1) {
                        ToastUtils.show(BBSSearchActivity.this, getString(R.string.bbs_search));
                    } else {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(simpleTitleView);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setMode(2);
                // Same indicator look as the audit screen: 80 dp line, radius 10, main color.
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 80));
                linePagerIndicator.setColors(ContextCompat.getColor(BBSSearchActivity.this, R.color.main_color));
                return linePagerIndicator;
            }

        });
        mViewMagic.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        ViewPagerHelper.bind(mViewMagic, mViewPager);
    }

    public void search() {
        // Empty text stops here with a toast and changes nothing.
        if (TextUtils.isEmpty(mEtBbsInputKey.getText())) {
            ToastUtils.show(this, "请输入要搜索的内容");
            return;
        }
        //最小字符不得小于2，最大不得大于15
        if (mEtBbsInputKey.getText().toString().trim().length() < 2 || mEtBbsInputKey.getText().toString().trim().length() > 15) {
            // Length is counted after trimming: " a " trims to 1 character and is rejected, as is
            // any text longer than 15 characters after trimming.
            ToastUtils.show(this, "搜索内容不能小于2个字符或者大于15个字符");
            return;
        }
        // Lowercased only for the hint test; the event and the history below use the text as
        // typed, spaces and case included.
        String searchKeyText =  mEtBbsInputKey.getText().toString().toLowerCase();
        // The hint shows for exactly "bm", for isNumeric text, or for text that contains "bm" and
        // any digit. "BM12" lowers to "bm12" and qualifies; "bmx" does not.
        if (TextUtils.equals(searchKeyText, "bm") || isNumeric(searchKeyText) || (searchKeyText.contains("bm") && containsDigit(searchKeyText))) {
            userFragment.setHintVisible(true);
        } else {
            userFragment.setHintVisible(false);
        }
        //隐藏键盘
        hideKeyboard();
        //隐藏记录
        mLayoutBbsClearHistory.setVisibility(View.GONE);
        mLayoutSearchMagic.setVisibility(View.VISIBLE);
        String searchKey = mEtBbsInputKey.getText().toString();
        // Posted before the history check, so the search is broadcast even when the key is already
        // stored.
        EventBus.getDefault().post(new SearchKeyEvent(searchKey));
        BBSSearchTable clientSearchTable = new BBSSearchTable();
        clientSearchTable.setInputKey(searchKey);
        // Keys are compared by exact text, so "Abc" and "abc" are stored as separate rows.
        List<BBSSearchTable> list = searchDao.queryBuilder().list();
        //如果历史记录中有相同的这一条的话就不存
        for (BBSSearchTable searchTable : list) {
            if (searchTable.getInputKey().equals(mEtBbsInputKey.getText().toString())) {
                return;
            }
        }
        //数据库储存上限为10条
        if (list.size() == 10) {
            searchDao.delete(list.get(0));
        }
        searchDao.save(clientSearchTable);
    }
}
