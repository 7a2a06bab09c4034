package com.torvenix.pellanix.appcenter.data.event

/**
 * Posted by the game's gift list after it loads: whether the gift tab shows its red dot, and the
 * dot's code (sent back when the dot is cleared).
 */
class GiftCountEvent(val code: String, val isShowRedDot: Boolean)
