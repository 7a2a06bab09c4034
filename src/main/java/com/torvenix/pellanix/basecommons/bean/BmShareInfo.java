/*
 * Plain JavaBean of four strings with getter/setter pairs; setters store values as given, and each
 * getter returns null until its setter runs, so a partly filled card yields nulls.
 */
package com.torvenix.pellanix.basecommons.bean;

/** What a share card carries: title, text, picture and link. */
public class BmShareInfo {
    private String title;
    private String content;
    private String icon;
    /**
     * The link the share opens, stored as a plain string and never checked or parsed here.
     */
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
