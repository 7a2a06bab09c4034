package com.torvenix.pellanix.basecommons.bean

/** Whether the user follows the WeChat service account and the official account (1 is yes). */
class WechatOfficialEntity {
    var wechatState: Int = 0
    var officialState: Int = 0
}
