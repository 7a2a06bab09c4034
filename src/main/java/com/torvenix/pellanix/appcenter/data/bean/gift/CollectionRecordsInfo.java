package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.basecommons.bean.AppEntity;

import java.util.List;

/** One app of the "received" list with the codes the user took from it; showExpand is the row's own fold state. */
public class CollectionRecordsInfo {
    private AppEntity appInfo;
    private List<UserGiftBagInfo> userGiftBags;
    private boolean showExpand;

    public AppEntity getAppInfo() {
        return appInfo;
    }

    public List<UserGiftBagInfo> getUserGiftBags() {
        return userGiftBags;
    }

    public boolean isShowExpand() {
        return showExpand;
    }

    public void setShowExpand(boolean showExpand) {
        this.showExpand = showExpand;
    }
}
