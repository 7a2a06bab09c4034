package com.torvenix.downframework.data.entity

/**
 * The sandbox plug-in's install ended; [isInstallStatus] tells whether it was installed.
 */
class InstallPlugEvent(val isInstallStatus: Boolean)
