/*
 * A serializable holder of a single link to jump to.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 工具圈。 */
class ToolAppCircleEntity : Serializable {
    var jumpUrl: String? = null
}
