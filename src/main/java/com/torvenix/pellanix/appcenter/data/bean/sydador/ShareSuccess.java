package com.torvenix.pellanix.appcenter.data.bean.sydador;

/** An answer of the share-reward service: the share requests read the shared app's id. */
public class ShareSuccess {
    public Long appId;

    public Long getAppId() {
        return appId;
    }
}
