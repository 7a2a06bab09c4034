package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;

import java.util.List;

/** One app of the "can receive" list with the gift bags it offers; showExpand is the row's own fold state. */
public class AppGiftBagEntity {
    private AppEntity appInfo;
    private List<GiftBagEntity> giftBagList;
    private boolean showExpand;

    public AppEntity getAppInfo() {
        return appInfo;
    }

    public List<GiftBagEntity> getGiftBagList() {
        return giftBagList;
    }

    public boolean isShowExpand() {
        return showExpand;
    }

    public void setShowExpand(boolean showExpand) {
        this.showExpand = showExpand;
    }
}
