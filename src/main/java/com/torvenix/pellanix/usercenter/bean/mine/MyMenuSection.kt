/*
 * Holds one row of a sectioned menu list, either a header row with a title and more-flag or an
 * item row wrapping a MyMenuItem.
 */
package com.torvenix.pellanix.usercenter.bean.mine

import com.chad.library.adapter.base.entity.JSectionEntity

class MyMenuSection : JSectionEntity {
    var myMenuItem: MyMenuItem? = null
        private set
    override var isHeader = false
        private set
    var isMore = false
    var header: String?
        private set

    constructor(isHeader: Boolean, header: String?, isMore: Boolean) : super() {
        this.isMore = isMore
        this.isHeader = isHeader
        this.header = header
    }

    /**
     * isHeader keeps its default false here, which marks this row as an item rather than a header.
     */
    constructor(myMenuItem: MyMenuItem?) : super() {
        this.myMenuItem = myMenuItem
        this.header = null
    }


}
