package com.torvenix.accounttransaction.bean

/**
 * 最近在玩的游戏。
 */
class RecentPlayBean {
    var appId: Int = 0
    var appName: String? = null
    var icon: String? = null
}
