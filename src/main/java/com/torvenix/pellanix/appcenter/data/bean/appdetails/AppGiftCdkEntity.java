/*
 * Wraps one received gift code. The field reads null until its setter runs.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** 领取到的礼包码。 */
public class AppGiftCdkEntity {
    private String cdk;

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }
}
