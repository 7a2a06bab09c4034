/*
 * Wraps Android SharedPreferences for a few named stores and adds plain UTF-8 text file reading
 * and writing. Most accessors go through getPrefsByName, which opens a store through the shared
 * appContext, so they yield null, false or the given default when that context is null. The
 * methods ending in In take an explicit Context instead. Writes on the named stores mostly end in
 * commitEditor, which commits synchronously and turns a missing editor or a thrown exception into
 * false. Typed getters on the common store use -1 as the missing-key sentinel, and lists are kept
 * as a count entry plus one entry per index.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.base.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object PrefsStore {

    const val commonPrefsName = "BAMENCommon"

    const val rawPrefsName = "DATA_RAW"

    const val errorPrefsName = "ERROR"

    const val idKey = "id_key"

    const val adUrlKey = "ad_url"

    const val androidIdKey = "androidId"

    const val macKey = "mac"

    /**
     * Read from BaseApplication.context when the object is first initialized; every store-by-name
     * accessor depends on it, so while it is null those calls return null, false or the supplied
     * default.
     */
    var appContext: Context? = BaseApplication.context;

    @JvmStatic
    fun getPrefsIn(context: Context?, prefsName: String?): SharedPreferences? {
        // A null context gives null instead of throwing, which callers turn into their defaults.
        return context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getPrefsByName(prefsName: String?): SharedPreferences? {
        // Unlike getPrefsIn, this always uses appContext and opens the store with
        // MODE_MULTI_PROCESS.
        return appContext?.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
    }

    @JvmStatic
    fun getBooleanIn(context: Context, prefsName: String?, key: String?): Boolean {
        val prefs = getPrefsIn(context, prefsName)
        // False comes back both for an absent key and when no store could be opened.
        return prefs?.getBoolean(key, false) ?: false
    }

    fun putErrorString(key: String?, value: String?): Boolean {
        var editor = getPrefsByName(errorPrefsName)?.edit()
        editor?.putString(key, value)
        return commitEditor(editor)
    }


    fun removeErrorKey(key: String?) {
        var editor = getPrefsByName(errorPrefsName)?.edit()
        editor?.remove(key)
        commitEditor(editor)
    }

    fun putStringIn(context: Context, prefsName: String?, key: String?, value: String?) {
        var editor = getPrefsIn(context, prefsName)?.edit()
        editor?.putString(key, value)
        // The commit result is not passed back to the caller.
        editor?.commit()
    }

    @JvmStatic
    fun putBooleanIn(context: Context, prefsName: String?, key: String?, value: Boolean) {
        var editor = getPrefsIn(context, prefsName)?.edit()
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    fun putRawString(key: String?, value: String?): Boolean {
        // The literal name equals rawPrefsName, but the store is opened with MODE_PRIVATE instead
        // of getPrefsByName's mode.
        var sp = appContext?.getSharedPreferences("DATA_RAW", Context.MODE_PRIVATE);
        var editor = sp?.edit()
        editor?.putString(key, value)
        return editor?.commit() ?: false;
    }

    /**
     * commit() writes synchronously and reports success; a null editor (no appContext) or an
     * exception both give false.
     */
    fun commitEditor(editor: SharedPreferences.Editor?): Boolean {
        try {
            return editor?.commit() ?: false
        } catch (e: Exception) {
            return false
        }
    }


    /**
     * 公共存储key-value
     */
    fun putCommonString(key: String?, value: String?): Boolean {
        var editor = getPrefsByName(commonPrefsName)?.edit();
        editor?.putString(key, value);
        return commitEditor(editor);
    }


    @JvmStatic
    fun getCommonString(key: String?): String {
        try {
            // With an empty default, an absent key and a missing store both end up as an empty
            // string.
            return getStringWithDefault(key, "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun removeCommonKey(key: String?) {
        var editor = getPrefsByName(commonPrefsName)?.edit();
        editor?.remove(key);
        commitEditor(editor);
    }

    fun getStringWithDefault(key: String?, defaultValue: String?): String? {
        var sp = getPrefsByName(commonPrefsName);
        // The elvis covers the null-store case, which getString's own default cannot.
        return sp?.getString(key, defaultValue) ?: defaultValue;
    }


    fun putCommonInt(key: String?, value: Int): Boolean {
        var editor = getPrefsByName(commonPrefsName)?.edit();
        editor?.putInt(key, value);
        return commitEditor(editor);
    }


    @JvmStatic
    fun getCommonInteger(paramString: String): Int? {
        // -1 means the key is absent, while null means appContext was null; getCommonFloat and
        // getCommonLong follow the same pattern.
        return getIntWithDefault(paramString, -1)
    }

    fun getIntWithDefault(key: String?, defaultValue: Int): Int? {
        var sp = getPrefsByName(commonPrefsName);
        return sp?.getInt(key, defaultValue);
    }


    fun putCommonFloat(key: String?, value: Float): Boolean {
        var editor = getPrefsByName(commonPrefsName)?.edit();
        editor?.putFloat(key, value);
        return commitEditor(editor);
    }

    fun getCommonFloat(paramString: String): Float? {
        return getFloatWithDefault(paramString, -1F)
    }

    fun getFloatWithDefault(key: String?, defaultValue: Float): Float? {
        var sp = getPrefsByName(commonPrefsName);
        return sp?.getFloat(key, defaultValue);
    }

    @JvmStatic
    fun putCommonBoolean(key: String?, value: Boolean): Boolean {
        var editor = getPrefsByName(commonPrefsName)?.edit();
        editor?.putBoolean(key, value);
        return commitEditor(editor);
    }

    @JvmStatic
    fun getCommonBoolean(key: String?): Boolean {
        // A null key is replaced with an empty string before lookup.
        return getBooleanOrDefault(key ?: "", false)
    }

    fun getCommonBooleanOr(context: Context?, key: String?, defounat: Boolean): Boolean {
        var sp = getPrefsByName(commonPrefsName);
        // An absent key yields defounat, but a null store yields false regardless of defounat.
        return sp?.getBoolean(key, defounat) ?: false
    }

    fun getBooleanOrDefault(key: String?, defaultValue: Boolean): Boolean {
        var sp = getPrefsByName(commonPrefsName);
        // As above, defaultValue applies only when the store exists; a null store gives false.
        return sp?.getBoolean(key, defaultValue) ?: false;
    }

    fun putCommonLong(key: String?, value: Long): Boolean {
        var editor = getPrefsByName(commonPrefsName)?.edit();
        editor?.putLong(key, value);
        return commitEditor(editor);
    }

    @JvmStatic
    fun getCommonLong(paramString: String): Long? {
        return getLongWithDefault(paramString, -1L)
    }

    @JvmStatic
    fun getLongWithDefault(key: String?, defaultValue: Long): Long? {
        var sp = getPrefsByName(commonPrefsName);
        return sp?.getLong(key, defaultValue);
    }


    /**
     * 清理公共存储
     */
    @Deprecated("")
    fun clearCommon() {
        // clear() returns the same editor, so this commits the removal of every key in the common
        // store.
        commitEditor(getPrefsByName(commonPrefsName)?.edit()?.clear());
    }


    /**
     * 单列表存储写入
     */
    fun writeStringList(prefsName: String?, countKey: String?, paramName: String, list: List<String?>): Boolean {
        var sp = getPrefsByName(prefsName)
        var editor = sp?.edit();
        // Example: paramName "item" with two elements stores countKey=2, item0 and item1; entries
        // from an earlier, longer list stay behind but are ignored because readers stop at the
        // count.
        editor?.putInt(countKey, list.size);
        var count = list.size
        for (i in 0 until count) {
            editor?.putString(paramName + i, list[i]);
        }
        editor?.apply();
        return commitEditor(editor);
    }


    /**
     * 单列表存储reader
     */
    @JvmStatic
    fun readStringList(prefsName: String?, countKey: String?, paramName: String): List<String?> {
        val list = ArrayList<String?>()
        val sp = getPrefsByName(prefsName)
        // A missing count or store gives zero iterations and an empty list; absent entries are
        // added as null, so the list size matches the stored count.
        var count = sp?.getInt(countKey, 0) ?: 0
        for (i in 0 until count) {
            val value = sp?.getString(paramName + i, null)
            list.add(value)
        }
        return list
    }

    /**
     * 读取文本文件
     */
    fun readTextFile(path: String?): String {
        var cacheStr = ""
        try {
            cacheStr = FileInputStream(File(path))?.let {
                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8.
                val size = it.available()
                val buffer = ByteArray(size)
                it.read(buffer)
                it.close()
                val stest = String(buffer, Charsets.UTF_8)
                stest
            }.toString()
        } catch (e: java.lang.Exception) {
            // Any failure, such as a null path or missing file, is printed and the empty string is
            // returned.
            e.printStackTrace()
        }
        return cacheStr
    }

    fun writeTextFile(values: String, path: String?) {
        try {
            // FileOutputStream truncates an existing file, and use closes the stream even if write
            // throws; exceptions are discarded, so the caller gets no sign of failure.
            FileOutputStream(path).use { fis ->
                val bytes = values.toByteArray(Charsets.UTF_8)
                fis.write(bytes, 0, bytes.size)
                fis.flush()
            }
        } catch (e: Exception) {
        }
    }
}
