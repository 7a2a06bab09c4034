package com.torvenix.pellanix.basecommons.bean;

/** An answer of the app service: the share page's link, the game id in it and the share text. */
public class ShareInfoEntity {
    private String linkUrl;
    private String shareAppId;
    private String content;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareAppId() {
        return shareAppId;
    }

    public String getContent() {
        return content;
    }
}
