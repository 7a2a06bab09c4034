/*
 * Reads the bundled channel.json asset as UTF-8 text into a ChannelConfig, closing the stream. A
 * null context, or an IOException while opening or reading, yields null.
 */
package app.config

import android.content.Context

/**
 * 渠道配置：打包时写入 assets/channel.json 的 JSON 文本；没有该文件时为 null。
 */
object ConfigRepository {

    class ChannelConfig(val json: String?)

    @JvmStatic
    fun getConfig(context: Context?): ChannelConfig? {
        context ?: return null
        return try {
            context.assets.open("channel.json").use { ChannelConfig(it.readBytes().toString(Charsets.UTF_8)) }
        } catch (e: java.io.IOException) {
            null
        }
    }
}
