/*
 * Holds one activity's display data as plain fields, each with a getter and a setter that store
 * and return the value unchanged, with no checking or conversion.
 */
package com.torvenix.pellanix.appcenter.data.bean;

/** An activity of the activity centre: its picture, texts, times, state and link. */
public class ActivityEntity {
    private String icon;
    private String name;
    private String title;
    /**
     * Start and end times are kept as text. Nothing here parses them or checks that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    /**
     * The numeric status and its text are set separately, so nothing keeps them in step. The
     * status reads 0 until it is set.
     */
    private int status;
    private String statusStr;
    private String jumpUrl;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
