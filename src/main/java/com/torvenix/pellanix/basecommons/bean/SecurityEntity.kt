/*
 * Holds one int state, which defaults to 0.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 登录前的安全检查结果；state 为通过时直接登录，否则先做滑块验证
 */
class SecurityEntity {
    var state: Int = 0
}
