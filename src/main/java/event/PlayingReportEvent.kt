package event

/**
 * Reports that the game with this id is being played.
 */
class PlayingReportEvent(val appId: Long)
