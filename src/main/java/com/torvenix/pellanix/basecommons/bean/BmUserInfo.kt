/*
 * Pairs the stored token with the user's profile; either may be null.
 */
package com.torvenix.pellanix.basecommons.bean

import com.pellanix.greendaolib.bean.BmUserToken

/**
 * 登录结果：登录凭证和用户资料
 */
class BmUserInfo {
    var userToken: BmUserToken? = null
    var userDetail: BmNewUserInfo? = null
}
