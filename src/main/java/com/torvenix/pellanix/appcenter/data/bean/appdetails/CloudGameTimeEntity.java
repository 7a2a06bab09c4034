package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The cloud-play time of a game: the daily total and what is left, in seconds; experienceLimit 0 means no limit. */
public class CloudGameTimeEntity {
    private int experienceLimit;
    private int remainTime;
    private int totalTime;

    public int getExperienceLimit() {
        return experienceLimit;
    }

    public void setExperienceLimit(int experienceLimit) {
        this.experienceLimit = experienceLimit;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
