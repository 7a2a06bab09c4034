package com.torvenix.pellanix.appcenter.data.bean.comment;

/** An answer of the comment service; nothing in the tree reads its fields yet. */
public class CommentScoreInfo {
}
