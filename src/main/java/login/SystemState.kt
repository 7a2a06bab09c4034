package login

import app.util.PrefsStore

/**
 * The account that password recovery is working on: its username and id, saved by the lookup
 * step and read by the reset step, kept in the common preferences.
 */
object SystemState {

    private const val KEY_USERNAME = "com.zhangkongapp.joke.pellanix.findPwdUsername"
    private const val KEY_USER_ID = "com.zhangkongapp.joke.pellanix.findPwdUserId"

    @JvmStatic
    fun saveUsername(username: String?) {
        PrefsStore.putCommonString(KEY_USERNAME, username.orEmpty())
    }

    @JvmStatic
    fun saveUserId(userId: Long) {
        PrefsStore.putCommonLong(KEY_USER_ID, userId)
    }

    @JvmStatic
    fun getUsername(): String = PrefsStore.getCommonString(KEY_USERNAME)

    @JvmStatic
    fun getUserId(): Long = PrefsStore.getCommonLong(KEY_USER_ID) ?: 0L
}
