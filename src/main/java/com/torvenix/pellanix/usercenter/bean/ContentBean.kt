/*
 * Nests itself through childs, whose list and entries may each be null.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 我的页面菜单分组，childs 为分组下的入口
 */
class ContentBean {
    var name: String? = null
    var icon: String? = null
    var jumpUrl: String? = null
    var code: String? = null
    var childs: List<ContentBean?>? = null
}
