package com.torvenix.forum.user.bean;

import java.util.List;

/**
 * A forum user's page: the nickname, head and frame, title labels, the counts of posts, likes,
 * replies, followers, follows, praise and beans, and how the viewer follows the user (0 not
 * followed, 1 followed, 2 mutual).
 */
public class ForumUserData {
    private String user_id;
    private String user_nick;
    private String user_head_url;
    private HeadFrameBean head_frame;
    private List<TitleListBean> title_list;
    private int follow_state;
    private int dou_num;
    private float praise_num;
    private int follow_num;
    private float by_follow_num;
    private int release_num;
    private int like_num;
    private int reply_num;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public HeadFrameBean getHead_frame() {
        return head_frame;
    }

    public List<TitleListBean> getTitle_list() {
        return title_list;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public int getDou_num() {
        return dou_num;
    }

    public float getPraise_num() {
        return praise_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public float getBy_follow_num() {
        return by_follow_num;
    }

    public int getRelease_num() {
        return release_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    /** The head frame drawn over the user's head. */
    public static class HeadFrameBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** A title label shown under the nickname. */
    public static class TitleListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
