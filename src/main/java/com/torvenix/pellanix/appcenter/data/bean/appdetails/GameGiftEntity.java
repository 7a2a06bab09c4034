/*
 * Bundles a game's gift list with the user's child accounts and the red dot of the gift tab. The
 * nested RedDot pairs a numeric state with a code string. Every field is stored and returned
 * unchanged, with nothing checked.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import java.util.List;

/** A game's gift bags, the user's child accounts and the red dot of the gift tab. */
public class GameGiftEntity {
    private List<ChildUsersBean> appExclusiveChildUsers;
    /**
     * Rows are GiftBagVoListEntity objects, which add a received code and a show flag to each bag.
     */
    private List<GiftBagVoListEntity> giftBagVoList;
    private RedDot giftBagRedDot;

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<GiftBagVoListEntity> getGiftBagVoList() {
        return giftBagVoList;
    }

    public void setGiftBagVoList(List<GiftBagVoListEntity> giftBagVoList) {
        this.giftBagVoList = giftBagVoList;
    }

    public RedDot getGiftBagRedDot() {
        return giftBagRedDot;
    }

    public void setGiftBagRedDot(RedDot giftBagRedDot) {
        this.giftBagRedDot = giftBagRedDot;
    }

    /** The red dot: its state and the code it is cleared by. */
    public static class RedDot {
        /**
         * state is an int, so an absent state reads 0. code reads null until it is set.
         */
        private int state;
        private String code;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
