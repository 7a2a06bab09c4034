package com.torvenix.pellanix.appcenter.data.bean.cashflow;

/**
 * A game's exclusive voucher, as its row shows it: name, icon, validity, where it applies, the
 * term and the condition of getting it, and whether it was got.
 */
public class AppExclusivesBean {
    private String name;
    private String icon;
    private String validityStr;
    private String suitScopeStr;
    private String receiveTermStr;
    private int receiveCondition;
    private String receiveConditionStr;
    private int receiveStatus;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public String getReceiveTermStr() {
        return receiveTermStr;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public String getReceiveConditionStr() {
        return receiveConditionStr;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }
}
