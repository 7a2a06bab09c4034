/*
 * Serializable pair of a category's integer id and its name.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 分类。 */
class CategoryEntity : Serializable {
    var id: Int = 0
    var name: String? = null
}
