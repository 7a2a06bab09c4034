/*
 * Wraps a single nullable url string, null until assigned.
 */
package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * 默认头像
 */
class DefaultHeadInfo {
    var url: String? = null
}
