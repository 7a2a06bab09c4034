/*
 * A serializable user: numeric id, user name, nickname and avatar address.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 上传者信息。 */
class UserInfoEntity : Serializable {
    var userId: Long = 0
    var username: String? = null
    var nickname: String? = null
    var avatar: String? = null
}
