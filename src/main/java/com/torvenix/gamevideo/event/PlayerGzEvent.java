package com.torvenix.gamevideo.event;

/** Posted when a user's video home page follows ("gz" true) or unfollows its user. */
public class PlayerGzEvent {
    private final boolean gz;

    public PlayerGzEvent(boolean gz) {
        this.gz = gz;
    }

    public boolean isGz() {
        return gz;
    }
}
