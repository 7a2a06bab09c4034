package com.torvenix.gamevideo.event;

/** The video on the detail screen was rewarded with this many beans. */
public class VideoDetailShangEvent {
    private int bmdNum;

    public int getBmdNum() {
        return bmdNum;
    }

    public void setBmdNum(int bmdNum) {
        this.bmdNum = bmdNum;
    }
}
