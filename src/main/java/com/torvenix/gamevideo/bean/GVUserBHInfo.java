/*
 * Collects one viewer's actions on a single video for reporting. Callers fill it through setters,
 * and only the video id and the like flag can be read back here, so the other fields are
 * write-only from this class's side.
 */
package com.torvenix.gamevideo.bean;

/** What the user did with one video (watched seconds, liked, followed, shared...), sent as "1"/"0" flags. */
public class GVUserBHInfo {
    private String video_id;
    /**
     * Watched seconds and total seconds are strings that the class neither checks nor relates, so
     * a watched value larger than the total is kept as given.
     */
    private String watch_second;
    private String watch_all_second;
    /**
     * Every flag field starts null until its setter runs, so an action that is never set stays
     * null rather than "0".
     */
    private String is_like;
    private String is_follow;
    private String is_comment;
    private String is_share;
    private String is_give_money;
    private String is_game_info;
    private String is_down_game;
    private String is_interest;
    private String is_complaint;

    public String getVideo_id() { return video_id; }
    public void setVideo_id(String video_id) { this.video_id = video_id; }
    public void setWatch_second(String watch_second) { this.watch_second = watch_second; }
    public void setWatch_all_second(String watch_all_second) { this.watch_all_second = watch_all_second; }
    public String getIs_like() { return is_like; }
    public void setIs_like(String is_like) { this.is_like = is_like; }
    public void setIs_follow(String is_follow) { this.is_follow = is_follow; }
    public void setIs_comment(String is_comment) { this.is_comment = is_comment; }
    public void setIs_share(String is_share) { this.is_share = is_share; }
    public void setIs_give_money(String is_give_money) { this.is_give_money = is_give_money; }
    public void setIs_game_info(String is_game_info) { this.is_game_info = is_game_info; }
    public void setIs_down_game(String is_down_game) { this.is_down_game = is_down_game; }
    public void setIs_interest(String is_interest) { this.is_interest = is_interest; }
    public void setIs_complaint(String is_complaint) { this.is_complaint = is_complaint; }
}
