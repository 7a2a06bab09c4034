package com.torvenix.pellanix.appcenter.data.event

/**
 * Scroll state of a home page: 1 left the top, 2 back at the top, 3 asks the page to scroll up and refresh.
 */
class HomeScollEvent(val flag: Int)
