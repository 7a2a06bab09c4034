/*
 * Holds one game's rebate activity as plain fields with a getter and setter for each: the activity
 * id, the state, the way it is gained (as both a code and a text), the festival and weekend flags,
 * two texts and the list of grades. Nothing is checked or derived, and each setter only stores its
 * value.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** A game's rebate: how it is got, its texts and grades. */
public class RebateDetailsEntity {
    private int gameActivityId;
    private int state;
    /**
     * The code and gainWayStr are stored apart, so changing one leaves the other as it was.
     */
    private int gainWay;
    private String gainWayStr;
    /**
     * Both flags are ints, not booleans, so readers compare them against a value.
     */
    private int containFestivalRebateFlag;
    private int containWeekendRebateFlag;
    private String rechargeRebateText;
    private String rechargeRuleText;
    /**
     * Null until it is set, and the getter returns this same list, so changes made through it show
     * up here.
     */
    private List<RechargeRebateGradeEntity> rechargeRebateGrade;

    public int getGameActivityId() {
        return gameActivityId;
    }

    public void setGameActivityId(int gameActivityId) {
        this.gameActivityId = gameActivityId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGainWay() {
        return gainWay;
    }

    public void setGainWay(int gainWay) {
        this.gainWay = gainWay;
    }

    public String getGainWayStr() {
        return gainWayStr;
    }

    public void setGainWayStr(String gainWayStr) {
        this.gainWayStr = gainWayStr;
    }

    public int getContainFestivalRebateFlag() {
        return containFestivalRebateFlag;
    }

    public void setContainFestivalRebateFlag(int containFestivalRebateFlag) {
        this.containFestivalRebateFlag = containFestivalRebateFlag;
    }

    public int getContainWeekendRebateFlag() {
        return containWeekendRebateFlag;
    }

    public void setContainWeekendRebateFlag(int containWeekendRebateFlag) {
        this.containWeekendRebateFlag = containWeekendRebateFlag;
    }

    public String getRechargeRebateText() {
        return rechargeRebateText;
    }

    public void setRechargeRebateText(String rechargeRebateText) {
        this.rechargeRebateText = rechargeRebateText;
    }

    public String getRechargeRuleText() {
        return rechargeRuleText;
    }

    public void setRechargeRuleText(String rechargeRuleText) {
        this.rechargeRuleText = rechargeRuleText;
    }

    public List<RechargeRebateGradeEntity> getRechargeRebateGrade() {
        return rechargeRebateGrade;
    }

    public void setRechargeRebateGrade(List<RechargeRebateGradeEntity> rechargeRebateGrade) {
        this.rechargeRebateGrade = rechargeRebateGrade;
    }
}
