/*
 * Shows one user's short-video home page: a collapsing header with avatar, head frame, nickname,
 * praise, following and fan counts, a follow button, and three tabs of published, liked and
 * commented videos backed by fragments in a ViewPager with a MagicIndicator tab strip. initViews
 * reads the user id, jump source and list position from the intent and finds the views. initData
 * must run after it, since it builds the fragments, adapters and tab strip, shows zero
 * placeholders and asks PlayerHomePresenter for the profile. The presenter answers through
 * onUserInfoLoaded, which fills the header and tab counts, and onFollowResult, which flips the
 * follow state. Follow changes are posted on EventBus in a form chosen by the jump source, and the
 * activity also listens for GVGzEvent itself.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.PlayerGzEvent;
import com.torvenix.gamevideo.event.PraiseEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.download3.NetworkState;
import lib.core.commons.ui.listener.AppBarStateChangeListener;
import lib.core.commons.ui.support.StatusBarUtil;
import lib.core.commons.utils.common.ImageLoadHelper;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import lib.core.gamevideo.mvp.contract.PlayerHomeContract;
import lib.core.gamevideo.mvp.presenter.PlayerHomePresenter;
import lib.core.gamevideo.mvp.view.adapter.VideoPagerAdapter;
import lib.core.gamevideo.mvp.view.fragment.PlayerCommentFragment;
import lib.core.gamevideo.mvp.view.fragment.PlayerLikeFragment;
import lib.core.gamevideo.mvp.view.fragment.PlayerVideoFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 用户短视频主页
 */
public class PlayerHomeActivityForum extends BaseForumImmersiveActivity implements View.OnClickListener, PlayerHomeContract.View {
    /**
     * Jump sources 1 and 2 are the only ones for which a list position is read from the intent and
     * sent back in GVGzEvent; sources 3 to 5 get a PlayerGzEvent instead, and any other value gets
     * a GVGzEvent with position -1.
     */
    public static final int JUMP_SOURCE_TYPE_1 = 1;
    public static final int JUMP_SOURCE_TYPE_2 = 2;
    public static final int JUMP_SOURCE_TYPE_3 = 3;
    public static final int JUMP_SOURCE_TYPE_4 = 4;
    public static final int JUMP_SOURCE_TYPE_5 = 5;
    public CircleImageView headPhotoView;
    public Toolbar toolbar;
    public RelativeLayout headLayout;
    public LinearLayout titleLayout;
    public ImageView headFrameView;
    public ViewPager viewPager;
    public CollapsingToolbarLayout collapsingToolbar;
    public MagicIndicator magicIndicator;
    public TextView praiseView;
    public TextView attentionView;
    public TextView fansCountView;
    public TextView attentionButton;
    public AppBarLayout appBarLayout;

