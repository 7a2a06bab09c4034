/*
 * Represents one entry of the game-video feed, carrying what a feed card shows plus the game's app
 * data for a download or jump. It has no playable video URL, unlike the detail and search beans.
 * The like count, reward-bean count, praise flag and follow flag have setters, so a card can
 * reflect the viewer's action in place; all other fields are read-only here.
 */
package com.torvenix.gamevideo.bean;

import com.torvenix.forum.user.bean.ForumUserData;

import java.util.List;

/** One video of the game-video feed: the video, its author, its counts and the game it shows. */
public class GameVideoHomeBean {
    private int id;
    private String title;
    private String video_cover_img;
    private String width;
    private String height;
    /**
     * duration is an int whose unit this class does not fix, while width and height above are
     * strings.
     */
    private int duration;
    private int like_num;
    private int comment_num;
    private int bm_dou_num;
    /**
     * is_praise and is_follow are strings, not booleans, so a check against a flag value must
     * compare strings.
     */
    private String is_praise;
    private String is_follow;
    private String video_user_id;
    private String video_user_nick;
    private String video_head_url;
    private ForumUserData.HeadFrameBean head_frame;
    /**
     * The title list uses the shared TitleInfos class rather than a nested type as in the detail
     * bean, and it stays null until filled.
     */
    private List<TitleInfos> title_infos;
    private String strategy_give;
    private String app_id;
    private String app_name;
    private String app_icon;
    private String package_name;
    private String download_url;
    private int version_code;
    private String jump_rule;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getVideo_cover_img() { return video_cover_img; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public int getDuration() { return duration; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getComment_num() { return comment_num; }
    public int getBm_dou_num() { return bm_dou_num; }
    public void setBm_dou_num(int bm_dou_num) { this.bm_dou_num = bm_dou_num; }
    public String getIs_praise() { return is_praise; }
    public void setIs_praise(String is_praise) { this.is_praise = is_praise; }
    public String getIs_follow() { return is_follow; }
    public void setIs_follow(String is_follow) { this.is_follow = is_follow; }
    public String getVideo_user_id() { return video_user_id; }
    public String getVideo_user_nick() { return video_user_nick; }
    public String getVideo_head_url() { return video_head_url; }
    public ForumUserData.HeadFrameBean getHead_frame() { return head_frame; }
    public List<TitleInfos> getTitle_infos() { return title_infos; }
    public String getStrategy_give() { return strategy_give; }
    public String getApp_id() { return app_id; }
    public String getApp_name() { return app_name; }
    public String getApp_icon() { return app_icon; }
    public String getPackage_name() { return package_name; }
    public String getDownload_url() { return download_url; }
    public int getVersion_code() { return version_code; }
    public String getJump_rule() { return jump_rule; }
}
