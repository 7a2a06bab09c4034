package com.torvenix.pellanix.usercenter.bean

/**
 * 一次请求的结果事件：type 区分请求（10 为退出登录），status 为结果（1 成功，2、-1 失败）
 */
class DataObjectEvent(val type: Int, val status: Int)
