/*
 * Answers whether the user is logged in with a recorded age of at least 18; if no age is recorded,
 * the user does not count as adult.
 */
package account

import app.download3.SystemUserCache

/** 当前登录用户的认证状态。 */
object UserConfig {
    private const val ADULT_AGE = 18

    /** 已登录，且实名认证记下的年龄已成年 */
    @JvmStatic
    fun isAdultVerified(): Boolean {
        if (!SystemUserCache.isLoggedIn()) return false
        return (SystemUserCache.getAge() ?: 0) >= ADULT_AGE
    }
}
