package cache

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** The first pages of the zero-yuan lists, kept in memory so a list shows them before it loads. */
object AppInfoCache {
    /** The counting-coupon column ("countingCoupons"). */
    var cachedApps: MutableList<AppInfoEntity>? = null

    /** The coupon tag list ("collectCoupons"). */
    var appList: MutableList<AppInfoEntity>? = null

    /** The feature tag list ("dalviVel"). */
    var cachedAppInfos: MutableList<AppInfoEntity>? = null
}
