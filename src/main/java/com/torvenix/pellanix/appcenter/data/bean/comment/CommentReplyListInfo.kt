/*
 * Keeps one reply as mutable Kotlin properties, with numbers at 0 and objects at null until set.
 * It reuses CommentReplyInfo.UserInfo and CommentListInfo.CommentCount, but uses the url-only
 * CommentFileListInfo for pictures.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment

/** 评论详情里的一条回复。 */
class CommentReplyListInfo {
    var id = 0
    var parentId = 0
    var userId = 0
    var tag = 0
    var lightState = 0
    var level = 0
    var praise = 0
    var content: String? = null
    var replayUserName: String? = null
    var auditState: String? = null
    var ipAddr: String? = null
    var createTime = 0L
    var userInfo: CommentReplyInfo.UserInfo? = null
    var commentCount: CommentListInfo.CommentCount? = null
    var commentReward: com.torvenix.pellanix.bean.CommentRewardBean? = null
    var commentFileList: List<CommentFileListInfo>? = null
}
