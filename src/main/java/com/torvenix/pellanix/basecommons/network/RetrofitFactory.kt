/*
 * Builds Retrofit clients for a given base URL, each backed by a newly built OkHttp client.
 * factory takes the builder, which sets read and connect timeouts from AppConfig.timeoutMs and
 * adds the header, request-log and response-log interceptors in that order. The builder also
 * attaches a disk cache and, unless the bamen_capture preference is on, sends every connection
 * direct. Response bodies are converted with Gson.
 */
package com.torvenix.pellanix.basecommons.network

import android.text.TextUtils
import app.base.BaseApplication
import app.config.AppConfig
import app.util.AppLog
import app.util.PrefsStore
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.interceptor.RequestHeaderInterceptor
import app.interceptor.ResponseHeaderInterceptor
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    private fun getCache(): Cache {
        // The size is in bytes: 1024 * 1024 * 10 = 10,485,760, or 10 MiB, kept in a cache folder
        // under the app cache directory.
        return Cache(File(BaseApplication.baseApplication.getCacheDir(), "cache"), 1024 * 1024 * 10)
    }

    private fun getLogInterceptor(): Interceptor {
        // No level is set here, so this interceptor keeps OkHttp's default level of NONE and logs
        // nothing.
        return HttpLoggingInterceptor()
    }

    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        //创建OkHttp客户端
        val builder = OkHttpClient.Builder()
            .readTimeout(AppConfig.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(AppConfig.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(RequestHeaderInterceptor())//请求设置header拦截器
            .addInterceptor(ResponseHeaderInterceptor())//返回header获取拦截器
            .addInterceptor(getLogInterceptor())//请求日志
            .addInterceptor(responseLogInterceptor())//返回日志
            .cache(getCache())
        //未开启抓包时不经过任何代理
        if (!PrefsStore.getCommonBooleanOr(BaseApplication.baseApplication, "bamen_capture", false)) {
            // Returning NO_PROXY for every URI makes OkHttp connect directly and ignore any system
            // proxy.
            builder.proxySelector(object : ProxySelector() {
                override fun select(uri: URI?): MutableList<Proxy> {
                    return Collections.singletonList(Proxy.NO_PROXY)
                }

                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
                }
            })
        }
        return builder
    }

    private fun responseLogInterceptor(): Interceptor {
        // A message is written only when it is non-empty and bamen_log is on. The preference is
        // read again for each message, so changing it takes effect without rebuilding the client.
        val httpLoggingInterceptor =
            okhttp3.logging.HttpLoggingInterceptor(okhttp3.logging.HttpLoggingInterceptor.Logger { message ->
                if (!TextUtils.isEmpty(message) && (PrefsStore.getCommonBooleanOr(
                        BaseApplication.baseApplication,
                        "bamen_log",
                        false
                    ))
                ) {
                    AppLog.logDebug("收到请求-->$message")
                }
            })
        //设置日志等级
        httpLoggingInterceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    /**
     * Each call builds a new client. Retrofit throws if baseUrl can't be parsed or its path
     * doesn't end in '/'.
     */
    fun factory(baseUrl: String): Retrofit {
        //创建 OKHTTP 客户端
        val okHttpClient = getOkHttpClientBuilder().build()
        //创建Retrofit
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl( baseUrl)
            .build()
        return retrofit
    }

}
