/*
 * Wraps one shared Gson instance in helpers that parse JSON into objects, lists and string-keyed
 * maps. Reified type parameters carry generic types into the TypeToken, and any parse exception is
 * printed and turned into a null result.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class GsonUtils {
    companion object GsonCompanion {
        /**
         * Mutable and shared by all helpers, so replacing it changes how every later call parses
         * and serializes.
         */
        @JvmStatic
        var gson: Gson = Gson()

        inline fun <reified T : Any?> fromJsonObject(content: JsonObject): T? {
            return try {
                gson.fromJson<T>(content, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * A null string yields null from Gson without an exception.
         */
        inline fun <reified T> fromJson2(content: String?): T? {
            return try {
                gson.fromJson<T>(content, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        inline fun <reified T> toBeanList(json: String?): List<T>? {
            return try {
                val type = object : TypeToken<List<T>>() {}.type
                gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        inline fun <reified T> toBeanMap(json: String?): Map<String, T>? {
            return try {
                val type = object : TypeToken<Map<String, T>>() {}.type
                gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Unlike the parsers, this has no catch, so serialization errors reach the caller; a null
         * object gives "null".
         */
        fun toJson2(obj: Any?): String {
            return gson.toJson(obj)
        }


    }
}
