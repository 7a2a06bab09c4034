package com.torvenix.pellanix.usercenter.event

/**
 * 合卡成功
 */
class HeKaSuccessEvent
