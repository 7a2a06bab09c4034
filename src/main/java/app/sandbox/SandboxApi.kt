/*
 * Declares the operations the sandbox layer offers: installing, launching, updating and removing
 * packages, querying their versions, paths and running state, and the sandbox's own start-up and
 * shutdown.
 */
package app.sandbox

import android.content.Context
import android.graphics.drawable.Drawable
import com.torvenix.downframework.data.entity.AppInfo

/**
 * The sandbox implementation that SandboxFacade forwards to (set with SandboxFacade.setSandbox).
 */
interface SandboxApi {
    fun getPluginString(resId: Int, packageName: String): String
    fun setPackageIcon(packageName: String, icon: Drawable?)
    fun getPluginVersion(packageName: String): String
    fun getPluginVersionCode(packageName: String): Int
    fun registerApp(context: Context, appId: String, packageName: String, extra: String?)
    fun initSandbox(context: Context)
    fun attachContext(context: Context)
    fun installApk(context: Context, apkPath: String)
    fun removePackage(pkg: String)
    fun setPackageEnabled(pkg: String, enabled: Boolean)
    fun release()
    fun startPackage(packageName: String)
    /**
     * Takes a nullable package name, so an implementation must answer for null too; canLaunch,
     * isPackageRunning and hasPlugin share this.
     */
    fun isInstalled(packageName: String?): Boolean
    fun startApp(context: Context, appearOutside: Boolean, appInfo: AppInfo)
    fun isSandboxReady(): Boolean
    fun closeSandbox(context: Context)
    /**
     * May return null, so callers must handle a package that has no path.
     */
    fun getPackagePath(packageName: String): String?
    fun updateApp(context: Context, appInfo: AppInfo)
    fun uninstallApp(context: Context, appInfo: AppInfo)
    fun canLaunch(packageName: String?): Boolean
    fun isDeviceSupported(context: Context): Boolean
    fun isPackageRunning(packageName: String?): Boolean
    fun canUpdate(packageName: String): Boolean
    fun hasPlugin(packageName: String?): Boolean
    fun isHostReady(): Boolean
    fun getPackageVersionCode(packageName: String): Int
    fun getPackageVersion(packageName: String): String
    /**
     * The callback is optional and receives a string; callers may pass null for it.
     */
    fun loadPackageInfo(packageName: String, callback: ((String) -> Unit)?)
    /**
     * Reports the state as a bare Int; this interface defines no named values for it.
     */
    fun getSandboxState(): Int
}
