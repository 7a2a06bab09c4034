/*
 * A single counter that stays zero until a value is assigned.
 */
package com.torvenix.accounttransaction.bean

/**
 * 新上的夺宝数。
 */
class NewTreasureBean {
    var newTreasureNum: Int = 0
}
