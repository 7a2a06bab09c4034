package com.torvenix.gamevideo.bean;

/** A hot search word of the short-video search. */
public class GVSearchWordBean {
    private String content;

    public String getContent() { return content; }
}
