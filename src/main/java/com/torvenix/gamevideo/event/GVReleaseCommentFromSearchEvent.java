package com.torvenix.gamevideo.event;

/** Posted when a comment was sent on a video opened from the search results (row "position"): its new comment count. */
public class GVReleaseCommentFromSearchEvent {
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
