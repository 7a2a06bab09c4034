package com.torvenix.pellanix.basecommons.bean

/**
 * 登录权限；state 为 "0" 时没有权限配置，msg 为权限键值
 */
class UserPermissionInfo {
    var state: String? = null
    var msg: Map<String, String>? = null
}
