/*
 * Plain mutable holder for one game; its text fields stay null until set.
 */
package com.torvenix.accounttransaction.bean

/**
 * 出售中商品的游戏（按拼音首字母分组）。
 */
class AtSearchEntity {
    var id: Int = 0
    var gameId: String? = null
    var appName: String? = null
    var icon: String? = null
    var letters: String? = null
}
