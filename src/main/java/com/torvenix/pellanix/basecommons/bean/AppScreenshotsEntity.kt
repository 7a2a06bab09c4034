/*
 * Serializable holder of one screenshot link, null until set.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 截图。 */
class AppScreenshotsEntity : Serializable {
    var url: String? = null
}
