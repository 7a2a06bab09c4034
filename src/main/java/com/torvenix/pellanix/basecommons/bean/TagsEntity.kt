/*
 * A serializable tag: its id, name and the id of its parent tag.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 应用标签。 */
class TagsEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var parentId: Int = 0
}
