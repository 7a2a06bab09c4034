package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;

/**
 * One row of a game's gift list: the gift bag, the code received for it in this session, and
 * whether the row is the blank entry that shows the child account instead of a bag.
 */
public class GiftBagVoListEntity {
    private GiftBagEntity giftBag;
    private String cdk;
    private boolean isShow;

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
