package com.torvenix.gamevideo.event;

/** Posted when a video of the search results (its row "position") was rewarded with "bmdNum" beans. */
public class RefreshShangFromSearchEvent {
    private int position;
    private int bmdNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getBmdNum() {
        return bmdNum;
    }

    public void setBmdNum(int bmdNum) {
        this.bmdNum = bmdNum;
    }
}
