package app.event

/**
 * 微信分享成功
 */
class WxShareEvent
