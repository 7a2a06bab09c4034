package com.torvenix.pellanix.basecommons.bean

/** One mini-game click reported to the server: the game and the recommendation it came from. */
class WeChatGameReportClickBean {
    var appId: String = ""
    var recommendId: String = ""
}
