package app.install;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

import app.download.AppInstallChecker;
import app.download.FileUtils;
import app.download2.DownloadMessageDispatcher;
import download.cache.AppCache;

/**
 * Installs a downloaded package: hands a valid APK to the system installer; a missing or broken
 * file marks the app's record as gone (state 8) and tells the user to download it again, both
 * through the dispatcher (messages 0 and 7).
 */
public class InstallTask implements Runnable {
    private final Context context;
    private final DownloadMessageDispatcher dispatcher;
    private final String path;
    private final String packageName;
    private final long appId;

    public InstallTask(Context context, DownloadMessageDispatcher dispatcher, String path,
                       String packageName, long appId) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.path = path;
        this.packageName = packageName;
        this.appId = appId;
    }

    @Override
    public void run() {
        if (!FileUtils.isValidApk(path)) {
            AppInfo appInfo = AppCache.findAppInfo(appId);
            if (appInfo != null) {
                appInfo.setState(8);
                appInfo.setToastMessage("安装包已损坏，请重新下载");
                AppCache.persistAppInfo(appInfo);
                dispatcher.sendMessage2(0, appInfo);
                dispatcher.sendMessage2(7, appInfo);
            }
            return;
        }
        AppInstallChecker.installFromPath(context, path);
    }
}
