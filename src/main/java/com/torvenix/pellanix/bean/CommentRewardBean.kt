package com.torvenix.pellanix.bean

/** The reward gathered for comments, shown in a pop-up. */
class CommentRewardBean {
    var amount: Int = 0
}
