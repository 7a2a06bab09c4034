package com.torvenix.pellanix.welfarecenter.bean

/** One invited friend or income row: the friend's nickname, when they were bound and the reward text. */
class IncomeDetailsEntity {
    var nickname: String? = null
    var createTime: String? = null
    var rebateAmountStr: String? = null
}
