package com.torvenix.pellanix.welfarecenter.bean

/**
 * 旧版返利申请记录（返利申请列表接口的一项）
 */
class RebateApplyBean
