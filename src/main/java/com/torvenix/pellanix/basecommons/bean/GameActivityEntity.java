package com.torvenix.pellanix.basecommons.bean;

/** An activity of a game: its name and type, how its reward is got and the user's application state. */
public class GameActivityEntity {
    private String activityName;
    private String activityTypeStr;
    private int gainWay;
    private int applicationState;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTypeStr() {
        return activityTypeStr;
    }

    public void setActivityTypeStr(String activityTypeStr) {
        this.activityTypeStr = activityTypeStr;
    }

    public int getGainWay() {
        return gainWay;
    }

    public void setGainWay(int gainWay) {
        this.gainWay = gainWay;
    }

    public int getApplicationState() {
        return applicationState;
    }

    public void setApplicationState(int applicationState) {
        this.applicationState = applicationState;
    }
}
