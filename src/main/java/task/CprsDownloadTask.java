package task;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

import app.download2.DownloadMessageDispatcher;
import download.cache.AppCache;

/**
 * Runs once an installed game has been opened from its download button (message 6): after the
 * game's run time in minutes, if any, it sends the app's record back through the dispatcher
 * (message 0) so that the buttons showing it are drawn again.
 */
public class CprsDownloadTask implements Runnable {
    private final Context context;
    private final String packageName;
    private final long appId;
    private final int runMinute;
    private final DownloadMessageDispatcher dispatcher;

    public CprsDownloadTask(Context context, String packageName, long appId, int runMinute,
                            DownloadMessageDispatcher dispatcher) {
        this.context = context;
        this.packageName = packageName;
        this.appId = appId;
        this.runMinute = runMinute;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        if (runMinute > 0) {
            try {
                Thread.sleep(runMinute * 60_000L);
            } catch (InterruptedException e) {
                return;
            }
        }
        AppInfo appInfo = AppCache.findAppInfo(appId);
        if (appInfo != null && packageName != null && packageName.equals(appInfo.getApppackagename())) {
            dispatcher.sendMessage2(0, appInfo);
        }
    }
}
