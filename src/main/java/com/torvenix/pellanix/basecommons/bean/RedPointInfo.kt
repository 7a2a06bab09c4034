/*
 * Holds a feature's read status with an optional, mutable list of child entries.
 */
package com.torvenix.pellanix.basecommons.bean

/** 小红点：功能 code、阅读状态与子功能。 */
class RedPointInfo {
    var code: String? = null
    var readStatus: Int = 0
    var childFunction: MutableList<ChildFunctionBean>? = null

    class ChildFunctionBean {
        var code: String? = null
        var readStatus: Int = 0
    }
}
