/*
 * Read-only fields of a liked video and its author, reusing the forum user's HeadFrameBean for the
 * author's frame.
 */
package com.torvenix.gamevideo.bean;

import com.torvenix.forum.user.bean.ForumUserData;

/** A video the user liked: the video, its author, its counts and its game. */
public class GVFavoriteBean {
    private String title;
    private String video_cover_img;
    /**
     * Width and height are strings, so a reader sizing the cover must parse them first.
     */
    private String width;
    private String height;
    private String create_time;
    private int like_num;
    private int comment_num;
    /**
     * The counts mix types: likes, comments and beans are ints, while shares are a string.
     */
    private int bm_dou_num;
    private String share_num;
    /**
     * is_like is a string flag, not a boolean.
     */
    private String is_like;
    private String user_id;
    private String user_nick;
    private String head_url;
    private ForumUserData.HeadFrameBean head_frame;
    private String app_name;

    public String getTitle() { return title; }
    public String getVideo_cover_img() { return video_cover_img; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public String getCreate_time() { return create_time; }
    public int getLike_num() { return like_num; }
    public int getComment_num() { return comment_num; }
    public int getBm_dou_num() { return bm_dou_num; }
    public String getShare_num() { return share_num; }
    public String getIs_like() { return is_like; }
    public String getUser_id() { return user_id; }
    public String getUser_nick() { return user_nick; }
    public String getHead_url() { return head_url; }
    public ForumUserData.HeadFrameBean getHead_frame() { return head_frame; }
    public String getApp_name() { return app_name; }
}
