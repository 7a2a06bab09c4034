package appcenter.adapter

import com.torvenix.downframework.data.entity.AppInfo

/**
 * Finds what a list has bound for an app (its row position, download button or item view) in a
 * map that the list keys by the app's id.
 */
object AppInfoButtonLookup {

    @JvmStatic
    fun <T> lookup(info: AppInfo, bound: Map<out Long?, T>): T? = bound[info.appid]

    @JvmStatic
    fun <T> find(info: AppInfo, bound: Map<out Long?, T>): T? = lookup(info, bound)

    @JvmStatic
    fun <T> findButton(info: AppInfo, bound: Map<out Long?, T>): T? = lookup(info, bound)

    @JvmStatic
    fun findPosition(info: AppInfo, positions: Map<out Long?, Int>): Int? = lookup(info, positions)

    @JvmStatic
    fun positionOf(info: AppInfo, positions: Map<out Long?, Int>): Int? = lookup(info, positions)
}
