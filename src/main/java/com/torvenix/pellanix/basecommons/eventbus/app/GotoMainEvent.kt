package com.torvenix.pellanix.basecommons.eventbus.app

/** Posted when the app goes back to its main screen: pages opened over it, such as the search, close. */
class GotoMainEvent
