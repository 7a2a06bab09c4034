package app.event

/**
 * 在售商品改价后发出：在售列表重新加载。
 */
class EditPriceEvent
