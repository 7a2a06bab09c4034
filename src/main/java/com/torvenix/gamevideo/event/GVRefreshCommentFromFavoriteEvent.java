package com.torvenix.gamevideo.event;

/** A comment was posted on the favourites list's video at this row; its new comment count. */
public class GVRefreshCommentFromFavoriteEvent {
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
