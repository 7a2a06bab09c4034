/*
 * Describes a user's short-video home page as read from outside. Only the follow count and the
 * follow state have setters, so a follow or unfollow can be shown in place without reloading the
 * rest.
 */
package com.torvenix.gamevideo.bean;

import com.torvenix.forum.user.bean.ForumUserData;

import java.util.List;

/** A user's short-video home: nickname, head, titles, counts, income and the viewer's follow state. */
public class GVUserBean {
    private String user_id;
    private String user_nick;
    private String head_url;
    private ForumUserData.HeadFrameBean head_frame;
    /**
     * title_infos stays null until filled, so callers must check it before iterating.
     */
    private List<TitleInfosBean> title_infos;
    /**
     * praise_num, follow_user_num, video_num, like_num and comment_num are floats, while
     * user_follow_num and the profit and audit counts are ints. A float holds whole numbers
     * exactly only up to 16,777,216, so a count of 16,777,217 reads back as 16,777,216.
     */
    private float praise_num;
    private int user_follow_num;
    private float follow_user_num;
    private float video_num;
    private float like_num;
    private float comment_num;
    private int profit_num;
    private int audit_pass_num;
    private int in_audit_num;
    private int follow_state;

    public String getUser_id() { return user_id; }
    public String getUser_nick() { return user_nick; }
    public String getHead_url() { return head_url; }
    public ForumUserData.HeadFrameBean getHead_frame() { return head_frame; }
    public List<TitleInfosBean> getTitle_infos() { return title_infos; }
    public float getPraise_num() { return praise_num; }
    public int getUser_follow_num() { return user_follow_num; }
    public void setUser_follow_num(int user_follow_num) { this.user_follow_num = user_follow_num; }
    public float getFollow_user_num() { return follow_user_num; }
    public float getVideo_num() { return video_num; }
    public float getLike_num() { return like_num; }
    public float getComment_num() { return comment_num; }
    public int getProfit_num() { return profit_num; }
    public int getAudit_pass_num() { return audit_pass_num; }
    public int getIn_audit_num() { return in_audit_num; }
    public int getFollow_state() { return follow_state; }
    public void setFollow_state(int follow_state) { this.follow_state = follow_state; }

    /** One title picture of the user. */
    public static class TitleInfosBean {
        private String url;
        /**
         * Height and weight are strings and are kept as given, without parsing.
         */
        private String height;
        private String weight;

        public String getUrl() { return url; }
        public String getHeight() { return height; }
        public String getWeight() { return weight; }
    }
}
