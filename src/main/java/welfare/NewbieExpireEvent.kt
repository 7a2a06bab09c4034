package welfare

/** The newbie welfare that was about to expire has changed; the main screen refreshes it. */
class NewbieExpireEvent
