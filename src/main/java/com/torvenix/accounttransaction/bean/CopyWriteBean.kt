/*
 * Holds the trade notes and text snippets; setDefaultData rebuilds them from a stored JSON string.
 */
package com.torvenix.accounttransaction.bean

import com.google.gson.Gson

/**
 * 交易文案配置（配置项 account_buy_notice，存于 "copyWrite"）。
 */
class CopyWriteBean {
    var headNotices: List<NotesBean>? = null
    var purchaseNotes: List<NotesBean>? = null
    var recoveryNotes: List<NotesBean>? = null
    var transactionNotes: List<NotesBean>? = null
    var superNotes: List<NotesBean>? = null
    var buyNote: String? = null
    var sellCommission: String? = null
    var applyTransaction: String? = null

    companion object {
        /** 解析存储的文案；没有或无法解析时为空文案。 */
        @JvmStatic
        fun setDefaultData(json: String?): CopyWriteBean {
            if (json.isNullOrEmpty()) return CopyWriteBean()
            return try {
                // Gson may return null, for example for the JSON text null, so that result and any
                // thrown exception both fall back to a bean whose fields are all null.
                Gson().fromJson(json, CopyWriteBean::class.java) ?: CopyWriteBean()
            } catch (e: Exception) {
                CopyWriteBean()
            }
        }
    }
}
