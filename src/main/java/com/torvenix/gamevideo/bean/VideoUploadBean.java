package com.torvenix.gamevideo.bean;

/** A video the user uploads or keeps as a draft, kept in the local database per user. */
public class VideoUploadBean {
    private Long id;
    private long userId;
    private boolean isDraft;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }
}
