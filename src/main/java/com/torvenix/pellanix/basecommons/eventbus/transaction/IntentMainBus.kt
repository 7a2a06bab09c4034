package com.torvenix.pellanix.basecommons.eventbus.transaction

/** From the trading pages to the main screen: status 0 opens the game [appId]'s detail, 1 phone binding. */
class IntentMainBus(val status: Int, val appId: String?)
