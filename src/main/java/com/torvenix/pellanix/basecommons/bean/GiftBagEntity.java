/*
 * Plain JavaBean describing one gift bag, with a private field and a getter/setter pair for each;
 * the setters store values as given, with no range or consistency checks. Numeric fields default
 * to zero and strings to null, so a missing field reads as zero or null rather than failing.
 * receiveTotal is the one boxed Integer, so it alone can tell an absent value from zero.
 */
package com.torvenix.pellanix.basecommons.bean;

/** A gift bag: what it is, what it costs, how many are left and who may take it. */
public class GiftBagEntity {
    private int id;
    private int appId;
    private int goodsId;
    private String name;
    private String introduction;
    private String remark;
    private String cdk;
    private int type;
    private int bagForm;
    /**
     * price is a long number and priceStr separate text; nothing here derives one from the other,
     * so both must be set for them to agree.
     */
    private long price;
    private String priceStr;
    /**
     * receive is an int flag separate from remainNum; setting one never changes the other.
     */
    private int receive;
    /**
     * Nothing here keeps remainNum within 0..totalNum; showing, say, 3 of 10 left simply reads
     * both fields as stored.
     */
    private int remainNum;
    private int totalNum;
    private String requireStr;
    /**
     * Integer VIP level bound, zero by default when not filled.
     */
    private int restrictionVipLevel;
    private String holidayLabel;
    /**
     * Recharge window bounds are strings, neither parsed nor checked for order here.
     */
    private String validRechargeStartTime;
    private String validRechargeEndTime;
    /** How often a form-7 bag has been received; null when the answer leaves it out. */
    private Integer receiveTotal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBagForm() {
        return bagForm;
    }

    public void setBagForm(int bagForm) {
        this.bagForm = bagForm;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public int getRestrictionVipLevel() {
        return restrictionVipLevel;
    }

    public void setRestrictionVipLevel(int restrictionVipLevel) {
        this.restrictionVipLevel = restrictionVipLevel;
    }

    public String getHolidayLabel() {
        return holidayLabel;
    }

    public void setHolidayLabel(String holidayLabel) {
        this.holidayLabel = holidayLabel;
    }

    public String getValidRechargeStartTime() {
        return validRechargeStartTime;
    }

    public void setValidRechargeStartTime(String validRechargeStartTime) {
        this.validRechargeStartTime = validRechargeStartTime;
    }

    public String getValidRechargeEndTime() {
        return validRechargeEndTime;
    }

    public void setValidRechargeEndTime(String validRechargeEndTime) {
        this.validRechargeEndTime = validRechargeEndTime;
    }

    /**
     * Returns the boxed value; assigning it to an int unboxes it and throws NullPointerException
     * when it is null.
     */
    public Integer getReceiveTotal() {
        return receiveTotal;
    }

    /**
     * Accepts null, which puts the value back to absent.
     */
    public void setReceiveTotal(Integer receiveTotal) {
        this.receiveTotal = receiveTotal;
    }
}
