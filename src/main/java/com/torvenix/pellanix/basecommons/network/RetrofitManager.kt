/*
 * Base for per-domain Retrofit holders: it builds one Retrofit from the subclass's base URL and
 * caches each created service interface by its Class. getBaseUrl runs during base-class
 * construction, so overrides cannot rely on subclass fields.
 */
package com.torvenix.pellanix.basecommons.network

import retrofit2.Retrofit

abstract class RetrofitManager {
    private val retrofit: Retrofit = RetrofitFactory.factory(getBaseUrl())
    /** 接口Map对象*/
    private val apiMap: MutableMap<Class<*>, Any> = mutableMapOf()
    /** 客户端继承后，实现传入BaseUrl*/
    abstract fun getBaseUrl(): String

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getService(c: Class<T>): T {
        return if (apiMap[c] == null) {
            var api: Any? = null
            // Re-checks the map under the lock, so concurrent first callers store only one
            // instance.
            synchronized(RetrofitManager::class.java) {
                api = retrofit.create(c)
                if (apiMap[c] == null) {
                    // apiMap中存入键值对
                    apiMap[c] = api!!
                }
            }
            api!!
        } else {
            apiMap[c]
        } as T
    }

    fun <T : Any> getApiService(apiClass: Class<T>): T {
        return getService(apiClass)
    }
}
