/*
 * Chooses how a downloaded APK is installed and then runs that route. checkAntiAddictionAndInstall
 * puts some games behind real-name and age checks before calling startInstall. startInstall and
 * installWithModePrompt pick between opening the APK in a browser through a local file server and
 * running an InstallTask on a new thread. On devices whose manufacturer string contains one listed
 * name, installWithPureModeCheck first reads secure settings and may warn before installing. The
 * user's choices are stored in PrefsStore and KvStore so later installs can skip the dialogs, and
 * install results go through the shared DownloadMessageDispatcher.
 */
package app.download2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import accounttransaction.viewmodel.BundleBuilder;

import app.config2.AppConfig;
import app.dialog4.CommonDialog;
import app.dialog4.PromptDialog;
import app.download.AppInstallChecker;
import app.download3.LocalFileServer;
import app.download3.NetworkState;
import app.download3.SystemUserCache;
import app.install.InstallTask;
import app.util.ActivityStarter;
import app.util.AntiAddictionManager;
import app.util.KvStore;
import app.util.PrefsStore;
import app.util.ToastUtils;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import download.cache.AppCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class InstallManager {
    /**
     * Holds the last install-mode dialog built by installWithModePrompt.
     */
    public CommonDialog pendingDialog;

    public static InstallManager instance = null;

    /**
     * Serves local files over HTTP for the browser route. It is built with each InstallManager and
     * started only in openBrowserForDownload, when it is not already alive.
     */
    public LocalFileServer server;
    public Map<Long, Integer> stateMap = new HashMap<>();

    public static final String PACKAGE_ID_KEY = "com.zhangkongapp.joke.pellanix.id";

    /**
     * Loopback address and fixed port are used both to build the server and to form the browser
     * URL, so they must change together.
     */
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 52100;

    {
        // Runs for each new InstallManager, before the constructor body.
        server = new LocalFileServer(HOST, PORT);
    }


    /**
     * Creates the shared instance on the first call; that creation also builds the server object.
     */
    public static InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
        }
        return instance;
    }

    /**
     * 进入安全模式
     *
     * @param context 上下文
     */
    public static void openSecureModeSettings(Context context) {
        // Opens a vendor package-installer screen by explicit component. Any exception, such as
        // that activity not existing on the device, falls back to the general system settings
        // screen.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("miui_packageinstaller://com.miui.packageinstaller/safe_mode?safe_mode_type=setting"));
            intent.putExtra("safe_mode_type", "setting");
            intent.setComponent(new ComponentName(
                    "com.miui.packageinstaller",
                    "com.miui.packageInstaller.ui.secure.SecureModeActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(settings);
        }
    }

    /**
     * 读取状态
     *
     * @param context 上下文环境变量
     * @param key     键
     */
    public static int readSettingState(Context context, String key) {
        // Returns 1 for a null context. Otherwise it returns the secure setting's value, or -1
        // when the key is absent or the read throws. installWithPureModeCheck treats 1 as the mode
        // being on.
        int system_state = -1;
        if (context == null) {
            system_state = 1;
        } else {
            try {
                system_state = Settings.Secure.getInt(context.getContentResolver(), key, -1);
                Log.i("readState", "state >>> " + system_state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return system_state;
    }

    /**
     * 实名
     */
    public static void showRealNamePrompt(Context context) {
        // Dialog type 1 with a title, a body, a tip read from the saved common strings, and a
        // confirm button.
        PromptDialog dialog = PromptDialog.create(context, 1)
                .setTitle(context.getString(R.string.apk_real_name_prompt))
                .setContent(context.getString(R.string.apk_small_purchase_real_content))
                .setTip(PrefsStore.getCommonString("anti_addiction_copywriting"))
                .setConfirmText(context.getString(R.string.apk_go_real_name_authentication));
        // Confirming opens the real-name activity by class name, with a bundle that marks a
        // standalone-game check. The listener returns Unit.INSTANCE because it implements a Kotlin
        // function type.
        dialog.onConfirmListener = dialog1 -> {
            Bundle bundle = BundleBuilder.of("moduleCode", "common_real_name_type");
            bundle.putInt("authentication_type", SystemUserCache.Companion.getCommonRealNameType());
            bundle.putBoolean("stand_alone_game_real_name", true);
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context);
            return Unit.INSTANCE;
        };
        dialog.show();
    }

    /**
     * 按机型、安装包大小和已选的安装方式进行安装
     */
    public void startInstall(Context context, String appPath, String packageName, long appLongId, long
            gameSize) {
        // The size limit is 400 * 1024 * 1024 = 419,430,400 bytes. For example, a 300 MB game on a
        // device whose manufacturer contains either listed name follows the saved
        // installation_method, while a 500 MB game always goes to installWithPureModeCheck.
        if ((Build.MANUFACTURER.toUpperCase().contains("OPPO") || Build.MANUFACTURER.toUpperCase().contains("VIVO")) && gameSize < 400 * 1024 * 1024) {
            // True selects the assistant route and false the browser route, matching what
            // installWithModePrompt stores.
            if (PrefsStore.getCommonBoolean("installation_method")) {
                //安全安装
                installWithPureModeCheck(context, appPath, packageName, appLongId);
            } else {
                //浏览器安装
                openBrowserForDownload(context, appPath);
            }
        } else {
            //默认安全安装
            installWithPureModeCheck(context, appPath, packageName, appLongId);
        }
    }


    public void openBrowserForDownload(Context context, String appPath) {
        try {
            // Starts the server at most once per process lifetime of this instance. If start
            // throws IOException, no browser is opened and a failure toast is shown instead.
            if (!server.isAlive()) {
                server.start();
            }
            ToastUtils.showToast(context, "正在唤起浏览器");
            Uri uri = Uri.parse("http://" + HOST + ":" + PORT + "" + appPath);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "浏览器安装启动失败，请选择助手安装");
        }
    }

    /**
     * Parameter order here is gameSize then appLongId, the reverse of startInstall's order.
     */
    public void installWithModePrompt(Context context, String path, String packageName, long
            gameSize, long appLongId) {
        // Without a context, or with a finishing activity, no dialog can be shown, so the call
        // does nothing.
        if (context == null) {
            return;
        }

        if (context instanceof Activity && ((Activity)
                context).isFinishing()) {
            return;
        }

        if ((Build.MANUFACTURER.toUpperCase().contains("OPPO") || Build.MANUFACTURER.toUpperCase().contains("VIVO")) && gameSize < 400 * 1024 * 1024) {

            // Once the user has ticked the no-more option, the saved method is used directly and
            // no dialog appears.
            if (PrefsStore.getCommonBoolean("install_mode_show")) {
                if (PrefsStore.getCommonBoolean("installation_method")) {
                    installWithPureModeCheck(context, path, packageName, appLongId);
                } else {
                    openBrowserForDownload(context, path);
                }
                return;
            }

            CommonDialog dialog = CommonDialog
                    .create(context, 10)
                    .setTitle(context.getString(R.string.warm_prompt))
                    .setContentText(context.getString(R.string.app_installation_mode))
                    .setConfirmText(context.getString(R.string.browser_security_free_installation))
                    .setCancelText(context.getString(R.string.assistant_installation))
                    .setNoMoreText(context.getString(R.string.stop_prompt), true);
            // Every choice saves install_mode_show from the no-more checkbox, including choices
            // other than 3 and 2.
            dialog.setListener((dialog1, which) -> {
                PrefsStore.putCommonBoolean("install_mode_show", dialog1 != null && dialog1.isNoMoreChecked());
                // 3：浏览器安装；2：助手安装
                if (which == 3) {
                    openBrowserForDownload(context, path);
                    // The chosen route is saved as installation_method, which both startInstall
                    // and the shortcut above read later.
                    PrefsStore.putCommonBoolean("installation_method", false);
                } else if (which == 2) {
                    installWithPureModeCheck(context, path, packageName, appLongId);
                    PrefsStore.putCommonBoolean("installation_method", true);
                }
            });
            // The newly built dialog is kept in pendingDialog and then shown.
            pendingDialog = dialog;
            if (!dialog.isShowing()) {
                pendingDialog.show();
            }
        } else {
            installWithPureModeCheck(context, path, packageName, appLongId);
        }
    }

    /**
     * If the package is installed, it is launched and message 6 is sent. Otherwise the app's
     * status is reset to 0 and the user is told to reinstall.
     */
    public void handleUninstalledApp(Context context, AppInfo appInfo) {
        if (AppInstallChecker.isInstalled(context, appInfo.getApppackagename())) {
            AppInstallChecker.launchApp(context, appInfo.getApppackagename());
            DownloadMessageDispatcher.getInstance().setContext(context);
            DownloadMessageDispatcher.getInstance().sendMessage2(6, appInfo);
        } else {
            // The cached record is preferred so that the reset status is persisted. Without a
            // cached record, only the passed object is changed and nothing is saved.
            AppInfo cachedAppInfo = AppCache.findAppInfo(appInfo.getAppid());
            if (cachedAppInfo == null) {
                appInfo.setAppstatus(0);
                appInfo.setToastMessage("发现您已经卸载该应用，请重新安装");
                DownloadMessageDispatcher.getInstance().setContext(context);
                // Message 1 goes out before message 7, which carries the toast text.
                DownloadMessageDispatcher.getInstance().sendMessage2(1, appInfo);
                DownloadMessageDispatcher.getInstance().sendMessage2(7, appInfo);
            } else {
                cachedAppInfo.setAppstatus(0);
                AppCache.persistAppInfo(cachedAppInfo);
                cachedAppInfo.setToastMessage("发现您已经卸载该应用，请重新安装");
                DownloadMessageDispatcher.getInstance().setContext(context);
                DownloadMessageDispatcher.getInstance().sendMessage2(1, cachedAppInfo);
                DownloadMessageDispatcher.getInstance().sendMessage2(7, cachedAppInfo);
            }
        }
    }

    /**
     * 安装前判断纯净模式是否打开
     */
    public void installWithPureModeCheck(Context context, String path, String appPackageName, long
            appLongId) {
        //纯净模式
        if (Build.MANUFACTURER.toUpperCase().contains("XIAOMI")) {
            // PURE_MODE_CLOSE is set by any dialog choice made with the no-more box ticked. Once
            // set, this settings check is skipped on every later install.
            if (!KvStore.INSTANCE.getBoolean("PURE_MODE_CLOSE")) {
                // Any one of three secure settings equal to 1 shows the warning. A null context
                // makes readSettingState return 1, which also counts.
                if (readSettingState(context, "miui_safe_mode") == 1
                        || readSettingState(context, "pure_mode_state") == 1
                        || readSettingState(context, "pure_enhanced_mode_state") == 1) {
                    CommonDialog dialog = CommonDialog.create(context, 10)
                            .setTitle("温馨提示")
                            .setContentText("检测到您目前为 “纯净模式”，将导致无法正常安装应用。" +
                                    " 可前往设置-应用设置中关闭纯净模式/安全守护。")
                            .setDescriptionAndColor("前往设置>>", ContextCompat.getColor(context, R.color.color_FF4D4D))
                            .setConfirmText("继续安装").setCancelText("取消")
                            .setNoMoreText("忽略，下次不再提醒", false);
                    // 3：继续安装；6：前往设置；2：取消
                    dialog.setListener((dialog1, which) -> {
                        // Only choice 3 installs; choice 6 opens the settings screen and choice 2
                        // just closes, so neither of those starts an install.
                        if (which == 3) {
                            if (dialog1 != null && dialog1.isNoMoreChecked()) {
                                KvStore.INSTANCE.putValue("PURE_MODE_CLOSE", true);
                            }
                            // Sets the context on the dispatcher instance that the task receives
                            // to report through.
                            DownloadMessageDispatcher.getInstance().setContext(context);
                            InstallTask runnable = new InstallTask(context, DownloadMessageDispatcher.getInstance(),
                                    path, appPackageName, appLongId);
                            // Each install runs on its own new thread, off the caller's thread.
                            new Thread(runnable).start();
                        } else if (which == 6) {
                            if (dialog1 != null && dialog1.isNoMoreChecked()) {
                                KvStore.INSTANCE.putValue("PURE_MODE_CLOSE", true);
                            }
                            openSecureModeSettings(context);
                        } else if (which == 2) {
                            if (dialog1 != null && dialog1.isNoMoreChecked()) {
                                KvStore.INSTANCE.putValue("PURE_MODE_CLOSE", true);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    DownloadMessageDispatcher.getInstance().setContext(context);
                    InstallTask runnable = new InstallTask(context, DownloadMessageDispatcher.getInstance(),
                            path, appPackageName, appLongId);
                    new Thread(runnable).start();
                }
            } else {
                DownloadMessageDispatcher.getInstance().setContext(context);
                InstallTask runnable = new InstallTask(context, DownloadMessageDispatcher.getInstance(),
                        path, appPackageName, appLongId);
                new Thread(runnable).start();
            }
        } else {
            DownloadMessageDispatcher.getInstance().setContext(context);
            InstallTask runnable = new InstallTask(context, DownloadMessageDispatcher.getInstance(),
                    path, appPackageName, appLongId);
            new Thread(runnable).start();
        }
    }

    /**
     * 安装
     */
    public void checkAntiAddictionAndInstall(Context context, AppInfo appInfo) {

        // Without a context, or with a finishing activity, the call returns before any check or
        // install.
        if (context == null) {
            return;
        }

        if (context instanceof Activity && ((Activity)
                context).isFinishing()) {
            return;
        }

        // The checks apply only when the game's anti-addiction flag equals the configured one, its
        // modName is not "mod" (a null modName passes), and its category id is 2 or 8. All other
        // apps go straight to startInstall.
        if (appInfo.getAntiAddictionGameFlag() == AppConfig.antiAddictionGameFlag && !"mod".equals(appInfo.getModName())
                && (appInfo.getCategoryId() == 2
                || appInfo.getCategoryId() == 8)) {
            // A verified real name or adult status 1 is required before the anti-addiction switch
            // is consulted. Otherwise only the real-name prompt is shown and no install starts.
            if (NetworkState.isRealNameVerified() || SystemUserCache.getCommonAdultStatus().intValue() == 1) {
                AntiAddictionManager.INSTANCE.antiAddictionSwitch(context, needAgeCheck -> {
                    if (needAgeCheck) {
                        // When an age check is needed, the install runs only from the success
                        // callback of the module authentication, which receives the game's age
                        // rating, its app id and 1.
                        AntiAddictionManager.INSTANCE.getModuleUserAuthentication(
                                context,
                                appInfo.getGameAgeAppropriate(),
                                appInfo.getAppid(),
                                1,
                                () -> {
                                    startInstall(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
                                    return Unit.INSTANCE;
                                }
                        );
                    } else {
                        startInstall(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
                    }
                    return Unit.INSTANCE;
                });
            } else {
                showRealNamePrompt(context);
            }
        } else {
            startInstall(context, appInfo.getApksavedpath(), appInfo.getApppackagename(), appInfo.getAppid(), appInfo.getGameSize());
        }
    }
}
