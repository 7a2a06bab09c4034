package com.torvenix.pellanix.welfarecenter.bean

/**
 * 返利申请页的游戏与角色信息（申请信息接口的返回）
 */
class RebateApplyGameInfosBean
