/*
 * Lazy singleton whose base URL comes from the API_DOMAIN setting, read once when the instance is
 * first built.
 */
package com.torvenix.pellanix.basecommons.network

import settings.SettingsStore

class TestDomainRetrofit : RetrofitManager() {
    companion object {
        val instance by lazy { TestDomainRetrofit() }

        @JvmName("getInstance1")
        fun getInstance(): TestDomainRetrofit = instance
    }

    override fun getBaseUrl(): String {
        val string = SettingsStore.getProperty("API_DOMAIN")
        return string
    }
}
