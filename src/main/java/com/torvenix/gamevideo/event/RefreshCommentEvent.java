package com.torvenix.gamevideo.event;

/** Posted when a video of a list (its row "position") has a new comment count. */
public class RefreshCommentEvent {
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
