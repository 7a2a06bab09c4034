package com.torvenix.pellanix.appcenter.data.bean.cashflow;

import java.util.List;

/** The vouchers of a game, with the player's child users (accounts) of that game that can receive them. */
public class GameVouchersBean {
    private List<AppExclusivesBean> appExclusives;
    private List<ChildUsersBean> appExclusiveChildUsers;

    public List<AppExclusivesBean> getAppExclusives() {
        return appExclusives;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }
}
