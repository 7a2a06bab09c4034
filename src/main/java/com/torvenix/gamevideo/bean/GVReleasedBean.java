/*
 * Holds one published video as read-only data: nothing in the class assigns its fields, so they
 * stay null or zero unless filled from outside, and callers can only read them through the
 * getters.
 */
package com.torvenix.gamevideo.bean;

/** A video the user published: its title, counts and game. */
public class GVReleasedBean {
    private String title;
    private String video_cover_img;
    /**
     * Width and height are kept as strings, so any size arithmetic needs a parse first, and a null
     * or non-numeric value fails at that parse.
     */
    private String width;
    private String height;
    private String create_time;
    private int play_num;
    private int like_num;
    private int comment_num;
    private int bm_dou_num;
    private String share_num;
    private String is_like;
    private String app_name;
    private String app_icon;

    public String getTitle() { return title; }
    public String getVideo_cover_img() { return video_cover_img; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public String getCreate_time() { return create_time; }
    public int getPlay_num() { return play_num; }
    public int getLike_num() { return like_num; }
    public int getComment_num() { return comment_num; }
    public int getBm_dou_num() { return bm_dou_num; }
    public String getShare_num() { return share_num; }
    public String getIs_like() { return is_like; }
    public String getApp_name() { return app_name; }
    public String getApp_icon() { return app_icon; }
}
