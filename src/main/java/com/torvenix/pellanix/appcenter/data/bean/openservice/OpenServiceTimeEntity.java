package com.torvenix.pellanix.appcenter.data.bean.openservice;

/** A time of the server-opening list: the date or hour its chip shows. */
public class OpenServiceTimeEntity {
    private String openServiceDate;

    public String getOpenServiceDate() {
        return openServiceDate;
    }

    public void setOpenServiceDate(String openServiceDate) {
        this.openServiceDate = openServiceDate;
    }
}
