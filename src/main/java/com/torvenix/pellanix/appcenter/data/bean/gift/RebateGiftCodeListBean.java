package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean;

import java.util.List;

/** A page of the user's rebate gift codes, with the count of all of them. */
public class RebateGiftCodeListBean {
    private Integer total;
    private List<RebateGiftCodeBean> rebatePropsInfo;

    public Integer getTotal() {
        return total;
    }

    public List<RebateGiftCodeBean> getRebatePropsInfo() {
        return rebatePropsInfo;
    }
}
