package com.torvenix.pellanix.basecommons.bean

/** Who may comment: the authority list the app keeps in its preferences. */
class CommentLimitInfo {
    var comment_authority_list: String? = null
}
