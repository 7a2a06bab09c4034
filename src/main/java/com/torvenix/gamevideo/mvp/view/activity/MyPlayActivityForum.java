/*
 * Shows the signed-in user's short-video profile: an avatar with an optional frame, title badges,
 * praise, follow and fan counts, an earnings line, and a three-tab pager of published, liked and
 * commented videos. initViews binds the views and app bar listeners. initData then builds the
 * fragments, pager and tab strip with zero placeholders, creates the presenter and asks it for
 * user info, so initViews must run first. The presenter answers through onUserInfoLoaded, and
 * bindUser fills the header, rebuilds the tab labels and refreshes both adapters. A PraiseEvent
 * from the EventBus later adjusts the follow count shown in the header.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.BaseForumImmersiveActivity;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.gamevideo.bean.TitleInfos;
import com.torvenix.gamevideo.event.PraiseEvent;
import com.torvenix.forum.user.earnings.ui.activity.EarningsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import lib.core.commons.utils.common.ImageLoadHelper;
import app.download3.NetworkState;
import lib.core.commons.ui.support.StatusBarUtil;
import lib.core.commons.ui.listener.AppBarStateChangeListener;
import app.modules.video.mvp.contract.MyPlayContract;
import app.modules.video.mvp.presenter.MyPlayPresenter;
import lib.core.gamevideo.mvp.view.adapter.VideoPagerAdapter;
import app.modules.video.mvp.view.fragment.MyCommentFragment;
import app.modules.video.mvp.view.fragment.MyLikeFragment;
import app.modules.video.mvp.view.fragment.MyPublishFragment;
import lib.core.gamevideo.mvp.view.fragment.base.BaseVideoFragment;
import app.util.PublicParams;
import h.app.gamevideo.utils.TitleInfoRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 我的游戏视频界面
 */
public class MyPlayActivityForum extends BaseForumImmersiveActivity implements View.OnClickListener, MyPlayContract.View {

    public CollapsingToolbarLayout collapsingToolbar;
    public CircleImageView headPhoto;
    public LinearLayout titleLayout;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    /**
     * Created in initData just before loadPersonalData, which calls it without a null check, so
     * loadPersonalData must not run before initData.
     */
    public MyPlayContract.Presenter presenter;
    /**
     * Replaced, not edited, by setupTabs and bindUser. The navigator adapter reads this field each
     * time it is asked, so a new list plus notifyDataSetChanged is enough to relabel the tabs.
     */
    public List<String> titles;
    /**
     * Static, so these two URLs outlive this activity and can be read without an instance. In the
     * shown code they are written only in bindUser, and both keep the last user bound.
     */
    public static String headUrl;
    public static String headFrameUrl;
    public MyCommentFragment commentFragment;
    public MyLikeFragment likeFragment;
    public MyPublishFragment publishFragment;
    public TextView profitView;
    public AppBarLayout appBarLayout;
    public TextView praiseView;
    public TextView attentionView;
    public TextView fansView;
    public TextView allProfitView;
    public RelativeLayout headLayout;
    /**
     * Null until the first successful bindUser. onClick and otherPrise both skip their work while
     * it is null.
     */
    public GVUserBean userBean;
    public ImageView headFrameView;
    public CommonNavigatorAdapter navigatorAdapter;
    public VideoPagerAdapter pagerAdapter;
    public Toolbar toolbar;

    @Override
    public String getPageName() {
        return getString(R.string.bm_my_play_home_page);
    }

    @Override
    public void initData() {
        // An optional extra handed to the publish fragment. A missing extra becomes an empty
        // string, so the fragment never receives null.
        String publishNum = getIntent().getStringExtra("playReview");
        List<BaseVideoFragment> items = new ArrayList<>();
        // The fragments are kept in fields because the tab click handler and bindUser reach into
        // them after the pager is built. The null checks let an existing instance be reused.
        if (commentFragment == null) {
            commentFragment = new MyCommentFragment();
        }

        if (likeFragment == null) {
            likeFragment = new MyLikeFragment();
        }

        if (publishFragment == null) {
            publishFragment = new MyPublishFragment();
            if (publishNum == null) {
                publishFragment.setPlayReview("");
            } else {
                publishFragment.setPlayReview(publishNum);
            }
        }

        items.clear();
        // This insertion order fixes the page indices: 0 is publish, 1 is like and 2 is comment.
        // It must match the title order in setupTabs and bindUser and the index checks in the tab
        // click handler.
        items.add(publishFragment);
        items.add(likeFragment);
        items.add(commentFragment);
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not tear fragments down.
        viewPager.setOffscreenPageLimit(3);
        setupTabs();
        // These counters show "0" until user info arrives. bindUser overwrites them with real
        // values.
        praiseView.setText(String.format(getResources().getString(R.string.gamevideo_praise), "0"));
        attentionView.setText(String.format(getResources().getString(R.string.gamevideo_attention), "0"));
        fansView.setText(String.format(getResources().getString(R.string.gamevideo_fans), "0"));
        presenter = new MyPlayPresenter(this);
        // Nothing is retried if the request is skipped or fails: the counters and tab labels then
        // stay at their zero placeholders.
        loadPersonalData();
    }

