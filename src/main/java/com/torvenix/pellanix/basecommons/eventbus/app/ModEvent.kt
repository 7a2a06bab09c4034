package com.torvenix.pellanix.basecommons.eventbus.app

/** Posted when a link asks for the mod manager page. */
class ModEvent
