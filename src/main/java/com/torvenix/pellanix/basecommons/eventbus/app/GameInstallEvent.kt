package com.torvenix.pellanix.basecommons.eventbus.app

/** Asks for the game with this package to be installed outside the sandbox. */
class GameInstallEvent(val packageName: String)
