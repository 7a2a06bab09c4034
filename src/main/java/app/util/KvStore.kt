/*
 * Wraps one MMKV instance, opened when the object initializes, with typed getters that have fixed
 * defaults and setters that ignore null input. Every call goes through the nullable kv. When kv is
 * null, reads give the default or null, and writes do nothing.
 */
package app.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

object KvStore {

    /**
     * MULTI_PROCESS_MODE lets the app's processes share this default store. Because kv is a var,
     * reassigning it redirects every method below.
     */
    var kv:MMKV? = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE ,null)


    fun getString(key:String):String{
        // A missing key and a null kv both yield "".
        return kv?.decodeString(key,"")?:""
    }

    fun getStringSet(key:String):Set<String>?{
        return kv?.decodeStringSet(key, Collections.emptySet())
    }

    fun getBytes(key:String):ByteArray?{
        return kv?.decodeBytes(key)
    }

    fun getFloat(key:String):Float?{
        return kv?.decodeFloat(key, 0.0f)
    }

    fun clearAll(){
        kv?.clearAll()
    }

    fun getDouble(key: String):Double?{
        return kv?.decodeDouble(key, 0.0)
    }
    fun getLong(key: String):Long?{
        return kv?.decodeLong(key, 0L)
    }
    fun getInt(key: String):Int?{
        return kv?.decodeInt(key, 0)
    }

    /**
     * A missing key reads as true here but as false in getBoolean, so choose the getter that
     * matches the key's intended default.
     */
    fun getBooleanDefaultTrue(key: String): Boolean{
        return kv?.decodeBool(key, true)?:true
    }
    fun getBoolean(key: String): Boolean{
        return kv?.decodeBool(key, false)?:false
    }

    fun putStringSet(key:String,set: Set<String>?){
        if(set == null) return
        kv?.encode(key,set)
    }

    /**
     * Dispatches on the runtime type. A null value, or any type not listed, is silently dropped.
     * Parcelables must go through putParcelable instead.
     */
    fun putValue(key: String, value: Any?) {

        when (value) {
            is String -> {
                kv?.encode(key, value)
            }

            is Float -> {
                kv?.encode(key, value.toFloat())
            }

            is Int -> {
                kv?.encode(key, value)
            }

            is Long -> {
                kv?.encode(key, value)
            }

            is Double -> {
                kv?.encode(key, value)
            }

            is ByteArray -> {
                kv?.encode(key, value)
            }

            is Boolean -> {
                kv?.encode(key, value)
            }
        }
    }

    fun <T : Parcelable> putParcelable(key: String,parcelable: T?){
        if(parcelable == null)return
        kv?.encode(key,parcelable)
    }

    fun <T: Parcelable> getParcelable(key:String,tClass: Class<T>):T?{
      return  kv?.decodeParcelable(key,tClass)
    }

    fun remove(key:String){
        kv?.removeValueForKey(key)
    }
}
