/*
 * Wraps one nullable string, which stays null until assigned.
 */
package com.torvenix.accounttransaction.bean

/**
 * 小号所在的区服名。
 */
class ServiceNameBean {
    var serviceName: String? = null
}
