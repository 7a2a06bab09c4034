package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** A game's gift bags, the user's child accounts and the red dot of the gift tab. */
public class GameGiftEntity {
    private List<ChildUsersBean> appExclusiveChildUsers;
    private List<GiftBagVo> giftBagVoList;
    private RedDot giftBagRedDot;

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<GiftBagVo> getGiftBagVoList() {
        return giftBagVoList;
    }

    public void setGiftBagVoList(List<GiftBagVo> giftBagVoList) {
        this.giftBagVoList = giftBagVoList;
    }

    public RedDot getGiftBagRedDot() {
        return giftBagRedDot;
    }

    public void setGiftBagRedDot(RedDot giftBagRedDot) {
        this.giftBagRedDot = giftBagRedDot;
    }

    /** One gift bag of the list. */
    public static class GiftBagVo {
        private GiftBagEntity giftBag;

        public GiftBagEntity getGiftBag() {
            return giftBag;
        }

        public void setGiftBag(GiftBagEntity giftBag) {
            this.giftBag = giftBag;
        }
    }

    /** The red dot: its state and the code it is cleared by. */
    public static class RedDot {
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
