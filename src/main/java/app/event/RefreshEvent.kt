package app.event

/**
 * 登录后各页面刷新
 */
class RefreshEvent
