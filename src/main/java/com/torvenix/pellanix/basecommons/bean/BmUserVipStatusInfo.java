package com.torvenix.pellanix.basecommons.bean;

/**
 * The server's answer to a VIP gift check: condition 0 the user lacks the VIP level, 1 the user may
 * take the gift, any other value a refusal that text explains.
 */
public class BmUserVipStatusInfo {
    private int condition;
    private String text;

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
