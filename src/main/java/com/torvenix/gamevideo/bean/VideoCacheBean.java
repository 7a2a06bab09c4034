/*
 * LiteOrm entity recording one cached video file: its path, size in bytes, play count and play
 * time, keyed by a string.
 */
package com.torvenix.gamevideo.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public class VideoCacheBean {

    /**
     * The column names are exposed as constants so queries can refer to the key and playTime
     * columns without repeating the literals.
     */
    public static final String KEY = "key";
    public static final String PLAY_TIME = "playTime";

    /**
     * AssignType.BY_MYSELF means LiteOrm does not generate the key, so the caller must set it
     * before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(KEY)
    public String key;
    @Column("videoPath")
    public String videoPath;
    @Column("fileSize")
    public long fileSize;
    @Column("playCount")
    public int playCount;
    @Column(PLAY_TIME)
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
