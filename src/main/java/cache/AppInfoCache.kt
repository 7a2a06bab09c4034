package cache

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * The last first page of each zero-yuan list, shown at once when the list opens again.
 */
object AppInfoCache {
    var cachedAppInfos: MutableList<AppInfoEntity>? = null
    var cachedApps: MutableList<AppInfoEntity>? = null
    var appList: MutableList<AppInfoEntity>? = null
}
