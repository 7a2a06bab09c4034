/*
 * Personal dress-up screen that shows the user's avatar, avatar frame and title badges above a
 * two-tab pager of frame and title pickers. initData sets up the tab strip, creates the presenter,
 * wraps the content area in a LoadSir status layer and requests user info. onUserInfoLoaded fills
 * the header, records the current frame URL and title list, then builds the pager. onHeadChanged
 * and onTitlesChanged update that state as the user picks. Leaving by the back key or the back
 * button first packs headUrl and titleList into the activity result.
 */
package com.pellanix.forum.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.fragment.HeadFragment;
import com.pellanix.forum.ui.fragment.TitleFragment;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import de.hdodenhof.circleimageview.CircleImageView;

import app.modules.forum.data.entity.bean.DressUpInfo;
import app.pager.FragmentListAdapter;
import app.forum.core.ui.view.DressUpView;
import app.forum.core.ui.mvp.presenter.DressUpPresenter;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ImageLoader;
import app.common.CommonConstants;
import app.download3.NetworkState;
import lib.shared.base.common.helper.UserBadgeView;
import lib.core.commons.ui.support.StatusBarUtil;
import callback.LoadFailedCallback;
import callback.LoadingCallback;
import callback.NetworkErrorCallback;

import java.util.ArrayList;
import java.util.List;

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

/**
 * 个性装扮页面
 */

@Route(path = "/forum/DressUpActivity")
public class DressUpActivity extends BaseAppCompatActivity implements DressUpView {
    @BindView(R2.id.view_magic_dress_up)
    public MagicIndicator mViewMagic;
    @BindView(R2.id.view_pager_dress_up)
    public ViewPager mViewPager;
    @BindView(R2.id.layout_dress_up_content)
    public LinearLayout mLayoutDressUpContent;
    @BindView(R2.id.iv_personal_photo)
    public CircleImageView mIvPersonalPhoto;    //个人头像
    @BindView(R2.id.iv_head_frame)
    public ImageView mIvHeaFrame;          //个人头像框
    @BindView(R2.id.iv_dress_up_back)
    public ImageButton mIvDressUpBack;          //返回
    @BindView(R2.id.iv_board_touxian)
    public LinearLayout mIv_touxian;            //个人头衔

    /**
     * Frame URL returned to the caller; set from the loaded info and from onHeadChanged when
     * netStatus is 1.
     */
    public String headUrl;
    /**
     * Title list returned to the caller; set from the loaded info and from onTitlesChanged.
     */
    public ArrayList<TitleInfo> titleList;
    public DressUpPresenter dressUpPresenter;
    public List<String> tabTitles;

    @Override
    public void onBackPressed() {
        // The result must be set before finishing, or the caller does not receive it.
        saveResult();
        super.onBackPressed();
    }

    @OnClick(R2.id.iv_dress_up_back)
    public void onClickBack(){
        saveResult();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initData has
        // created the presenter.
        if (dressUpPresenter != null) {
            dressUpPresenter.detachView();
        }
    }



    @Override
    public void initData() {
        initMagicIndicator();
        StatusBarUtil.setColor(this, 0, 0);
        dressUpPresenter = new DressUpPresenter(this, this);
        // LoadSir must be registered before loadUserInfo, because showLoading, showError and
        // hideLoading all use loadService.
        initLoadSir();
        dressUpPresenter.loadUserInfo();
    }

