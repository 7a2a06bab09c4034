package app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.base.BaseApplication
import app.config2.AppConfig
import app.receiver.UnInstallBroadcastReceiver
import app.util.ActivityStack
import app.util.MainAppHolder
import app.util2.AccountStore
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.torvenix.gamevideo.GameVideoApplication
import download.cache.AppCache
import lib.app.common.base.module.AppLifecycles

/**
 * The app's Application: what every screen reads is set up here, before the first one starts.
 * The SDKs that need the user's consent start later, from InitHelper.
 */
class MainApplication : BaseApplication() {

    // The feature modules' start-up hooks (the game-video module registers itself here).
    private val modules = ArrayList<AppLifecycles>()
    private val moduleCallbacks = ArrayList<ActivityLifecycleCallbacks>()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        GameVideoApplication().let {
            it.registerModule(base, modules)
            it.collectActivityCallbacks(base, moduleCallbacks)
        }
        modules.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        baseApplication = this
        // The request headers read the package and channel through it.
        AppConfig.application = this
        // The web addresses are built from the environment's BAMEN_H5_DOMAIN before any screen reads them.
        AppConfig.applyEnvironment(AppConfig.mode)
        MainAppHolder.attach(this)
        // The login screen reads the saved account through it.
        AccountStore.setContext(this)
        MMKV.initialize(this)
        // The screens opened by route path (RouterUtils, ARouter.getInstance()) find their tables through it.
        ARouter.init(this)
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build()
        )
        modules.forEach {
            it.setAppContext(this)
            it.initModule(this)
        }
        moduleCallbacks.forEach { registerActivityLifecycleCallbacks(it) }
        // The saved downloads (the home tab's 待安装, the download manager) are loaded through it.
        AppCache.setAppContext(this)
        // Since API 26 installs and removals reach only receivers registered at run time.
        registerReceiver(UnInstallBroadcastReceiver(), IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        })
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityStack.addActivity(activity)
            override fun onActivityDestroyed(activity: Activity) = ActivityStack.removeActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
