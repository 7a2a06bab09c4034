/*
 * Java bean whose private fields are reached only through getters and setters that copy values in
 * and out without checks. The five String fields hold text ready to show and start null. The two
 * boolean flags start false and change only through setCheck and setNewCard.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/**
 * 平台币卡；check 为合卡时的勾选状态，newCard 为合卡后新得到的卡
 */
public class BmCardBean {
    private String relationId;
    private String faceValueStr;
    private String balanceStr;
    private String suitScopeStr;
    private String sourceGroupName;
    private boolean check;
    private boolean newCard;

    /**
     * Like every accessor here, this does no validation: whatever was set, null included, comes
     * back unchanged.
     */
    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getFaceValueStr() {
        return faceValueStr;
    }

    public void setFaceValueStr(String faceValueStr) {
        this.faceValueStr = faceValueStr;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public void setSuitScopeStr(String suitScopeStr) {
        this.suitScopeStr = suitScopeStr;
    }

    public String getSourceGroupName() {
        return sourceGroupName;
    }

    public void setSourceGroupName(String sourceGroupName) {
        this.sourceGroupName = sourceGroupName;
    }

    /**
     * The boolean getters use the is prefix, so JavaBeans tools and Kotlin both see properties
     * named check and newCard.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isNewCard() {
        return newCard;
    }

    public void setNewCard(boolean newCard) {
        this.newCard = newCard;
    }
}
