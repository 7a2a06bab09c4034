/*
 * Records one local video upload or draft so it survives restarts. VideoUploadBeanDao maps each
 * field to a column of the VIDEO_UPLOAD_BEAN table, binding values through the getters and filling
 * them back through the setters. Primitive fields map to NOT NULL columns and strings to nullable
 * ones, so an unset string is stored as NULL and read back as null. The class is Serializable with
 * no serialVersionUID declared, so the JVM derives that id from the class shape, and adding or
 * removing a field makes older serialized copies fail to deserialize.
 */
package com.torvenix.gamevideo.bean;

import java.io.Serializable;

/** A video the user uploads or keeps as a draft, kept in the local database per user. */
public class VideoUploadBean implements Serializable {
    /**
     * This is a boxed Long so it can be null. Null tells the DAO the row is new, so it leaves the
     * key unbound and SQLite assigns the next id, which updateKeyAfterInsert then stores here.
     */
    private Long id;
    private long userId;
    /**
     * The getter is named getIsDraft rather than isDraft, and the DAO calls it by that name, so
     * renaming it means changing the DAO too.
     */
    private boolean isDraft;
    private String compressPath;
    private long duration;
    private String imagePath;
    private long gameId;
    private String gameName;
    private String originalPath;
    private String tailorPath;
    private String description;
    /**
     * uploadStatus is a plain int, and this class defines no named values for it.
     */
    private int uploadStatus;
    private String videoHttp;
    private String imageHttp;
    private int width;
    /**
     * The field, its accessors and the HEIGH column all spell heigh, so a rename reaches into
     * VideoUploadBeanDao's property, SQL and bindings.
     */
    private int heigh;
    private String videoBucket;
    private String videoObjectKey;
    private String imageBucket;
    private String imageObjectKey;
    private String videoPathObjectKeyName;
    /**
     * identification is a string key that VideoUploadBus also carries alongside a progress value;
     * nothing here makes it unique among rows.
     */
    private String identification;
    private long size;
    /**
     * progress is an int stored in a NOT NULL column, so a record whose progress was never set is
     * written and read back as 0.
     */
    private int progress;
    /**
     * The upload time is kept twice, as a long and as a string, and no code here keeps the two in
     * step.
     */
    private long uploadTimeLong;
    private String uploadTime;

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

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getTailorPath() {
        return tailorPath;
    }

    public void setTailorPath(String tailorPath) {
        this.tailorPath = tailorPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getVideoHttp() {
        return videoHttp;
    }

    public void setVideoHttp(String videoHttp) {
        this.videoHttp = videoHttp;
    }

    public String getImageHttp() {
        return imageHttp;
    }

    public void setImageHttp(String imageHttp) {
        this.imageHttp = imageHttp;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeigh() {
        return heigh;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public String getVideoObjectKey() {
        return videoObjectKey;
    }

    public void setVideoObjectKey(String videoObjectKey) {
        this.videoObjectKey = videoObjectKey;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    public void setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
    }

    public String getVideoPathObjectKeyName() {
        return videoPathObjectKeyName;
    }

    public void setVideoPathObjectKeyName(String videoPathObjectKeyName) {
        this.videoPathObjectKeyName = videoPathObjectKeyName;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getUploadTimeLong() {
        return uploadTimeLong;
    }

    public void setUploadTimeLong(long uploadTimeLong) {
        this.uploadTimeLong = uploadTimeLong;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
