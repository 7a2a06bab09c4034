package com.torvenix.pellanix.appcenter.data.bean.home

/**
 * Today's sign-in of the user: the points got by signing in, 0 when not signed in yet.
 */
class UserSignInfo {
    var pointAmount: Int = 0
}
