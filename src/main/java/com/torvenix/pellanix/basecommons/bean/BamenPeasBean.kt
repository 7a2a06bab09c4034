/*
 * Plain holder of a single integer count, zero until something fills it.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 用户的八门豆数量
 */
class BamenPeasBean {
    var amount: Int = 0
}
