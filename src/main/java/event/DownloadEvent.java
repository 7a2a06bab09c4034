package event;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * Posted on the event bus when a download has finished or ended, with the app it was for.
 */
public class DownloadEvent {
    public AppInfo appInfo;

    public DownloadEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
