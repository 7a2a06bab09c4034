/*
 * Offers one instance built on first access, and getBaseUrl reads the video domain from settings
 * on every call.
 */
package com.torvenix.pellanix.basecommons.network

import settings.SettingsStore

/**
 * 游戏视频域名的 Retrofit，域名取自设置存储的 GAME_VIDEO_DOMAIN。
 */
class GameVideoRetrofit : RetrofitManager() {
    override fun getBaseUrl(): String {
        return SettingsStore.getProperty("GAME_VIDEO_DOMAIN")
    }

    companion object {
        val instance: GameVideoRetrofit by lazy { GameVideoRetrofit() }

        /**
         * Needs its own JVM name because the instance getter already compiles to getInstance().
         */
        @JvmName("getInstance1")
        fun getInstance(): GameVideoRetrofit {
            return instance
        }
    }
}
