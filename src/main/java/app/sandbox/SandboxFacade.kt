package app.sandbox

import android.content.Context
import android.graphics.drawable.Drawable
import com.torvenix.downframework.data.entity.AppInfo

/**
 * Facade class for plugin operations.
 * Provides a unified API for plugin management and operations.
 */
object SandboxFacade {

    /** The facade itself, as callers name it. */
    @JvmField
    val instance: SandboxFacade = this

    // ==================== Error Codes ====================
    const val ERROR_GENERIC = -1000
    /**
     * Error codes fall into bands: -1xxx for general and install-flow failures, -2000 to -4000 for
     * network, storage and permission, and -6xxx for install state. Keep new codes inside their
     * band.
     */
    const val ERROR_NETWORK = -2000
    const val ERROR_STORAGE = -3000
    const val ERROR_PERMISSION = -4000
    const val ERROR_NOT_INSTALLED = -6000
    const val ERROR_INSTALL_FAILED = -6001
    const val ERROR_TIMEOUT = -1003
    const val ERROR_CANCELLED = -1005
    const val ERROR_INVALID_APK = -1006
    const val ERROR_VERSION = -1008
    const val ERROR_SIGNATURE = -1009

    // Core sandbox implementation
    private var sandbox: SandboxApi? = null

    // 状态变量
    private var loggingEnabled = false
    /**
     * These flags are only stored and read back here and are never forwarded to the sandbox.
     * Setting one has no effect on the sandbox beyond what callers do with the getters.
     */
    private var nativeLoaded = false
    private var forceUpdate = false
    private var silentInstall = false
    private var networkAllowed = false
    private var autoStart = false
    private var statusMessage = ""

    /**
     * Get plugin string by resource id
     */
    fun getPluginString(resId: Int, packageName: String): String {
        // An empty string is returned when no sandbox has been set, so callers cannot tell a
        // missing resource from an unset sandbox.
        return sandbox?.getPluginString(resId, packageName) ?: ""
    }

    /**
     * Set plugin icon for package
     */
    fun setPackageIcon(packageName: String, icon: Drawable?) {
        sandbox?.setPackageIcon(packageName, icon)
    }

    /**
     * Get plugin version name by package name
     */
    fun getPluginVersion(packageName: String): String {
        // "5.0.0" is the fallback when no sandbox is set. It matches the version code 5000000
        // returned by getPluginVersionCode, so keep the two in step.
        return sandbox?.getPluginVersion(packageName) ?: "5.0.0"
    }

    /**
     * Get plugin version code by package name
     */
    fun getPluginVersionCode(packageName: String): Int {
        // The fallback 5000000 pairs with the "5.0.0" version name above.
        return sandbox?.getPluginVersionCode(packageName) ?: 5000000
    }

    /**
     * Register app with sandbox
     */
    fun registerApp(context: Context, appId: String, packageName: String, extra: String?) {
        // Like every forwarding call here, this silently does nothing until setSandbox has been
        // called.
        sandbox?.registerApp(context, appId, packageName, extra)
    }

    /**
     * Set network allowed flag
     */
    fun setNetworkAllowed(allowed: Boolean) {
        networkAllowed = allowed
    }

    /**
     * Set force update flag
     */
    fun setForceUpdate(force: Boolean) {
        forceUpdate = force
    }

    /**
     * Set silent install flag
     */
    fun setSilentInstall(silent: Boolean) {
        silentInstall = silent
    }

    /**
     * Set native loaded flag
     */
    fun setNativeLoaded(loaded: Boolean) {
        nativeLoaded = loaded
    }

    /**
     * Set status message
     */
    fun setStatusMessage(message: String) {
        statusMessage = message
    }

    /**
     * Setter for auto start flag
     */
    fun setAutoStart(autoStart: Boolean) {
        // The object name qualifies the field because the parameter shadows the property of the
        // same name.
        SandboxFacade.autoStart = autoStart
    }

    /**
     * Enable logging
     */
    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    /**
     * Initialize sandbox
     */
    fun initSandbox(context: Context) {
        // This is a no-op until setSandbox has run, so setSandbox must come first during startup.
        sandbox?.initSandbox(context)
    }

    /**
     * Attach context to sandbox
     */
    fun attachContext(context: Context) {
        sandbox?.attachContext(context)
    }

    /**
     * Install APK from path
     */
    fun installApk(context: Context, apkPath: String) {
        sandbox?.installApk(context, apkPath)
    }

    /**
     * Remove package
     */
    fun removePackage(pkg: String) {
        sandbox?.removePackage(pkg)
    }

