/*
 * Holds one treasure round as a plain Java bean for a multi-type list adapter. getItemType hands
 * the adapter the type field, so each object picks its row layout from type. The other members are
 * simple get and set pairs, except goodsNo, whose getter never returns null.
 */
package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一期夺宝。type 是列表的条目类型：100 头部，0 与 101 进行中，102 已结束。
 */
public class TakeTreasureBean implements MultiItemEntity {
    private long id;
    /**
     * Also served as the item type, so setType changes which layout the adapter picks for this
     * bean.
     */
    private int type;
    /**
     * Starts as an empty string, and the getter turns a null set later into an empty string as
     * well.
     */
    private String goodsNo = "";
    private String gameName;
    private String tradeTitle;
    private String thumbnail;
    private String priceStr;
    private String totalRechargeStr;
    private String avatar;
    private String nickname;
    private String closeReason;
    private String endTime;
    private int termNo;
    private int progress;
    private int buyStatus;
    private int buyTreasureNum;
    /**
     * buyTreasureNum and buyTreasureNumber are separate counters; no accessor links them.
     */
    private int buyTreasureNumber;
    private int treasureStatus;
    private int endStatus;
    private int level;
    private int limitNum;
    private int processingTerm;
    private int verifyType;
    /**
     * A Long that starts at zero; this bean never counts it down itself.
     */
    private long countdown;

    @Override
    public int getItemType() {
        return type;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * Null-safe read: after setGoodsNo(null) this returns an empty string, so callers can compare
     * or concatenate without a null check.
     */
    public String getGoodsNo() { return goodsNo == null ? "" : goodsNo; }
    /**
     * Stores the value as given, null included; only the getter substitutes the empty string.
     */
    public void setGoodsNo(String goodsNo) { this.goodsNo = goodsNo; }
    public String getGameName() { return gameName; }
    public void setGameName(String gameName) { this.gameName = gameName; }
    public String getTradeTitle() { return tradeTitle; }
    public void setTradeTitle(String tradeTitle) { this.tradeTitle = tradeTitle; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public String getPriceStr() { return priceStr; }
    public void setPriceStr(String priceStr) { this.priceStr = priceStr; }
    public String getTotalRechargeStr() { return totalRechargeStr; }
    public void setTotalRechargeStr(String totalRechargeStr) { this.totalRechargeStr = totalRechargeStr; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getCloseReason() { return closeReason; }
    public void setCloseReason(String closeReason) { this.closeReason = closeReason; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getTermNo() { return termNo; }
    public void setTermNo(int termNo) { this.termNo = termNo; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getBuyStatus() { return buyStatus; }
    public void setBuyStatus(int buyStatus) { this.buyStatus = buyStatus; }
    public int getBuyTreasureNum() { return buyTreasureNum; }
    public void setBuyTreasureNum(int buyTreasureNum) { this.buyTreasureNum = buyTreasureNum; }
    public int getBuyTreasureNumber() { return buyTreasureNumber; }
    public void setBuyTreasureNumber(int buyTreasureNumber) { this.buyTreasureNumber = buyTreasureNumber; }
    public int getTreasureStatus() { return treasureStatus; }
    public void setTreasureStatus(int treasureStatus) { this.treasureStatus = treasureStatus; }
    public int getEndStatus() { return endStatus; }
    public void setEndStatus(int endStatus) { this.endStatus = endStatus; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getLimitNum() { return limitNum; }
    public void setLimitNum(int limitNum) { this.limitNum = limitNum; }
    public int getProcessingTerm() { return processingTerm; }
    public void setProcessingTerm(int processingTerm) { this.processingTerm = processingTerm; }
    public int getVerifyType() { return verifyType; }
    public void setVerifyType(int verifyType) { this.verifyType = verifyType; }
    public long getCountdown() { return countdown; }
    public void setCountdown(long countdown) { this.countdown = countdown; }
}
