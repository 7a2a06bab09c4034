package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * 八门豆收支记录；transFlag 为 income 或 expenditure
 */
class BamenBeanRecordInfo {
    var transFlag: String? = null
    var transName: String? = null
    var amount: String? = null
    var createTime: String? = null
}
