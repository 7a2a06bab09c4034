package com.torvenix.pellanix.basecommons.bean

/** VIP 特权：用户的 VIP 值与充值，以及各等级所需金额（单位：分）。 */
class VipPricilegeBean {
    var userExtend: UserExtendEntity? = null
    var userVipLevels: List<UserVipLevelsEntity>? = null

    class UserExtendEntity {
        var vipValue: Int = 0
        var totalRechargeStr: String? = null
    }

    /** A privilege of the user's VIP level, as the privilege introduction pages show it. */
    class UserVipPrivilegeVoEntity {
        var privilegeName: String? = null
        var introduce: String? = null
        var detailsImage: String? = null
        var jumpUrl: String? = null
    }

    class UserVipLevelsEntity {
        var level: Int = 0
        var neededAmount: Int = 0
    }
}
