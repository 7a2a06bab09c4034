package com.torvenix.downframework.data.entity

/**
 * An app was installed; the object is the installed app's download record.
 */
class InstallAppEvent(val `object`: Any?)
