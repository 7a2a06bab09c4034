package app.holder

/** Posted when the list pages' drop-downs must close; the size filter's listens for it. */
class HolderEvent
