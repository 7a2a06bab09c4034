package app.common.core.utils.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a screen by its route path (its @Route) with the given extras, through ARouter (started by the Application). */
public final class RouterUtils {
    private RouterUtils() {
    }

    public static void navigate(Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
