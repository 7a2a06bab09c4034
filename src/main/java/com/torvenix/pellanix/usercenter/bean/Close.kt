package com.torvenix.pellanix.usercenter.bean

/**
 * 登录页收到后用其中的账号密码直接登录（close 为 true 时）
 */
class Close(val close: Boolean, val username: String?, val password: String?)
