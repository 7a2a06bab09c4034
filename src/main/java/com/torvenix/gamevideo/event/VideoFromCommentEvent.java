package com.torvenix.gamevideo.event;

/** A comment was posted on the video opened from a comment; its new comment count. */
public class VideoFromCommentEvent {
    private int commentNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
