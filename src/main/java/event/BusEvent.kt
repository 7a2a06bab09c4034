package event

/**
 * 关闭商品详情页的事件。
 */
class BusEvent
