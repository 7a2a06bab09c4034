package events;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * Called back with the app a download message is about.
 */
public interface AppInfoMatcher {
    void match(Context context, AppInfo appInfo);
}
