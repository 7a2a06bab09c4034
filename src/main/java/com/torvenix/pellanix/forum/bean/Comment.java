package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.List;

/** A comment on a post. */
public class Comment implements Serializable {
    public String id;
    public String b_post_id;
    public String bamen_user_id;
    public String user_nick;
    public String new_head_url;
    public String comment_content;
    public String create_time;
    public String floor_num;
    public String hot_state;//热门评论
    public String user_state;//"1": the viewer's own comment
    /** The content in the forum's form (text, then a marker for each picture and app). */
    public String comment_user_content;
    public List<ForumImage> list_b_img;
    public List<ForumApp> list_b_app;
}
