/*
 * Builds one shared instance by lazy on first use, and its base URL is read from settings each
 * time getBaseUrl runs.
 */
package com.torvenix.pellanix.basecommons.network

import settings.SettingsStore

/**
 * 主接口域名的 Retrofit，域名取自设置存储的 API_DOMAIN。
 */
class ApiDomainRetrofit : RetrofitManager() {
    override fun getBaseUrl(): String {
        return SettingsStore.getProperty("API_DOMAIN")
    }

    companion object {
        val instance: ApiDomainRetrofit by lazy { ApiDomainRetrofit() }

        /**
         * Renamed on the JVM because the instance property already compiles to getInstance().
         */
        @JvmName("getInstance1")
        fun getInstance(): ApiDomainRetrofit {
            return instance
        }
    }
}
