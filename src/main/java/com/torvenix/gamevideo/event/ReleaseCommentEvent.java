package com.torvenix.gamevideo.event;

/** Posted when a comment was sent on the video at row "position": its new comment count. */
public class ReleaseCommentEvent {
    private int position;
    private int commentNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }
}
