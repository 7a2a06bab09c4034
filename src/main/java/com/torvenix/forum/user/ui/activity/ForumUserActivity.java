/*
 * Shows a forum user's profile, either the logged-in user's own or another user's passed in as
 * "byUserId", in a collapsing header above three paged lists. initViews reads the intent, builds
 * the pager and tab indicator, then asks the presenter for the profile. The ForumUserView
 * callbacks bindUserData and onFollowResult fill the header and follow button. Those callbacks
 * keep userData, which the click handlers and later follow results read. When a follow or unfollow
 * succeeds and the page was opened with jump source 300 or 301, an EventBus event reports the new
 * state.
 */
package com.torvenix.forum.user.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.base.BmBaseForumActivity;
import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.forum.user.earnings.ui.activity.EarningsActivity;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.mvp.view.activity.MyAttentionActivity;
import com.torvenix.gamevideo.mvp.view.activity.MyFansActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.jakewharton.rxbinding2.view.RxView;
import app.modules.common.account.user.AppIdHelper;
import app.download3.SystemUserCache;
import app.modules.common.ui.report.ActionReporter;
import lib.core.commons.ui.support.StatusBarUtil;
import app.util.DensityUtils;
import app.util.AppInfo2;
import app.util.ImageLoader;
import app.modules.common.util.helper.LabelViewHelper;
import app.util.PublicParams;
import app.util.ToastUtils;
import app.modules.forum.base.mvp.view.adapter.TabFragmentPagerAdapter;
import app.modules.forum.event.UserFollowEvent;
import app.modules.forum.user.info.mvp.contract.ForumUserPresenter;
import app.modules.forum.user.info.mvp.contract.ForumUserView;
import app.modules.forum.user.info.presenter.ForumUserPresenterImpl;
import app.modules.forum.user.like.view.fragment.MyForumLikeFragment;
import app.modules.forum.user.reply.view.fragment.MyForumReplyFragment;
import app.modules.forum.user.send.view.fragment.MyForumSendFragment;
import app.modules.forum.util.ForumConstants;
import app.modules.forum.util.ForumTextUtils;
import com.pellanix.greendaolib.db.BamenDBManager;

import java.util.ArrayList;
import java.util.Arrays;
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

import org.greenrobot.eventbus.EventBus;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Route(path = "/forum/ForumUserActivity")
public class ForumUserActivity extends BmBaseForumActivity implements ForumUserView {

