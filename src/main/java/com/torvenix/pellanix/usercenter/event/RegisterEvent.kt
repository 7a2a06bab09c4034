package com.torvenix.pellanix.usercenter.event

/**
 * 注册完成，带回账号和密码以便登录页直接登录
 */
class RegisterEvent(val account: String?, val password: String?)
