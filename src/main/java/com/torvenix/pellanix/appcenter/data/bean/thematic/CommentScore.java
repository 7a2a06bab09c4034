package com.torvenix.pellanix.appcenter.data.bean.thematic;

/** The comment count of a topic. */
public class CommentScore {
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
