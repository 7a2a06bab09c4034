/*
 * Exposes a voucher's fields through getters only. With no setters or constructor arguments, the
 * private fields can be filled only from inside the class or by reflection, and otherwise keep 0
 * and null. Several ints have a String of matching name beside them, such as suitScope and
 * suitScopeStr, and nothing here keeps the two in step.
 */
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
    private int id;
    /**
     * userReceiveNum and canReceiveNum are separate ints with no check between them here, and both
     * are 0 when absent.
     */
    private int userReceiveNum;
    private int canReceiveNum;
    private int newCombinationPay;
    private int splitUseState;
    private int suitDiscount;
    private int suitScope;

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

    public int getId() {
        return id;
    }

    public int getUserReceiveNum() {
        return userReceiveNum;
    }

    public int getCanReceiveNum() {
        return canReceiveNum;
    }

    public int getNewCombinationPay() {
        return newCombinationPay;
    }

    public int getSplitUseState() {
        return splitUseState;
    }

    public int getSuitDiscount() {
        return suitDiscount;
    }

    public int getSuitScope() {
        return suitScope;
    }
}
