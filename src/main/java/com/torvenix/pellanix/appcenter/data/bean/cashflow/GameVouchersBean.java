package com.torvenix.pellanix.appcenter.data.bean.cashflow;

/** The vouchers of a game; nothing in the tree reads its fields yet. */
public class GameVouchersBean {
}
