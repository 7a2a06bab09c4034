/*
 * Holds the latest login as seven strings. They are set either all at once through the full
 * constructor, or one by one through setters after the no-argument constructor. Every field is a
 * String, including the login time and the expiry, so any comparison between them needs the caller
 * to parse them first.
 */
package com.torvenix.pellanix.forum.bean;

/**
 * 本机记住的最近一次登录：账号、密码、渠道、统计号、token、登录时间和有效期
 */
public class SimpleUserLocalRecord {
    private String username;
    private String password;
    private String channel;
    private String statistical;
    private String token;
    /**
     * No format is fixed for landingTime or expires, and nothing here checks that expires comes
     * after landingTime.
     */
    private String landingTime;
    private String expires;

    /**
     * Leaves every field null, for code that builds the record empty and fills it through setters.
     */
    public SimpleUserLocalRecord() {
    }

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles but stores the
     * values in the wrong fields; keep this order.
     */
    public SimpleUserLocalRecord(String username, String password, String channel, String statistical,
                                 String token, String landingTime, String expires) {
        this.username = username;
        this.password = password;
        this.channel = channel;
        this.statistical = statistical;
        this.token = token;
        this.landingTime = landingTime;
        this.expires = expires;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStatistical() {
        return statistical;
    }

    public void setStatistical(String statistical) {
        this.statistical = statistical;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLandingTime() {
        return landingTime;
    }

    public void setLandingTime(String landingTime) {
        this.landingTime = landingTime;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}
