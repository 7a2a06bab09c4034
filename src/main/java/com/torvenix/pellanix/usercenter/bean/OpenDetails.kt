/*
 * Besides its text fields, it carries its table rows in a nullable MutableList of TableView, so
 * callers can add or change rows in place.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * VIP 特权开通说明；currentVipLevel 由页面填入用户自己的等级，level 为特权所需等级
 */
class OpenDetails {
    var code: String? = null
    var privilegeName: String? = null
    var openTitle: String? = null
    var openIntroduce: String? = null
    var newJumpUrl: String? = null
    var level: Int = 0
    var currentVipLevel: Int = 0
    var tableViews: MutableList<TableView>? = null
}
