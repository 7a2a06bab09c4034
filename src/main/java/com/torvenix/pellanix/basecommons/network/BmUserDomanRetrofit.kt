/*
 * Gives one lazily created instance, and each getBaseUrl call reads the user-centre domain from
 * settings again.
 */
package com.torvenix.pellanix.basecommons.network

import settings.SettingsStore

/**
 * 用户中心域名的 Retrofit，域名取自设置存储的 BM_USER_DOMAIN。
 */
class BmUserDomanRetrofit : RetrofitManager() {
    override fun getBaseUrl(): String {
        return SettingsStore.getProperty("BM_USER_DOMAIN")
    }

    companion object {
        val instance: BmUserDomanRetrofit by lazy { BmUserDomanRetrofit() }

        /**
         * Kept apart on the JVM, since the instance property's getter is already getInstance().
         */
        @JvmName("getInstance1")
        fun getInstance(): BmUserDomanRetrofit {
            return instance
        }
    }
}
