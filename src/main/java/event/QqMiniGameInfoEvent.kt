package event

/**
 * The QQ mini game that is about to start: the app's id and its QQ app id.
 */
class QqMiniGameInfoEvent(val appId: String?, val qqAppId: String?)
