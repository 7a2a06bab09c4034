package com.torvenix.pellanix.appcenter.data.bean.comment

/** 评论详情里的一条回复。 */
class CommentReplyListInfo {
    var id = 0
    var parentId = 0
    var userId = 0
    var tag = 0
    var lightState = 0
}
