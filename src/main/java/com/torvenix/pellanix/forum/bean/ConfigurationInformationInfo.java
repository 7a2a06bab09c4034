package com.torvenix.pellanix.forum.bean;

/** The WeChat authorisation settings the login and binding requests are sent with. */
public class ConfigurationInformationInfo {
    private String scope;
    private String state;

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }
}
