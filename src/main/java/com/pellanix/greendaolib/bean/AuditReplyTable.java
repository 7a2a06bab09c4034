package com.pellanix.greendaolib.bean;

/**
 * 论坛回帖的本地草稿，每个帖子（b_post_id）一份：回帖正文；草稿里的图片和应用由各自的表按
 * AuditReplyId 记着。
 */
public class AuditReplyTable {
    public Long id;
    private String b_post_id;
    private String reply_content;

    public AuditReplyTable() {
    }

    public AuditReplyTable(Long id, String b_post_id, String reply_content) {
        this.id = id;
        this.b_post_id = b_post_id;
        this.reply_content = reply_content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getB_post_id() {
        return b_post_id;
    }

    public void setB_post_id(String b_post_id) {
        this.b_post_id = b_post_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    /** The draft's images stand in their own table and are read there, so this holds none to drop. */
    public void resetAuditImages() {
    }

    /** The draft's apps stand in their own table and are read there, so this holds none to drop. */
    public void resetAuditApps() {
    }
}
