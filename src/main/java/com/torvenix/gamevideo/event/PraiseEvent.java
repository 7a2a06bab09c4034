package com.torvenix.gamevideo.event;

/** Posted when the user follows (add true) or unfollows someone, so follow counts can change. */
public class PraiseEvent {
    private final boolean add;

    public PraiseEvent(boolean add) {
        this.add = add;
    }

    public boolean getAdd() {
        return add;
    }
}
