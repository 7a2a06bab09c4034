package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** One row of a game's VIP table: the texts of its four columns. */
public class VipIntroductionTextVo {
    private String columnOne;
    private String columnTwo;
    private String columnThree;
    private String columnFour;

    public String getColumnOne() {
        return columnOne;
    }

    public String getColumnTwo() {
        return columnTwo;
    }

    public String getColumnThree() {
        return columnThree;
    }

    public String getColumnFour() {
        return columnFour;
    }
}
