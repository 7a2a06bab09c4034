package com.torvenix.pellanix.bean

/** A VIP level reached and not yet seen: the level, its title, its privileges and awards. */
class VipUnreadSumBean {
    var level: Int = 0
    var title: String? = null
    var privileges: List<PrivilegesBean>? = null
    var awardList: MutableList<AwardBean>? = null
}
