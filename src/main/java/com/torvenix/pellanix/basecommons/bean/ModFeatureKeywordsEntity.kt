/*
 * Serializable holder of one keyword name, null until set.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** MOD 特色关键词。 */
class ModFeatureKeywordsEntity : Serializable {
    var name: String? = null
}
