/*
 * Only type is numeric, starting at 0; device, time, address and error are nullable text.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 登录记录；type 1 本次、2 上一次，其它为登录失败（errorContent 为原因）
 */
class LoginHistoryBean {
    var type: Int = 0
    var deviceModel: String? = null
    var loginTime: String? = null
    var ipAddress: String? = null
    var errorContent: String? = null
}
