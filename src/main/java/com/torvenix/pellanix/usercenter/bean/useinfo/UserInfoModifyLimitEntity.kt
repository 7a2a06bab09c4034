package com.torvenix.pellanix.usercenter.bean.useinfo

/**
 * 资料修改次数限制；limitState 为 1 时受限，limitContent 为提示
 */
class UserInfoModifyLimitEntity {
    var limitState: Int = 0
    var limitContent: String? = null
}
