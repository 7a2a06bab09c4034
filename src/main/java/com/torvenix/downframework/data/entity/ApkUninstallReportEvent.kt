package com.torvenix.downframework.data.entity

/**
 * An installed app was uninstalled: its app id and package, to be reported.
 */
class ApkUninstallReportEvent(val appId: String?, val pkg: String?)
