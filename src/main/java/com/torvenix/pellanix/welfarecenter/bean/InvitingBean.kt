package com.torvenix.pellanix.welfarecenter.bean

/** The invite-friends share answer that InvitingFriendsViewModel posts: the invitation link, which the page copies. */
class InvitingBean {
    var linkUrl: String? = null
}
