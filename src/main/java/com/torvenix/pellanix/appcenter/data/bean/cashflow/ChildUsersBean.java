package com.torvenix.pellanix.appcenter.data.bean.cashflow;

/** A child (trumpet) account of the user: its id, its name and whether it is the one picked. */
public class ChildUsersBean {
    private int childUserId;
    private String childUserName;
    private Boolean flag;

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
