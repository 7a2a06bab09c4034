package com.torvenix.pellanix.appcenter.data.bean.gift;

import java.util.List;

/** A page of the user's received gift codes, grouped by app, with the count of all of them. */
public class ReceivedGiftCdkInfo {
    private int total;
    private List<CollectionRecordsInfo> appInfoCdkList;

    public int getTotal() {
        return total;
    }

    public List<CollectionRecordsInfo> getAppInfoCdkList() {
        return appInfoCdkList;
    }
}
