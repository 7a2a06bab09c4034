/*
 * Holds one time-limited task as a plain getter and setter bean. It keeps the scalar texts and
 * time window, one nested TaskRewardInfo for what finishing the task pays, and a list of
 * TaskRefAppListInfo games. Each game's taskStatus and userRechargeAmount record the user's
 * progress on it.
 */
package com.torvenix.pellanix.appcenter.data.bean.task;

import java.util.List;

/** A time-limited task: its texts, window, reward and the games it applies to. */
public class LimitTaskInfo {
    private String name;
    private String description;
    /**
     * The start and end times are kept as the server's strings. Nothing here parses or compares
     * them, so any check against the window is up to the reader.
     */
    private String startTime;
    private String endTime;
    private String classification;
    /**
     * This is a primitive int that defaults to 0, so a task without a recharge amount reads as 0.
     */
    private int rechargeAmount;
    private TaskRewardInfo taskReward;
    private List<TaskRefAppListInfo> taskRefAppList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public TaskRewardInfo getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(TaskRewardInfo taskReward) {
        this.taskReward = taskReward;
    }

    public List<TaskRefAppListInfo> getTaskRefAppList() {
        return taskRefAppList;
    }

    public void setTaskRefAppList(List<TaskRefAppListInfo> taskRefAppList) {
        this.taskRefAppList = taskRefAppList;
    }
}
