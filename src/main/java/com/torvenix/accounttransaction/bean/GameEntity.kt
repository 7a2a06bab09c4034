/*
 * Holds one played game with its child-user count and two recharge totals kept as Long values.
 */
package com.torvenix.accounttransaction.bean

/**
 * 玩过的游戏（选游戏、我的小号）。
 */
class GameEntity {
    var gameId: Int = 0
    var gameName: String? = null
    var icon: String? = null
    var numberOfChildUser: Int = 0
    var showHide: Int = 0
    var state: Int = 0
    var bindGameId: Int = 0
    var totalRecharge: Long = 0
    var userRecharge: Long = 0
}
