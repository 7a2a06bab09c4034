package com.torvenix.pellanix.forum.bean

/** Sent when a login has finished; [complete] is true when the user is now logged in. */
class LoginComplete(val complete: Boolean)
