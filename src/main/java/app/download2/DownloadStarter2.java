/*
 * Keeps one lazily created starter. Each startDownload call stores the context in
 * DownloadMessageDispatcher and then runs a CprsDownloadTask on a new thread. The task gets the
 * package name, app id, run minutes and the dispatcher. dispatchCallback simply forwards to a
 * matcher when one is given.
 */
package app.download2;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

import events.AppInfoMatcher;

import task.CprsDownloadTask;

public class DownloadStarter2 {

    public static DownloadStarter2 instance;

    public static DownloadStarter2 getInstance() {
        if (instance == null) {
            instance = new DownloadStarter2();
        }
        return instance;
    }

    public void dispatchCallback(Context context, AppInfo appInfo, AppInfoMatcher callback) {
        if (callback != null) {
            callback.match(context, appInfo);
        }
    }

    public void startDownload(Context context, AppInfo appinfo){
        DownloadMessageDispatcher.getInstance().setContext(context);
        CprsDownloadTask cprsDown = new CprsDownloadTask(context,
                appinfo.getApppackagename(), appinfo.getAppid(), appinfo.getRunMinute(),
                DownloadMessageDispatcher.getInstance());
        // Each call starts a separate thread, so repeated calls run their tasks at the same time.
        new Thread(cprsDown).start();
    }
}
