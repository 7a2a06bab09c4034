package com.torvenix.gamevideo.bean;

/**
 * One reward given to a video or comment: who gave it, how much and when.
 */
public class GVShangMoreBean {
    public String user_id;
    public String user_nick;
    public String user_icon;
    public String reward_num;
    public String create_time;

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getReward_num() {
        return reward_num;
    }

    public String getCreate_time() {
        return create_time;
    }
}
