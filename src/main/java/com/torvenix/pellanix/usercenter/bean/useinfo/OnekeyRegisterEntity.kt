package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * 一键注册得到的账号和密码；registerType 标记注册来源（为空时由登录页处理）
 */
class OnekeyRegisterEntity(
    var username: String = "",
    var password: String = "",
    var registerType: String? = ""
)
