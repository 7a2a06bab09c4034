/*
 * Decides whether and how an app download begins, then hands the work to the download task
 * manager. startDownload first sends apps with appstatus 2 or 1 to the message dispatcher instead
 * of downloading them. For states other than 0, 1, 3 and 4, it may ask the user before downloading
 * over mobile data. performDownload checks free storage against the bytes still to fetch, may
 * launch the app through the sandbox facade, and then calls add, resume or pause on the
 * DownloadTaskManager. Whenever this class sets state 4 itself, it posts an ObjectWrapper on
 * EventBus and persists the record through AppCache.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.dialog4.DialogHelper;
import app.download.FileUtils;
import app.download3.NetworkState;
import app.download3.SettingsPrefs;
import app.holder.ObjectWrapper;
import app.listener.DownloadStateListener;
import app.sandbox.SandboxFacade;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;
import com.torvenix.downloadframework.R;

import download.cache.AppCache;

import com.lidroid.xutils.exception.DbException;
import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;

public class DownloadStarter {

    public ExecutorService executor;

    public static DownloadStarter instance = null;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static DownloadStarter getInstance() {
        if (instance == null) {
            instance = new DownloadStarter();
        }
        return instance;
    }

    /**
     * 开始下载
     */
    public void startDownload(Context context, AppInfo appInfo, boolean showWarning) {

        // Appstatus 2 never reaches the download path: the dispatcher's context is set first, then
        // message code 3 is sent with the app and the method returns.
        if (appInfo.getAppstatus() == 2) {
            DownloadMessageDispatcher.getInstance().setContext(context);
            DownloadMessageDispatcher.getInstance().sendMessage2(3, appInfo);
            return;
        }

        // Appstatus 1 also stops here. The toast text is attached to the app before message code 7
        // is sent, which is the same pairing used wherever code 7 is sent in these files.
        if (appInfo.getAppstatus() == 1) {
            appInfo.setToastMessage("正在安装，请稍后");
            DownloadMessageDispatcher.getInstance().setContext(context);
            DownloadMessageDispatcher.getInstance().sendMessage2(7, appInfo);
            return;
        }

        // A missing network only shows a toast; execution continues into the state checks below.
        if (!NetworkState.isNetworkAvailable()) {
            Toast.makeText(context, "网络已断开，请检查网络", Toast.LENGTH_SHORT).show();
        }

        Log.i("LJW", "down:" + appInfo.getState());

        // States 4, 3, 0 and 1 go straight to performDownload without any mobile-data prompt.
        // performDownload then pauses states 3 and 4 and does nothing for 0 and 1.
        if (appInfo.getState() == 4 || appInfo.getState() ==
                3 || appInfo.getState() == 0 || appInfo.getState() == 1) {
            performDownload(context, appInfo);
        } else {
            // The mobile-data prompt appears only when the caller asks for warnings and the device
            // is on a mobile network. A restarted download skips the prompt.
            if (showWarning && NetworkState.INSTANCE.isMobileNetwork()) {
                if (appInfo.isRestartDownload()) {
                    performDownload(context, appInfo);
                } else
                    //是否开启了仅WIFI下载
                    if (SettingsPrefs.isDownloadWifiOnly(context)) {
                        DialogHelper.createPromptDialog(context,
                                "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?"
                                , (dialog, which) -> {
                                    // Choice 3 turns the wifi-only setting off, marks the app as a
                                    // mobile-data download and starts it.
                                    if (which == 3) {
                                        SettingsPrefs.setDownloadWifiOnly(context, false);
                                        appInfo.setIs4GDownload(true);
                                        performDownload(context, appInfo);
                                    } else if (which == 2) {
                                        // Choice 2 parks the app in state 4 only when its state is
                                        // 1 or 2 at that moment, then broadcasts and persists the
                                        // change. For any other state nothing is changed.
                                        if (appInfo.getState() == 1
                                                || appInfo.getState() == 2) {
                                            appInfo.setIs4GDownload(false);
                                            appInfo.setState(4);
                                            EventBus.getDefault().post(new ObjectWrapper(appInfo));
                                            AppCache.persistAppInfo(appInfo);
                                        }
                                    }
                                }).show();
                    } else {
                        //让用户选择是否进行下载
                        DialogHelper.createWarmPromptDialog(context,
                                "检测到当前处于移动网络,继续下载将消耗流量,是否继续?",
                                "等待WLAN", "继续", (dialog, which) -> {
                                    // Same outcome as the wifi-only dialog, except that the
                                    // wifi-only setting is left untouched.
                                    if (which == 3) {
                                        appInfo.setIs4GDownload(true);
                                        performDownload(context, appInfo);
                                    } else if (which == 2) {
                                        // Declining mirrors the wifi-only dialog: states 1 and 2
                                        // are parked at 4, and other states are left as they are.
                                        if (appInfo.getState() == 1
                                                || appInfo.getState() == 2) {
                                            appInfo.setIs4GDownload(false);
                                            appInfo.setState(4);
                                            EventBus.getDefault().post(new ObjectWrapper(appInfo));
                                            AppCache.persistAppInfo(appInfo);
                                        }
                                    }
                                }).show();
                    }
            } else {
                // When the network is not mobile, or the caller disabled warnings, the download
                // starts without asking.
                performDownload(context, appInfo);
            }
        }
    }


    /**
     * Runs the storage check, then the optional sandbox launch, then the task-manager call chosen
     * by the current state.
     */
    public void performDownload(Context context, AppInfo appInfo) {

        // State -1 counts as a fresh download, so any previously counted progress is cleared and
        // the full game size is required by the check below.
        if (appInfo.getState() == -1) {
            appInfo.setFakeDownload(0L);
        }

        // Needed space is gameSize minus fakeDownload. For example, a 500 MB game with 200 MB
        // already counted needs 300 MB free, so 250 MB of free space fails the check.
        if (FileUtils.getAvailableSize() < appInfo.getGameSize() - appInfo.getFakeDownload()) {
            // With a live task handler, the task manager's pauseDownload stops the task, sets
            // state 4, posts the record and saves it. Without a handler, the same state change is
            // done here by hand.
            if (appInfo.getTaskHandler() != null) {
                try {
                    BMDownloadService.getTaskManager(context).pauseDownload(appInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                appInfo.setState(4);
                EventBus.getDefault().post(new ObjectWrapper(appInfo));
                AppCache.persistAppInfo(appInfo);
            }
            Toast.makeText(context, R.string.kongjianbuzu, Toast.LENGTH_LONG).show();
            return;
        }

        // Only a fresh (-1) download that is not a reset-URL restart, with secondPlay 1 and
        // appstatus other than 2, starts the app through the sandbox before the task call.
        if (appInfo.getSecondPlay() == 1
                && !appInfo.isResetUrl()
                && appInfo.getState() == -1) {
            if (appInfo.getAppstatus() != 2) {
                SandboxFacade.INSTANCE.startApp(context, appInfo, false);
            }
        }

        try {
            // All four callbacks of the DownloadStateListener passed into ServiceDownloadListener
            // do nothing.
            ServiceDownloadListener listener = new ServiceDownloadListener(new DownloadStateListener() {
                @Override
                public void onSelect(int device) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFailure(int apkDownLoadFailureType) {

                }

                @Override
                public void onFinish() {

                }
            }, appInfo);
            DownloadTaskManager downloadTaskManager = BMDownloadService.getTaskManager(context);
            // State 0 or 1 does nothing. State 2 resumes. States 3 and 4 pause, which leaves the
            // state at 4. State 7 resumes after preparing the file path. Any other state,
            // including -1, is added as a new task.
            switch (appInfo.getState()) {
                case 0:
                case 1:
                    break;
                case 2:
                    appInfo.setAutoRename(false);
                    downloadTaskManager.resumeDownload(appInfo, listener);
                    break;
                case 3:
                case 4:
                    // Auto-rename is set true only on the pause path; each start path below sets
                    // it false.
                    appInfo.setAutoRename(true);
                    downloadTaskManager.pauseDownload(appInfo);
                    break;
                case 7:
                    // With no saved path, one is built from name, id and URL. With a saved path,
                    // the existing file at that path is deleted before resuming.
                    if (TextUtils.isEmpty(appInfo.getApksavedpath())) {
                        appInfo.setApksavedpath(DownloadTaskManager.buildFilePath
                                (appInfo.getAppname(), appInfo.getId(), appInfo.getDownloadUrl())
                        );
                    } else {
                        FileUtils.deleteFile(appInfo.getApksavedpath());
                    }
                    appInfo.setAutoRename(false);
                    downloadTaskManager.resumeDownload(appInfo, listener);
                    break;
                default:
                    Log.i("LJW", "addnew");
                    appInfo.setAutoRename(false);
                    downloadTaskManager.addDownload(appInfo, listener);
                    break;
            }

        } catch (Exception e) {
            // Any failure in this block, including DbException from the task manager, is only
            // printed; state changes already made are not rolled back.
            e.printStackTrace();
        }

    }

}