    @Override
    public void initViews() {
        // Makes the status bar translucent so the collapsing header can be drawn behind it.
        StatusBarUtil.setTranslucent(this);
        toolbar = (Toolbar) findView(R.id.common_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setNavigationOnClickListener(v -> MyPlayActivityForum.this.onBackPressed());
        }
        headLayout = (RelativeLayout) findView(R.id.ll_gamevideo_head);
        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collbar_personal_cb);
        headPhoto = (CircleImageView) findView(R.id.img_gamevideo_head_photo);
        magicIndicator = (MagicIndicator) findView(R.id.home_details_magic);
        titleLayout = (LinearLayout) findView(R.id.ll_gamevideo_title);
        profitView = (TextView) findView(R.id.gamevideo_profit);
        headFrameView = (ImageView) findView(R.id.img_gv_head_frame);
        viewPager = (ViewPager) findView(R.id.vp_gamevideo_contain);
        appBarLayout = (AppBarLayout) findView(R.id.appbar_myplay);
        praiseView = (TextView) findView(R.id.tv_gamevideo_praise);
        attentionView = (TextView) findView(R.id.tv_gamevideo_attention);
        fansView = (TextView) findView(R.id.tv_gamevideo_fans);
        allProfitView = (TextView) findView(R.id.look_allprofit);
        attentionView.setOnClickListener(this);
        fansView.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        allProfitView.setOnClickListener(this);
        headFrameView.setOnClickListener(this);
        // This resolves the same view id as appBarLayout, so this listener and the one added in
        // setupTabs both watch one AppBarLayout.
        appBarStateLayout = (AppBarLayout) findView(R.id.appbar_myplay);
        appBarStateLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The header is hidden only when fully collapsed and shown only when fully
                // expanded. Intermediate states leave its visibility as it was.
                if (state == State.COLLAPSED) {
                    headLayout.setVisibility(View.INVISIBLE);
                } else if (state == State.EXPANDED) {
                    headLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // A title made of spaces is shown until bindUser replaces it with the user's nickname.
        collapsingToolbar.setTitle("         ");
    }

