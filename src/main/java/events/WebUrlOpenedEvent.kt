package events

/** Posted after a web link opened from an item with the given id. */
class WebUrlOpenedEvent(val eventId: Long)
