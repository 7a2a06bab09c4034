package app.event

/** A number posted on the event bus (the web page opener posts the id it was given). */
class LongEvent(val value: Long)
