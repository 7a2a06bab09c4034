package com.torvenix.pellanix.usercenter.bean.mine

/**
 * One instance is either a header row (built from header text) or an item row (built from a menu
 * item); isHeader tells which form it is.
 */
class MyMenuSection : p4.a_2 {
    var myMenuItem: MyMenuItem? = null
        private set
    private var isHeader = false
    private var isMore = false
    private var header: String?

    constructor(isHeader: Boolean, header: String?, isMore: Boolean) : super() {
        this.isMore = isMore
        this.isHeader = isHeader
        this.header = header
    }

    fun getHeader(): String? {
        return header
    }

    override fun isHeader(): Boolean {
        return isHeader
    }

    fun isMore(): Boolean {
        return isMore
    }

    fun setMore(more: Boolean) {
        isMore = more
    }

    /**
     * Item rows leave isHeader and isMore false and header null.
     */
    constructor(myMenuItem: MyMenuItem?) : super() {
        this.myMenuItem = myMenuItem
        this.header = null
    }


}
