/*
 * A single shared instance is created lazily; getBaseUrl looks up the layout domain in settings on
 * every call instead of caching it.
 */
package com.torvenix.pellanix.basecommons.network

import settings.SettingsStore

/**
 * 页面布局域名的 Retrofit，域名取自设置存储的 BM_LAYOUT_DOMAIN。
 */
class BmLayoutDomainRetrofit : RetrofitManager() {
    override fun getBaseUrl(): String {
        return SettingsStore.getProperty("BM_LAYOUT_DOMAIN")
    }

    companion object {
        val instance: BmLayoutDomainRetrofit by lazy { BmLayoutDomainRetrofit() }

        /**
         * The JVM name differs because the getter of instance already takes the name
         * getInstance().
         */
        @JvmName("getInstance1")
        fun getInstance(): BmLayoutDomainRetrofit {
            return instance
        }
    }
}
