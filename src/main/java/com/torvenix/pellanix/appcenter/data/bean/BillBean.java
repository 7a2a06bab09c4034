/*
 * Carries one bill entry: its order number, transaction name, amount text and creation time, each
 * with a getter and a setter. It also holds the per-payment-type amounts of a combined payment,
 * which have getters only.
 */
package com.torvenix.pellanix.appcenter.data.bean;

/** One entry of the user's bill. */
public class BillBean {
    private String orderNo;
    private String transName;
    /**
     * Amounts are held as ready-made text, so no arithmetic or currency formatting happens here.
     */
    private String transAmountStr;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTransName() {
        return transName;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public String getTransAmountStr() {
        return transAmountStr;
    }

    public void setTransAmountStr(String transAmountStr) {
        this.transAmountStr = transAmountStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * These fields have no setters, so the class itself never assigns them. They read null until
     * they are filled from outside the accessors.
     */
    private String bmbAmountStr;
    private String bmbCardAmountStr;
    private String voucherAmountStr;
    /** The payment types of a combined payment, comma separated (1 coins, 2 coin card, 3 voucher). */
    private String combination;
    /**
     * Being an Integer, payProcess can be null, so unboxing it to an int needs a check first.
     */
    private Integer payProcess;

    public String getBmbAmountStr() {
        return bmbAmountStr;
    }

    public String getBmbCardAmountStr() {
        return bmbCardAmountStr;
    }

    public String getVoucherAmountStr() {
        return voucherAmountStr;
    }

    public String getCombination() {
        return combination;
    }

    public Integer getPayProcess() {
        return payProcess;
    }
}
