package com.torvenix.downframework.data.entity

/**
 * A modded app was uninstalled: its app id and package, to be reported.
 */
class ModApkUninstallReportEvent(val appId: String?, val pkg: String?)
