package com.torvenix.pellanix.usercenter.bean.mine

/**
 * 我的页面菜单项；title 是所在分组的标题
 */
data class MyMenuItem(
    var icon: String? = null,
    var title: String? = null,
    var name: String? = null,
    var jumpUrl: String? = null,
    var code: String? = null
)
