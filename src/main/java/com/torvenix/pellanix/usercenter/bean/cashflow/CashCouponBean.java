/*
 * Java bean describing one coupon. Numeric fields are primitives that start at 0 and can never be
 * null, and text fields are Strings that start null. Every getter returns its field as it is, and
 * every setter overwrites it with no check or conversion. As a result, a number and its display
 * text, such as faceAmount and faceAmountStr, agree only if whoever fills the bean sets both to
 * match.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/**
 * 代金券：金额以分计，type 为 1 时 faceAmount 是折扣百分比
 */
public class CashCouponBean {
    /**
     * Both ids are primitive longs, so an unset id reads as 0. Here relationId is a number, while
     * BmCardBean keeps its relationId as a String.
     */
    private long id;
    private long relationId;
    /**
     * Read type before faceAmount, since the same long holds either a money amount or, when type
     * is 1, a percentage.
     */
    private int type;
    private String name;
    /**
     * A long, so large amounts fit. Under the unit the class comment gives, 1050 stands for 10.50.
     * faceAmountStr is a separate value and is not computed from this field.
     */
    private long faceAmount;
    private String faceAmountStr;
    /**
     * An int, whereas faceAmount is a long, so copying faceAmount into it needs an explicit
     * narrowing cast.
     */
    private int amount;
    private String validityStr;
    private String suitScopeStr;
    private String expireStr;
    private String limitUseContent;
    /**
     * The state and flag fields from here on are plain ints. Because 0 is both their default and a
     * possible real value, a field never set cannot be told apart from one set to 0.
     */
    private int splitUseState;
    private int newCombinationPay;
    private int suitDiscount;
    private int suitScope;
    private String newIcon;
    private int receiveCondition;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFaceAmount() {
        return faceAmount;
    }

    public void setFaceAmount(long faceAmount) {
        this.faceAmount = faceAmount;
    }

    public String getFaceAmountStr() {
        return faceAmountStr;
    }

    public void setFaceAmountStr(String faceAmountStr) {
        this.faceAmountStr = faceAmountStr;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public void setSuitScopeStr(String suitScopeStr) {
        this.suitScopeStr = suitScopeStr;
    }

    public String getExpireStr() {
        return expireStr;
    }

    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }

    public String getLimitUseContent() {
        return limitUseContent;
    }

    public void setLimitUseContent(String limitUseContent) {
        this.limitUseContent = limitUseContent;
    }

    public int getSplitUseState() {
        return splitUseState;
    }

    public void setSplitUseState(int splitUseState) {
        this.splitUseState = splitUseState;
    }

    public int getNewCombinationPay() {
        return newCombinationPay;
    }

    public void setNewCombinationPay(int newCombinationPay) {
        this.newCombinationPay = newCombinationPay;
    }

    public int getSuitDiscount() {
        return suitDiscount;
    }

    public void setSuitDiscount(int suitDiscount) {
        this.suitDiscount = suitDiscount;
    }

    public int getSuitScope() {
        return suitScope;
    }

    public void setSuitScope(int suitScope) {
        this.suitScope = suitScope;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public void setReceiveCondition(int receiveCondition) {
        this.receiveCondition = receiveCondition;
    }
}
