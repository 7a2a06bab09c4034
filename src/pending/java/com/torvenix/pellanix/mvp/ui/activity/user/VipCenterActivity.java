package com.torvenix.pellanix.mvp.ui.activity.user;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import com.torvenix.pellanix.basecommons.utils.ClickUtils;
import app.util.ImageLoader;
import com.torvenix.pellanix.basecommons.utils.JumpUtils;
import app.util.NetworkUtils;
import com.torvenix.pellanix.basecommons.utils.PreferenceUtils;
import com.torvenix.pellanix.basecommons.utils.RequestParamsHelper;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import app.util.VipDayHandle;
import app.guide.GuideHelper;
import com.torvenix.pellanix.basecommons.view.guide.model.GuidePage;
import com.torvenix.pellanix.basecommons.viewmodel.VipAllPrivilegeViewModel;
import com.torvenix.pellanix.basecommons.widget.dialog.DialogFactory;
import com.torvenix.pellanix.components.widget.decoration.VipLevelItemDecoration;
import com.torvenix.pellanix.data.BmConstants;
import com.torvenix.pellanix.data.cache.NetworkHelper;
import com.torvenix.pellanix.data.cache.UserManager;
import callback.ErrorCallback;
import callback.LoadingCallback;
import callback.NetworkErrorCallback;
import com.torvenix.pellanix.framework.utils.StatusBarUtil;
import com.torvenix.pellanix.msgcenter.ui.widget.CenterLinearLayoutManager;
import com.torvenix.pellanix.usercenter.BR;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.adapter.AchievementAdapter;
import com.torvenix.pellanix.usercenter.adapter.BmAchievementPrivilegeSectionAdapter;
import com.torvenix.pellanix.usercenter.adapter.BmAchievementWaySectionAdapter;
import com.torvenix.pellanix.usercenter.adapter.BmNewVipPrivilegeSectionAdapter;
import com.torvenix.pellanix.usercenter.adapter.VipPrivilegeNameAdapter;
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.AchievementLevelSection;
import com.torvenix.pellanix.usercenter.bean.AchievementPrivilegeSection;
import com.torvenix.pellanix.usercenter.bean.AchievementTaskLevelBean;
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity;
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity;
import com.torvenix.pellanix.usercenter.bean.OpenDetails;
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean;
import com.torvenix.pellanix.usercenter.bean.VipCenterSection;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean;
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean;
import app.databinding4.ActivityNewVipUserCenterBinding;
import com.torvenix.pellanix.usercenter.databinding.ViewVipHeaderBinding;
import com.torvenix.pellanix.usercenter.dialog.OpenDetailsDialog;
import app.usercenter.dialog.PrivilegedInfoDialog;
import com.torvenix.pellanix.usercenter.dialog.UpgradeTipsDialog;
import usercenter.vm.VipCenterVM;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import o.u2.g0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the item-click listener for the privilege grid and the achievement list. It is also
 * the child-click listener for the achievement-way and monthly-privilege lists. Every click is
 * dispatched on the clicked view's id.
 */
