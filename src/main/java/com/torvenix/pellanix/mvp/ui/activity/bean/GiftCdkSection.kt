/*
 * Row model for a sectioned list, built either as a header row with a title and more marker or as
 * an item row holding a gift CDK item and flag.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean

import com.chad.library.adapter.base.entity.JSectionEntity

/**
 * 礼包CDK 分组节点
 * 分组头
 * 分组项
 */
class GiftCdkSection : JSectionEntity {
    val cdkItem: GiftCdkItem?
    var flag: Boolean
    var isMore: Boolean
    override val isHeader: Boolean
    var header: String?

    constructor(isHeader: Boolean, header: String?, isMore: Boolean) : super() {
        // Header rows never carry an item and always start with flag false.
        cdkItem = null
        flag = false
        this.isMore = isMore
        this.isHeader = isHeader
        this.header = header
    }

    constructor(cdkItem: GiftCdkItem?, flag: Boolean) : super() {
        this.cdkItem = cdkItem
        this.flag = flag
        isMore = false
        isHeader = false
        header = null
    }
}
