package com.torvenix.pellanix.appcenter.data.bean.openservice;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.util.List;

/** Today's server openings and their times. */
public class OpenServiceTodayEntity {
    private List<AppInfoEntity> openServiceVoList;
    private List<OpenServiceTimeEntity> openTimeVoList;

    public List<AppInfoEntity> getOpenServiceVoList() {
        return openServiceVoList;
    }

    public void setOpenServiceVoList(List<AppInfoEntity> openServiceVoList) {
        this.openServiceVoList = openServiceVoList;
    }

    public List<OpenServiceTimeEntity> getOpenTimeVoList() {
        return openTimeVoList;
    }

    public void setOpenTimeVoList(List<OpenServiceTimeEntity> openTimeVoList) {
        this.openTimeVoList = openTimeVoList;
    }
}
