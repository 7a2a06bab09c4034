package com.torvenix.pellanix.usercenter.event

/**
 * 登录或注册失败；isFlag 为 true 时是注册失败
 */
class LoginOrRegisterFailEvent(val isFlag: Boolean)
