package event

/**
 * Reports that the QQ mini game with this app id was opened.
 */
class QqMiniGameReportEvent(val appId: String?)
