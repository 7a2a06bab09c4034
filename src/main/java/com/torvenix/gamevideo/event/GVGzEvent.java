package com.torvenix.gamevideo.event;

/**
 * Posted when the user follows ("gz" true) or unfollows a user, with the row position of the list
 * that opened the change.
 */
public class GVGzEvent {
    private boolean gz;
    private String userId;
    private int position;

    public boolean isGz() {
        return gz;
    }

    public void setGz(boolean gz) {
        this.gz = gz;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
