/*
 * Carries one hit from the short-video search with everything a result row shows: the playable
 * video and its cover, the author with a head frame, the game with its jump rule, and the counts.
 * Only the like count, the reward-bean count and the praise flag have setters, so these three are
 * what a screen can change in place after the viewer acts. Every other field is read-only once
 * filled.
 */
package com.torvenix.gamevideo.bean;

import com.torvenix.forum.user.bean.ForumUserData;

/** A video found by the short-video search: the video, its author, its counts and its game. */
public class GVSearchVideoBean {
    private int id;
    private String title;
    private String video_url;
    private String video_cover_img;
    /**
     * Width, height and share count are strings, unlike the int counts, so they must be parsed
     * before any arithmetic.
     */
    private String width;
    private String height;
    private String create_time;
    private int like_num;
    private int comment_num;
    private int bm_dou_num;
    private int play_num;
    private String share_num;
    /**
     * The praise state is a string, not a boolean, and the class puts no rule on its values.
     */
    private String is_praise;
    private String video_user_id;
    private String video_user_nick;
    private String video_head_url;
    private ForumUserData.HeadFrameBean head_frame;
    private String app_id;
    private String app_name;
    private String jump_rule;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getVideo_url() { return video_url; }
    public String getVideo_cover_img() { return video_cover_img; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public String getCreate_time() { return create_time; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getComment_num() { return comment_num; }
    public int getBm_dou_num() { return bm_dou_num; }
    public void setBm_dou_num(int bm_dou_num) { this.bm_dou_num = bm_dou_num; }
    public int getPlay_num() { return play_num; }
    public String getShare_num() { return share_num; }
    public String getIs_praise() { return is_praise; }
    public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
    public String getVideo_user_id() { return video_user_id; }
    public String getVideo_user_nick() { return video_user_nick; }
    public String getVideo_head_url() { return video_head_url; }
    public ForumUserData.HeadFrameBean getHead_frame() { return head_frame; }
    public String getApp_id() { return app_id; }
    public String getApp_name() { return app_name; }
    public String getJump_rule() { return jump_rule; }
}
