/*
 * Screen that shows three fragment lists in a pager under a tab strip whose titles carry count
 * badges. initView reads forumId and the counts from the launching intent and builds the post,
 * reply and comment audit fragments, which all share that bundle as arguments. It then builds the
 * tab strip and binds it to the pager. While the activity is alive it is registered on the default
 * EventBus, and each AuditBean event overwrites the counts and rebuilds the titles so the badges
 * change. msgNums is the state shared by the intent, the event handler and the title factory,
 * indexed by tab position.
 */
package com.pellanix.forum.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.fragment.CommentAuditFragment;
import com.pellanix.forum.ui.fragment.PostAuditFragment;
import com.pellanix.forum.ui.fragment.ReplyAuditFragment;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AuditBean;

import app.pager.FragmentListAdapter;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuditActivity extends BaseAppCompatActivity {
    @BindView(R2.id.view_bar_audit)
    public BamenActionBar mViewBar;
    @BindView(R2.id.view_magic_audit)
    public MagicIndicator mViewMagic;
    @BindView(R2.id.view_pager_audit)
    public ViewPager mViewPager;
    public List<String> titles;
    public Bundle extras;
    public static final int REQUEST_CODE_POST = 1001;
    public static final int REQUEST_CODE_REPLY = 1002;
    public PostAuditFragment postFragment;
    public ReplyAuditFragment replyFragment;
    public CommentAuditFragment commentFragment;
    public List<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;
    public CommonNavigator commonNavigator;

    /**
     * Counts per tab position 0 to 2; starts zeroed so no badge shows until counts arrive.
     */
    public int[] msgNums = new int[3];
    public String forumId;

    /**
     * Uses mViewPager, so it runs after view binding. All three fragments get the same extras
     * object, which is null when the intent carried no extras.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        postFragment = PostAuditFragment.newInstance();
        replyFragment = ReplyAuditFragment.newInstance();
        commentFragment = CommentAuditFragment.newInstance();
        postFragment.setArguments(extras);
        replyFragment.setArguments(extras);
        commentFragment.setArguments(extras);
        fragments.add(postFragment);
        fragments.add(replyFragment);
        fragments.add(commentFragment);
        pagerAdapter.setFragments(fragments);
        // Keeps one page alive on each side of the current one, so from the middle tab all three
        // fragments stay created.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.dz_string_audit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_audit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registered before the tab strip exists; refreshAuditMessage calls commonNavigator, which
        // is only set later in this method by initMagicIndicator.
        EventBus.getDefault().register(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            forumId = extras.getString("forumId");
            // Replaces the default array; a missing "msgNum" makes msgNums null, which the badge
            // code tolerates and refreshAuditMessage replaces with a new array.
            msgNums = extras.getIntArray("msgNum");
            // Writes forumId back into the bundle that initFragments hands to the fragments, so
            // the key is present even when its value is null.
            extras.putString("forumId",forumId);
        }
        mViewBar.setMiddleTitleColorRes(getString(R.string.dz_string_audit), R.color.black_000000);
        mViewBar.setBackBtnResource(R.drawable.back_black);
        mViewBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Fragments and adapter are set up first because initMagicIndicator binds the strip to
        // mViewPager.
        initFragments();
        initMagicIndicator();
    }

    @Subscribe
    public void refreshAuditMessage(AuditBean auditBean) {
        if (msgNums == null) {
            msgNums = new int[3];
        }
        msgNums[0] = auditBean.postNum;
        msgNums[1] = auditBean.commentNum;
        msgNums[2] = auditBean.replyCommentNum;
        commonNavigator.notifyDataSetChanged();
    }


    public void initMagicIndicator() {
        titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("回帖");
        titles.add("回复");
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly over the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each title is a plain text view wrapped in a badge container; a badge is
                // attached only when that tab's count is positive.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simpleTitleView = new SimplePagerTitleView(context);
                simpleTitleView.setText(titles.get(index));
                simpleTitleView.setTextSize(15);
                simpleTitleView.setNormalColor(ContextCompat.getColor(AuditActivity.this, R.color.black_000000));
                simpleTitleView.setSelectedColor(ContextCompat.getColor(AuditActivity.this, R.color.main_color));
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the pager to this tab and records a statistics event that
                        // names the tab.
                        mViewPager.setCurrentItem(index);
                        if (index == 0) {
                            StatisticsHelper.onEvent(AuditActivity.this, "审核", "帖子");
                        } else if (index == 1) {
                            StatisticsHelper.onEvent(AuditActivity.this, "审核", "回帖");
                        } else if (index == 2) {
                            StatisticsHelper.onEvent(AuditActivity.this, "审核", "回复");
                        }
                    }
                });
                badgeTitleView.setInnerPagerTitleView(simpleTitleView);
                // Examples: a count of 5 shows "5", 150 shows "99+", and 0 or a null array leaves
                // the title without a badge.
                if (msgNums != null && msgNums[index] > 0) {
                    View rightBadgeView = LayoutInflater.from(context).inflate(R.layout.simple_count_badge_rectangle_layout, null);
                    TextView textview = (TextView) rightBadgeView;
                    textview.setText(msgNums[index] > 99 ? "99+" : ("" + msgNums[index]));
                    badgeTitleView.setBadgeView(rightBadgeView);
                    // The badge sits 2 dp right of the title text's right edge and 4 dp above its
                    // top, converted to pixels for the screen density.
                    badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DensityUtils.dp2px(context, 2)));
                    badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, DensityUtils.dp2px(context, -4)));
                    // Keeps the badge visible when its tab is selected.
                    badgeTitleView.setAutoCancelBadge(false);
                }
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setMode(2);
                // Indicator line fixed at 80 dp wide, with corner radius 10, in the main color.
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 80));
                linePagerIndicator.setColors(ContextCompat.getColor(AuditActivity.this, R.color.main_color));
                return linePagerIndicator;
            }


        });
        mViewMagic.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws dividers between titles, inset 15 dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DensityUtils.dp2px(this, 15));
        // Ties the pager's page changes and scrolling to the indicator so the highlighted title
        // follows the pager.
        ViewPagerHelper.bind(mViewMagic, mViewPager);
    }
}
