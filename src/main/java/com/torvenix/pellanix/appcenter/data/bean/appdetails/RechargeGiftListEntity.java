/*
 * Holds one recharge gift as a mutable bean. Every field of the outer class and of its nested
 * class is private, with a plain getter and setter that store and return the value unchanged; ints
 * start at 0 and references at null until set. Most fields are scalars, while giftBag links to the
 * shared GiftBagEntity and two lists hang records under the gift. Those lists mix this class's own
 * nested ApplicationRecordListEntity with element types taken from GiftDetailsEntity.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** A recharge gift of a game: its texts, counts, recharge window, state and records. */
public class RechargeGiftListEntity {
    private int id;
    private String name;
    private String introduction;
    private int type;
    /**
     * remainNum and totalNum are independent ints. Nothing here keeps remainNum within
     * 0..totalNum, and a missing value reads as 0, so this bean cannot tell "none left" from "not
     * sent".
     */
    private int remainNum;
    private int totalNum;
    private String holidayLabel;
    private String requireStr;
    /**
     * Both states are raw int codes with no constants or checks here, and their default 0 looks
     * the same as a sent 0.
     */
    private int receiveState;
    private int applicationAvailableState;
    /**
     * The recharge window is kept as the text received, unparsed, so ordering or comparing the two
     * ends needs the caller to parse them first.
     */
    private String validRechargeStartTime;
    private String validRechargeEndTime;
    private GiftBagEntity giftBag;
    /**
     * ApplicationRecordListEntity here resolves to the nested class below, not to
     * GiftDetailsEntity's class of the same name, so lists of the two types cannot be assigned to
     * each other.
     */
    private List<ApplicationRecordListEntity> applicationRecordList;
    /**
     * The element type comes from GiftDetailsEntity, so CDK entries have the same class whether
     * they belong to this gift or to a GiftDetailsEntity.
     */
    private List<GiftDetailsEntity.ChildUserCdkListEntity> childUserCdkList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getHolidayLabel() {
        return holidayLabel;
    }

    public void setHolidayLabel(String holidayLabel) {
        this.holidayLabel = holidayLabel;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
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

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing records through it
     * changes this gift; it is null if never set.
     */
    public List<ApplicationRecordListEntity> getApplicationRecordList() {
        return applicationRecordList;
    }

    public void setApplicationRecordList(List<ApplicationRecordListEntity> applicationRecordList) {
        this.applicationRecordList = applicationRecordList;
    }

    public List<GiftDetailsEntity.ChildUserCdkListEntity> getChildUserCdkList() {
        return childUserCdkList;
    }

    public void setChildUserCdkList(List<GiftDetailsEntity.ChildUserCdkListEntity> childUserCdkList) {
        this.childUserCdkList = childUserCdkList;
    }

    /** The application records of one child account. */
    public static class ApplicationRecordListEntity {
        private int id;
        private int type;
        private String cdk;
        private String childUserNick;
        private List<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity> promptingList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCdk() {
            return cdk;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public List<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity> getPromptingList() {
            return promptingList;
        }

        public void setPromptingList(List<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity> promptingList) {
            this.promptingList = promptingList;
        }
    }
}
