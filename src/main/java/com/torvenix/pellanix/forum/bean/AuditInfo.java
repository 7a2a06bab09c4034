package com.torvenix.pellanix.forum.bean;

/** A post, reply or comment waiting for a moderator's audit. */
public class AuditInfo {
    public String id;
    public String b_comment_id;
    public String new_head_url;
    public String user_nick;
    public String create_time;
    public String post_name;
}
