package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.BForumInfo;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.ForumUser;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.lib.base.data.PermissionStore;
import app.common.lib.base.utils.DimensionHelper;
import app.util.ImageLoader;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import app.common.lib.base.view.dialog.DialogFactory;
import app.common.lib.base.view.dialog.TipDialog;
import app.common.lib.forum.Constants;
import app.common.lib.forum.adapter.TopicPagerAdapter;
import app.common.lib.forum.view.SwipeInterface;
import app.download3.NetworkState;
import app.common.lib.tools.utils.TypeConvertHelper;
import app.forum.core.config.AuthState;
import app.forum.core.data.bean.item.TypeItem;
import app.forum.core.ui.fragment.TopicListFragment;
import app.forum.core.ui.presenter.impl.BoradDetailPresenter;
import app.forum.core.widget.refresh.helper.PageLoadHelper;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * @describe：板块详情
 */
@Route(path = "/forum/BoradDetailActivity")
public class BoradDetailActivity extends BaseAppCompatActivity implements SwipeInterface {
    @BindView(R2.id.mTvTile)
    public TextView mTvTile;
    @BindView(R2.id.swipe_refresh_layout)
    public SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.innews_iv_search)
    public ImageView mIvBBSSearch;
    //帖子封装类
    public TopicListInfo topicListInfo;
    /**
     * Empty-state panel, shown by onEmptyData and hidden again by onForumLoaded; tapping it, like
     * loadlose and offline below, sends the board info request again.
     */
    @BindView(R2.id.emptyView)
    public LinearLayout emptyView;
    /**
     * Shown by showError when the network is connected but the load failed.
     */
    @BindView(R2.id.loadlose)
    public LinearLayout loadlose;
    /**
     * Shown by showError when there is no connection and the page does not yet have both a topic
     * page and board info.
     */
    @BindView(R2.id.offline)
    public LinearLayout offline;
    @BindView(R2.id.mFLayout_add_post)
    public FrameLayout mFLayoutAddPost;

    /**
     * Latest audit counts written by updateAuditCount: their sum drives the badge in
     * mTvAuditReadCount, and jumpToAuditList passes all three on to the audit list.
     */
    public int postNum = 0;
    public int commentNum = 0;
    public int replyCommentNum = 0;

    @BindView(R2.id.mIv_post_drafts)
    public ImageView mIvPostDrafts;
    //审核状态按钮
    @BindView(R2.id.mFLayout_audit)
    public FrameLayout mFLayoutAudit;
    //审核数量
    @BindView(R2.id.mTvAudit_read_count)
    public TextView mTvAuditReadCount;
    //板块详情类
    public BForumInfo forumInfo;

    @BindView(R2.id.mIbView_back)
    public ImageButton mIbViewBack;
    @BindView(R2.id.borad_pic)
    public ForumRoundCardImageView borad_pic;
    @BindView(R2.id.borad_title)
    public TextView borad_title;
    @BindView(R2.id.borad_topic_num)
    public TextView borad_topic_num;
    @BindView(R2.id.mRl_borad_info)
    public RelativeLayout mRl_boradInfo;
    /**
     * Hidden by onForumLoaded together with the other overlay panels.
     */
    @BindView(R2.id.permission)
    public LinearLayout permission;
    //保存草稿数据records
    public AuditPostTableDao auditDao;
    /**
     * Draft row read in onResume; only the row with id 1 is ever looked up, so the page tracks a
     * single saved draft.
     */
    public AuditPostTable auditTable;

    @BindView(R2.id.notice_layout)
    public LinearLayout noticeLayout;
    @BindView(R2.id.moderator_list)
    public LinearLayout moderator_list;
    //版块详情外层组件
    @BindView(R2.id.appbarlayout)
    public AppBarLayout appbarlayout;

    /**
     * Board id from the launch extras; it keys the board info request, audit messages, the search
     * extra and the per-board audit permission lookup.
     */
    public String forumId;
    public String forumName;
    //是否为游戏类型，默认控制为社区
    public boolean isGame = false;
    public LinearLayoutManager layoutManager;
    public int currentTabIndex = 0;
    //为true时替换当前列表数据，否则追加
    public boolean refreshRequested = false;
    /**
     * One presenter is shared by this activity and every TopicListFragment, which buildFragments
     * hands it through setPresenter.
     */
    public BoradDetailPresenter presenter;
    public String topicSortKey = "0";
    public String topicFilterKey = "0";
    /**
     * Pager index from the "currentItem" extra; onForumLoaded applies it last, after
     * buildFragments has already selected a tab.
     */
    public int startItem = 0;//默认显示的 classTab 位置

    //类的标签列表
    public ArrayList<ClassListInfo> classList = new ArrayList<ClassListInfo>();
    //存储所有TOpic Fragment
    public List<Fragment> fragments;
    //ViewPager 适配器
    public TopicPagerAdapter pagerAdapter;
    public BoradDetailActivity.ClassTabAdapter tabAdapter;
    @BindView(R2.id.mBoradMagic)
    public MagicIndicator mBoradMagic;
    @BindView(R2.id.mViewPage)
    public ViewPager mViewPage;
    public CommonNavigator navigator;

    /**
     * Set in onResume from the draft row and read when the real-name result comes back, to choose
     * between the draft prompt and opening the composer directly.
     */
    public boolean hasDraft;//是否存在草稿


    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_borad_detail;
    }

    /**
     * The page name is the board name from the extras, so it is null when the activity started
     * without that extra.
     */
    @Override
    public String getPageName() {
        return forumName;
    }

    @Override
    public void initData() {
        // onResume queries this DAO, so it has to be set before the first onResume runs.
        auditDao = BamenDBManager.getInstance().getDaoSession().getAuditPostTableDao();
        Bundle bundle = this.getIntent().getExtras();
        // Registration happens before the presenter exists; a sticky LoginComplete posted earlier
        // is delivered during register(), which is why onEvent checks presenter for null.
        EventBus.getDefault().register(this);
        if (bundle != null) {
            forumId = bundle.getString("forumId");
            forumName = bundle.getString("forumName");
            isGame = bundle.getBoolean("isGame");
            // The start tab arrives as a string and is converted with 0 as the fallback, e.g. "2"
            // opens the third tab.
            String currentItemId = bundle.getString("currentItem");
            startItem = TypeConvertHelper.toInt(currentItemId, 0);
        }

        // The second constructor argument is "1" for game boards and empty for community boards;
        // the third string stays empty in both cases.
        if (isGame) {
            //游戏的bid
            presenter = new BoradDetailPresenter(forumId, "1", "", this, this);
        } else {
            //社区的bid
            presenter = new BoradDetailPresenter(forumId, "", "", this, this);
        }
        // initListeners already sends presenter.loadForumInfo, while buildFragments relies on the
        // adapters that initTabs creates, so a board result must not be handled before initTabs
        // has run.
        initListeners();
        initTabs();
    }

    /**
     * EventBus path for audit counts; onAuditMessage feeds the same method when the counts come
     * from the presenter.
     */
    @Subscribe
    public void refreshAuditMessage(AuditBean auditmessage) {
        updateAuditCount(auditmessage);
    }

    /**
     * Pushes the fragment list to the pager adapter and the class list to the tab adapter, then
     * selects classIndex; both adapters come from initTabs.
     */
    private void showTab(int classIndex) {
        if (fragments != null && this.classList != null) {
            pagerAdapter.setFragments(fragments);
            tabAdapter.setClassList(this.classList);
            mViewPage.setCurrentItem(classIndex);
        }
    }

    /**
     * Rebuilds the whole fragment list on each call; every TopicListFragment gets the shared
     * presenter and a Bundle with the board id, name, game flag and its own classId.
     */
    private void buildFragments() {
        fragments = new ArrayList<>();
        // With no classes there is a single page whose classId is "0", and the tab strip is hidden
        // since there is nothing to switch between.
        if (classList.size() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("forumId", forumId);
            bundle.putString("forumName", forumName);
            bundle.putBoolean("isGame", isGame);
            bundle.putString("classId", "0");

            TopicListFragment tabodd = new TopicListFragment();
            tabodd.setPresenter(presenter);

            tabodd.setArguments(bundle);

            fragments.add(tabodd);

            mBoradMagic.setVisibility(View.GONE);
        } else {

            mBoradMagic.setVisibility(View.VISIBLE);
            // One fragment per class in classList order, so pager index i matches title i in
            // ClassTabAdapter.
            for (int i = 0; i < classList.size(); i++) {
                ClassListInfo classListInfo = classList.get(i);

                Bundle bundle = new Bundle();
                bundle.putString("forumId", forumId);
                bundle.putString("forumName", forumName);
                bundle.putBoolean("isGame", isGame);
                bundle.putString("classId", classListInfo.getClass_id());

                TopicListFragment tabodd = new TopicListFragment();
                tabodd.setPresenter(presenter);

                tabodd.setArguments(bundle);

                fragments.add(tabodd);
            }
        }

        // The first class whose choice_type is "1" becomes the selected tab, otherwise index 0;
        // e.g. choice types "0","0","1","1" select index 2.
        if (classList != null && classList.size() > 0) {
            int classIndex = 0;
            for (int i = 0; i < classList.size(); i++) {
                String choiceType = classList.get(i).getChoice_type();
                if ("1".equals(choiceType)) {
                    classIndex = i;
                    break;
                }
            }
            showTab(classIndex);
        } else {
            showTab(0);
        }
    }


    /**
     * Does the same as calling buildFragments; onForumLoaded uses it when the board has classes.
     */
    private void loadFragments() {
        buildFragments();
    }

    private void initTabs() {
        // The tab strip and pager start empty; ClassTabAdapter has no list until showTab calls
        // setClassList.
        navigator = new CommonNavigator(this);
        tabAdapter = new BoradDetailActivity.ClassTabAdapter();
        navigator.setAdapter(tabAdapter);
        mBoradMagic.setNavigator(navigator);

        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // tabs does not rebuild their topic lists.
        mViewPage.setOffscreenPageLimit(3);

        // Binds the indicator to the pager so swipes move the tab highlight.
        ViewPagerHelper.bind(mBoradMagic, mViewPage);
    }

    /**
     * 注册监听事件
     */
    @SuppressLint("CheckResult")
    private void initListeners() {

        //发帖
        RxView.clicks(mFLayoutAddPost).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // throttleFirst lets the first click through and drops any further clicks in the next
            // two seconds, so a double tap starts only one permission check.
            presenter.checkPostPermission("0");
        });
        //帖子搜索
        RxView.clicks(mIvBBSSearch).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // The statistics event is sent before search opens; the board id is added to the
            // Intent only when it is non-empty.
            StatisticsHelper.onEvent(this, "社区", "社区搜索");
            Intent intent = new Intent(this, BBSSearchActivity.class);
            if (!TextUtils.isEmpty(forumId)) {
                intent.putExtra("forumId", forumId);
            }
            startActivity(intent);
        });

        //检查审核是否可用
        checkAuditEnabled();
        // Shows the board name from the extras until onForumLoaded replaces it with the loaded
        // name, when that name is non-empty.
        mTvTile.setText(forumName);
        layoutManager = new LinearLayoutManager(this);
        // Load-more is switched off on the outer layout, so only pull-to-refresh is handled here
        // and onLoadMore below stays empty.
        swipeRefreshLayout.setEnableAutoLoadMore(false);
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Board info is re-requested only while no classes are known, e.g. after a failed
                // first load; the visible tab's list is refreshed either way when its index lies
                // inside the fragment list.
                if (classList == null || classList.size() == 0)
                    presenter.loadForumInfo(forumId);
                int currentIndex = mViewPage.getCurrentItem();
                if ((fragments != null) && (fragments.size() > currentIndex))
                    ((TopicListFragment) fragments.get(currentIndex)).refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // First board info request of the page; the three retry clicks below send the same
        // request.
        presenter.loadForumInfo(forumId);
    }

    @Override
    public void onPause() {
        // List videos tagged "forum" are released when the page leaves the foreground;
        // onTopicsLoaded and onBackPressed use the same tag.
        super.onPause();
        //释放列表中的视频播放
        VideoViewManager.instance().releaseByTag("forum");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the draft icon follows changes made while another screen was
        // in front.
        auditTable = auditDao.queryBuilder().where(AuditPostTableDao.Properties.Id.eq(1)).unique();
        // A draft counts when it has a non-null title or content, or at least one app, image or
        // video; a row with all of these empty is treated as no draft.
        if (auditTable == null) {
            mIvPostDrafts.setVisibility(View.GONE);
            hasDraft = false;
        } else if (auditTable.getPost_name() != null || auditTable.getPost_content() != null
                || (auditTable.getAuditApps() != null && auditTable.getAuditApps().size() > 0)
                || (auditTable.getAuditImages() != null && auditTable.getAuditImages().size() > 0)
                || (auditTable.getAuditVideos() != null && auditTable.getAuditVideos().size() > 0)) {
            mIvPostDrafts.setVisibility(View.VISIBLE);
            hasDraft = true;
        } else {
            mIvPostDrafts.setVisibility(View.GONE);
            hasDraft = false;
        }
    }

    /**
     * 检查审核按钮是否开启
     */
    private void checkAuditEnabled() {
        // With no permission map the method returns early, and the static Constants.isAuditEnabled
        // keeps whatever value it already had.
        if (PermissionStore.Companion.getPermissionMap() == null) {
            return;
        }
        // The flag ends true when any key equals "4_1_<forumId>_9" (the loop stops there), false
        // when the map has entries and none match, and unchanged for an empty map; e.g. forumId 12
        // needs the key "4_1_12_9".
        for (Map.Entry<String, String> stringStringEntry : PermissionStore.Companion.getPermissionMap().entrySet()) {
            if (stringStringEntry.getKey().equals("4_1_" + forumId + "_9")) {
                Constants.isAuditEnabled = true;
                break;
            }
            Constants.isAuditEnabled = false;
        }
    }

    @OnClick(R2.id.offline)
    public void onRetryforOnffile() {
        // Each retry panel sends the same board info request; onForumLoaded hides all of them
        // again on success.
        presenter.loadForumInfo(forumId);
    }

    @OnClick(R2.id.loadlose)
    public void onRetryforLoadLose() {
        presenter.loadForumInfo(forumId);
    }

    @OnClick(R2.id.emptyView)
    public void onRetryforEmpty() {
        presenter.loadForumInfo(forumId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(LoginComplete loginComplete) {
        // Because the subscription is sticky, a login posted before this page registered still
        // triggers a reload.
        if (presenter != null)
            presenter.reload();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        //暂停播放器视频
        if (VideoViewManager.instance().onBackPress("forum")) return;

        // Reached only when the video manager did not consume the back press for the "forum" tag.
        super.onBackPressed();
    }


    @OnClick(R2.id.mIbView_back)
    public void clikeViewBack() {
        finish();
    }

    /**
     * Draft prompt, built once on first use and shown again on later passes; its click listener
     * keeps the Intent captured when it was built.
     */
    public TipDialog dialog;

    /**
     * Request code for every AddDiscussActivity launch here; what comes back is handled by the
     * resultCode switch in onActivityResult.
     */
    private static final int LOAD_DRAFT_REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4004 is the request code used when the real-name check dialog is opened from
        // onSpeechState; so the composer opens only after that
        // dialog reports success, and any other result leaves the page as it was.
        if (requestCode == 4004 && resultCode == RESULT_OK) {
            // With a draft the user is asked whether to load it; without one the composer opens
            // straight away. Both paths need a board id from onForumLoaded and show a toast
            // otherwise.
            if (hasDraft) {
                if (forumInfo != null && !TextUtils.isEmpty(forumInfo.id)) {
                    if (dialog == null) {
                        Intent loadDraftIntent = new Intent(BoradDetailActivity.this, AddDiscussActivity.class);
                        dialog = DialogFactory.createConfirmDialog(BoradDetailActivity.this, "是否加载草稿?", "不加载", "加载", (tipDialog, which) -> {
                            // Button 3 starts the composer with isLoadDraft true and button 2 with
                            // false; any other value starts nothing.
                            if (which == 3) {
                                loadDraftIntent.putExtra("isLoadDraft", true);
                                loadDraftIntent.putExtra("forumId", forumInfo.id);
                                loadDraftIntent.putExtra("forumName", forumInfo.forum_name);
                                startActivityForResult(loadDraftIntent, LOAD_DRAFT_REQUEST_CODE);
                            } else if (which == 2) {

                                loadDraftIntent.putExtra("isLoadDraft", false);
                                loadDraftIntent.putExtra("forumId", forumInfo.id);
                                loadDraftIntent.putExtra("forumName", forumInfo.forum_name);
                                startActivityForResult(loadDraftIntent, LOAD_DRAFT_REQUEST_CODE);

                            }

                        });
                    }

                    // Showing is skipped while the activity is finishing, because a dialog cannot
                    // be attached to a window that is going away.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else {
                    ToastUtils.show(this, "版块信息错误！");
                }

            } else {
                if (forumInfo != null && !TextUtils.isEmpty(forumInfo.id)) {
                    Intent intent = new Intent(this, AddDiscussActivity.class);

                    intent.putExtra("isLoadDraft", false);
                    intent.putExtra("forumId", forumInfo.id);
                    intent.putExtra("forumName", forumInfo.forum_name);

                    startActivityForResult(intent, LOAD_DRAFT_REQUEST_CODE);
                } else {
                    ToastUtils.show(this, "版块信息错误！");
                }

            }
        }
        // This switch looks only at resultCode, for any request code, after the 4004 handling
        // above; RESULT_OK is -1, so that branch never reaches these cases.
        switch (resultCode) {
            case 1001: {
                // 1001 carries the changed topic in the "topicBud" bundle under "topic"; the first
                // row of the visible tab with the same topic id is removed and the list redrawn.
                Bundle bundle = data.getBundleExtra("topicBud");
                TypeItem<TopicInfo> topicData = (TypeItem<TopicInfo>) bundle.getSerializable("topic");
                int currentIndex = mViewPage.getCurrentItem();
                if ((fragments != null) && (fragments.size() > currentIndex)) {
                    BoradDetailAdapter adapter = ((TopicListFragment) fragments.get(currentIndex)).getAdapter();
                    if (adapter != null) {
                        List<TypeItem> topic = adapter.getData();
                        for (int i = 0; i < topic.size(); i++) {
                            Object itemData = topic.get(i).getData();
                            if (itemData instanceof TopicInfo) {
                                TopicInfo tpinfo = (TopicInfo) itemData;
                                // Only the first match is removed; the break also stops the index
                                // loop from skipping the element that shifts into slot i.
                                if (topicData != null && tpinfo.id.equals(topicData.getData().id)) {
                                    topic.remove(i);
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
                break;
            case 1002:
                // 1002 refreshes the visible tab when its index lies inside the fragment list.
                int currentIndex = mViewPage.getCurrentItem();
                if ((fragments != null) && (fragments.size() > currentIndex))
                    ((TopicListFragment) fragments.get(currentIndex)).refresh();
                break;
        }
    }

    /**
     * Fills the header from forumsInfo.data.b_forum; the pinned list and the moderator row are
     * each cleared before being filled, so repeated loads do not stack duplicate rows.
     */
    public void showForumInfo(ForumsInfo forumsInfo) {

        //显示版块基本信息
        if (forumsInfo != null) {
            borad_pic.setIconImage(forumsInfo.data.b_forum.head_img_url);
            borad_title.setText(forumsInfo.data.b_forum.forum_introduction);
            borad_topic_num.setText(getString(R.string.borad_post_number, forumsInfo.data.b_forum.forum_all_speak_num));
            //显示置顶帖列表
            ArrayList<TopicInfo> list_top_post = forumsInfo.data.list_top_post;
            // A null pinned list leaves the previous rows in place, while an empty list clears
            // them.
            if (list_top_post != null) {
                noticeLayout.removeAllViews();
                for (TopicInfo topicInfo : list_top_post) {
                    //置顶标题
                    View topLayout = View.inflate(this, R.layout.dz_borad_top_title, null);
                    // Each pinned row opens TopicActivityForum with only its topic id, captured
                    // per row from the loop variable.
                    topLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(BoradDetailActivity.this, TopicActivityForum.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", topicInfo.id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                    TextView noticeTitle = (TextView) topLayout.findViewById(R.id.tvForumName);
                    noticeTitle.setText(topicInfo.post_name);
                    noticeLayout.addView(topLayout);
                }
            }
            //显示版主列表
            ArrayList<ForumUser> userCenterDataList = forumsInfo.data.userCenterDataList;
            if (userCenterDataList != null && userCenterDataList.size() > 0) {
                moderator_list.removeAllViews();
                for (int i = 0; i < forumsInfo.data.userCenterDataList.size(); i++) {
                    ForumUser forumUser = forumsInfo.data.userCenterDataList.get(i);
                    CircleImageView iconView = new CircleImageView(this);
                    // Avatars are 16dp squares and each avatar after the first gets a 4dp left
                    // margin, e.g. three moderators take 16+4+16+4+16 = 56dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionHelper.Companion.getDimensionPixelSize(R.dimen.dp16), DimensionHelper.Companion.getDimensionPixelSize(R.dimen.dp16));
                    if (i > 0) {
                        layoutParams.leftMargin = DimensionHelper.Companion.getDimensionPixelSize(R.dimen.dp4);
                    }
                    moderator_list.addView(iconView, layoutParams);
                    ImageLoader.loadImage(this, forumUser.new_head_url, iconView, R.drawable.bm_default_icon);
                }
                moderator_list.setVisibility(View.VISIBLE);
            } else {
                // Hidden when the list is null or empty; any earlier avatars stay inside the
                // hidden layout.
                moderator_list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The listener captures this forumsInfo, so each onForumLoaded replaces it with the latest
     * board; a missing or empty board id shows a toast instead of opening the info page.
     */
    private void bindBoradInfoClick(ForumsInfo forumsInfo) {
        //进入板块信息页
        mRl_boradInfo.setOnClickListener(v -> {
            if (forumsInfo.data != null && forumsInfo.data.b_forum != null && forumsInfo.data.b_forum.id != null && !TextUtils.isEmpty(forumsInfo.data.b_forum.id)) {
                Intent intent = new Intent(BoradDetailActivity.this, BoradInfosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("b_forum_id", forumsInfo.data.b_forum.id);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtils.show(BoradDetailActivity.this, "暂未开放");
            }
        });
    }

    @Override
    public void onLoadComplete(String key) {
        // Swipe-back is set up once a load reports completion rather than at creation.
        initSwipeBack();

    }

    @Override
    public void onTopicsLoaded(TopicListInfo info) {
        // Any list video tagged "forum" is released before new rows are delivered; an exception
        // from the release is swallowed so the rows still load.
        try {
            VideoViewManager.instance().releaseByTag("forum");
        } catch (Exception e) {
        }
        topicListInfo = info;
        List<TypeItem> list = new ArrayList<>();
        TypeItem<TopicInfo> atopic;
        // Rows are built for info.size entries, each wrapped as a "listitem" TypeItem, so
        // info.data must hold at least that many topics.
        for (int i = 0; i < info.size; i++) {
            atopic = new TypeItem<TopicInfo>();
            atopic.setItemType("listitem");
            atopic.setData(info.data.get(i));
            list.add(atopic);
        }
        // The page goes to the fragment on the pager's current item, whichever fragment sent the
        // request.
        int currentIndex = mViewPage.getCurrentItem();
        if ((fragments != null) && (fragments.size() > currentIndex)) {
            // A pending refresh replaces the list once and clears the flag, so the next page is
            // appended.
            if (refreshRequested) {
                refreshRequested = false;
                ((TopicListFragment) fragments.get(currentIndex)).getLoadHelper().replaceData(0, list);
            } else {
                ((TopicListFragment) fragments.get(currentIndex)).getLoadHelper().appendData(0, list);
            }
        }
    }

    public void loadTopics(String orderBy, String needPoly, String page) {
        // Requests with the fixed values 0, 10 and an empty string; the three parameters are not
        // forwarded.
        presenter.loadTopicList(orderBy, needPoly, 0, 10, "");
    }

    /**
     * Supplies one title per class and a single line indicator to the CommonNavigator; showTab
     * sets its list.
     */
    public class ClassTabAdapter extends CommonNavigatorAdapter {
        public List<ClassListInfo> classList;

        public ClassTabAdapter() {

        }

        public void setClassList(List<ClassListInfo> classList) {
            // notifyDataSetChanged tells the navigator that the data changed, so the titles are
            // rebuilt from the new list.
            this.classList = classList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Zero titles until setClassList runs.
            return classList == null ? 0 : classList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
            if (classList != null) {
                commonPagerTitleView.setText(classList.get(index).getClass_name());
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(BoradDetailActivity.this, R.color.color_909090));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(BoradDetailActivity.this, R.color.color_323232));
                // A title click collapses the app bar, switches the pager and logs the board name
                // and class name joined by "_".
                commonPagerTitleView.setOnClickListener(v -> {
                    appbarlayout.setExpanded(false);
                    mViewPage.setCurrentItem(index);
                    StatisticsHelper.onEvent(BoradDetailActivity.this, "版块详情栏目点击", forumName + "_" + classList.get(index).getClass_name());
                });
            }
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setRoundRadius(10);
            indicator.setMode(2);
            // The indicator line is 20dp wide with rounded corners, drawn in the main colour.
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setColors(ContextCompat.getColor(BoradDetailActivity.this, R.color.main_color));
            return indicator;
        }
    }

    @Override
    public void hideLoading() {
        initViews();
    }


    @Override
    public void showError(String msg) {
        // Without a connection, a page that already has both a topic page and board info keeps its
        // content and only shows a toast; otherwise the offline panel covers it. With a connection
        // the load-failed panel is shown.
        if (NetworkState.isConnected() == false) {
            if (topicListInfo != null && forumInfo != null) {
                ToastUtils.show(this, "请检查网络连接，然后重试！");
            } else {
                if (offline != null) {
                    offline.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
        initViews();
    }

    /**
     * Ends both the refresh and the load-more animation of the outer layout.
     */
    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }

    //更新审核消息读取
    public void updateAuditCount(AuditBean readAudit) {
        if (readAudit == null) {
            return;
        }
        postNum = readAudit.postNum;
        commentNum = readAudit.commentNum;
        replyCommentNum = readAudit.replyCommentNum;
        // Sums from 1 to 99 show the number, sums below 1 make the badge invisible while it keeps
        // its space, and sums above 99 show the capped string resource; e.g. 3+0+1 shows "4", and
        // 60+30+20 = 110 shows the capped text.
        int postSum = postNum + commentNum + replyCommentNum;
        if (mTvAuditReadCount != null) {
            if (postSum >= 1 && postSum <= 99) {
                mTvAuditReadCount.setVisibility(View.VISIBLE);
                mTvAuditReadCount.setText(String.valueOf(postSum));
            } else if (postSum < 1) {
                mTvAuditReadCount.setVisibility(View.INVISIBLE);
            } else {
                mTvAuditReadCount.setVisibility(View.VISIBLE);
                mTvAuditReadCount.setText(R.string.dz_string_message_max);
            }
        }
    }

    @OnClick(R2.id.mFLayout_audit)
    public void jumpToAuditList(){
        // The counts are passed in the order post, comment, reply.
        final int[] msgNum = {postNum, commentNum, replyCommentNum};
        Intent intent=new Intent();
        intent.putExtra("forumId", forumId);
        intent.putExtra("msgNum", msgNum);
        intent.setClass(BoradDetailActivity.this, AuditActivity.class);
        startActivity(intent);

    }

    @Override
    public void onEmptyData(String responseCode) {
        // With no fragments yet, only the empty panel is shown.
        if (!ObjectUtils.Companion.isEmpty(fragments)) {
            // This uses the pager's current item, so empty results are applied to the visible tab's
            // loader.
            int currentIndex = mViewPage.getCurrentItem();
            int pageNum = ((TopicListFragment) fragments.get(currentIndex)).getPageNum();
            PageLoadHelper mHelper = ((TopicListFragment) fragments.get(currentIndex)).getLoadHelper();
            // Past page 1 an empty result only ends paging in the tab's PageLoadHelper and keeps
            // the rows already shown; on page 1 a full-page panel is shown and loading is ended as
            // well.
            if (pageNum > 1) {
                mHelper.setPageNum(pageNum);
                mHelper.setResponseCode(responseCode);
                mHelper.finishLoading(pageNum);
            } else {
                // Response code "101" shows the permission panel and hides the audit and new-post
                // buttons instead of showing the empty panel.
                if (TextUtils.equals("101", responseCode)) {
                    permission.setVisibility(View.VISIBLE);
                    mFLayoutAudit.setVisibility(View.INVISIBLE);
                    mFLayoutAddPost.setVisibility(View.INVISIBLE);
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                mHelper.finishLoading(pageNum);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAuditMessage(AuditBean readAudit) {
        updateAuditCount(readAudit);
    }

    @Override
    public void onVideoClickSuccess(String msg) {
        System.out.println("板块页的视频点击的统计-成功了");
    }

    @Override
    public void onVideoClickFailed(String msg) {
        System.out.println("板块页的视频点击的统计-失败了");
    }

    /**
     * forumsInfo, its data and b_forum must be non-null, since the title check reads them before
     * any null test. The method ends by applying startItem without animation, which overrides the
     * tab buildFragments picked; e.g. startItem 0 wins over a class at index 2 with choice_type
     * "1".
     */
    @Override
    public void onForumLoaded(ForumsInfo forumsInfo) {
        stopRefreshing();
        initViews();
        if (mTvTile != null && !TextUtils.isEmpty(forumsInfo.data.b_forum.forum_name)) {
            mTvTile.setText(forumsInfo.data.b_forum.forum_name);
        }
        //检查审核状态
        if (Constants.isAuditEnabled) {
            mFLayoutAudit.setVisibility(View.VISIBLE);
            presenter.loadAuditMessage(forumId);
        } else {
            mFLayoutAudit.setVisibility(View.INVISIBLE);
        }
        if (mFLayoutAddPost != null) {
            mFLayoutAddPost.setVisibility(View.VISIBLE);
        }
        // forumInfo is what the composer launch in onActivityResult reads for the board id and
        // name.
        forumInfo = forumsInfo.data.b_forum;
        TypeItem<ForumsInfo> atopic = new TypeItem<>();
        atopic.setItemType("topinfo");
        atopic.setData(forumsInfo);
        List<TypeItem> list = new ArrayList<>();
        list.add(atopic);

        // Every overlay panel is hidden once board info arrives.
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (permission != null) {
            permission.setVisibility(View.GONE);
        }

        // Classes are copied into classList, cleared first, before the tabs are built; otherwise
        // buildFragments runs on classList as it stands, which is empty on a first load.
        if (forumsInfo.data != null && forumsInfo.data.class_list != null && forumsInfo.data.class_list.size() > 0) {
            classList.clear();
            classList.addAll(forumsInfo.data.class_list);
            loadFragments();
        } else {
            buildFragments();
        }
        //进入board_info
        bindBoradInfoClick(forumsInfo);
        //显示板块基本信息
        showForumInfo(forumsInfo);
        //ViewPage滑动到指定位置
        mViewPage.setCurrentItem(startItem, false);
    }

    @Override
    public void onSpeechState(MsgInfo msgInfo) {
        // The real-name dialog opens with request code 4004 only when both the account state and
        // the speech state equal their NEED_AUTH values; any other non-empty reply just shows its
        // message.
        if (!ObjectUtils.Companion.isEmpty(msgInfo) && msgInfo.state == AuthState.NEED_AUTH_STATE
                && msgInfo.speech_state == AuthState.NEED_AUTH_SPEECH_STATE) {
            Intent speechIntent = new Intent(this, RealAuthenticationPostDialog.class);
            speechIntent.putExtra("moduleCode", "community_real_name_type");
            startActivityForResult(speechIntent, 4004);
        } else {
            if (!ObjectUtils.Companion.isEmpty(msgInfo)) {
                ToastUtils.show(this, msgInfo.msg);
            }
        }
    }
}
