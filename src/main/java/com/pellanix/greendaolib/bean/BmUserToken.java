package com.pellanix.greendaolib.bean;

/**
 * The login token the user service returns, with its lifetime.
 */
public class BmUserToken {

    private String token;
    private long expiresIn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
