package com.torvenix.pellanix.basecommons.bean

/**
 * 本机保存过的账号；timeSort 为保存时间，用于排序
 */
class SimpleUser(
    var username: String? = null,
    var password: String? = null,
    var timeSort: String? = null
)
