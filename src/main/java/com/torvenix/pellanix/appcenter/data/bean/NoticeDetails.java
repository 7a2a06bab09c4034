package com.torvenix.pellanix.appcenter.data.bean;

/** A pushed notice's details: its title and text, shown on the good-game push page. */
public class NoticeDetails {
    private String title;
    private String content;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
