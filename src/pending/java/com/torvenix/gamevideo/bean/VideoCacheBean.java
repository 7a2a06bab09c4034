package com.torvenix.gamevideo.bean;

import h.x.a.c.d.c_2;
import h.x.a.c.d.j_2;
import h.x.a.c.f.a;

/**
 * Cache entry for one video file. Each annotated field is stored in the column with the name
 * shown.
 */
public class VideoCacheBean {

    /**
     * Column names exposed as constants, so queries on key and playTime use the same strings as
     * the annotations.
     */
    public static final String KEY = "key";
    public static final String PLAY_TIME = "playTime";

    /**
     * The key is the primary key, and its value is assigned by the app (BY_MYSELF), not generated.
     * Saving the same key twice points to the same row.
     */
    @j_2(a.BY_MYSELF)
    @c_2(KEY)
    public String key;
    @c_2("videoPath")
    public String videoPath;
    @c_2("fileSize")
    public long fileSize;
    @c_2("playCount")
    public int playCount;
    @c_2(PLAY_TIME)
    public long playTime;

    public long getFileSize() {
        return fileSize;
    }

    public String getKey() {
        return key;
    }

    public int getPlayCount() {
        return playCount;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
