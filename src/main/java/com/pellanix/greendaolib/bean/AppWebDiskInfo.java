package com.pellanix.greendaolib.bean;

/**
 * A row of the AppWebDiskInfo table (com.pellanix.greendaolib.db.AppWebDiskInfoDao): one file a user
 * uploaded to the web disk, with its size and upload time.
 */
public class AppWebDiskInfo {

    private Long id;
    private long userId;
    private long uploadTimeLong;
    private long size;

    public AppWebDiskInfo() {
    }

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

    public long getUploadTimeLong() {
        return uploadTimeLong;
    }

    public void setUploadTimeLong(long uploadTimeLong) {
        this.uploadTimeLong = uploadTimeLong;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
