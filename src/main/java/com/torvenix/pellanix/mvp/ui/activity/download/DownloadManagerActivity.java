/*
 * Download manager screen with two tabs: tab 0 shows the download list and tab 1 shows app
 * updates. The tabs sit in a ViewPager with a MagicIndicator title bar, and each title can carry a
 * count badge. initView fills titles and badgeTexts before it builds the navigator, then sets up
 * the pager. The intent can start a download at once, and when it carries app ids the screen
 * stores them and opens the update tab. On Android 11 and later it can show a dialog asking for
 * access to the list of installed apps. Badge counts arrive through updateDownloadBadge and
 * updateUpdateBadge, which replace one badge entry and tell the navigator to rebuild its titles.
 */
package com.torvenix.pellanix.mvp.ui.activity.download;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.PackageHelper;
import download.cache.AppCache;
import app.config2.AppConfig;
import app.databinding.DownloadTabManagerBinding;
import app.dialog4.CommonDialog;
import app.dialog4.DialogHelper;
import app.download.DownloadHelper;
import org.greenrobot.eventbus.EventBus;
import app.download4.DownloadManagerFragment;
import app.download4.DownloadUpdateFragment;
import androidx.annotation.Nullable;
import accounttransaction.treasure.TextFormatter;
import app.ui.adapter.SectionsPagerAdapter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import display.DensityUtil;
import permission.PermissionRequester;
import app.path.PathUtils;
import app.download2.DownloadTaskManager;
import app.util.KvStore;
import app.util.TrackingEvent;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity;
import com.torvenix.downloadframework.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DownloadManagerActivity extends BaseObserverFragmentActivity<DownloadTabManagerBinding> {

    /**
     * Index 0 holds the download fragment and index 1 the update fragment, and
     * refreshUpdateFragment depends on that order.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Its size is the number of tabs and also picks the title padding.
     */
    public List<String> titles;
    public DownloadManagerFragment downloadFragment;

    /**
     * 角标标题
     */
    public List<String> badgeTexts;
    /**
     * Null until initNavigator runs, so the badge update methods check it before they notify.
     */
    public CommonNavigatorAdapter navigatorAdapter;

    @Override
    public String getClassName() {
        return getString(R.string.bm_download_manager_page);
    }

    @Override
    public void loadData() {
    }

    /**
     * The event object is cast to AppInfo, so a non-null object of any other type throws
     * ClassCastException.
     */
    @Override
    public int handleMainEvent(Object object) {
        System.out.println("updateProgress:activity");
        AppInfo appInfo = (AppInfo) object;
        return 0;
    }

    @Override
    public void handleFirstEvent(Object object) {
        AppInfo appInfo = (AppInfo) object;
    }

    /**
     * Order matters here: titles and badgeTexts must hold one entry per tab before initNavigator,
     * because the adapter reads them by index.
     */
    @Override
    public void initView() {
        initTitleBar();
        fragments = new ArrayList<>();
        downloadFragment = DownloadManagerFragment.newInstance(new Bundle());
        fragments.add(downloadFragment);
        fragments.add(DownloadUpdateFragment.newInstance(new Bundle()));
        titles = new ArrayList<>();
        badgeTexts = new ArrayList<>();
        titles.add("下载");
        titles.add("更新");
        badgeTexts.add("");
        badgeTexts.add("");
        initNavigator();

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), 2);
        sectionsPagerAdapter.setFragments(fragments);
        // A limit of 2 covers both tabs, so neither fragment is torn down when the user switches
        // pages.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(sectionsPagerAdapter);

        // This replaces the back-button listener that initTitleBar set, so the button logs an exit
        // event and then finishes.
        getBinding().actionBar.getBackBtn().setOnClickListener(v -> exitWithTrack(v));

        boolean isWebViewDownload = getIntent().getBooleanExtra("isWebViewDownload", false);

        if(isWebViewDownload) startDownloadFromIntent();
        String appIds = getIntent().getStringExtra("appIds");
        // The installed-apps dialog is only considered on Android 11 (API 30) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //查询已安装应用列表权限弹框
            if (KvStore.INSTANCE.getBoolean("download_queryallpackage")) {
            } else {
                if (!PermissionRequester.isGranted(this,
                        "com.android.permission.GET_INSTALLED_APPS")) {
                    String packageName = PackageHelper.INSTANCE.getPackageName(this);
                    DialogHelper.INSTANCE.createExtendedDialog(this,
                            getString(R.string.query_all_packagename),
                            PathUtils.concat(
                                    packageName,
                                    "需要申请读取已安装应用信息，便于获取游戏启动状态。\n建议前往系统设置打开。"
                            ),
                            "前往设置",
                            getString(com.torvenix.pellanix.basecommons.R.string.not_tip),
                            getString(com.torvenix.pellanix.basecommons.R.string.cancel),
                            (dialog, whichButton) -> onQueryAllPackagesPermissionResult(dialog, whichButton)
                    ).show();
                }
            }
        }
        // New ids are added to the end of the stored comma list and duplicates are kept. Example:
        // stored "12,15" and extra "20" give "12,15,20". A non-empty extra also opens the update
        // tab.
        if (!TextUtils.isEmpty(appIds)) {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(KvStore.INSTANCE.getString("update_read_appIds"))) {
                KvStore.INSTANCE.putValue("update_read_appIds", appIds);
            }else {
                KvStore.INSTANCE.putValue("update_read_appIds"
                        , sb.append(KvStore.INSTANCE.getString("update_read_appIds"))
                                .append(",")
                                .append(appIds)
                                .toString());
            }
            getBinding().viewPager.setCurrentItem(1);
        } else {
            getBinding().viewPager.setCurrentItem(0);

        }
    }

    /**
     * Builds or looks up an AppInfo from the intent extras and hands it to DownloadHelper. A
     * missing appId defaults to 0.
     */
    public void startDownloadFromIntent() {
        String downloadUrl = getIntent().getStringExtra("downloadUrl");
        String appName = getIntent().getStringExtra("appName");
        String icon = getIntent().getStringExtra("icon");
        long appId = getIntent().getLongExtra("appId", 0);
        String packageName = getIntent().getStringExtra("packageName");
        String versionCode = getIntent().getStringExtra("versionCode");
        int supportSecondPlay = getIntent().getIntExtra("supportSecondPlay", 0);
        int startMode = getIntent().getIntExtra("startMode", 0);
        boolean isCheckNetwork = getIntent().getBooleanExtra("isCheckNetwork", false);
        // A null versionCode becomes 0 without parsing. Any other string goes to
        // TextFormatter.toIntOrDefault with 0 as the fallback.
        int versionCodeInt = versionCode != null
                ? TextFormatter.toIntOrDefault(versionCode, 0)
                : 0;

        AppInfo appInfo;
        // When the app id is cached, the cached AppInfo is used as it is, and every extra except
        // isCheckNetwork is ignored.
        if (AppCache.isInCache(appId)) appInfo = AppCache.findAppInfo(appId);
        else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(downloadUrl);
            appInfo.setAppname(appName);
            appInfo.setApksavedpath(DownloadTaskManager.buildFilePath(appName, appId, downloadUrl));
            appInfo.setIcon(icon);
            appInfo.setAppid(appId);
            appInfo.setApppackagename(packageName);
            appInfo.setVersioncode(versionCodeInt);
            appInfo.setSecondPlay(supportSecondPlay);
            // Either startMode 1 or supportSecondPlay 1 is enough to give the record the "4" sign
            // and the "mod" mod name. Otherwise it gets sign "0" and an empty mod name.
            if (startMode == 1 || supportSecondPlay == 1) {
                appInfo.setSign("4");
                appInfo.setModName("mod");
            } else {
                appInfo.setSign("0");
                appInfo.setModName("");
            }
        }
        DownloadHelper.startDownload(this, appInfo, isCheckNetwork);
    }

    /**
     * 刷新更新页面的适配器
     */
    public void refreshUpdateFragment() {
        // Index 1 is the update tab as built in initView, and the instanceof check skips the
        // refresh if some other fragment sits there.
        if (fragments == null || fragments.size() == 0) return;
        Fragment fragment = fragments.get(1);
        if (fragment instanceof DownloadUpdateFragment) {
            ((DownloadUpdateFragment) fragment).refreshList();
        }
    }

    /**
     * 初始化指示器
     */
    private void initNavigator() {
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list yields no tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line is a fixed 20 dp wide with rounded ends. Its start accelerates and its
                // end decelerates, so it stretches and then catches up while the page slides.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtil.dpToPx(context, 20));
                indicator.setColors(ContextCompat.getColor(DownloadManagerActivity.this, R.color.main_color));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView mr1View = new ColorTransitionPagerTitleView(context);
                int padding;
                // With four or more tabs each title gets 25 dp of side padding, otherwise 30 dp;
                // the two tabs here get 30 dp.
                if (titles.size() >= 4)
                    padding = DensityUtil.dpToPx(context, 25);
                else
                    padding = DensityUtil.dpToPx(context, 30);
                mr1View.setPadding(padding, 0, padding, 0);
                mr1View.setText(titles.get(index));
                mr1View.setTextSize(16);
                mr1View.setNormalColor(ContextCompat.getColor(DownloadManagerActivity.this, R.color.color_909090));
                mr1View.setSelectedColor(ContextCompat.getColor(DownloadManagerActivity.this, R.color.black_000000));
                // Tapping a title jumps the pager to that tab, and ViewPagerHelper carries the
                // change back to the indicator.
                mr1View.setOnClickListener(v -> getBinding().viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(mr1View);

                // A badge appears only when its text is neither empty nor "0". Example:
                // updateDownloadBadge(3) sets "3" and shows a badge on tab 0, while
                // updateDownloadBadge(0) hides it on the next rebuild.
                if (badgeTexts != null && !TextUtils.isEmpty(badgeTexts.get(index)) && !TextUtils.equals("0", badgeTexts.get(index)) ) {
                    TextView badgeView = (TextView) LayoutInflater.from(context).inflate(R.layout.down_load_layout, null);
                    // The tab whose index equals AppConfig.counterI keeps the layout's own
                    // background and only gets dark text. Every other tab gets a red bubble
                    // background with white text.
                    if(index == AppConfig.counterI){
                        badgeView.setTextColor(ContextCompat.getColor(context,R.color.black_323232));
                    }else{
                        badgeView.setBackgroundResource(R.drawable.elliptical_bubble_bg_red);
                        badgeView.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    }
                    badgeView.setText(badgeTexts.get(index));
                    badgePagerTitleView.setBadgeView(badgeView);
                    // The badge is pinned to the right and top of the title content, pulled in by
                    // 1 dp horizontally and 5 dp vertically.
                    BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DensityUtil.dpToPx(context, -1));
                    badgePagerTitleView.setXBadgeRule(badgeRule);
                    BadgeRule yBadgeRule = new BadgeRule(BadgeAnchor.CONTENT_TOP, DensityUtil.dpToPx(context, -5));
                    badgePagerTitleView.setYBadgeRule(yBadgeRule);
                    // Turning off auto-cancel keeps the badge visible after its tab is selected.
                    badgePagerTitleView.setAutoCancelBadge(false);
                }
                return badgePagerTitleView;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full bar width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        getBinding().tabLayout.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DensityUtil.dpToPx(this, 15));
        // This binds page scroll and selection events from the pager to the navigator, so the
        // indicator follows swipes.
        ViewPagerHelper.bind(getBinding().tabLayout, getBinding().viewPager);
    }

    /**
     * 更新下载角标
     */
    public void updateDownloadBadge(int count) {
        // If the list is missing, it is rebuilt with two empty slots so that index 0 and index 1
        // both exist.
        if (badgeTexts == null) {
            badgeTexts = new ArrayList<>();
            badgeTexts.add("");
            badgeTexts.add("");
        }

        // Removing and then inserting at the same index keeps the list at two entries, one per
        // tab.
        badgeTexts.remove(0);
        badgeTexts.add(0, count + "");
        //下载任务为空
        if (count == 0) {
            // Zero remaining downloads posts CloseServiceNotice on the default EventBus for its
            // subscribers.
            EventBus.getDefault().post(new CloseServiceNotice());
        }
        if (navigatorAdapter != null) navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * 更新更新角标
     */
    public void updateUpdateBadge(int count) {
        // Same steps as updateDownloadBadge but for tab 1, and a count of zero posts no event.
        if (badgeTexts == null) {
            badgeTexts = new ArrayList<>();
            badgeTexts.add("");
            badgeTexts.add("");
        }
        badgeTexts.remove(1);
        badgeTexts.add(1, count + "");
        if (navigatorAdapter != null) navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    @Nullable
    public Integer getLayoutId() {
        return R.layout.activity_download_tabmanager;
    }

    public final void initTitleBar() {
        getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        getBinding().actionBar.setMiddleTitleColorRes("下载管理器", R.color.black_000000);
        getBinding().actionBar.getBackBtn().setOnClickListener(this::onBackClick);
        // The manufacturer name is upper-cased with Locale.ROOT, so the check ignores case and
        // device locale. Only OPPO and vivo devices get the right-hand title that opens the
        // install-mode screen.
        if ((Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains("OPPO")
                || Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains("VIVO"))) {
            getBinding().actionBar.setRightTitleColorRes(getString(R.string.password_free_installation), R.color.color_505050);
            getBinding().actionBar.getRightTitle().setOnClickListener(this::openSwitchInstallationMode);
        }
    }

    public final void onBackClick(View v) {
        this.finish();
    }

    public final void openSwitchInstallationMode(View v) {
        Intent intent = new Intent(this, SwitchInstallationModeActivity.class);
        startActivity(intent);
    }

    public final void exitWithTrack(View v) {
        TrackingEvent.trackEventWithValue(DownloadManagerActivity.this, "下载管理器_退出", "返回按钮退出");
        finish();
    }

    public final void onQueryAllPackagesPermissionResult(CommonDialog dialog, int whichButton) {
        // Button code 3 is the one that opens the system permission screen.
        if (whichButton == 3) {
            PermissionRequester.startPermissionActivity(this, Manifest.permission.QUERY_ALL_PACKAGES);
        }

        // The checkbox is saved whichever button was pressed, so ticking it and then cancelling
        // still stops future dialogs.
        if (dialog.isNoMoreChecked()) {
            KvStore.INSTANCE.putValue("download_queryallpackage", Boolean.TRUE);
        }
    }

    @Override
    public void onBackPressed() {
        dismissProgressDialog();
        // RESULT_OK is set before super.onBackPressed finishes the activity, so a caller that
        // started it for a result gets OK on a hardware back press. The tracked event labels the
        // exit as coming from the phone's back key, which sets it apart from the title-bar button.
        setResult(RESULT_OK);
        TrackingEvent.trackEventWithValue(DownloadManagerActivity.this, "下载管理器_退出", "手机返回键退出");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
