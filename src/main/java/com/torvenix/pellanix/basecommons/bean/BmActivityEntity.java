/*
 * Plain JavaBean with a private field and a getter/setter pair for each of its six strings; the
 * setters store whatever they get without checks, so null or blank values pass straight through
 * and getters return null until set.
 */
package com.torvenix.pellanix.basecommons.bean;

/** An activity shown in a banner or a menu: its name, pictures, link and time. */
public class BmActivityEntity {
    private String name;
    private String icon;
    private String banner;
    private String jumpUrl;
    /**
     * Start and end times stay strings; nothing here parses them or checks that the end comes
     * after the start.
     */
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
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
}
