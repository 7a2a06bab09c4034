package com.torvenix.gamevideo.bean;

/** One report type of the video report screen; the screen flags the chosen one. */
public class GVReportShareBean {
    private int id;
    private String content;
    private boolean flag;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
