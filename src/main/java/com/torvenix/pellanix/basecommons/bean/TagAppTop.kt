/*
 * A serializable tag ranking entry: the tag id and name, order, category and visibility.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 标签榜单排名。 */
class TagAppTop : Serializable {
    var tagId: Int = 0
    var tagName: String? = null
    var order: Int = 0
    var customCategoryId: Int = 0
    var isVisible: Boolean = false
}
