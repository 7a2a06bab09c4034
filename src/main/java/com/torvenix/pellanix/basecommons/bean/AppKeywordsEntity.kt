/*
 * Serializable pair of a keyword's text and its colour string.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 应用关键词。 */
class AppKeywordsEntity : Serializable {
    var word: String? = null
    var color: String? = null
}
