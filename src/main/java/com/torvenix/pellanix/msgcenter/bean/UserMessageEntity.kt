package com.torvenix.pellanix.msgcenter.bean

/**
 * 消息中心的一条消息（或通知列表里的一组消息）：标题、内容、时间，点击后的跳转规则（bm:// 或网页），
 * readState 为 1 时已读，unreadNum 为组内未读数，expireFlag 为 0 时是已过期的消息。
 */
class UserMessageEntity {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var icon: String? = null
    var createTime: String? = null
    var jumpRule: String? = null
    var readState: Int = 0
    var unreadNum: Int = 0
    var expireFlag: Int = 1
}
