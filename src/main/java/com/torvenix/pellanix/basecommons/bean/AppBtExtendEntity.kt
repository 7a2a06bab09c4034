/*
 * Plain Serializable holder of a game's welfare keywords and texts, its VIP introduction and its
 * cloud-game link; every field starts null.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** BT 扩展。 */
class AppBtExtendEntity : Serializable {
    var welfareKeyword: String? = null
    var couponWelfareKeyword: String? = null
    var welfareIntroduction: String? = null
    var welfareDetails: String? = null
    var vipIntroduction: String? = null
    var cloudGameUrl: String? = null
}
