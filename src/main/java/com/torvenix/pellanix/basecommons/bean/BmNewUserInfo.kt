/*
 * Plain holder of a user's profile as the server returns it: identity and contact data,
 * bound-account flags, real-name and identity flags, pending nickname and avatar reviews, a day
 * count and titles.
 */
package com.torvenix.pellanix.basecommons.bean

/** 登录/查询返回的用户信息。 */
class BmNewUserInfo {
    var userId: Long = 0
    var username: String? = null
    var usernameStatus: Int = 0
    var passwordStatus: Int = 0
    var nickname: String? = null
    var sex: Int = 0
    var birthday: String? = null
    var phone: String? = null
    var avatar: String? = null
    var contact: String? = null
    var wechatStatus: Int = 0
    var qqStatus: Int = 0
    var weiboStatus: Int = 0
    var realNameAuthentication: Int = 0
    var discountPlan: Int = 0
    var countryIdentityStatus: Int = 0
    /**
     * Nullable Int, unlike the other flags, so null can be told apart from zero; the nickname
     * under review sits in auditingNickname, and the avatar pair below works the same way.
     */
    var nicknameAuditState: Int? = null
    var auditingNickname: String? = null
    var avatarAuditState: Int? = null
    var auditingAvatar: String? = null
    var limitDays: Int = 0

    /** 用户的头衔 */
    var titles: List<RankInfo>? = null
}
