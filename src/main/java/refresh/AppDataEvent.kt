package refresh

/**
 * Tells the home page that app data changed.
 */
class AppDataEvent
