package event

/** Asks the main screen to refresh its menu. */
class MainBean
