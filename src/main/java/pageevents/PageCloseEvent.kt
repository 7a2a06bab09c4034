package pageevents

/** Posted when a page that others wait on has closed. */
class PageCloseEvent
