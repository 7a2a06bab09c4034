/*
 * Provides one lazily created RetrofitManager subclass whose base URL is the ADV_GAME_DOMAIN
 * constant.
 */
package com.torvenix.pellanix.basecommons.network

import kotlin.jvm.JvmName

class AdvGameDomainRetrofit : RetrofitManager() {
    companion object {
        val instance by lazy { AdvGameDomainRetrofit() }

        /**
         * Gets a different JVM name because the getter of the instance property already compiles
         * to getInstance().
         */
        @JvmName("getInstance1")
        fun getInstance(): AdvGameDomainRetrofit {
            return instance
        }
    }

    override fun getBaseUrl(): String {
        return constants.BaseUrls.ADV_GAME_DOMAIN
    }
}
