/*
 * Serializable counters for downloads, heat and H5 plays, each starting at zero.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 计数。 */
class AppCountEntity : Serializable {
    var downloadNum: Int = 0
    var heatNumber: Int = 0
    var h5PlayNum: Int = 0
}
