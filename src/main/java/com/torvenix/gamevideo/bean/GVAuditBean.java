/*
 * Holds an audited video's fields, fixed at construction except the game id and name, which are
 * set afterwards; being Serializable, it can be passed as an Intent extra to the release screen.
 */
package com.torvenix.gamevideo.bean;

import java.io.Serializable;

/** A video sent for audit, handed to the release screen to be sent again. */
public class GVAuditBean implements Serializable {
    private final String forumId;
    private final String forumName;
    /**
     * targetId backs both getTargetId and getId, so the two always return the same value.
     */
    private final int targetId;
    private final String imgUrl;
    private final String videoUrl;
    private final String title;
    private final String createTime;
    private final String content;
    private final String auditState;
    private final String auditExplain;
    /**
     * The game id and name are not constructor arguments, so they read 0 and null until their
     * setters run.
     */
    private int app_id;
    private String app_name;

    public GVAuditBean(String forumId, String forumName, int targetId, String imgUrl, String videoUrl, String title,
                       String createTime, String content, String auditState, String auditExplain) {
        this.forumId = forumId;
        this.forumName = forumName;
        this.targetId = targetId;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.title = title;
        this.createTime = createTime;
        this.content = content;
        this.auditState = auditState;
        this.auditExplain = auditExplain;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getAuditState() {
        return auditState;
    }

    /** The video's id. */
    public int getId() {
        return targetId;
    }

    /** The game the video goes with. */
    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * The getters use the release screen's names: the cover comes from imgUrl and the video from
     * videoUrl.
     */
    public String getVideo_cover_img() {
        return imgUrl;
    }

    public String getVideo_url() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    /** Why the audit refused the video. */
    public String getSys_state_prompting() {
        return auditExplain;
    }
}
