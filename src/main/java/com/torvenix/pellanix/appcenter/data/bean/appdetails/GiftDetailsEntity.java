/*
 * Describes one gift bag as the user sees it: the bag, the user's receive state, the requirement
 * and validity texts, the VIP level and the application availability. It also holds each child
 * account's application records and received codes. Two nested types carry those records.
 * ApplicationRecordListEntity groups a child account's nickname with its PromptingListEntity
 * entries, and ChildUserCdkListEntity pairs a nickname with its codes. All fields are stored and
 * returned unchanged by plain accessors.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** A gift bag's details for the user: the bag, the user's state and the records of the child accounts. */
public class GiftDetailsEntity {
    /**
     * giftBag uses the same GiftBagEntity type that the lists in AppVipGiftEntity and
     * GiftBagVoListEntity use.
     */
    private GiftBagEntity giftBag;
    /**
     * receiveState and applicationAvailableState are ints and read 0 when not set. userVipLevel is
     * an Integer and can be null, so unboxing it needs a check.
     */
    private int receiveState;
    private String requireStr;
    private String validityStr;
    private Integer userVipLevel;
    private int applicationAvailableState;
    /**
     * The three lists are handed out by reference and may be null, so callers should check them
     * before iterating.
     */
    private List<ChildUsersBean> appExclusiveChildUsers;
    private List<ApplicationRecordListEntity> applicationRecordList;
    private List<ChildUserCdkListEntity> childUserCdkList;
    /** The code the user already received for this bag. */
    private String cdk;

    /**
     * The user's own code is kept apart from childUserCdkList, which holds the codes of the child
     * accounts.
     */
    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public Integer getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(Integer userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<ApplicationRecordListEntity> getApplicationRecordList() {
        return applicationRecordList;
    }

    public void setApplicationRecordList(List<ApplicationRecordListEntity> applicationRecordList) {
        this.applicationRecordList = applicationRecordList;
    }

    public List<ChildUserCdkListEntity> getChildUserCdkList() {
        return childUserCdkList;
    }

    public void setChildUserCdkList(List<ChildUserCdkListEntity> childUserCdkList) {
        this.childUserCdkList = childUserCdkList;
    }

    /** The application records of one child account. */
    public static class ApplicationRecordListEntity {
        private String childUserNick;
        /**
         * promptingList holds this account's entries in the order given. Nothing here sorts them.
         */
        private List<PromptingListEntity> promptingList;

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public List<PromptingListEntity> getPromptingList() {
            return promptingList;
        }

        public void setPromptingList(List<PromptingListEntity> promptingList) {
            this.promptingList = promptingList;
        }

        /** One application: its state text, code and time. */
        public static class PromptingListEntity {
            /**
             * id and type are ints, so they read 0 when absent. createTime stays as text and is
             * not parsed.
             */
            private int id;
            private int type;
            private String cdk;
            private String createTime;
            private String promptingStr;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPromptingStr() {
                return promptingStr;
            }

            public void setPromptingStr(String promptingStr) {
                this.promptingStr = promptingStr;
            }
        }
    }

    /** The codes a child account received. */
    public static class ChildUserCdkListEntity {
        /**
         * A child account can hold both a single cdk and a cdkList. The class does not keep the
         * two in step, so each one is read on its own.
         */
        private String nickname;
        private List<String> cdkList;
        private String cdk;

        public String getCdk() {
            return cdk;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * cdkList is returned as stored, so it may be null or empty, and changes made to it reach
         * this object.
         */
        public List<String> getCdkList() {
            return cdkList;
        }

        public void setCdkList(List<String> cdkList) {
            this.cdkList = cdkList;
        }
    }
}
