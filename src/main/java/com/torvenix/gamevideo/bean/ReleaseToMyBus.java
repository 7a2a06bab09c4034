package com.torvenix.gamevideo.bean;

/** Asks the user's video lists to refresh: 0 the drafts and released videos, 1 the videos in audit. */
public class ReleaseToMyBus {
    public int type;

    public ReleaseToMyBus(int type) {
        this.type = type;
    }
}
