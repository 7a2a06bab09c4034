/*
 * Holds a status code, a message and the changed value.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 资料修改的结果：content 为修改后的值（审核中的昵称或头像地址），msg 为提示
 */
class StrResultEntity {
    var status: Int = 0
    var msg: String? = null
    var content: String? = null
}
