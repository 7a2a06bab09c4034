/*
 * A plain holder with one getter and one setter per field and no checks. Any field may be null,
 * including both parent ids, and both parent ids may be set at the same time.
 */
package com.pellanix.greendaolib.bean;

/**
 * 论坛草稿里的一张图片：所属的回帖草稿（AuditReplyId）或发帖草稿（AuditPostId）、地址和宽高。
 */
public class AuditImage {
    /**
     * Unlike the other fields, id is public, so code can read or change it without going through
     * the accessors.
     */
    public Long id;
    private Long auditReplyId;
    private Long auditPostId;
    private String i_img_url;
    /**
     * Width and height are kept as strings, so callers must parse them before they can use them as
     * numbers.
     */
    private String i_width;
    private String i_height;
    private String i_upload_image_url;

    public AuditImage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuditReplyId() {
        return auditReplyId;
    }

    public void setAuditReplyId(Long auditReplyId) {
        this.auditReplyId = auditReplyId;
    }

    public Long getAuditPostId() {
        return auditPostId;
    }

    public void setAuditPostId(Long auditPostId) {
        this.auditPostId = auditPostId;
    }

    public String getI_img_url() {
        return i_img_url;
    }

    public void setI_img_url(String i_img_url) {
        this.i_img_url = i_img_url;
    }

    public String getI_width() {
        return i_width;
    }

    public void setI_width(String i_width) {
        this.i_width = i_width;
    }

    public String getI_height() {
        return i_height;
    }

    public void setI_height(String i_height) {
        this.i_height = i_height;
    }

    public String getI_upload_image_url() {
        return i_upload_image_url;
    }

    public void setI_upload_image_url(String i_upload_image_url) {
        this.i_upload_image_url = i_upload_image_url;
    }
}
