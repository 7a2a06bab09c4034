package com.torvenix.pellanix.appcenter.data.bean.rebate;

/** A rebate notice; nothing in the tree reads its fields yet. */
public class NoticeRebateBean {
}
