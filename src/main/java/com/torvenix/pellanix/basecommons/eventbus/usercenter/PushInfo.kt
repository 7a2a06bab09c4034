package com.torvenix.pellanix.basecommons.eventbus.usercenter

/** The push client id to register for the user. */
class PushInfo(val pushClientId: String?)
