package lib.app.common.base.module;

import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * A feature module's entry: it adds its start-up hooks and its activity callbacks to the lists the
 * app's Application hands it.
 */
public interface ModuleConfig {
    void registerModule(Context context, List<AppLifecycles> modules);

    void collectActivityCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks);
}
