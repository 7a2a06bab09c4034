/*
 * Exposes one lazily created, shared RetrofitManager subclass whose base URL is read from the
 * BAMEN_TAURUS_DOMAIN setting.
 */
package com.torvenix.pellanix.basecommons.network

import settings.SettingsStore

class TaurusDomainRetrofit : RetrofitManager() {
    override fun getBaseUrl(): String {
        return SettingsStore.getProperty("BAMEN_TAURUS_DOMAIN")
    }

    companion object {
        val instance: TaurusDomainRetrofit by lazy { TaurusDomainRetrofit() }

        /**
         * The rename avoids a JVM signature clash with the getter generated for instance.
         */
        @JvmName("getInstance1")
        fun getInstance(): TaurusDomainRetrofit {
            return instance
        }
    }

}