    /**
     * View fields stay null until initViews looks them up; every other method assumes initViews
     * has already run.
     */
    public LinearLayout llLabelContainer;
    public ImageView ivHeadFrame;
    public TextView tvFansText;
    public CollapsingToolbarLayout collapsingToolbar;
    public Button btnFollow;
    public ViewPager viewPager;
    public TextView tvFollowTitle;
    /**
     * Base tab labels in pager order (send, like, reply); setTabTitle later replaces the shown
     * text with count-suffixed versions at the same indexes.
     */
    public static final String[] TAB_TITLES = new String[]{"发布", "喜欢", "回复"};
    public FrameLayout flDraft;
    public AppBarLayout appBar;
    public TextView tvPraiseNum;
    public TextView tvFansNum;
    public CircleImageView civHeadIcon;
    public Toolbar toolbar;
    public TextView tvConcernsText;
    public FrameLayout flPublish;
    /**
     * Fixed-size list view over TAB_TITLES, shared by the pager adapter and the indicator adapter
     * so both see the same count and order.
     */
    public List<String> tabs = Arrays.asList(TAB_TITLES);
    public TextView tvConcernsNum;
    /**
     * Kept as a field because setTabTitle reaches the title views through it after the profile
     * loads.
     */
    public CommonNavigator navigatorAdapter;
    public TextView tvPublishNum;
    /**
     * Null until bindUserData receives non-null data; the follow, coin and praise handlers all
     * test it first.
     */
    public ForumUserData userData;
    public TextView tvCoinNum;
    public TextView tvDraftNum;
    public TextView tvZanText;
    /**
     * Profile owner's id from the intent; empty or equal to the cached logged-in id means the user
     * is viewing their own profile.
     */
    public String byUserId;
    /**
     * List position from the caller, read only when jumpSource is 300 and echoed back in the
     * follow event.
     */
    public int position;
    // 300、301 时关注状态变化后发送对应事件
    public int jumpSource;
    /**
     * Status-bar height in pixels, used both as the toolbar's top margin and to size the header's
     * fade range.
     */
    public int topOffset;
    public ForumUserPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forum_user;
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_my_forum_page);
    }

    public List<Fragment> fragments;

    /**
     * Fragment order must match tabs, because index i of the pager is titled tabs.get(i) and later
     * relabelled by setTabTitle(…, i).
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(MyForumSendFragment.newInstance());
        fragments.add(MyForumLikeFragment.newInstance());
        fragments.add(MyForumReplyFragment.newInstance());
        FragmentManager fm = getSupportFragmentManager();
        TabFragmentPagerAdapter fragmentAdapter = new TabFragmentPagerAdapter(fm, fragments, tabs);
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs never
        // rebuilds a list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(fragmentAdapter);
    }

    /**
     * Needs viewPager, so it must run after initFragments; setTabTitle depends on the navigator
     * this builds.
     */
    private void initIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator_forum_user);
        navigatorAdapter = new CommonNavigator(this);
        navigatorAdapter.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returning 0 for a null list gives an empty indicator instead of a crash.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#909090"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#323232"));
                // Tapping a title switches the page; the reverse direction, page scroll moving the
                // indicator, comes from the bind call below.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#C4C4C4"));
                indicator.setMode(2);
                indicator.setRoundRadius(10);
                indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                indicator.setLineHeight(UIUtil.dip2px(context, 3D));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        navigatorAdapter.setAdjustMode(true);
        magicIndicator.setNavigator(navigatorAdapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        new ActionReporter().report(6);
        tvDraftNum = findViewById(R.id.tv_forum_user_draft_num);
        tvPublishNum = findViewById(R.id.tv_forum_user_publish_num);
        tvCoinNum = findViewById(R.id.tv_forum_user_coin_num);
        tvPraiseNum = findViewById(R.id.tv_praise_num);
        tvZanText = findViewById(R.id.tv_zan_text);
        tvConcernsNum = findViewById(R.id.tv_concerns_num);
        tvFansText = findViewById(R.id.tv_fans_text);
        tvFansNum = findViewById(R.id.tv_fans_num);
        btnFollow = findViewById(R.id.btn_follow);
        tvConcernsText = findViewById(R.id.tv_concerns_text);
        llLabelContainer = findViewById(R.id.ll_forum_user_label_container);
        civHeadIcon = findViewById(R.id.civ_forum_user_topic_head_icon);
        ivHeadFrame = findViewById(R.id.iv_forum_user_topic_head_frame);
        collapsingToolbar = findViewById(R.id.coll_toolbar_forum_user);
        appBar = findViewById(R.id.appbar_forum_user);
        viewPager = findViewById(R.id.vp_forum_user);
        flPublish = findViewById(R.id.fl_forum_user_publish);
        tvFollowTitle = findViewById(R.id.follow_title);
        flPublish.setOnClickListener(view -> startActivity(new Intent(ForumUserActivity.this, ToBePublishedActivity.class)));
        flDraft = findViewById(R.id.fl_forum_user_draft);
        flDraft.setOnClickListener(view -> startActivity(new Intent(ForumUserActivity.this, MyDraftActivity.class)));
        toolbar = findViewById(R.id.toolbar_forum_user);
        toolbar.setNavigationIcon(R.drawable.back_white);
        // The position extra is read only for source 300, so for every other source it stays 0.
        if (getIntent() != null) {
            byUserId = getIntent().getStringExtra("byUserId");
            jumpSource = getIntent().getIntExtra("jump_source", 0);
            if (300 == jumpSource) {
                position = getIntent().getIntExtra("position", 0);
            }
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The presenter is created before getUserInfo is called below; the ForumUserView callbacks
        // on this activity depend on it existing.
        presenter = new ForumUserPresenterImpl(this);
        initFragments();
        initIndicator();
        Map<String, String> stringMap = PublicParams.getStringParams(this);
        // Another user's profile hides the draft and publish entries and asks for that user's data
        // by user_id. Otherwise the request carries no user_id and the collapsed follow title is
        // hidden (GONE), which the offset listener leaves untouched.
        if (!TextUtils.isEmpty(byUserId) && !TextUtils.equals(String.valueOf(SystemUserCache.getInstance().userId), byUserId)) {
            flDraft.setVisibility(View.GONE);
            flPublish.setVisibility(View.GONE);
            stringMap.put("user_id", byUserId);
        } else {
            tvFollowTitle.setVisibility(View.GONE);
        }
        stringMap.put("channelNumber", AppInfo2.getChannel(this));
        stringMap.put("versionNumber", String.valueOf(AppInfo2.getVersionCode(this)));
        presenter.getUserInfo(stringMap);
        // throttleFirst passes the first tap and drops any others within one second, so a double
        // tap sends one follow request. State 0 sends flag 1; states 1 and 2 send flag 2.
        RxView.clicks(btnFollow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userData == null) {
                        return;
                    }
                    Map<String, String> map = PublicParams.getStringParams(this);
                    map.put("by_user_id", byUserId);
                    if (userData.getFollow_state() == 0) {
                        map.put("flag", "1");
                    } else if (userData.getFollow_state() == 1 || userData.getFollow_state() == 2) {
                        map.put("flag", "2");
                    }
                    presenter.followUser(map);
                });

        // Same request as the follow button, so the collapsed-toolbar title toggles the follow
        // state in the same way.
        RxView.clicks(tvFollowTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userData == null) {
                        return;
                    }
                    Map<String, String> map = PublicParams.getStringParams(this);
                    map.put("by_user_id", byUserId);
                    if (userData.getFollow_state() == 0) {
                        map.put("flag", "1");
                    } else if (userData.getFollow_state() == 1 || userData.getFollow_state() == 2) {
                        map.put("flag", "2");
                    }
                    presenter.followUser(map);
                });

        // Opens the earnings page only when the loaded profile belongs to the logged-in user; taps
        // on someone else's coin count do nothing.
        RxView.clicks(tvCoinNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userData != null) {
                        if (TextUtils.equals(String.valueOf(SystemUserCache.getInstance().userId), userData.getUser_id())) {
                            startActivity(new Intent(ForumUserActivity.this, EarningsActivity.class));
                        }
                    } else {
                        ToastUtils.show(this, "没有用户数据");
                    }
                });

        // Shows the praise total through formatCount, worded for the viewer's own profile or
        // quoting the other user's nickname.
        RxView.clicks(tvPraiseNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userData != null) {
                        if (String.valueOf(SystemUserCache.getInstance().userId).equals(userData.getUser_id())) {
                            ToastUtils.show(this, "您已收集" + formatCount(userData.getPraise_num()) + "个赞");
                        } else {
                            ToastUtils.show(this, "\"" + userData.getUser_nick() + "\"" + "已收集" + formatCount(userData.getPraise_num()) + "个赞");
                        }
                    }
                });
        RxView.clicks(tvZanText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userData != null) {
                        if (String.valueOf(SystemUserCache.getInstance().userId).equals(userData.getUser_id())) {
                            ToastUtils.show(this, "您已收集" + formatCount(userData.getPraise_num()) + "个赞");
                        } else {
                            ToastUtils.show(this, "\"" + userData.getUser_nick() + "\"" + "已收集" + formatCount(userData.getPraise_num()) + "个赞");
                        }
                    }
                });
        // The concerns and fans lists receive byUserId, which is null when the page was opened
        // without that extra.
        RxView.clicks(tvConcernsText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                        startActivity(new Intent(ForumUserActivity.this, MyAttentionActivity.class)
                                .putExtra("userId", byUserId))
                );
        RxView.clicks(tvConcernsNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                        startActivity(new Intent(ForumUserActivity.this, MyAttentionActivity.class)
                                .putExtra("userId", byUserId))
                );

        RxView.clicks(tvFansText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                        startActivity(new Intent(ForumUserActivity.this, MyFansActivity.class)
                                .putExtra("userId", byUserId))
                );
        RxView.clicks(tvFansNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                        startActivity(new Intent(ForumUserActivity.this, MyFansActivity.class)
                                .putExtra("userId", byUserId))
                );
        RxView.clicks(llLabelContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o ->
                        ARouter.getInstance().build("/forum/DressUpActivity").navigation()
                );
        // Read here rather than in the listener because it is constant and the listener fires on
        // every scroll step.
        topOffset = DensityUtils.INSTANCE.getStatusBarHeight(this);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            // An offset of 0 means the header is fully expanded. The follow title becomes
            // INVISIBLE, keeping its layout space, unless it was already set GONE for the user's
            // own profile.
            if (verticalOffset == 0) {
                if (tvFollowTitle.getVisibility() != View.GONE) {
                    tvFollowTitle.setVisibility(View.INVISIBLE);
                }
                StatusBarUtil.setTranslucent(this);
                CollapsingToolbarLayout.LayoutParams
                        lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                lp.setMargins(0, topOffset, 0, 0);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            } else {
                if (tvFollowTitle.getVisibility() != View.GONE) {
                    tvFollowTitle.setVisibility(View.VISIBLE);
                }
                //最大滑动距离
                int maxOffset = appBarLayout.getHeight() - topOffset * 6;

                if (Math.abs(verticalOffset) > maxOffset) {
                    StatusBarUtil.setColor(this, 0, 137, 255, 255);
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
                } else if (Math.abs(verticalOffset) <= maxOffset) {
                    //设置透明度
                    int alpha = (int) ((Math.abs(verticalOffset) / (maxOffset * 1.0)) * 255);
                    StatusBarUtil.setColor(this, 0, 137, 255, alpha);

                    CollapsingToolbarLayout.LayoutParams
                            lp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                    // The top margin grows with the fade; with topOffset 60 and alpha 127 it is 60
                    // * 127 / 255 = 29 after integer division.
                    lp.setMargins(0, topOffset * alpha / 255, 0, 0);

                    toolbar.setBackgroundColor(Color.argb(
                            alpha, 0, 137, 255));
                }
            }


        });

    }

    public String getByUserId() {
        return byUserId;
    }


    /**
     * Whether this was a follow or an unfollow is read from userData's state before the result is
     * applied, so the state must not change between sending the request and this callback.
     * userData is non-null here because follow requests are only sent after the null check.
     */
    @Override
    public void onFollowResult(GVDataObject gvDataObject) {
        if (gvDataObject != null) {
            if (TextUtils.equals(ForumConstants.SUCCESS_STATE, gvDataObject.getState())) {
                if (userData.getFollow_state() == 0) {
                    ToastUtils.show(this, "关注成功");
                    btnFollow.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                    // The response data gives the new relation: 1 for followed, 2 for mutual. Any
                    // other value updates only the background and leaves the state at 0.
                    if (AppIdHelper.parseInt(String.valueOf(gvDataObject.getData()), 0) == 1) {
                        btnFollow.setText("已关注");
                        tvFollowTitle.setText("已关注");
                        userData.setFollow_state(1);
                    } else if (AppIdHelper.parseInt(String.valueOf(gvDataObject.getData()), 0) == 2) {
                        btnFollow.setText("相互关注");
                        tvFollowTitle.setText("相互关注");
                        userData.setFollow_state(2);
                    }
                    // Source 300 reports a boolean plus the caller's list position; source 301
                    // reports the numeric state. Other sources post nothing.
                    if (jumpSource == 300) {
                        postFollowEvent(true, byUserId, position);
                    } else if (jumpSource == 301) {
                        postUserFollowEvent(userData.getFollow_state(), byUserId);
                    }
                } else if (userData.getFollow_state() == 1 || userData.getFollow_state() == 2) {
                    ToastUtils.show(this, "取消关注");
                    btnFollow.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
                    btnFollow.setText("+ 关注");
                    tvFollowTitle.setText("+ 关注");
                    // The state is reset before the event is built, so source 301 receives 0.
                    userData.setFollow_state(0);
                    if (jumpSource == 300) {
                        postFollowEvent(false, byUserId, position);
                    } else if (jumpSource == 301) {
                        postUserFollowEvent(userData.getFollow_state(), byUserId);
                    }
                }
            }

        }
    }

    @Override
    public void bindUserData(ForumUserData data) {
        if (data != null) {
            userData = data;
            // Nicknames are cut to 14 characters when ForumTextUtils classes them as English and
            // to 9 otherwise. Cutting happens only when the name is longer than count + 1. So a
            // 10-character non-English name stays whole, while an 11-character one becomes its
            // first 9 characters plus "...".
            int count = 9;
            String userNickTitle = data.getUser_nick();
            if (ForumTextUtils.isEnglish(userNickTitle)) {
                count = 14;
            } else {
                count = 9;
            }
            if (!TextUtils.isEmpty(data.getUser_nick()) && data.getUser_nick().length() > count + 1) {
                userNickTitle = data.getUser_nick().substring(0, count) + "...";
            } else {
                userNickTitle = data.getUser_nick();
            }

            collapsingToolbar.setTitle(userNickTitle);
            // Counts local draft uploads of the logged-in user, not of byUserId, so the badge
            // reflects the viewer's own drafts.
            List<VideoUploadBean> videoUploadBeens =
                    BamenDBManager.getInstance().getDaoSession().getVideoUploadBeanDao().queryBuilder().where(VideoUploadBeanDao.Properties.IsDraft.eq(true),
                            VideoUploadBeanDao.Properties.UserId.eq(SystemUserCache.getInstance().userId)).list();

            if (videoUploadBeens != null && videoUploadBeens.size() > 0) {
                tvDraftNum.setText(String.valueOf(videoUploadBeens.size()));
                tvDraftNum.setVisibility(View.VISIBLE);
            } else {
                tvDraftNum.setVisibility(View.GONE);
            }
            // Rewrites the badge text with the same count (0 for a null list); visibility was
            // already decided above.
            tvDraftNum.setText(videoUploadBeens == null ? String.valueOf(0) : String.valueOf(videoUploadBeens.size()));
            tvCoinNum.setText(String.valueOf(data.getDou_num()));
            tvPraiseNum.setText(formatCount(userData.getPraise_num()));
            tvConcernsNum.setText(String.valueOf(data.getFollow_num()));
            tvFansNum.setText(formatCount(data.getBy_follow_num()));
            // The follow button appears only on another user's profile, using the same test as
            // initViews.
            if (!TextUtils.isEmpty(byUserId) && !TextUtils.equals(String.valueOf(SystemUserCache.getInstance().userId), byUserId)) {
                btnFollow.setVisibility(View.VISIBLE);
            } else {
                btnFollow.setVisibility(View.GONE);
            }
            if (data.getFollow_state() == 0) {
                btnFollow.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
                btnFollow.setText("+ 关注");
                tvFollowTitle.setText("+ 关注");
            } else if (data.getFollow_state() == 1) {
                btnFollow.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                btnFollow.setText("已关注");
                tvFollowTitle.setText("已关注");
            } else if (data.getFollow_state() == 2) {
                btnFollow.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                btnFollow.setText("相互关注");
                tvFollowTitle.setText("相互关注");
            }
            ImageLoader.INSTANCE.loadImage(this, data.getUser_head_url(), civHeadIcon);
            if (data.getHead_frame() != null) {
                ImageLoader.INSTANCE.loadImage(this, data.getHead_frame().getUrl(), ivHeadFrame, -1);
            }
            if (data.getTitle_list() != null) {
                // Each title entry appends one image view to the container.
                for (ForumUserData.TitleListBean titleListBean : data.getTitle_list()) {
                    ImageView imageView = LabelViewHelper.createImageView(this, titleListBean.getUrl());
                    llLabelContainer.addView(imageView);
                }
            }

            // These indexes must match the fragment order set in initFragments.
            setTabTitle("发布(" + data.getRelease_num() + ")", 0);
            setTabTitle("喜欢(" + data.getLike_num() + ")", 1);
            setTabTitle("回复(" + data.getReply_num() + ")", 2);

        }
    }

    /**
     * The navigator must already be attached, and the title at this index must be a TextView,
     * which SimplePagerTitleView is. The first two characters are drawn at 14dp and the rest at
     * 10dp. For example, in "发布(12)" the label is 14dp and "(12)" is 10dp, so the title needs at
     * least two characters.
     */
    public void setTabTitle(String title, int position) {

        SpannableString titleSpan = new SpannableString(title);
        titleSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpan.setSpan(new AbsoluteSizeSpan(10, true), 2, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) navigatorAdapter.getPagerTitleView(position)).setText(titleSpan);
    }

    /**
     * Event sent for jump source 300, carrying the follow flag, the profile id and the caller's
     * list position.
     */
    public void postFollowEvent(boolean isFollow, String byUserId, int position) {
        GVGzEvent gvGzEvent = new GVGzEvent();
        gvGzEvent.setGz(isFollow);
        gvGzEvent.setUserId(byUserId);
        gvGzEvent.setPosition(position);
        EventBus.getDefault().post(gvGzEvent);
    }


    /**
     * 发送关注事件
     */
    public void postUserFollowEvent(int followStatus, String userIdBy) {
        UserFollowEvent gmbEvent = new UserFollowEvent();
        gmbEvent.setFollowState(followStatus);
        gmbEvent.setUserId(userIdBy);
        EventBus.getDefault().post(gmbEvent);
    }

    /**
     * Values below 10000 are truncated to whole numbers, so 9999.7 shows "9999". Larger values are
     * shown in units of 10000 with one decimal, so 12345 shows "1.2w". String.format uses the
     * default locale, so the decimal separator follows the device setting.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        } else {
            return String.format("%.1f", count / 10000) + "w";
        }
    }
}
