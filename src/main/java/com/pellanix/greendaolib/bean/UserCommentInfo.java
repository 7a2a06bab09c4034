/*
 * Holds a comment for one app: appId and content strings, a float starStep and a list of image
 * paths, each with a plain getter and setter.
 */
package com.pellanix.greendaolib.bean;

import java.util.List;

/**
 * A row of the UserCommentInfo table (com.pellanix.greendaolib.db.UserCommentInfoDao).
 */
public class UserCommentInfo {

    private Long id;
    private String appId;
    private String content;
    /**
     * starStep is a float with no range check here, so any value, including a negative one, is
     * stored as given.
     */
    private float starStep;
    private List<String> imgPaths;

    public UserCommentInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStarStep() {
        return starStep;
    }

    public void setStarStep(float starStep) {
        this.starStep = starStep;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }

    /**
     * The list reference is stored exactly as passed, so later changes to that list show through
     * getImgPaths.
     */
    public void setImgPaths(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }
}
