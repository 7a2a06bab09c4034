package app.common.core.utils.ui;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base.BaseApplication;

/** Opens a screen by its route path (its @Route) with the given extras, through ARouter. */
public final class RouterUtils {
    private static boolean initialized;

    private RouterUtils() {
    }

    public static void navigate(Bundle bundle, String path) {
        if (!initialized) {
            // The program starts ARouter nowhere else; it is started on the first route.
            ARouter.init((Application) BaseApplication.baseApplication);
            initialized = true;
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