    /**
     * Set package enabled state
     */
    fun setPackageEnabled(pkg: String, enabled: Boolean) {
        sandbox?.setPackageEnabled(pkg, enabled)
    }

    /**
     * Release sandbox resources
     */
    fun release() {
        sandbox?.release()
    }


    /**
     * Start package by name
     */
    fun startPackage(packageName: String) {
        sandbox?.startPackage(packageName)
    }

    /**
     * Check if package is installed
     */
    fun isInstalled(packageName: String?): Boolean {
        // Null package names are passed through to the sandbox, and the answer is false when no
        // sandbox is set.
        return sandbox?.isInstalled(packageName) ?: false
    }

    /**
     * Start app with app info
     */
    fun startApp(context: Context, appInfo: AppInfo, appearOutside: Boolean = false) {
        // The argument order differs from this method's own signature: the sandbox takes
        // appearOutside before appInfo.
        sandbox?.startApp(context, appearOutside, appInfo)
    }


     /**
     * Getter for network allowed flag
     */
    fun getNetworkAllowed(): Boolean = networkAllowed

    /**
     * Getter for force update flag
     */
    fun getForceUpdate(): Boolean = forceUpdate

    /**
     * Getter for silent install flag
     */
    fun getSilentInstall(): Boolean = silentInstall

    /**
     * Getter for native loaded flag
     */
    fun getNativeLoaded(): Boolean = nativeLoaded

    /**
     * Getter for status message
     */
    fun getStatusMessage(): String = statusMessage

    /**
     * Getter for auto start flag
     */
    fun getAutoStart(): Boolean = autoStart

    /**
     * Getter for logging enabled flag
     */
    fun getLoggingEnabled(): Boolean = loggingEnabled

    /**
     * Check if sandbox is ready
     */
    fun isSandboxReady(): Boolean {
        return sandbox?.isSandboxReady() ?: false
    }

    /**
     * Close sandbox
     */
    fun closeSandbox(context: Context) {
        sandbox?.closeSandbox(context)
    }

    /**
     * Set sandbox implementation
     */
    fun setSandbox(iBaseSandbox: SandboxApi) {
        // The previous implementation is replaced without calling release, so callers must release
        // it first if needed.
        this.sandbox = iBaseSandbox
    }

    /**
     * Get package path by name
     */
    fun getPackagePath(packageName: String): String? = sandbox?.getPackagePath(packageName)


    /**
     * Update app
     */
    fun updateApp(context: Context, appInfo: AppInfo) {
        sandbox?.updateApp(context, appInfo)
    }

    /**
     * Uninstall app
     */
    fun uninstallApp(context: Context, appInfo: AppInfo) {
        sandbox?.uninstallApp(context, appInfo)
    }

    /**
     * Check if can launch package
     */
    fun canLaunch(packageName: String?): Boolean {
        // The default is true here, unlike the other checks, so launching is allowed when no
        // sandbox is set.
        return sandbox?.canLaunch(packageName) ?: true
    }

    /**
     * Check if device is supported
     */
    fun isDeviceSupported(context: Context): Boolean {
        return sandbox?.isDeviceSupported(context) ?: false
    }

    /**
     * Check if package is running
     */
    fun isPackageRunning(packageName: String?): Boolean {
        return sandbox?.isPackageRunning(packageName) ?: false
    }

    /**
     * Check if can update package
     */
    fun canUpdate(packageName: String): Boolean {
        // The default is also true, so updates are allowed when no sandbox is set.
        return sandbox?.canUpdate(packageName) ?: true
    }

    /**
     * Check if has plugin
     */
    fun hasPlugin(packageName: String?): Boolean {
        return sandbox?.hasPlugin(packageName) ?: false
    }

    /**
     * Check if host is ready
     */
    fun isHostReady(): Boolean {
        return sandbox?.isHostReady() ?: false
    }

    /**
     * Get package version code
     */
    fun getPackageVersionCode(packageName: String): Int {
        // The fallback 3809001 pairs with "3.8.9" in getPackageVersion. Keep the two in step.
        return sandbox?.getPackageVersionCode(packageName) ?: 3809001
    }

    /**
     * Get package version
     */
    fun getPackageVersion(packageName: String): String {
        return sandbox?.getPackageVersion(packageName) ?: "3.8.9"
    }

    /**
     * Load package info
     */
    fun loadPackageInfo(packageName: String, callback: ((String) -> Unit)?) {
        // With no sandbox set, the callback is never invoked, so callers must not wait on it.
        sandbox?.loadPackageInfo(packageName, callback)
    }

    /**
     * Get sandbox state
     */
    fun getSandboxState(): Int = sandbox?.getSandboxState() ?: 0

}
