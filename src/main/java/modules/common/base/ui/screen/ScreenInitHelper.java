package modules.common.base.ui.screen;

import android.app.Application;
import android.content.Context;

import app.base.BaseApplication;

/**
 * What a screen needs of the application before it runs: the application object the helpers read
 * (BaseApplication.baseApplication). A screen restored into a new process, before the application
 * set it, sets it here once.
 */
public final class ScreenInitHelper {
    private static boolean initialized;

    private ScreenInitHelper() {
    }

    public static boolean isRequired() {
        return !initialized;
    }

    public static void init(Context applicationContext) {
        BaseApplication.baseApplication = (Application) applicationContext;
        initialized = true;
    }
}
