package com.torvenix.gamevideo.event;

/** Posted when a video of a list (its row "position") was liked (its new like count) or unliked (-1). */
public class RefreshStarEvent {
    private int position;
    private int starNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
