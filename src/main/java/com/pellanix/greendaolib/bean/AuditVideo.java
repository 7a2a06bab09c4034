/*
 * A plain holder for one draft video: the Long id of the post draft it belongs to and the string
 * in v_video_url. The accessors do no checking, so either value may be null.
 */
package com.pellanix.greendaolib.bean;

/**
 * 论坛发帖草稿里的一个视频：所属发帖草稿（AuditPostId）和视频地址。
 */
public class AuditVideo {
    public Long id;
    private Long auditPostId;
    private String v_video_url;

    public AuditVideo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuditPostId() {
        return auditPostId;
    }

    public void setAuditPostId(Long auditPostId) {
        this.auditPostId = auditPostId;
    }

    public String getV_video_url() {
        return v_video_url;
    }

    public void setV_video_url(String v_video_url) {
        this.v_video_url = v_video_url;
    }
}
