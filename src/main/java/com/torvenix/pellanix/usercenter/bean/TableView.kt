/*
 * A row is just two nullable strings, null until set.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 特权说明里的两列表格的一行，第一行为表头
 */
class TableView {
    var column1: String? = null
    var column2: String? = null
}
