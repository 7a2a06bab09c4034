package com.torvenix.pellanix.welfarecenter.bean

/** The invite-friends share answer that InvitingFriendsViewModel posts; its callers read no field of it. */
class InvitingBean
