package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One reply to a comment: its words and pictures, who wrote it and when, and whether the viewer
 * may delete it ("deleting_permissions" "1") or wrote it ("user_state" "1").
 */
public class ReplyComment implements Serializable {
    public String id;
    public String reply_comments_content;
    public List<ForumImage> list_b_img;
    public String user_nick;
    public String create_time;
    public String new_head_url;
    public FrameImage user_head_frame;
    public ArrayList<TitleInfo> list_title_img;
    public String deleting_permissions;
    public String user_state;
}
