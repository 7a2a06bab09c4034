/*
 * Java bean with one String field behind a plain getter and setter; it starts null.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/**
 * 合卡前的检查结果，tipsContent 为提示文字
 */
public class CheckMergeCardBean {
    private String tipsContent;

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }
}
