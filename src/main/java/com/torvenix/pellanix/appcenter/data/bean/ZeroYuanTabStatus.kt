package com.torvenix.pellanix.appcenter.data.bean

/** The zero-yuan zone's tabs; showOrHide 1 shows the left side. */
class ZeroYuanTabStatus {
    var showOrHide: Int = 0
    var dataList: List<DataListBean>? = null

    class DataListBean {
        var id: Int = 0
        var name: String? = null
        /** Which page the tab opens: zeroYuanTag, dalviVelTag, zeroYuanColumn or freeGiftDalviVelColumn. */
        var style: String? = null
        /** The feature ids a dalviVelTag tab's list is filtered by. */
        var featurePropertyIds: IntArray? = null
    }
}
