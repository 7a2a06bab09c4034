package app.event

/**
 * A game's appointment was cancelled on another page; lists that show the game mark it as not
 * reserved.
 */
class SubscriptionEvent(val appId: String?)
