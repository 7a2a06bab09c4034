package com.torvenix.pellanix.basecommons.bean

/**
 * The anti-addiction and real-name settings for the user: the switches ("on" turns one on), the
 * notice text, the countdown and the user's real-name and adult state.
 */
class AntiAddictionBean {
    var realNameSwitch: String? = null
    var downloadLocationSwitch: String? = null
    var modStartSwitch: String? = null
    var gameDownloadSwitch: String? = null
    var countdownSwitch: String? = null
    var countdown: Long = 0
    var content: String? = null
    var taskState: Int = 0
    var bmdCount: Int = 0
    var status: Int = 0
    var adultStatus: Int = 0
    var age: Int = 0
    var commonRealNameStatus: Int = 0
    var commonAdultStatus: Int = 0

    /** Set by the check: whether the game is held back, the dialog it shows and the game's age rating. */
    var needAntiAddiction: Boolean = false
    var frameType: Int = 0
    var gameAgeAppropriate: Int = 0
}
