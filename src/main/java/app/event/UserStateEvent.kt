package app.event

/**
 * 登录状态变化；isLogin 为 true 时刚登录
 */
class UserStateEvent(val isLogin: Boolean)
