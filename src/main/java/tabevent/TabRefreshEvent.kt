package tabevent

/** Posted when a tab of the online-play page is tapped, before its page shows. */
class TabRefreshEvent
