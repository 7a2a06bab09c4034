package com.torvenix.gamevideo.event;

/** A comment was posted on a game's video (its id and row); its new comment count. */
public class VideoGameEvent {
    private String videoId;
    private int position;
    private int commentNum;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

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
