/*
 * Holds one download's record plus in-memory links to its running task. Callers fill it through
 * setters, and the buttons read state and progress. Because the class is Serializable, every
 * non-transient field travels with a serialized copy. taskEntity and taskHandler are transient, so
 * they come back null after deserialization and must be set again before use. state starts at -1,
 * so a new record reads as having no download until a setter changes it.
 */
package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * A download record as the download framework keeps it: the row id, the address and target file,
 * the state code shown by the buttons (-1 none, 0 waiting, 1 connecting, 2 loading, 3 failed,
 * 4 paused, 5 downloaded, 7 to download again, 9 retrying) and the progress. The running task and
 * its entity live only in memory.
 */
public class BMDownloadInfo implements Serializable {
    private long id;
    /**
     * Starts at -1 so that a record no setter has touched shows as having no download; the other
     * codes are in the class comment.
     */
    private int state = -1;
    private int progress;
    private String downloadUrl;
    private String apksavedpath;
    private long fileLength;
    private long fakeDownload;
    private boolean autoRename;
    private boolean autoResume;
    private boolean delSucceed;
    private boolean validFail;
    /**
     * Transient, so serialization skips it and a deserialized record holds null here until
     * setTaskEntity is called again.
     */
    private transient TaskEntity taskEntity;
    /**
     * Typed as Object, so any kind of handler can be kept here; callers must cast it back. Like
     * taskEntity, it is transient and does not survive serialization.
     */
    private transient Object taskHandler;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getApksavedpath() {
        return apksavedpath;
    }

    public void setApksavedpath(String apksavedpath) {
        this.apksavedpath = apksavedpath;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public long getFakeDownload() {
        return fakeDownload;
    }

    public void setFakeDownload(long fakeDownload) {
        this.fakeDownload = fakeDownload;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * Returns the same field as isDelSucceed; both names resolve to delSucceed, so either getter
     * sees every change made by setDelSucceed.
     */
    public boolean getDelSucceed() {
        return delSucceed;
    }

    public boolean isDelSucceed() {
        return delSucceed;
    }

    public void setDelSucceed(boolean delSucceed) {
        this.delSucceed = delSucceed;
    }

    public boolean isValidFail() {
        return validFail;
    }

    public void setValidFail(boolean validFail) {
        this.validFail = validFail;
    }

    public TaskEntity getTaskEntity() {
        return taskEntity;
    }

    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    public Object getTaskHandler() {
        return taskHandler;
    }

    public void setTaskHandler(Object taskHandler) {
        this.taskHandler = taskHandler;
    }
}
