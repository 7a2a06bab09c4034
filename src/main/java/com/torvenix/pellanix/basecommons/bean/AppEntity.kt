/*
 * Serializable holder of a game's basic record: ids, names, icon, summary, jump link, and integer
 * mode, rating and state flags, all defaulting to zero or null.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 应用基本信息。 */
class AppEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var icon: String? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var summary: String? = null
    var jumpUrl: String? = null
    var categoryId: Int = 0
    var startMode: Int = 0
    var speedMode: Int = 0
    var ageRating: Int = 0
    var supportSecondPlay: Int = 0
    var antiAddictionGameFlag: Int = 0
    var gmGameId: Int = 0
    var state: Int = 0
    var showHide: Int = 0
    /**
     * Kept as Long, unlike the Int ids above, so values beyond the Int range still fit.
     */
    var taurusGameId: Long = 0
    var startForeignAccelerator: Int = 0
    var virus: Int = 0
    /** Whether the game needs the network to start (1). */
    var outageNetworkStart: Int = 0
}
