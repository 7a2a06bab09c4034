package event

/**
 * 从商品详情的夺宝引导去交易页的夺宝标签。
 */
class GoTreasurePageEvent
