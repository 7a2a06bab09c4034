/*
 * Three nullable strings; CopyWriteBean holds lists of these.
 */
package com.torvenix.accounttransaction.bean

/**
 * 一条须知：标题、正文与跳转地址（交易页顶部公告与须知弹窗共用）。
 */
class NotesBean {
    var title: String? = null
    var content: String? = null
    var jumpUrl: String? = null
}
