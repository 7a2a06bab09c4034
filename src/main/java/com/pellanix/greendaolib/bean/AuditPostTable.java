package com.pellanix.greendaolib.bean;

import java.util.List;

/**
 * 论坛发帖的本地草稿（只存一份，id 为 1）：标题、正文和待上传的应用、图片、视频
 */
public class AuditPostTable {
    private Long id;
    private String post_name;
    private String post_content;
    private List<String> auditApps;
    private List<String> auditImages;
    private List<String> auditVideos;

    public AuditPostTable() {
    }

    public AuditPostTable(Long id, String post_name, String post_content, List<String> auditApps,
                          List<String> auditImages, List<String> auditVideos) {
        this.id = id;
        this.post_name = post_name;
        this.post_content = post_content;
        this.auditApps = auditApps;
        this.auditImages = auditImages;
        this.auditVideos = auditVideos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public List<String> getAuditApps() {
        return auditApps;
    }

    public void setAuditApps(List<String> auditApps) {
        this.auditApps = auditApps;
    }

    public List<String> getAuditImages() {
        return auditImages;
    }

    public void setAuditImages(List<String> auditImages) {
        this.auditImages = auditImages;
    }

    public List<String> getAuditVideos() {
        return auditVideos;
    }

    public void setAuditVideos(List<String> auditVideos) {
        this.auditVideos = auditVideos;
    }

    /** The draft's images stand in their own table; the list kept here is dropped so it is read again. */
    public void resetAuditImages() {
        auditImages = null;
    }

    /** The draft's videos stand in their own table; the list kept here is dropped so it is read again. */
    public void resetAuditVideos() {
        auditVideos = null;
    }

    /** The draft's apps stand in their own table; the list kept here is dropped so it is read again. */
    public void resetAuditApps() {
        auditApps = null;
    }
}
