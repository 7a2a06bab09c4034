/*
 * Holds one child user as a Serializable Java bean made of plain get and set pairs, with no logic.
 * Recharge appears twice, as the currentTotalRecharge string and the totalRecharge long, and no
 * accessor keeps them in step. TrumpetTwoEntity carries the same fields plus tree links.
 */
package com.torvenix.accounttransaction.bean;

import java.io.Serializable;

/**
 * 一个小号：名称、角色、来源、可用状态与充值。
 */
public class TrumpetEntity implements Serializable {
    /**
     * Int id of the child user, zero until set.
     */
    private int childUserId;
    private String name;
    private String roleName;
    private String tips;
    /**
     * sourceType, availableness and activationStatus are Int codes that start at 0; no values are
     * checked here.
     */
    private int sourceType;
    private int availableness;
    private int activationStatus;
    private boolean flag;
    private String buyDate;
    private String createDate;
    /**
     * Independent of totalRecharge: setting one leaves the other unchanged.
     */
    private String currentTotalRecharge;
    private long totalRecharge;

    public int getChildUserId() { return childUserId; }
    public void setChildUserId(int childUserId) { this.childUserId = childUserId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public int getAvailableness() { return availableness; }
    public void setAvailableness(int availableness) { this.availableness = availableness; }
    public int getActivationStatus() { return activationStatus; }
    public void setActivationStatus(int activationStatus) { this.activationStatus = activationStatus; }
    /**
     * The getter uses the is prefix, so the bean property name is flag.
     */
    public boolean isFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public String getBuyDate() { return buyDate; }
    public void setBuyDate(String buyDate) { this.buyDate = buyDate; }
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public String getCurrentTotalRecharge() { return currentTotalRecharge; }
    public void setCurrentTotalRecharge(String currentTotalRecharge) { this.currentTotalRecharge = currentTotalRecharge; }
    public long getTotalRecharge() { return totalRecharge; }
    public void setTotalRecharge(long totalRecharge) { this.totalRecharge = totalRecharge; }
}
