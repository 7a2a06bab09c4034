package com.torvenix.pellanix.appcenter.data.bean.openservice;

import java.util.List;

/** Today's server openings and their times. */
public class OpenServiceTodayEntity {
    private List<Object> openServiceVoList;
    private List<OpenServiceTimeEntity> openTimeVoList;

    public List<Object> getOpenServiceVoList() {
        return openServiceVoList;
    }

    public void setOpenServiceVoList(List<Object> openServiceVoList) {
        this.openServiceVoList = openServiceVoList;
    }

    public List<OpenServiceTimeEntity> getOpenTimeVoList() {
        return openTimeVoList;
    }

    public void setOpenTimeVoList(List<OpenServiceTimeEntity> openTimeVoList) {
        this.openTimeVoList = openTimeVoList;
    }
}
