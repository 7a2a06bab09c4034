/*
 * Forms the leaf level of the expandable list. It carries the same child-user fields as
 * TrumpetEntity plus parentId, check and noBind. getChildNode returns null, so the node has no
 * children of its own.
 */
package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 我的小号列表的第二级：一个小号，挂在它的游戏下（parentId 为游戏 id）。
 */
public class TrumpetTwoEntity extends BaseNode {
    private int childUserId;
    /**
     * Set by the code that builds the list; this class never checks it against any parent node.
     */
    private int parentId;
    private String name;
    private String roleName;
    private String tips;
    private int sourceType;
    private int availableness;
    private int activationStatus;
    private boolean flag;
    /**
     * check and flag are separate booleans; setting one leaves the other unchanged.
     */
    private boolean check;
    private boolean noBind;
    private String buyDate;
    private String createDate;
    /**
     * Recharge is kept both as text and as a long, and the two are set independently.
     */
    private String currentTotalRecharge;
    private long totalRecharge;

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than an empty list, so code that walks the tree must handle null for
        // these leaves.
        return null;
    }

    public int getChildUserId() { return childUserId; }
    public void setChildUserId(int childUserId) { this.childUserId = childUserId; }
    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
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
    public boolean isFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    /**
     * The is-prefixed getters make check, flag and noBind the bean property names.
     */
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public boolean isNoBind() { return noBind; }
    public void setNoBind(boolean noBind) { this.noBind = noBind; }
    public String getBuyDate() { return buyDate; }
    public void setBuyDate(String buyDate) { this.buyDate = buyDate; }
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public String getCurrentTotalRecharge() { return currentTotalRecharge; }
    public void setCurrentTotalRecharge(String currentTotalRecharge) { this.currentTotalRecharge = currentTotalRecharge; }
    public long getTotalRecharge() { return totalRecharge; }
    public void setTotalRecharge(long totalRecharge) { this.totalRecharge = totalRecharge; }
}
