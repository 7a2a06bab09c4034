/*
 * A Serializable pair of screenshot id and nullable url, whose url getPatterns reads.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/**
 * 商品截图。
 */
class ImageBean : Serializable {
    var id: Int = 0
    var url: String? = null
}
