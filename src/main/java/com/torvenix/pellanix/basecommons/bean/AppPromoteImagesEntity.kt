/*
 * Serializable holder of one promote image link, null until set.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 推广图。 */
class AppPromoteImagesEntity : Serializable {
    var promoteImage: String? = null
}
