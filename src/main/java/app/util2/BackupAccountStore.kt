/*
 * Keeps one login record of seven strings in the private preferences "account_backup", each passed
 * through CipherUtil.encrypt on save and decrypted on query. KEYS fixes the order that both the
 * save parameters and the SimpleUserLocalRecord constructor arguments follow, so reordering it
 * swaps fields.
 */
package app.util2

import android.content.Context
import app.base.BaseApplication
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord

/**
 * 最近一次登录记录的备份（偏好设置，字段与 AccountStore 的相同，同样编码保存）
 */
object BackupAccountStore {
    private const val PREF_NAME = "account_backup"
    private val KEYS = arrayOf("username", "password", "channel", "statistical", "token", "landingTime", "expires")

    private fun prefs() = BaseApplication.baseApplication.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun query(): SimpleUserLocalRecord? {
        val p = prefs()
        // The username key alone decides whether a record exists; any other missing key reads as
        // "", which decrypt returns unchanged.
        if (!p.contains("username")) return null
        val v = KEYS.map { CipherUtil.decrypt(p.getString(it, "")) }
        return SimpleUserLocalRecord(v[0], v[1], v[2], v[3], v[4], v[5], v[6])
    }

    @JvmStatic
    fun saveAccountRecord(
        username: String?, password: String?, channel: String?, statistical: String?,
        token: String?, landingTime: String?, expires: String?
    ) {
        val editor = prefs().edit()
        listOf(username, password, channel, statistical, token, landingTime, expires).forEachIndexed { i, value ->
            editor.putString(KEYS[i], CipherUtil.encrypt(value))
        }
        editor.apply()
    }
}
