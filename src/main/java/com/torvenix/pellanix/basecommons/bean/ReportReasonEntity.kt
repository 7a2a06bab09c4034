/*
 * Holds a reason's id and text plus a selection flag, false by default.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 一条举报/取消原因；isFlag 为列表中是否选中。
 */
class ReportReasonEntity {
    var id: Int = 0
    var content: String? = null
    var isFlag: Boolean = false
}
