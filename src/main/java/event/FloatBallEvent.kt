package event

/**
 * Asks the home page to request its floating ball again.
 */
class FloatBallEvent
