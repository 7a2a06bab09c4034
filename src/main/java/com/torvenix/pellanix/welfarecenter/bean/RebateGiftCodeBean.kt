/*
 * RebateGiftCodeActivity copies cardNo to the clipboard when the row's copy view is tapped.
 */
package com.torvenix.pellanix.welfarecenter.bean

/**
 * 返利道具礼包码（返利道具列表接口的一项）
 */
class RebateGiftCodeBean {
    var icon: String? = null
    var actTitle: String? = null
    var cardNo: String? = null
    var orderTime: String? = null
}
