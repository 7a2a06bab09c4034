package com.torvenix.pellanix.appcenter.data.bean.gift;

/** A gift code the user has received; drawback marks one received more than seven days ago. */
public class UserGiftBagInfo {
    private String giftBagName;
    private String introduction;
    private String cdk;
    private String validEndTime;
    private String bagFormStr;
    private boolean drawback;

    public String getGiftBagName() {
        return giftBagName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCdk() {
        return cdk;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getBagFormStr() {
        return bagFormStr;
    }

    public boolean getDrawback() {
        return drawback;
    }
}