    /**
     * Titles for the three tabs; the navigator adapter reads this field on every call, so
     * bindUserInfo can assign a new list and notify the adapter to show the real counts.
     */
    public List<String> tabTitles;
    public Context context;
    public PlayerVideoFragment videoFragment;
    public PlayerLikeFragment likeFragment;
    public PlayerCommentFragment commentFragment;
    public VideoPagerAdapter pagerAdapter;
    public PlayerHomeContract.Presenter presenter;
    public CommonNavigatorAdapter navigatorAdapter;
    /**
     * Profile delivered by the presenter; null until bindUserInfo runs, after which onFollowResult
     * and gzEvent update its follow state in place.
     */
    public GVUserBean userBean;
    public String userId;
    public int jumpSource;
    /**
     * Follow state as first loaded; it is never changed afterwards, so a value above 1 (mutual
     * follow at load time) makes any later re-follow show mutual follow again.
     */
    public int followState;
    /**
     * Stays 0 unless the jump source is 1 or 2.
     */
    public int position;
    /**
     * Static, so these hold the header details of the most recently bound user, shared by every
     * instance of this activity.
     */
    public static String headUrl;
    public static String userNick;
    public static String headFrameUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_home;
    }

    @Override
    public <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_my_short_video_home_page);
    }

    @Override
    public void initViews() {
        context = this;
        StatusBarUtil.setTranslucent(this);
        if (getIntent() != null) {
            jumpSource = getIntent().getIntExtra("jump_source", 0);
            userId = getIntent().getStringExtra("userId");
            // The position extra is read only for the jump sources whose follow events carry it
            // back.
            if (jumpSource == JUMP_SOURCE_TYPE_1 || jumpSource == JUMP_SOURCE_TYPE_2) {
                position = getIntent().getIntExtra("position", 0);
            }
        }
        headPhotoView = findView(R.id.img_gamevideo_head_photo);
        toolbar = findView(R.id.common_toolbar);
        // The action bar is set up only if the layout has this toolbar; its navigation icon acts
        // as Back.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        headLayout = findView(R.id.ll_gamevideo_head);
        titleLayout = findView(R.id.ll_gamevideo_title);
        headFrameView = findView(R.id.img_gv_head_frame);
        viewPager = findView(R.id.vp_gamevideo_contain);
        collapsingToolbar = findView(R.id.collbar_personal_cb);
        magicIndicator = findView(R.id.home_details_magic);
        praiseView = findView(R.id.tv_gamevideo_praise);
        attentionView = findView(R.id.tv_gamevideo_attention);
        fansCountView = findView(R.id.tv_gamevideo_fans);
        attentionButton = findView(R.id.tv_player_attention);
        attentionView.setOnClickListener(this);
        fansCountView.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        attentionButton.setOnClickListener(this);
        appBarLayout = findView(R.id.appbar_myplay);
        // Shows only spaces as the title until bindUserInfo replaces it with the nickname.
        collapsingToolbar.setTitle("         ");
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; from this point gzEvent also receives the
        // GVGzEvent this activity posts itself.
        EventBus.getDefault().register(this);
        List<BaseVideoFragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // All three fragments share one Bundle holding the user id; the null checks keep any
        // fragment that already exists.
        if (commentFragment == null) {
            commentFragment = new PlayerCommentFragment();
            commentFragment.setArguments(bundle);
        }
        if (likeFragment == null) {
            likeFragment = new PlayerLikeFragment();
            likeFragment.setArguments(bundle);
        }
        if (videoFragment == null) {
            videoFragment = new PlayerVideoFragment();
            videoFragment.setArguments(bundle);
        }
        list.clear();
        // The add order fixes the page order: published, liked, commented, matching the titles
        // built in initTabIndicator.
        list.add(videoFragment);
        list.add(likeFragment);
        list.add(commentFragment);
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        // With exactly three pages, a limit of 3 keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // Must run before loadUserInfo, because bindUserInfo notifies the navigatorAdapter created
        // here.
        initTabIndicator();
        // These zero counts remain if the profile request is skipped or fails.
        praiseView.setText(String.format(getResources().getString(R.string.gamevideo_praise), "0"));
        attentionView.setText(String.format(getResources().getString(R.string.gamevideo_attention), "0"));
        fansCountView.setText(String.format(getResources().getString(R.string.gamevideo_fans), "0"));
        // The presenter has to exist before loadUserInfo calls it.
        presenter = new PlayerHomePresenter(this);
        loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_gamevideo_attention) {//关注的人
            StatisticsHelper.onEvent(context, "我的短视频主页", "关注");
            Intent intent = new Intent(PlayerHomeActivityForum.this, MyAttentionActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        } else if (id == R.id.tv_gamevideo_fans) {//被关注的人
            StatisticsHelper.onEvent(context, "我的短视频主页", "粉丝");
            Intent myFansActivity = new Intent(PlayerHomeActivityForum.this, MyFansActivity.class);
            myFansActivity.putExtra("userId", userId);
            startActivity(myFansActivity);
        } else if (id == R.id.tv_gamevideo_praise) {
            StatisticsHelper.onEvent(context, "我的短视频主页", "赞");
            if (userBean != null) {
                // The count goes through formatCount, so 12345 praises read as 1.2w; before the
                // profile loads a tap only records the statistics event.
                ToastUtils.show(this, "\"" + userBean.getUser_nick() + "\"已收集" + formatCount(userBean.getPraise_num()) + "个赞");
            }
        } else if (id == R.id.tv_player_attention) {
            Map<String, String> map = PublicParams.getStringParams(PlayerHomeActivityForum.this);
            map.put("by_user_id", userBean.getUser_id());
            // Flag 1 is sent when the current state is 0 (not followed) and 2 for any other state;
            // the presenter replies through onFollowResult.
            map.put("flag", userBean.getFollow_state() == 0 ? "1" : "2");
            presenter.follow(map);
        }
    }

    /**
     * 接收关注状态变更事件
     */
    @Subscribe
    public void gzEvent(GVGzEvent gzEvent) {
        // A follow event restores mutual follow only if the user was mutual at load time; an
        // unfollow always resets to 0 and the follow prompt. Events posted by onFollowResult on
        // this page arrive here too and set the same state again.
        if (gzEvent.isGz()) {
            if (followState > 1) {
                userBean.setFollow_state(2);
                attentionButton.setText("相互关注");
            } else {
                userBean.setFollow_state(1);
                attentionButton.setText("已关注");
            }
        } else {
            attentionButton.setText("+ 关注");
            userBean.setFollow_state(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求个人信息
     */
    public void loadUserInfo() {
        Map<String, String> map = PublicParams.getStringParams(PlayerHomeActivityForum.this);
        map.put("user_id", userId);
        // Offline, no request is made and the page keeps its zero placeholders.
        if (NetworkState.isConnected()) {
            presenter.getUserInfo(map);
        } else {
            ToastUtils.show(this, "请检查网络");
        }
    }

    private void initTabIndicator() {
        tabTitles = new ArrayList<>();
        tabTitles.add("发布(0)");
        tabTitles.add("喜欢(0)");
        tabTitles.add("评论(0)");
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PlayerHomeActivityForum.this.context, R.color.color_909090));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PlayerHomeActivityForum.this.context, R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index == 0) {
                            StatisticsHelper.onEvent(PlayerHomeActivityForum.this.context, "我的短视频主页", "发布");
                        } else if (index == 1) {
                            StatisticsHelper.onEvent(PlayerHomeActivityForum.this.context, "我的短视频主页", "喜欢");
                        } else if (index == 2) {
                            StatisticsHelper.onEvent(PlayerHomeActivityForum.this.context, "我的短视频主页", "评论");
                        }
                        // A tap on a title first releases the player in the published tab and
                        // stops the one in the liked tab before changing page; swiping goes
                        // through ViewPagerHelper and skips this step.
                        videoFragment.releasePlayer();
                        likeFragment.stopPlayer();
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 64));
                indicator.setColors(ContextCompat.getColor(PlayerHomeActivityForum.this.context, R.color.color_dfdfdf));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//自动平分大小
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        ViewPagerHelper.bind(magicIndicator, viewPager);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change anything; in between,
                // the header keeps its last visibility, and INVISIBLE keeps its space in the
                // layout.
                if (state == State.EXPANDED) { // 展开状态
                    toolbar.setNavigationIcon(R.drawable.back_white);
                    headLayout.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) { //收缩状态
                    toolbar.setNavigationIcon(R.drawable.back_white);
                    headLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 用户关注结果
     */
    @Override
    public void onFollowResult(GVDataObject response) {
        // Connectivity is checked only when no reply arrived, so a missing reply after the
        // network drops shows a network toast; a reply that did arrive is always applied.
        if (response == null && !NetworkState.isConnected()) {
            ToastUtils.show(this, "网断了，请检查网络");
            return;
        }
        if (response == null) {
            ToastUtils.show(this, "操作失败");
            return;
        }
        ToastUtils.show(this, response.getMsg());
        // A state of "0" leaves everything unchanged after showing the server message; any other
        // state is treated as success.
        if (response.getState().equals("0")) {
            return;
        }
        // The result is the opposite of the state before the request: 1 or 2 become 0, and any
        // other value becomes 2 if the user was mutual at load, else 1. Example: loaded with state
        // 2, an unfollow sets 0, and a re-follow sets 2 again because followState is still 2.
        if (userBean.getFollow_state() == 1 || userBean.getFollow_state() == 2) {
            EventBus.getDefault().post(new PraiseEvent(false));
            userBean.setFollow_state(0);
            attentionButton.setText("+ 关注");
            dispatchFollowEvent(false, userId, position);
        } else {
            EventBus.getDefault().post(new PraiseEvent(true));
            if (followState > 1) {
                userBean.setFollow_state(2);
                attentionButton.setText("相互关注");
            } else {
                userBean.setFollow_state(1);
                attentionButton.setText("已关注");
            }
            dispatchFollowEvent(true, userId, position);
        }
    }


    /**
     * 分发关注事件
     */
    private void dispatchFollowEvent(boolean followed, String userId, int pos) {
        // Every event carries the new follow flag; the event type and position depend on the jump
        // source, as described at the constants.
        if (jumpSource == JUMP_SOURCE_TYPE_1 || jumpSource == JUMP_SOURCE_TYPE_2) {
            postGzEvent(followed, userId, pos);
        } else if (jumpSource == JUMP_SOURCE_TYPE_3 || jumpSource == JUMP_SOURCE_TYPE_4 || jumpSource == JUMP_SOURCE_TYPE_5) {
            postPlayerGzEvent(followed);
        } else {
            postGzEvent(followed, userId, -1);
        }
    }

    private void postPlayerGzEvent(boolean followed) {
        EventBus.getDefault().post(new PlayerGzEvent(followed));
    }

    /**
     * Also delivered to this activity's own gzEvent, since it is registered on the same default
     * bus.
     */
    private void postGzEvent(boolean followed, String userId, int position) {
        GVGzEvent event = new GVGzEvent();
        event.setGz(followed);
        event.setUserId(userId);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    /**
     * 绑定个人信息
     */
    private void bindUserInfo(GVUserBean bean) {
        // onUserInfoLoaded already rejects null, so this guard only matters for other callers.
        if (bean == null) {
            ToastUtils.show(this, "未搜索到数据");
            return;
        }
        // The load-time state is kept apart from userBean so that later toggles can tell whether
        // to restore mutual follow.
        followState = bean.getFollow_state();
        attentionButton.setVisibility(View.VISIBLE);
        userBean = bean;
        collapsingToolbar.setTitle(bean.getUser_nick());
        praiseView.setText(String.format(getResources().getString(R.string.gamevideo_praise), formatCount(bean.getPraise_num())));
        attentionView.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(bean.getUser_follow_num())));
        fansCountView.setText(String.format(getResources().getString(R.string.gamevideo_fans), formatCount(bean.getFollow_user_num())));
        // A new list is assigned to the field, and because the adapter reads the field,
        // notifyDataSetChanged redraws the titles with the counts.
        tabTitles = new ArrayList<>();
        tabTitles.add("发布(" + formatCount(bean.getVideo_num()) + ")");
        tabTitles.add("喜欢(" + formatCount(bean.getLike_num()) + ")");
        tabTitles.add("评论(" + formatCount(bean.getComment_num()) + ")");
        navigatorAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        // Only when the profile has at least one title entry is each copied with its url, height
        // and weight and passed, together with titleLayout, to a TitleInfoRenderer whose instance
        // is not kept.
        if (bean.getTitle_infos() != null && bean.getTitle_infos().size() != 0) {
            List<TitleInfos> list = new ArrayList<>();
            for (int index = 0; index < bean.getTitle_infos().size(); index++) {
                GVUserBean.TitleInfosBean titleInfosBean = bean.getTitle_infos().get(index);
                list.add(new TitleInfos(titleInfosBean.getUrl(), titleInfosBean.getHeight(), titleInfosBean.getWeight()));
            }
            new TitleInfoRenderer(this, titleLayout, list);
        }
        // Stays empty when the profile has no head frame, which hides the frame view below.
        String frameUrl = "";
        if (bean.getHead_frame() != null) {
            frameUrl = bean.getHead_frame().getUrl();
        }
        // Written on every bind, so a later instance of this page overwrites them.
        headUrl = bean.getHead_url();
        headFrameUrl = frameUrl;
        userNick = bean.getUser_nick();
        ImageLoadHelper.Companion.loadImage(this, bean.getHead_url(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, headPhotoView);
        // INVISIBLE rather than GONE keeps the frame's space in the header.
        if (TextUtils.isEmpty(frameUrl)) {
            headFrameView.setVisibility(View.INVISIBLE);
        } else {
            ImageLoadHelper.Companion.loadImage(this, frameUrl, 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, headFrameView);
        }
        // Any state other than 1 or 2 shows the follow prompt, the same as 0.
        if (bean.getFollow_state() == 0) {
            attentionButton.setText("+ 关注");
        } else if (bean.getFollow_state() == 1) {
            attentionButton.setText("已关注");
        } else if (bean.getFollow_state() == 2) {
            attentionButton.setText("相互关注");
        } else {
            attentionButton.setText("+ 关注");
        }
    }

    /**
     * Counts under 10000 are truncated to whole numbers, so 9999.7 gives 9999. Larger ones are
     * divided by 10000 and shown with one decimal and "w": 12345 gives 1.2w and 99999 gives 10.0w.
     * String.format uses the default locale, so the decimal mark can be a comma.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        }
        float value = count / 10000;
        String result = String.format("%.1f", value);
        return result + "w";
    }

    /**
     * 用户信息加载回调
     */
    @Override
    public void onUserInfoLoaded(GVUserBean videoListInfo) {
        // A null profile shows the load-failure message and leaves the zero placeholders in place.
        if (videoListInfo == null) {
            ToastUtils.show(this, getResources().getString(R.string.load_failure));
            return;
        }
        bindUserInfo(videoListInfo);
    }
}