public final class VipCenterActivity extends BmBaseActivity<ActivityNewVipUserCenterBinding> implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Set in initViewModel and read by the two action classes and most handlers here. Nearly every
     * use is null-checked, so calls made while it is unset are skipped.
     */
    @Nullable
    public VipCenterVM viewModel;
    /**
     * Source of the raw VIP privilege data and of the current VIP level that onPrivilegesLoaded
     * and onVipPricilegeLoaded copy into beans and fields.
     */
    @Nullable
    public VipAllPrivilegeViewModel vipAllPrivilegeViewModel;
    @Nullable
    public PrivilegedInfoDialog dialog;
    /**
     * Created in initVipDayData and copied into the privilege grid and achievement adapters.
     * initVipDayData must therefore run before those set-up methods, as initView orders it.
     */
    @Nullable
    public VipDayHandle vipDay;
    /**
     * Horizontal manager of the level-name strip, created in initVipPrivilegeNameAndItem. While it
     * is null, the scroll-to-center calls are skipped.
     */
    @Nullable
    public CenterLinearLayoutManager layoutManager;

    /**
     * The user's own VIP level, copied from vipAllPrivilegeViewModel in onVipPricilegeLoaded. It
     * stays 0 until that data arrives, so earlier requests use level 0.
     */
    public int currentVipLevel;
    /**
     * Strip index of the last tapped level, passed as the start of the scroll-to-center animation.
     * It starts at 0 and changes only in onLevelPageSelected, not when the user's level loads.
     */
    public int indexPosition;

    @NotNull
    public final BmNewVipPrivilegeSectionAdapter mAdapter = new BmNewVipPrivilegeSectionAdapter();

    //特权信息
    @NotNull
    public final BmAchievementPrivilegeSectionAdapter mAchievementAdapter = new BmAchievementPrivilegeSectionAdapter();

    //成就之路
    @NotNull
    public final BmAchievementWaySectionAdapter mAchievementWayAdapter = new BmAchievementWaySectionAdapter();

    @NotNull
    public VipPrivilegeNameAdapter vipPrivilegeNameAdapter = new VipPrivilegeNameAdapter();

    @NotNull
    public AchievementAdapter achievementAdapter = new AchievementAdapter();

    /**
     * LoadSir service wrapped around the nested scroll view in initView. It switches the page
     * between the loading, success, error and network-error states.
     */
    @Nullable
    public LoadService<?> loadService;

    /**
     * Sets up the four-column privilege grid. Nested scrolling is off, so the grid moves with the
     * outer NestedScrollView instead of scrolling on its own.
     */
    private void initRecycleVipPrivilege() {
        mAdapter.setVipDay(vipDay);
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvVipPrivilege = binding.rvVipPrivilege;
            if (rvVipPrivilege != null) {
                rvVipPrivilege.setLayoutManager(new GridLayoutManager(this, 4));
                rvVipPrivilege.setHasFixedSize(false);
                rvVipPrivilege.setNestedScrollingEnabled(false);
                rvVipPrivilege.setAdapter(mAdapter);
            }
        }
        // Clicks go to onItemClick, which reacts only when the clicked view is cl_content.
        mAdapter.setOnItemClickListener(this);
    }


    /**
     * Shows the VIP day banner only when the new handle reports a VIP day, and fills its texts
     * from the day bean. On any other day the banner is hidden.
     */
    private void initVipDayData() {
        vipDay = new VipDayHandle();
        if (vipDay != null && vipDay.isVipDay()) {
            ActivityNewVipUserCenterBinding binding = getBinding();
            RelativeLayout rlTheDay = null;
            if (binding != null) {
                rlTheDay = binding.rlTheDay;
            }
            if (rlTheDay != null) {
                rlTheDay.setVisibility(View.VISIBLE);
            }
            ActivityNewVipUserCenterBinding binding2 = getBinding();
            TextView tvTopTag = null;
            if (binding2 != null) {
                tvTopTag = binding2.tvTopTag;
            }
            if (tvTopTag != null) {
                // Each text falls back to null when the day bean is missing, which leaves the
                // TextView empty.
                tvTopTag.setText(vipDay != null && vipDay.getVipDayBean() != null ? vipDay.getVipDayBean().getTagContent() : null);
            }
            ActivityNewVipUserCenterBinding binding3 = getBinding();

            TextView tvTopPrefix = null;
            if (binding3 != null) {
                tvTopPrefix = binding3.tvTopPrefix;
            }
            if (tvTopPrefix != null) {
                tvTopPrefix.setText(vipDay != null && vipDay.getVipDayBean() != null ? vipDay.getVipDayBean().getTopPrefixContent() : null);
            }
            ActivityNewVipUserCenterBinding binding4 = getBinding();

            TextView tvTopSuffix = null;
            if (binding4 != null) {
                tvTopSuffix = binding4.tvTopSuffix;
            }
            if (tvTopSuffix != null) {
                tvTopSuffix.setText(vipDay != null && vipDay.getVipDayBean() != null ? vipDay.getVipDayBean().getTopSuffixContent() : null);
            }
            ActivityNewVipUserCenterBinding binding5 = getBinding();
            TextView tvBottomTag = null;
            if (binding5 != null) {
                tvBottomTag = binding5.tvBottomTag;
            }
            if (tvBottomTag != null) {
                // The bottom tag reuses the same tag content as the top one.
                tvBottomTag.setText(vipDay != null && vipDay.getVipDayBean() != null ? vipDay.getVipDayBean().getTagContent() : null);
            }
            ActivityNewVipUserCenterBinding binding6 = getBinding();
            TextView tvBottomSuffix = null;
            if (binding6 != null) {
                tvBottomSuffix = binding6.tvBottomSuffix;
            }
            if (tvBottomSuffix != null) {
                tvBottomSuffix.setText(vipDay != null && vipDay.getVipDayBean() != null ? vipDay.getVipDayBean().getBottomContent() : null);
            }
            ActivityNewVipUserCenterBinding binding7 = getBinding();
            TextView tvTopSuffix2 = null;
            if (binding7 != null) {
                tvTopSuffix2 = binding7.tvTopSuffix;
            }
            if (tvTopSuffix2 != null) {
                // Tapping the top suffix text opens the VIP day's link through JumpUtils, with the
                // click throttled by ClickUtils.
                ClickUtils.throttleClickDefault(tvTopSuffix2, 0, new Function1() {

                    @Override
                    public Unit invoke(Object o) {
                        JumpUtils.openLink(VipCenterActivity.this, vipDay != null ? vipDay.getLink() : null, null);
                        return Unit.INSTANCE;
                    }


                }, 1, null);
            }
        } else {
            ActivityNewVipUserCenterBinding binding = getBinding();
            RelativeLayout rlTheDay = null;
            if (binding != null) {
                rlTheDay = binding.rlTheDay;
            }
            if (rlTheDay != null) {
                rlTheDay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the per-level privilege list and its click paths. Row taps reach onItemClick, and
     * privilege taps go to the view model's detail flow.
     */
    private void initAchievementAdapter() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvAchievement = binding.rvAchievement;
            if (rvAchievement != null) {
                achievementAdapter.setVipDay(vipDay);
                rvAchievement.setLayoutManager(new LinearLayoutManager(this));
                rvAchievement.setHasFixedSize(true);
                rvAchievement.setAdapter(achievementAdapter);
            }
        }
        achievementAdapter.setOnItemClickListener(this);
        // A privilege tap passes the tapped bean and its row position. Two callbacks go to the
        // detail flow: one exchanges that bean's privilege, the other requests the current level's
        // privileges again and redraws the row.
        achievementAdapter.setOnPrivilegeClickListener(new Function2() {

            @Override
            public Unit invoke(Object o, Object o2) {
                VipPrivilegeContentBean bean = (VipPrivilegeContentBean) o;
                // The position arrives as a boxed Integer and is unboxed here.
                int position = (Integer) o2;
                VipCenterVM vipCenterVM = viewModel;
                if (vipCenterVM != null) {
                    vipCenterVM.showPrivilegeDetail(VipCenterActivity.this, bean
                            , new ExchangePrivilegeAction(VipCenterActivity.this, bean),
                            new LevelRefreshAction(VipCenterActivity.this, position));
                }
                return Unit.INSTANCE;
            }

        });

    }

    /**
     * Subscribed only when achievementSwitch is 1. onLeadingTheWayLoaded then ends the loading
     * state and fills the monthly achievement section.
     */
    private void observeLeadingTheWay() {
        VipCenterVM vipCenterVM = this.viewModel;
        if (vipCenterVM != null) {
            LiveData likeIds = vipCenterVM.getLeadingTheWayData();
            if (likeIds != null) {
                likeIds.observe(this, (Observer) it -> onLeadingTheWayLoaded(VipCenterActivity.this, (LeadingTheWayEntity) it));
            }
        }
    }

    /**
     * Shows the loading state, then starts the VIP privilege, achievement level, leading-the-way
     * and upgrade tips requests. The loading state is cleared later by onPrivilegesLoaded or
     * onLeadingTheWayLoaded. Called from onResume and from the LoadSir retry.
     */
    private void requestPrivilege() {
        if (this.loadService != null) {
            this.loadService.showCallback(LoadingCallback.class);
        }

        if (this.vipAllPrivilegeViewModel != null) {
            this.vipAllPrivilegeViewModel.requestVipPrivilege();
        }

        if (this.viewModel != null) {
            this.viewModel.requestAchievementLevels();
        }

        if (this.viewModel != null) {
            this.viewModel.requestLeadingTheWay();
        }

        if (this.viewModel != null) {
            this.viewModel.requestUpgradeTips();
        }
        // Run with every request so that the avatar follows the user's login state each time this
        // method runs.
        initHeadIcon();
    }

    /**
     * Shows the one-page guide labelled new_vip. The upgrade tips observer is attached only when
     * the guide is dismissed, because showNewVipDialog is called from nowhere else here.
     */
    private void showGuideView() {
        GuideHelper.with(this)
                .setLabel("new_vip")
                .addPage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_vip_center, new int[0]))
                .setOnDismissListener(() -> showNewVipDialog())
                .show();
    }

    /**
     * LiveData passes its latest value to a new observer, so upgrade tips that arrived before the
     * guide closed are still shown once this subscribes.
     */
    private void showNewVipDialog() {
        if (this.viewModel != null) {
            LiveData price = this.viewModel.getUpgradeTipsData();
            if (price != null) {
                price.observe(this, (Observer) it -> showUpgradeTips(VipCenterActivity.this, (UpgradeTipsBean) it));
            }
        }
    }

    /**
     * Puts one header section first, then one section per monthly entity in input order; two
     * entities give three sections. The only caller passes a non-empty list.
     */
    private List<AchievementPrivilegeSection> transformData(List<MonthlyAchievementEntity> achievementEntities) {
        List<AchievementPrivilegeSection> data = new ArrayList<>();
        data.add(new AchievementPrivilegeSection(true, "每月成就任务", false));
        Iterator it = achievementEntities.iterator();
        while (it.hasNext()) {
            data.add(new AchievementPrivilegeSection((MonthlyAchievementEntity) it.next()));
        }
        return data;
    }

    /**
     * Same shape for the achievement-way list: a header section, then one section per level bean.
     * The list must be non-null because its iterator is taken directly.
     */
    private List<AchievementLevelSection> transformLevelData(List<AchievementTaskLevelBean> achievementLevelList) {
        List<AchievementLevelSection> data = new ArrayList<>();
        data.add(new AchievementLevelSection(true, "累充成就之路", false));
        Iterator it = achievementLevelList.iterator();
        while (it.hasNext()) {
            data.add(new AchievementLevelSection((AchievementTaskLevelBean) it.next()));
        }
        return data;
    }

    private void initVipPrivilegeNameAndItem() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.rvVipPrivilegeName;
            if (recyclerView != null) {
                // Set-up for the horizontal level strip. The centering layout manager is kept in a
                // field for the later scroll-to-center calls.
                recyclerView.addItemDecoration(new VipLevelItemDecoration());
                layoutManager = new CenterLinearLayoutManager(VipCenterActivity.this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(vipPrivilegeNameAdapter);

            }
        }

        // Nine gray level images, indexes 0 to 8. The tapped strip index is later used directly as
        // the VIP level, so index n stands for level n.
        int[] array = {R.drawable.new_vip_gray_0, R.drawable.new_vip_gray_1, R.drawable.new_vip_gray_2, R.drawable.new_vip_gray_3, R.drawable.new_vip_gray_4, R.drawable.new_vip_gray_5, R.drawable.new_vip_gray_6, R.drawable.new_vip_gray_7, R.drawable.new_vip_gray_8};
        vipPrivilegeNameAdapter.d(o.u2.p_2.Z(array));
        vipPrivilegeNameAdapter.a(new int[]{R.id.vip_level_iv});
        // Taps on a strip item's level image go to onLevelPageSelected with the tapped index.
        vipPrivilegeNameAdapter.setOnItemChildClickListener((OnItemChildClickListener) (bmBaseQuickAdapter, view, i) ->
                onLevelPageSelected(this, bmBaseQuickAdapter, view, i));
    }

    /**
     * A logged-in user with an avatar URL gets it loaded with the not-logged-in image as
     * placeholder. A logged-in user without one gets the head portrait URL loaded plainly. A
     * logged-out user, or a missing user manager, gets the not-logged-in image.
     */
    private void initHeadIcon() {
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            ViewVipHeaderBinding userInfo = binding.userInfo;
            if (userInfo != null) {
                ImageView headIcon = userInfo.ivHeadIcon;
                if (headIcon != null) {
                    UserManager usermanager = UserManager.Companion.getInstance();
                    boolean loadhead = usermanager != null && usermanager.isLogin();
                    String url;
                    if (loadhead) {
                        if (!TextUtils.isEmpty(usermanager.getAvatarUrl())) {
                            url = usermanager.getAvatarUrl();
                            ImageLoader.Companion.loadWithPlaceholder(this, url, headIcon, R.drawable.weidenglu_touxiang);
                        } else {
                            url = usermanager.getHeadPortraitUrl();
                            ImageLoader.loadImage(this, url, headIcon);
                        }
                    } else {
                        headIcon.setImageResource(R.drawable.weidenglu_touxiang);
                    }
                }
            }
        }
    }

    //我的-VIP中心-主页-成就之路
    private void initRecycleAchievementLevel() {
        // Sets up the achievement-way list inside the outer scroll view, with nested scrolling off
        // like the grid.
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvAchievement = binding.rvAchievementWay;
            if (rvAchievement != null) {
                rvAchievement.setLayoutManager(new LinearLayoutManager(this));
                rvAchievement.setHasFixedSize(false);
                rvAchievement.setNestedScrollingEnabled(false);
                rvAchievement.setAdapter(mAchievementWayAdapter);
            }
        }
        mAchievementWayAdapter.a(new int[]{R.id.tv_receive, R.id.tv_bottom});
        // Child clicks from this list are handled in onItemChildClick under the tv_receive and
        // tv_bottom ids.
        mAchievementWayAdapter.setOnItemChildClickListener(this);
    }

    //我的-VIP中心-主页-特权信息
    private void initRecycleAchievementPrivilege() {
        // Sets up the monthly achievement privilege list, which onLeadingTheWayLoaded fills.
        ActivityNewVipUserCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rvAchievement = binding.rvAchievementPrivilege;
            if (rvAchievement != null) {
                rvAchievement.setLayoutManager(new LinearLayoutManager(this));
                rvAchievement.setHasFixedSize(false);
                rvAchievement.setNestedScrollingEnabled(false);
                rvAchievement.setAdapter(mAchievementAdapter);
            }
        }
        mAchievementAdapter.a(new int[]{R.id.iv_doubt, R.id.iv_leading_the_way, R.id.tv_check_the_details});
        // Child clicks from this list are handled in onItemChildClick under the iv_doubt,
        // iv_leading_the_way and tv_check_the_details ids.
        mAchievementAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Left empty; data is loaded from onResume through requestPrivilege.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT > 22) {
            StatusBarUtil.setStatusBarColor(this, 0, 0);
        }
        // The guide is queued only when the network is available and the guide flag is not yet
        // set. The 500 ms delay lets the layout settle first.
        if (NetworkUtils.isAvailable(this) && !PreferenceUtils.getBoolean(this, PreferenceUtils.KEY_VIP_CENTER_GUIDE)) {
            new Handler().postDelayed(() -> showGuideView(), 500L);
        }

        // Must come before the adapter set-up below, because that set-up copies vipDay into the
        // adapters.
        initVipDayData();

        initVipPrivilegeNameAndItem();

        initAchievementAdapter();

        // An achievementSwitch of 1 builds the grid, the achievement lists and the leading-the-way
        // observer. Any other value, or a missing user manager, hides the leading-the-way button
        // and the target and all-achievement rows instead.
        UserManager userManager = UserManager.Companion.getInstance();
        if (userManager != null && userManager.achievementSwitch == 1) {
            initRecycleVipPrivilege();

            initRecycleAchievementPrivilege();

            observeLeadingTheWay();

            initRecycleAchievementLevel();
        } else {
            ActivityNewVipUserCenterBinding binding = getBinding();
            ImageView ivLeadingTheWay = null;

            if (binding != null) {
                ivLeadingTheWay = binding.ivLeadingTheWay;
            }
            if (ivLeadingTheWay != null) {
                ivLeadingTheWay.setVisibility(View.GONE);
            }
            ActivityNewVipUserCenterBinding binding2 = getBinding();
            RelativeLayout rlLeadingTheWay = null;
            if (binding2 != null) {
                rlLeadingTheWay = binding2.rlLeadingTheWay;
            }
            if (rlLeadingTheWay != null) {
                rlLeadingTheWay.setVisibility(View.GONE);
            }
            ActivityNewVipUserCenterBinding binding3 = getBinding();
            RelativeLayout rlTargetName = null;
            if (binding3 != null) {
                rlTargetName = binding3.rlTargetName;
            }
            if (rlTargetName != null) {
                rlTargetName.setVisibility(View.GONE);
            }
            ActivityNewVipUserCenterBinding binding4 = getBinding();
            RelativeLayout rlAllAchievement = null;
            if (binding4 != null) {
                rlAllAchievement = binding4.rlAllAchievement;
            }
            if (rlAllAchievement != null) {
                rlAllAchievement.setVisibility(View.GONE);
            }
        }
        // The retry listener runs requestPrivilege again, so the full request set can be retried
        // from an error page.
        LoadSir loadSir = LoadSir.getDefault();
        ActivityNewVipUserCenterBinding binding5 = getBinding();
        View it = null;
        if (binding5 != null) {
            it = binding5.nestedScrollView;
        }
        this.loadService = loadSir.register(it, (Callback.OnReloadListener) it2 -> onRetryClick(this, it2));
        ActivityNewVipUserCenterBinding binding6 = getBinding();
        if (binding6 != null) {
            Button btnGoExchange = binding6.btnGoExchange;
            if (btnGoExchange != null) {
                // The exchange button goes through the privilege view model with a 1000 ms
                // throttle window and does nothing while that view model is null.
                ClickUtils.throttleClick(btnGoExchange, 1000L, new Function1() {

                    @Override
                    public Unit invoke(Object o) {
                        if (vipAllPrivilegeViewModel != null) {
                            vipAllPrivilegeViewModel.goExchange(VipCenterActivity.this);
                        }
                        return Unit.INSTANCE;
                    }

                });
            }
        }
        ActivityNewVipUserCenterBinding binding7 = getBinding();
        if (binding7 != null) {
            ImageView ivLeadingTheWay2 = binding7.ivLeadingTheWay;
            if (ivLeadingTheWay2 != null) {
                // Scrolls the page to just past the level strip and the achievement list by adding
                // their current heights; heights of 120 and 800 scroll to y=920. A view not yet
                // laid out has height 0 and adds nothing.
                ClickUtils.throttleClickDefault(ivLeadingTheWay2, 0, new Function1() {

                    @Override
                    public Unit invoke(Object o) {
                        ActivityNewVipUserCenterBinding binding1 = getBinding();
                        if (binding1 != null) {
                            NestedScrollView nestedScrollView = (binding1.nestedScrollView);
                            if (nestedScrollView != null) {
                                int nameListHeight = 0;
                                int achievementHeight = 0;
                                ActivityNewVipUserCenterBinding binding2 = getBinding();
                                if (binding2 != null) {
                                    ViewGroup rvVipPrivilegeName = (binding2.rvVipPrivilegeName);
                                    if (rvVipPrivilegeName != null) {
                                        nameListHeight = rvVipPrivilegeName.getHeight();
                                    }
                                }
                                ActivityNewVipUserCenterBinding binding3 = getBinding();
                                if (binding3 != null) {
                                    ViewGroup rvAchievement = (binding3.rvAchievement);
                                    if (rvAchievement != null) {
                                        achievementHeight = rvAchievement.getHeight();
                                    }
                                }
                                nestedScrollView.scrollTo(0, nameListHeight + achievementHeight);
                            }
                        }
                        return Unit.INSTANCE;
                    }

                }, 1, null);
            }
        }
    }

    @Override
    public void initViewModel() {
        // Fills the two view model fields that nearly every other method null-checks before use.
        viewModel = getActivityViewModel(VipCenterVM.class);
        vipAllPrivilegeViewModel = getActivityViewModel(VipAllPrivilegeViewModel.class);
    }

    @Override
    public void observe() {
        VipCenterVM vipCenterVM = this.viewModel;
        if (vipCenterVM != null) {
            LiveData likeIds = vipCenterVM.getOpenDetailsData();
            if (likeIds != null) {
                likeIds.observe(this, (Observer) it -> showOpenDetails(this, (OpenDetails) it));
            }
        }
        VipCenterVM vipCenterVM2 = this.viewModel;
        if (vipCenterVM2 != null) {
            LiveData myLikeGames = vipCenterVM2.getVipPrivilegeListData();
            if (myLikeGames != null) {
                myLikeGames.observe(this, (Observer) it -> onPrivilegesLoaded(this, (List) it));
            }
        }
        if (this.vipAllPrivilegeViewModel != null) {
            LiveData myLikeGames2 = this.vipAllPrivilegeViewModel.getVipPrivilegeData();
            if (myLikeGames2 != null) {
                myLikeGames2.observe(this, (Observer) it -> onVipPricilegeLoaded(this, (VipPricilegeBean) it));
            }
        }
        VipCenterVM vipCenterVM3 = this.viewModel;
        if (vipCenterVM3 != null) {
            LiveData likeIds2 = vipCenterVM3.getAccumulatedAchievementData();
            if (likeIds2 != null) {
                likeIds2.observe(this, (Observer) it -> onAccumulatedAchievementLoaded(this, (AccumulatedAchievementEntity) it));
            }
        }
        VipCenterVM vipCenterVM4 = this.viewModel;
        if (vipCenterVM4 != null) {
            LiveData likeIds3 = vipCenterVM4.getAchievementLevelData();
            if (likeIds3 != null) {
                likeIds3.observe(this, (Observer) it -> showAchievementLevels(this, (List) it));
            }
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        if (view.getId() == R.id.cl_content) {
            VipCenterSection item = (VipCenterSection) mAdapter.c(position);
            VipCenterVM vipCenterVM = viewModel;
            if (vipCenterVM != null) {
                vipCenterVM.onPrivilegeItemClick(VipCenterActivity.this, item, new Function0() {

                    @Override
                    public Unit invoke() {
                        PrivilegedInfoDialog privilegedInfoDialog = dialog;
                        if (!(privilegedInfoDialog != null && privilegedInfoDialog.isShowing())) {
                            PrivilegedInfoDialog privilegedInfoDialog2 = dialog;
                            if (privilegedInfoDialog2 != null) {
                                privilegedInfoDialog2.setCurrentItem((position - 1));
                            }
                        }
                        return Unit.INSTANCE;
                    }

                }, new Function0() {

                    @Override
                    public Unit invoke() {
                        mAdapter.notifyItemChanged(position);
                        return Unit.INSTANCE;
                    }

                });
            }
        }
    }

    /**
     * Every accumulated achievement update triggers a new achievement level request; the entity
     * itself is not read.
     */
    public static final void onAccumulatedAchievementLoaded(VipCenterActivity this$0, AccumulatedAchievementEntity accumulatedAchievementEntity) {
        VipCenterVM vipCenterVM = this$0.viewModel;
        if (vipCenterVM != null) {
            vipCenterVM.requestAchievementLevels();
        }
    }

    /**
     * A retry from a LoadSir error page repeats the whole request set.
     */
    public static final void onRetryClick(VipCenterActivity this$0, View view) {
        this$0.requestPrivilege();
    }

    /**
     * Animates the strip from the previous index to the tapped one, stores the new index and
     * updates the strip and list highlights. After 500 ms it requests that level's privileges.
     * With user level 2 and a tap on 5: scroll 0 to 5, updateLevel(2, 5), then
     * requestVipPrivileges(5). Each tap posts its own delayed request.
     */
    public static final void onLevelPageSelected(VipCenterActivity this$0, BaseQuickAdapter adapter, View view, int position) {
        CenterLinearLayoutManager linearLayoutManager = this$0.layoutManager;
        if (linearLayoutManager != null) {
            ActivityNewVipUserCenterBinding binding = this$0.getBinding();
            linearLayoutManager.smoothScrollToCenter((RecyclerView) (binding != null ? binding.rvVipPrivilegeName : null), new RecyclerView.State(), this$0.indexPosition, position);
        }
        if (this$0.indexPosition != position) {
            this$0.indexPosition = position;
        }
        this$0.vipPrivilegeNameAdapter.updateLevel(this$0.currentVipLevel, position);
        this$0.achievementAdapter.setSelectedLevel(position);
        new Handler().postDelayed(() -> onVipLevelChanged(this$0, position), 500L);
    }

    public static final void onVipLevelChanged(VipCenterActivity this$0, int position) {
        if (this$0.viewModel != null) {
            this$0.viewModel.requestVipPrivileges(position);
        }
    }

    /**
     * Stamps the user's level, as known when the data arrives, into the details before the dialog
     * is built and shown.
     */
    public static final void showOpenDetails(VipCenterActivity this$0, OpenDetails openDetails) {
        openDetails.setCurrentVipLevel(this$0.currentVipLevel);
        OpenDetailsDialog.Builder builder = OpenDetailsDialog.BUILDER;
        builder.create(this$0, openDetails).show();
    }

    /**
     * Ends the loading state, then stamps every content bean in every group with the current VIP
     * level, or 0 without the privilege view model, before the groups reach the achievement
     * adapter. The beans are changed in place. A null list only ends the loading state.
     */
    public static final void onPrivilegesLoaded(VipCenterActivity this$0, List it) {
        LoadService loadService = this$0.loadService;
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (it != null) {
            int length = it.size();
            for (int i = 0; i < length; i++) {
                int length2 = ((VipPrivilegeBean) it.get(i)).getDatas().size();
                for (int j = 0; j < length2; j++) {
                    ((VipPrivilegeContentBean) ((VipPrivilegeBean) it.get(i)).getDatas().get(j))
                            .setCurrentLevel((this$0.vipAllPrivilegeViewModel != null ? this$0.vipAllPrivilegeViewModel.getCurrentVipLevel() : 0));
                }
            }
            this$0.achievementAdapter.c((Collection) it);
        }
    }

    /**
     * Passes the user extension to the view model. When level data exists, it records the user's
     * level, highlights it in the strip and list, scrolls the strip to it, requests its privileges
     * and hands the level list to the view model. With level 3 and indexPosition 0, the strip
     * scrolls from 0 to 3 and level 3 is requested.
     */
    public static final void onVipPricilegeLoaded(VipCenterActivity this$0, VipPricilegeBean it) {
        if (it != null) {
            VipPricilegeBean.UserExtendEntity userExtend = it.getUserExtend();
            if (userExtend != null) {
                VipCenterVM vipCenterVM = this$0.viewModel;
                if (vipCenterVM != null) {
                    vipCenterVM.setUserExtend(userExtend);
                }
            }
            List<VipPricilegeBean.UserVipLevelsEntity> userVipLevels = it.getUserVipLevels();
            if (userVipLevels != null) {
                int level = (this$0.vipAllPrivilegeViewModel != null ? this$0.vipAllPrivilegeViewModel.getCurrentVipLevel() : 0);
                // indexPosition is left as is, so the next tap animates from the last tapped
                // index, not from this level.
                this$0.currentVipLevel = level;
                this$0.vipPrivilegeNameAdapter.updateLevel(level, level);
                this$0.achievementAdapter.setSelectedLevel(this$0.currentVipLevel);
                CenterLinearLayoutManager linearLayoutManager2 = this$0.layoutManager;
                if (linearLayoutManager2 != null) {
                    ActivityNewVipUserCenterBinding binding = this$0.getBinding();
                    linearLayoutManager2.smoothScrollToCenter((RecyclerView) (binding != null ? binding.rvVipPrivilegeName : null), new RecyclerView.State(), this$0.indexPosition, this$0.currentVipLevel);
                }
                VipCenterVM vipCenterVM2 = this$0.viewModel;
                if (vipCenterVM2 != null) {
                    vipCenterVM2.requestVipPrivileges(this$0.currentVipLevel);
                }
                VipCenterVM vipCenterVM3 = this$0.viewModel;
                if (vipCenterVM3 != null) {
                    vipCenterVM3.setUserVipLevels(userVipLevels, this$0.currentVipLevel);
                    return;
                }
                return;
            }
        }
        // Without level data, still load the privileges of the current level
        VipCenterVM vipCenterVM4 = this$0.viewModel;
        if (vipCenterVM4 != null) {
            vipCenterVM4.requestVipPrivileges(this$0.currentVipLevel);
        }
    }

    /**
     * Ends the loading state first. Non-null data shows the privilege section, sets the exchange
     * button by level and fills the monthly list. Null data hides the section and shows the error
     * state when connected, or the network-error state when not.
     */
    public static final void onLeadingTheWayLoaded(VipCenterActivity this$0, LeadingTheWayEntity leadingTheWayEntity) {
        LoadService loadService = this$0.loadService;
        if (loadService != null) {
            loadService.showSuccess();
        }
        ActivityNewVipUserCenterBinding binding = this$0.getBinding();
        if (binding != null) {
            if (leadingTheWayEntity != null) {
                binding.rvAchievementPrivilege.setVisibility(View.VISIBLE);
                int vipLevel = leadingTheWayEntity.getVipLevel();
                // A level above 0 hides the exchange button. Level 0 or below shows it, and shows
                // the privilege view only when the VIP day handle exists and allows it.
                if (vipLevel > 0) {
                    binding.btnGoExchange.setVisibility(View.GONE);
                } else {
                    binding.btnGoExchange.setVisibility(View.VISIBLE);
                    if (this$0.vipDay != null && this$0.vipDay.isShowPrivilege()) {
                        ViewGroup viewVipPrivilege = null;
                        ActivityNewVipUserCenterBinding binding2 = this$0.getBinding();
                        if (binding2 != null) {
                            viewVipPrivilege = binding2.viewVipPrivilege;
                        }
                        if (viewVipPrivilege != null) {
                            viewVipPrivilege.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ViewGroup viewVipPrivilege2 = null;
                        ActivityNewVipUserCenterBinding binding3 = this$0.getBinding();
                        if (binding3 != null) {
                            viewVipPrivilege2 = binding3.viewVipPrivilege;
                        }
                        if (viewVipPrivilege2 != null) {
                            viewVipPrivilege2.setVisibility(View.GONE);
                        }
                    }
                }
                List<MonthlyAchievementEntity> monthlyAchievement = leadingTheWayEntity.getMonthlyAchievement();
                // A missing or empty monthly list leaves the section's earlier contents in place.
                if (monthlyAchievement != null && !monthlyAchievement.isEmpty()) {
                    BaseQuickAdapter rVar = this$0.mAchievementAdapter;
                    List<AchievementPrivilegeSection> list = this$0.transformData(monthlyAchievement);
                    rVar.d(list != null ? g0.q((Collection) list) : null);
                    return;
                }
                return;
            }
            binding.rvAchievementPrivilege.setVisibility(View.GONE);

            if (NetworkHelper.ConnectionStatus.isConnected()) {
                LoadService loadService2 = this$0.loadService;
                if (loadService2 != null) {
                    loadService2.showCallback(ErrorCallback.class);
                    return;
                }
                return;
            }
            LoadService loadService3 = this$0.loadService;
            if (loadService3 != null) {
                loadService3.showCallback(NetworkErrorCallback.class);
            }
        }
    }

    /**
     * Rebuilds the achievement-way list with its header from the received levels. A null list
     * leaves the list unchanged.
     */
    public static final void showAchievementLevels(VipCenterActivity this$0, List it) {
        if (it != null) {
            BaseQuickAdapter adapter = this$0.mAchievementWayAdapter;
            List list = this$0.transformLevelData(g0.Q(it));
            adapter.d(list != null ? g0.q((Collection) list) : null);
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        AchievementTaskLevelBean entity;
        int id = view.getId();
        if (id == R.id.iv_leading_the_way) {
            RouterUtils.Companion.navigate("/userCenter/LeadingTheWayActivity");
        } else if (id == R.id.tv_check_the_details) {
            //跳转到详情内容
            JumpUtils.openLink(this, BmConstants.ACHIEVEMENT_DETAILS_LINK, null);
        } else if (id == R.id.iv_doubt) {
            DialogFactory dialogFactory = DialogFactory.INSTANCE;
            String title = this.getString(R.string.warm_prompt);
            // The tapped section's monthly entity supplies the tip text. A missing entity or
            // introduction gives an empty message.
            AchievementPrivilegeSection item = (AchievementPrivilegeSection) mAchievementAdapter.c(position);
            MonthlyAchievementEntity entity2 = item.getEntity();
            String introduction = entity2 != null ? entity2.getIntroduction() : null;
            String msg = introduction != null ? introduction : "";
            String buttonText = this.getString(R.string.fine);
            // Clicks on this dialog go to WarmPromptDismissListener.
            dialogFactory.createTipsDialog(this, title, msg, buttonText, new WarmPromptDismissListener()).show();
        } else if (id == R.id.tv_receive) {
            AchievementLevelSection item = (AchievementLevelSection) mAchievementWayAdapter.c(position);
            entity = item.getEntity();
            if (entity != null) {
                // Only a task whose status equals the receivable value is claimed; any other
                // status ignores the tap. The request uses the shared public parameters plus the
                // task id under "id".
                boolean receivable = entity.getTaskStatus() == BmAchievementWaySectionAdapter.taskStatusReceivable.getValue();
                if (receivable) {
                    Map<String, Object> params = RequestParamsHelper.instance.getPublicParams(this);
                    params.put("id", entity.getTaskId());
                    VipCenterVM vipCenterVM = viewModel;
                    if (vipCenterVM != null) {
                        vipCenterVM.receiveAchievement(params);
                    }
                }
            }
        } else if (id == R.id.tv_bottom) {
            RouterUtils.Companion.navigate("/userCenter/AllAchievementActivity");
        }
    }

    /**
     * Null tips are ignored. A missing vipLevel is passed to the dialog builder as 0.
     */
    public static final void showUpgradeTips(VipCenterActivity this$0, UpgradeTipsBean it) {
        if (it != null) {
            UpgradeTipsDialog.Builder builder = UpgradeTipsDialog.BUILDER;
            VipCenterActivity vipCenterActivity = this$0;
            Integer vipLevel = it.getVipLevel();
            builder.create(vipCenterActivity, vipLevel != null ? vipLevel.intValue() : 0, false, it).show();
        }
    }

    @Override
    public @NotNull String getClassName() {
        // The screen's name comes from the vip_center string resource.
        String string = getString(R.string.vip_center);
        return string;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPrivilege();
        if (viewModel != null) {
            MutableLiveData<String> liveData = viewModel.getUserName();
            if (liveData != null) {
                UserManager userManager = UserManager.Companion.getInstance();
                if (userManager != null && userManager.isLogin()) {
                    String name = userManager.username;
                    liveData.b(TextUtils.isEmpty(userManager.getNickname()) ? name : userManager.getNickname());
                }
            }
        }
    }

    @Override
    public @NotNull
    Integer getLayoutId() {
        return R.layout.activity_new_vip_user_center;
    }

    @Override
    public @NotNull DataBindingConfig getDataBindingConfig() {
        DataBindingConfig params = new DataBindingConfig(getLayoutId(), viewModel);
        params.addBindingParam(BR.viewModel, viewModel);
        return params;
    }
}
