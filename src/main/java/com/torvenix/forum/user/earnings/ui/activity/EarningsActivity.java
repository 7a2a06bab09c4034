/*
 * Shows the user's income in two tabs, short-video income and reward income, with one total above
 * them. initViews finds the views, creates the presenter, sets up the pager with its two
 * fragments, binds a MagicIndicator tab strip to it and requests the totals. The presenter answers
 * through showEarnings, which caches both totals in fields; both a load and a page change go
 * through showTotal, which shows the cached value for the current tab. The list, loading, empty,
 * retry and error callbacks do nothing here.
 */
package com.torvenix.forum.user.earnings.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.base.BmBaseForumActivity;
import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import shared.app.base.common.utils.StatisticsHelper;
import app.util.AppInfo2;
import app.download3.SystemUserCache;
import app.common.lib.forum.adapter.TopicPagerAdapter;
import base.app.forum.account.earnings.mvp.contract.api.EarningsPresenter;
import base.app.forum.account.earnings.mvp.contract.api.EarningsView;
import base.app.forum.account.earnings.mvp.model.EarningsModel;
import base.app.forum.account.earnings.mvp.presenter.EarningsPresenterImpl;
import base.app.forum.account.earnings.ui.fragment.RewardEarningsFragment;
import base.app.forum.account.earnings.ui.fragment.VideoEarningsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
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

public class EarningsActivity extends BmBaseForumActivity implements EarningsView {

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public BamenActionBar actionBar;
    /**
     * Created in initViews and replaceable through setPresenter, which rejects null.
     */
    public EarningsPresenter presenter;
    public TextView totalText;
    /**
     * Video income total cached by showEarnings; stays null until a response carries data, and
     * showTotal then displays "0".
     */
    public String videoProfit;
    /**
     * Reward income total cached the same way as videoProfit.
     */
    public String rewardDou;
    /**
     * Tab labels in pager order: index 0 is video income, 1 is reward income, matching the
     * fragment order and the indices showTotal checks.
     */
    public List<String> tabTitles;

    /**
     * 当前Activity渲染的视图View
     *
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_earnings;
    }

    @Override
    public String getPageName() {
        return getString(R.string.income_details);
    }

    @Override
    public void initViews() {
        magicIndicator = findViewById(R.id.mi_earnings_indicator);
        viewPager = findViewById(R.id.earnings_viewpager);
        totalText = findViewById(R.id.tv_earnings_sum);
        actionBar = findViewById(R.id.actionBar);

        // Must exist before requestIncome, which calls it at the end of initViews.
        presenter = new EarningsPresenterImpl(this, new EarningsModel());
        initViewPager();
        // initIndicator binds the strip to viewPager, so it runs after the pager has its adapter.
        initIndicator();
        initActionBar();
        requestIncome();
    }

    private void requestIncome() {
        HashMap<String, String> params = new HashMap<>();
        // The platform id is always sent as "1".
        params.put("platform_id", String.valueOf(1));
        params.put("statistics_no", AppInfo2.resolveChannel(this));
        // Token of the cached signed-in user; the request is sent whatever its value.
        params.put("token", SystemUserCache.getInstance().token);
        presenter.loadEarnings(params);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        TopicPagerAdapter pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager());
        VideoEarningsFragment videoEarningsFragment = VideoEarningsFragment.newInstance();
        RewardEarningsFragment rewardEarningsFragmeng = RewardEarningsFragment.newInstance();
        fragments.add(videoEarningsFragment);
        fragments.add(rewardEarningsFragmeng);

        pagerAdapter.setFragments(fragments);
        // With two fragments the limit is 1, so the hidden tab's page is kept alive rather than
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Uses the cached totals, so before any response the new tab shows "0".
                if (viewPager != null)
                    showTotal(position, videoProfit, rewardDou);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    public void initIndicator() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.short_video_income));
        tabTitles.add(getString(R.string.reward_income));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the tab titles share the navigator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null guard keeps the count at 0 if tabTitles is not set.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a SimplePagerTitleView wrapped in a BadgePagerTitleView; no badge
                // is attached here.
                BadgePagerTitleView commonPagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(EarningsActivity.this, R.color.black_000000));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(EarningsActivity.this, R.color.main_color));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the tapped tab's label as a statistics event before switching the
                        // pager to that page.
                        StatisticsHelper.onEvent(EarningsActivity.this, "收益明细", tabTitles.get(index));
                        viewPager.setCurrentItem(index);
                    }
                });

                commonPagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10f);
                indicator.setMode(2);
                // Fixed indicator line width of 80, converted by UIUtil.dip2px with the context.
                indicator.setLineWidth(UIUtil.dip2px(context, 80.0));
                indicator.setColors(ContextCompat.getColor(EarningsActivity.this, R.color.main_color));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers appear only between titles,
        // inset by the 15dp divider padding.
        titleContainer.setShowDividers(2);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15.0));

        // Keeps the indicator's selection and line position in step with pager scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initActionBar(){
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.income_details));
        actionBar.getBackBtn().setOnClickListener(view -> {
            // Closes the screen directly instead of going through onBackPressed.
            finish();
        });
    }

    /**
     * Index 0 shows videoProfit and 1 shows rewardDou; any other index leaves the text unchanged.
     * For example, tab 0 with videoProfit "12.5" shows "12.5", and null or "" shows "0".
     */
    private void showTotal(int tabIndex, String videoProfit, String rewardDou) {
        if (tabIndex == 0) {
            if (TextUtils.isEmpty(videoProfit))
                totalText.setText("0");
            else
                totalText.setText(videoProfit);
        } else if (tabIndex == 1) {
            if (TextUtils.isEmpty(rewardDou))
                totalText.setText("0");
            else
                totalText.setText(rewardDou);
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }


    @Override
    public void setPresenter(EarningsPresenter presenter) {
        // requireNonNull throws on null, so presenter never becomes null through this setter.
        this.presenter = Objects.requireNonNull(presenter);
    }

    @Override
    public void showVideoList(boolean refresh, VideoEarningsEntity data) { }

    @Override
    public void showRewardList(boolean refresh, RewardData data) { }

    @Override
    public void appendRewardList(boolean refresh, RewardData data) { }

    @Override
    public void showEarnings(EarningsData data) {
        // When the response or its inner data is null, the previously cached totals are kept and
        // shown again.
        if (data != null && data.getData() != null) {
            videoProfit = data.getData().getVideo_profit_dou();
            rewardDou = data.getData().getReward_dou();
        }
        // Refreshes the total for whichever tab is visible when the response arrives.
        if (viewPager != null)
            showTotal(viewPager.getCurrentItem(), videoProfit, rewardDou);
    }

    @Override
    public void onEmpty() { }

    @Override
    public void onRetry() { }


    @Override
    public void onError() { }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
