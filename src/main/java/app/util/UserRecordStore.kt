/*
 * Keeps the saved accounts as one JSON list under "users" in the private preferences
 * "user_record_store". Each username and password passes through CipherUtil.encrypt on save and
 * CipherUtil.decrypt on load, while timeSort is stored as it is. saveUser, updateUser and
 * removeUser each load the whole list, change it and write all of it back. This is a
 * read-modify-write with no locking, so concurrent callers can overwrite each other.
 */
package app.util

import app.util2.CipherUtil

import android.content.Context
import app.base.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.SimpleUser

/**
 * 已保存账号的第二份记录（偏好设置里的 JSON 列表），SavedUsers 的增删改都同步到这里，
 * 同步账号时从这里读回
 */
object UserRecordStore {
    private const val PREF_NAME = "user_record_store"
    private const val KEY_USERS = "users"

    private fun prefs() = BaseApplication.baseApplication.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun loadAll(): List<SimpleUser>? {
        val json = prefs().getString(KEY_USERS, null) ?: return null
        return try {
            val list: List<SimpleUser>? = Gson().fromJson(json, object : TypeToken<List<SimpleUser>>() {}.type)
            // Decoded copies are built rather than the parsed objects being changed, and timeSort
            // is carried over to each copy.
            list?.map { SimpleUser(CipherUtil.decrypt(it.username), CipherUtil.decrypt(it.password)).apply { timeSort = it.timeSort } }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveAll(users: List<SimpleUser>) {
        val stored = users.map { SimpleUser(CipherUtil.encrypt(it.username), CipherUtil.encrypt(it.password)).apply { timeSort = it.timeSort } }
        prefs().edit().putString(KEY_USERS, Gson().toJson(stored)).apply()
    }

    /** 同名账号覆盖，否则追加 */
    @JvmStatic
    fun saveUser(user: SimpleUser) {
        // Removing any entry with the same name before appending means a re-saved user replaces
        // its old entry and moves to the end; no stored list counts as empty.
        val users = (loadAll() ?: emptyList()).filter { it.username != user.username }.toMutableList()
        users.add(user)
        saveAll(users)
    }

    @JvmStatic
    fun updateUser(username: String?, password: String?, timeSort: String?) {
        // Nothing is written when no list is stored or no entry has this username; the password is
        // replaced even when null, but an empty timeSort keeps the old one.
        val users = loadAll()?.toMutableList() ?: return
        users.find { it.username == username }?.let {
            it.password = password
            if (!timeSort.isNullOrEmpty()) it.timeSort = timeSort
            saveAll(users)
        }
    }

    @JvmStatic
    fun removeUser(username: String?) {
        val users = loadAll() ?: return
        // Every entry with this username is dropped; with no stored list, the preferences stay
        // untouched.
        saveAll(users.filter { it.username != username })
    }
}
