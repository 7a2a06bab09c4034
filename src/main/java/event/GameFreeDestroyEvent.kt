package event

/** Posted when the free-game activity closes. */
class GameFreeDestroyEvent
