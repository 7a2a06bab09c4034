package event

/** The red point on the main tab: whether it shows, and the unread count (negative keeps the old count). */
class BadgeEvent(val isShow: Boolean, val redPointCount: Int)
