package lib.app.common.base.module;

import android.app.Application;
import android.content.Context;

/**
 * What a feature module does at the app's start: the app's Application calls these on each module
 * that registered itself (see ModuleConfig), in its own attachBaseContext and onCreate.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void setAppContext(Application app);

    void initModule(Application app);
}
