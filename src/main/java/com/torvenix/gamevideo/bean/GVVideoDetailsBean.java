/*
 * Holds the full detail of one video for its detail view. It carries the playable URL and cover,
 * the author with a head frame and title badges, the game's app data (package name, version code,
 * download URL, jump rule) and the viewer's follow and praise state. Only the like count, the
 * reward-bean count and the follow flag have setters, so these are what the screen updates after
 * the viewer acts; is_praise has a getter only.
 */
package com.torvenix.gamevideo.bean;

import com.torvenix.forum.user.bean.ForumUserData;

import java.util.List;

/** One video with its author, its game and the viewer's state (follow, praise). */
public class GVVideoDetailsBean {
    private int id;
    private String title;
    private String video_url;
    private String video_cover_img;
    /**
     * Width and height are strings and need a parse before any size arithmetic.
     */
    private String width;
    private String height;
    private int like_num;
    private int comment_num;
    private int bm_dou_num;
    private String is_follow;
    private String is_praise;
    private String video_user_id;
    private String video_user_nick;
    private String video_head_url;
    private ForumUserData.HeadFrameBean head_frame;
    /**
     * The title badges use the nested TitleInfosBean, not the shared TitleInfos class, so a list
     * from here cannot be passed where a List<TitleInfos> is expected.
     */
    private List<TitleInfosBean> title_infos;
    private String app_id;
    private String app_name;
    private String app_icon;
    private String package_name;
    /**
     * version_code is an int while the other game fields are strings, and nothing here compares it
     * to an installed app.
     */
    private int version_code;
    private String download_url;
    private String jump_rule;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getVideo_url() { return video_url; }
    public String getVideo_cover_img() { return video_cover_img; }
    public String getWidth() { return width; }
    public String getHeight() { return height; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getComment_num() { return comment_num; }
    public int getBm_dou_num() { return bm_dou_num; }
    public void setBm_dou_num(int bm_dou_num) { this.bm_dou_num = bm_dou_num; }
    public String getIs_follow() { return is_follow; }
    public void setIs_follow(String is_follow) { this.is_follow = is_follow; }
    public String getIs_praise() { return is_praise; }
    public String getVideo_user_id() { return video_user_id; }
    public String getVideo_user_nick() { return video_user_nick; }
    public String getVideo_head_url() { return video_head_url; }
    public ForumUserData.HeadFrameBean getHead_frame() { return head_frame; }
    public List<TitleInfosBean> getTitle_infos() { return title_infos; }
    public String getApp_id() { return app_id; }
    public String getApp_name() { return app_name; }
    public String getApp_icon() { return app_icon; }
    public String getPackage_name() { return package_name; }
    public int getVersion_code() { return version_code; }
    public String getDownload_url() { return download_url; }
    public String getJump_rule() { return jump_rule; }

    /** A title badge beside the author's name. */
    public static class TitleInfosBean {
        private String url;
        private String height;
        private String weight;

        public String getUrl() { return url; }
        public String getHeight() { return height; }
        public String getWeight() { return weight; }
    }
}
