package com.torvenix.gamevideo.bean;

/**
 * One user of a fans or follows list: who it is and how the signed-in user stands to them
 * (follow_state "0" not followed, "1" followed, "2" following each other).
 */
public class GVFansBean {
    public String user_id;
    public String user_nick;
    public String user_icon;
    public String follow_state;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(String follow_state) {
        this.follow_state = follow_state;
    }
}
