package com.torvenix.pellanix.basecommons.eventbus.app

/**
 * Whether today's sign-in is still to be done; posted after the sign-in info is checked.
 */
class SignSuccessEvent(val needSign: Boolean)
