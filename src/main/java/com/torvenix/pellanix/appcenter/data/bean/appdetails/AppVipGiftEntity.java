/*
 * Groups a game's VIP gift bags with the user's VIP level, a receive flag and the user's child
 * accounts. Each field is stored and returned unchanged by its getter and setter.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** A game's VIP gift bags, the user's VIP level and child accounts. */
public class AppVipGiftEntity {
    /**
     * receive and userVipLevel are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int receive;
    private int userVipLevel;
    /**
     * The lists are stored by reference, so a caller that changes a returned list also changes
     * this object's list.
     */
    private List<ChildUsersBean> appExclusiveChildUsers;
    private List<GiftBagEntity> vipGiftBagVoList;

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<GiftBagEntity> getVipGiftBagVoList() {
        return vipGiftBagVoList;
    }

    public void setVipGiftBagVoList(List<GiftBagEntity> vipGiftBagVoList) {
        this.vipGiftBagVoList = vipGiftBagVoList;
    }
}