    public void initMagicIndicator() {
        // Tab order must match the fragment order in initViewPager: head frames first, titles
        // second.
        tabTitles = new ArrayList<>();
        tabTitles.add("头像挂件");
        tabTitles.add("个性头衔");
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(DressUpActivity.this, R.color.black_000000));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(DressUpActivity.this, R.color.main_color));
                // Logs a statistics event named by the tab title, then switches the pager to that
                // tab.
                simplePagerTitleView.setOnClickListener(view -> {
                    StatisticsHelper.onEvent(DressUpActivity.this, "个性装扮", tabTitles.get(index));
                    mViewPager.setCurrentItem(index);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the underline at a fixed 80dp, whatever the title's width.
                indicator.setLineWidth(UIUtil.dip2px(context, 80));
                indicator.setColors(ContextCompat.getColor(DressUpActivity.this,R.color.main_color));
                return indicator;
            }
        });
        mViewMagic.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Keeps the indicator's position and selection in step with pager scrolling and page
        // changes.
        ViewPagerHelper.bind(mViewMagic, mViewPager);
    }

    private void initViewPager() {
        // Runs on each successful user-info load, so a retry builds a new adapter with new
        // fragments.
        List<Fragment> fragments = new ArrayList<>();
        FragmentListAdapter fragmentAdapter = new FragmentListAdapter(getSupportFragmentManager());
        HeadFragment headFragment = HeadFragment.newInstance();
        TitleFragment titleFragment = TitleFragment.newInstance();
        fragments.add(headFragment);
        fragments.add(titleFragment);
        fragmentAdapter.setFragments(fragments);
        // With two pages, a limit of 1 keeps both fragments alive while either one is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(fragmentAdapter);
    }

    /**
     * The result code is always 1001. If headUrl is set, both values are added. If it is empty,
     * they are added only when titleList has items, so with no frame and no titles the intent
     * carries no extras.
     */
    private void saveResult() {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(headUrl)) {
            if (titleList != null && !titleList.isEmpty()) {
                intent.putExtra("headUrl", headUrl);
                intent.putExtra("titleList", titleList);
            }
        }else {
            intent.putExtra("headUrl", headUrl);
            intent.putExtra("titleList", titleList);
        }

        setResult(1001, intent);

    }

    public LoadService loadService;

    private void initLoadSir() {
        // The retry callback shows the loading layout again and requests user info a second time.
        loadService = LoadSir.getDefault().register(mLayoutDressUpContent, view -> {
            loadService.showCallback(LoadingCallback.class);
            dressUpPresenter.loadUserInfo();
        });
    }

    @Override
    public void showError(String msg) {
        // Chooses the network-error layout when no network is available, and the generic
        // load-failed layout otherwise.
        if (!NetworkState.isNetworkAvailable()) {
            loadService.showCallback(NetworkErrorCallback.class);
        } else {
            loadService.showCallback(LoadFailedCallback.class);
        }
    }

    @Override
    public void showLoading(String msg) {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideLoading() {
        loadService.showSuccess();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.bm_personalized_dress_up_page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_dress_up;
    }

    @Override
    public void onUserInfoLoaded(DressUpInfo data) {
        loadService.showSuccess();
        // Each header part is filled only when user is present. With a null user the frame is
        // hidden, and headUrl and titleList keep their earlier values.
        if (data.user != null) {
            ImageLoader.loadImage(this,data.user.new_head_url, mIvPersonalPhoto);
        }
        // headUrl changes only when a non-empty frame URL arrives; otherwise the frame is made
        // INVISIBLE, so it still takes up its space in the layout.
        if (data.user != null && data.user.user_head_frame != null && !TextUtils.isEmpty(data.user.user_head_frame.url)) {
            ImageLoader.loadImage(this,data.user.user_head_frame.url, mIvHeaFrame);
            headUrl = data.user.user_head_frame.url;
            mIvHeaFrame.setVisibility(View.VISIBLE);
        } else {
            mIvHeaFrame.setVisibility(View.INVISIBLE);
        }


        if (data.user != null) {
            titleList = data.user.list_title_img;
        }
        if (data.user != null) {
            new UserBadgeView(context,data.user, mIv_touxian);
        }
        initViewPager();
    }

    public boolean titleLoaded;

    /**
     * Does nothing when resultCode equals TITLE_FLAG. Otherwise the first such call only sets
     * titleLoaded. Later calls with a non-null result rebuild the badges from it, and store it as
     * titleList only when type equals TITLE_FLAG.
     */
    public void onTitlesChanged(ArrayList<TitleInfo> result, int resultCode, int type) {
        if (resultCode != CommonConstants.TITLE_FLAG) {
            if (titleLoaded && result != null) {
                if (type == CommonConstants.TITLE_FLAG){
                    titleList = result;
                }
                new UserBadgeView(context,result,mIv_touxian);
            }
            titleLoaded = true;
        }
    }

    public void onHeadChanged(String url, int netStatus) {
        // With netStatus 1 only the stored URL changes, and the shown frame is left as it is. Any
        // other status redraws or hides the frame without changing headUrl.
        if (netStatus == 1)  {
            headUrl = url;
        }else {
            if(!TextUtils.isEmpty(url)){
                ImageLoader.loadImage(this,url, mIvHeaFrame);
                mIvHeaFrame.setVisibility(View.VISIBLE);
            }else {
                mIvHeaFrame.setVisibility(View.INVISIBLE);
            }
        }
    }
}
