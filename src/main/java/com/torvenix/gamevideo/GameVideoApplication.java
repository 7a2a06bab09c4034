/*
 * Hooks the game video module into the host app's module system. registerModule adds this object
 * to the lifecycle list, and setAppContext keeps the Application in a static field; initModule and
 * collectActivityCallbacks do nothing.
 */
package com.torvenix.gamevideo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import lib.app.common.base.module.AppLifecycles;
import lib.app.common.base.module.ModuleConfig;

import java.util.List;

public class GameVideoApplication implements ModuleConfig, AppLifecycles {

    /**
     * Stays null until setAppContext has run.
     */
    public static Context appContext;
    public static String logTag = "GAMEVIDEO_LOG";

    @Override
    public void attachBaseContext(Context base) {
        Log.i("GameVideoLog", "attachBaseContext: gamevideo");
    }

    @Override
    public void setAppContext(Application app) {
        appContext = app;
    }

    @Override
    public void initModule(Application app) {

    }

    @Override
    public void registerModule(Context context, List<AppLifecycles> modules) {
        modules.add(this);
    }

    @Override
    public void collectActivityCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks) {

    }

}
