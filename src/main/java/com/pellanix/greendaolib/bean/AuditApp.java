/*
 * Holds one inserted entry of a draft with getters and setters only; status tells how to read
 * a_app_id and a_name.
 */
package com.pellanix.greendaolib.bean;

/**
 * 论坛草稿里插入的一个应用（status 0）、用户（1）或帖子（2）：所属的回帖或发帖草稿、id和名称。
 */
public class AuditApp {
    /**
     * Public, unlike the other fields, so it can be set directly as well as through setId.
     */
    public Long id;
    /**
     * Boxed Longs, so a draft link left unset stays null.
     */
    private Long auditReplyId;
    private Long auditPostId;
    private String a_app_id;
    private String a_name;
    /**
     * Starts at 0, the app value, until a status is set.
     */
    private int status;

    public AuditApp() {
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

    public String getA_app_id() {
        return a_app_id;
    }

    public void setA_app_id(String a_app_id) {
        this.a_app_id = a_app_id;
    }

    public String getA_name() {
        return a_name;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
