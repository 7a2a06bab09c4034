package com.torvenix.pellanix.welfarecenter.bean

/** The invite-friends page's figures: friends invited, total reward (in fen), the rules and the header image. */
class FriendBean {
    var invitationUsers: Int = 0
    var totalAmount: Long = 0
    var explain: String? = null
    var headPageImgUrl: String? = null
}
