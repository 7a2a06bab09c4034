/*
 * Carries an issue number and its list position; the position starts at -1.
 */
package com.torvenix.pellanix.basecommons.eventbus.transaction

/**
 * 夺宝详情关闭时发出：期号与它在列表中的位置。
 */
class TreasureCloseEvent {
    var goodNo: String = ""
    var itemPosition: Int = -1
}
