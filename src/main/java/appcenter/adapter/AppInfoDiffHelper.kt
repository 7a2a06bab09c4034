package appcenter.adapter

import com.torvenix.downframework.data.entity.AppInfo

/**
 * Tells whether a download update is about an app that a list has bound, that is whether the
 * app's id stands in the list's id-keyed map.
 */
object AppInfoDiffHelper {

    @JvmStatic
    fun containsAppId(info: AppInfo, bound: Map<out Long?, *>): Boolean = bound.containsKey(info.appid)

    @JvmStatic
    fun matches(info: AppInfo, bound: Map<out Long?, *>): Boolean = containsAppId(info, bound)

    @JvmStatic
    fun contains(info: AppInfo, bound: Map<out Long?, *>): Boolean = containsAppId(info, bound)

    @JvmStatic
    fun isChanged(info: AppInfo, bound: Map<out Long?, *>): Boolean = containsAppId(info, bound)
}
