/*
 * Serializable holder of one integer speed switch, zero by default.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 加速扩展。 */
class AppTaurusExtend : Serializable {
    var speedSwitch: Int = 0
}