    public AppBarLayout appBarStateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mylayout;
    }

    /**
     * 设置Tabs
     */
    private void setupTabs() {
        // Placeholder labels with zero counts. bindUser replaces the list with real counts once
        // user info arrives.
        titles = new ArrayList<>();
        titles.add("发布(0)");
        titles.add("喜欢(0)");
        titles.add("评论(0)");
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is null, so the navigator shows no tabs instead of
                // failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_909090));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
                // Logs a statistics event named after the tab, then releases video in the like
                // fragment and in the publish fragment's inner list and clears their currentVideo
                // before moving the pager. The comment fragment is not touched. Both fragments are
                // dereferenced directly, so this relies on initData having created them.
                titleView.setOnClickListener(v -> {
                    if (index == 0) {
                        StatisticsHelper.onEvent(context, "我的短视频主页", "发布");
                    } else if (index == 1) {
                        StatisticsHelper.onEvent(context, "我的短视频主页", "喜欢");
                    } else if (index == 2) {
                        StatisticsHelper.onEvent(context, "我的短视频主页", "评论");
                    }

                    likeFragment.releaseVideo();
                    if (likeFragment.currentVideo != null) {
                        likeFragment.currentVideo = null;
                    }
                    publishFragment.videoListFragment.releaseVideo();
                    if (publishFragment.videoListFragment.currentVideo != null) {
                        publishFragment.videoListFragment.currentVideo = null;
                    }
                    viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10.0f);
                // In exact mode the underline is a fixed 64dp wide, whatever the width of the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 64));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_dfdfdf));
                return indicator;
            }
        };
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Keeps the indicator's selection and underline in step with swipes on the pager. Tab
        // clicks move the pager themselves.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbar.setNavigationIcon(R.drawable.back_white);
                } else if (state == State.COLLAPSED) {
                    toolbar.setNavigationIcon(R.drawable.back_white);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The follow and fan counters open their list screens and return. The praise counter only
        // shows a toast, and only once a user is bound. The earnings link opens EarningsActivity
        // without logging an event.
        if (id == R.id.tv_gamevideo_attention) {//关注
            StatisticsHelper.onEvent(context, "我的短视频主页", "关注");
            startActivity(new Intent(this, MyAttentionActivity.class));
            return;
        } else if (id == R.id.tv_gamevideo_fans) {//粉丝
            StatisticsHelper.onEvent(context, "我的短视频主页", "粉丝");
            startActivity(new Intent(this, MyFansActivity.class));
            return;
        } else if (id == R.id.tv_gamevideo_praise) {//点赞
            StatisticsHelper.onEvent(context, "我的短视频主页", "赞");
            if (userBean != null) {
                // For example, a praise_num of 12345 gives "您已收集1.2w个赞".
                ToastUtils.show(this, "您已收集" + formatCount(userBean.getPraise_num()) + "个赞");
            }
        } else if (id == R.id.look_allprofit) {//收益
            startActivity(new Intent(this, EarningsActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void otherPrise(PraiseEvent praiseEvent) {
        if (userBean != null && attentionView != null) {
            int follow_user_num = userBean.getUser_follow_num();
            if (praiseEvent.getAdd()) {
                userBean.setUser_follow_num(follow_user_num + 1);
                attentionView.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
            } else {
                userBean.setUser_follow_num(follow_user_num - 1);
                attentionView.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
            }
        }
    }

    public void loadPersonalData() {
        // Builds the shared request parameters. The request goes out only when NetworkState
        // reports a connection; otherwise the user just sees a toast.
        Map<String, String> mParams = PublicParams.getStringParams(this);
        if (NetworkState.isConnected()) {
            presenter.getUserInfo(mParams);
        } else {
            ToastUtils.show(this, "请检查网络");
        }
    }

    @Override
    public void onDataReceived(GVDataObject dataObject) {

    }

    /**
     * A null bean shows a toast and leaves the previous header and tabs unchanged. Otherwise it is
     * stored in userBean and every header field and tab label is rebuilt from it.
     */
    private void bindUser(GVUserBean userBean) {
        if (userBean == null) {
            ToastUtils.show(this, "未搜索到数据");
            return;
        }
        this.userBean = userBean;
        // The profit figure is inserted raw with String.valueOf, not through formatCount.
        // Html.fromHtml renders the font tag so the number appears in orange.
        profitView.setText(Html.fromHtml(String.format("短视频收益：<font color=\"#F67B29\">%1$s</font>八门豆", String.valueOf(userBean.getProfit_num()))));
        collapsingToolbar.setTitle(userBean.getUser_nick());
        praiseView.setText(String.format(getResources().getString(R.string.gamevideo_praise), formatCount(userBean.getPraise_num())));
        attentionView.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
        fansView.setText(String.format(getResources().getString(R.string.gamevideo_fans), formatCount(userBean.getFollow_user_num())));
        // A new list holding the real counts. For example, video_num 3, like_num 12000 and
        // comment_num 7 give "发布(3)", "喜欢(1.2w)" and "评论(7)".
        titles = new ArrayList<>();
        titles.add("发布(" + formatCount(userBean.getVideo_num()) + ")");
        titles.add("喜欢(" + formatCount(userBean.getLike_num()) + ")");
        titles.add("评论(" + formatCount(userBean.getComment_num()) + ")");
        // Both adapters are notified so the navigator re-reads titles and the pager refreshes its
        // pages.
        navigatorAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        if (publishFragment != null) {
            publishFragment.updateAuditCount(userBean.getAudit_pass_num(), userBean.getIn_audit_num());
        }

        // Each title entry is copied into a TitleInfos of url, height and weight, and
        // TitleInfoRenderer draws them into titleLayout. An empty or null list leaves titleLayout
        // untouched.
        if (userBean.getTitle_infos() != null && userBean.getTitle_infos().size() != 0) {
            List<TitleInfos> titleInfos = new ArrayList<>();
            for (int i = 0; i < userBean.getTitle_infos().size(); i++) {
                titleInfos.add(new TitleInfos(userBean.getTitle_infos().get(i).getUrl(), userBean.getTitle_infos().get(i).getHeight(), userBean.getTitle_infos().get(i).getWeight()));
            }
            new TitleInfoRenderer(this, titleLayout, titleInfos);
        }

        final String frameUrl;
        // A missing head frame becomes an empty URL, which later hides the frame view instead of
        // loading an image.
        if (userBean.getHead_frame() == null) {
            frameUrl = "";
        } else {
            frameUrl = userBean.getHead_frame().getUrl();
        }
        headUrl = userBean.getHead_url();
        headFrameUrl = frameUrl;

        // Both images use the same placeholder and error drawables.
        ImageLoadHelper.loadImage(this, userBean.getHead_url(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, headPhoto);
        if (TextUtils.isEmpty(frameUrl)) {
            headFrameView.setVisibility(View.INVISIBLE);
        } else {
            ImageLoadHelper.loadImage(this, frameUrl, 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, headFrameView);
        }
    }

    public String formatCount(float count) {
        // Counts below 10000 are truncated to an int: 9999.7 shows as "9999", and negative values
        // also take this branch. Larger counts are divided by 10000 and printed with one decimal
        // plus "w": 12345 becomes "1.2w" and 150000 becomes "15.0w". String.format uses the
        // default locale, so the decimal separator can be a comma.
        if (count < 10000) {
            int otherCount = (int) count;
            return String.valueOf(otherCount);
        } else {
            return String.format("%.1f", (double) (count / 10000)) + "w";
        }
    }

    @Override
    public void onUserInfoLoaded(GVUserBean userBean) {
        // A null result shows the load-failure toast here, so bindUser's own null branch is never
        // reached through this callback.
        if (userBean == null) {
            ToastUtils.show(this, getResources().getString(R.string.load_failure));
        } else {
            bindUser(userBean);
        }
    }

}
