package app.event

/**
 * 账号绑定状态变化
 */
class BindEvent(val isBind: Boolean)
