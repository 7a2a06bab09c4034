package app.holder

/** Posted when a tab of a category page is tapped, so the tab's list can refresh. */
class RefreshTabsEvent
