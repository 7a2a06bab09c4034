package com.torvenix.pellanix.welfarecenter.bean

/**
 * 一条返利申请的游戏信息（返利申请详情接口的返回）
 */
class RebateRecordGameInfosBean
