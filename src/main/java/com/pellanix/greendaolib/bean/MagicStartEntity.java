/*
 * Holds one row of app data behind plain getters and setters: string appId, icon, name and
 * packageName, three boolean flags, and two long time values. The flags are primitives, so they
 * read false until set, and playerTime and startTime read 0. The strings may be null.
 */
package com.pellanix.greendaolib.bean;

/**
 * A row of the MagicStartEntity table (com.pellanix.greendaolib.db.MagicStartEntityDao).
 */
public class MagicStartEntity {

    private Long id;
    private String appId;
    private String icon;
    private boolean isFeedBack;
    private boolean isNoHint;
    private boolean loading;
    private String name;
    private String packageName;
    /**
     * This class gives no unit for playerTime or startTime. Both are plain longs that are copied
     * in and out unchanged.
     */
    private long playerTime;
    private long startTime;

    public MagicStartEntity() {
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The boolean accessors use get plus the field name, as in getIsFeedBack and getLoading,
     * rather than the usual is prefix, and callers must use those exact names.
     */
    public boolean getIsFeedBack() {
        return isFeedBack;
    }

    public void setIsFeedBack(boolean isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public boolean getIsNoHint() {
        return isNoHint;
    }

    public void setIsNoHint(boolean isNoHint) {
        this.isNoHint = isNoHint;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getPlayerTime() {
        return playerTime;
    }

    public void setPlayerTime(long playerTime) {
        this.playerTime = playerTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
