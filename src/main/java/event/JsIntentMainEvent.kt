package event

/** From a web page: go back to the main screen and show the tab at [pageIndex]. */
class JsIntentMainEvent(val pageIndex: String?)
