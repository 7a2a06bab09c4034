package app.event

/**
 * 微信授权返回的 code
 */
class WxLoginEvent(val code: String?)
