/*
 * code and newJumpUrl are non-null Strings, so readers need no null check, while the other text
 * fields are nullable and the numeric fields start at 0.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 一项 VIP 特权；level 为所需等级，currentLevel 由页面填入用户的等级
 */
class VipPrivilegeContentBean {
    var id: Int = 0
    var code: String = ""
    var privilegeName: String? = null
    var newJumpUrl: String = ""
    var level: Int = 0
    var currentLevel: Int = 0
    var functionFlag: Int = 0
    var permissionMark: Int = 0
    var sparePrivilegeIcon: String? = null
    var spareUnPrivilegeIcon: String? = null
    var bubbleTitle: String? = null
}
