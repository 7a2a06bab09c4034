package com.torvenix.pellanix.basecommons.eventbus.transaction

/**
 * 支付（充值、购买）成功后发出（粘性事件）。
 */
class RechargeSuccessBus
