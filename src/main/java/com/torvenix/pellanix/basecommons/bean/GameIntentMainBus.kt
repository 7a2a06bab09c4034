package com.torvenix.pellanix.basecommons.bean

/** Asks the main screen to switch: status 0 opens the video page, 1 the phone binding. */
class GameIntentMainBus(val stauts: Int)
