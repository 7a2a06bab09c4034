/*
 * Computes lowercase hex MD5 digests and request signatures. join keeps entries whose key isn't
 * "sign" and whose value is non-null with non-empty text, and links them as key=value with "&".
 * sign sorts the keys first, while getSrcSign keeps the map's own iteration order. Both then
 * append the secret and hash; with no entries left they return "" without hashing.
 */
package app.util

import settings.SettingsStore
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * 签名工具：MD5 摘要（小写十六进制）与请求参数签名。
 */
object SignUtils {

    @JvmStatic
    fun MD5(content: String?): String = md5(content ?: "", Charsets.UTF_8)

    /** 对一段文本取 MD5。 */
    @JvmStatic
    fun sign(content: String?): String = MD5(content)

    /**
     * 参数签名：按键名升序拼接 "键=值"，以 "&" 相连，末尾接上密钥，再取 MD5。
     * 已有的 sign 参数与空值不参与；没有参数时返回空串。
     */
    @JvmStatic
    fun sign(params: Map<String, *>?, secret: String?, charset: String): String {
        // toSortedMap orders keys by String order: {b=2, a=1, sign=x} joins to "a=1&b=2", then the
        // secret is appended before hashing. A null secret appends nothing.
        val text = join(params?.toSortedMap()) ?: return ""
        return md5(text + (secret ?: ""), Charset.forName(charset))
    }

    /** 用 ACCESS_SECRET 对参数签名。 */
    @JvmStatic
    fun sign(params: Map<String, *>?): String = sign(params, SettingsStore.get("ACCESS_SECRET"), "UTF-8")

    /** 支付参数签名，规则同 sign(params)。 */
    @JvmStatic
    fun getSign(params: Map<String, *>?): String = sign(params)

    /** 按参数放入的次序拼接（不排序），末尾接 ACCESS_SECRET，再取 MD5。 */
    @JvmStatic
    fun getSrcSign(params: Map<String, *>?): String {
        val text = join(params) ?: return ""
        return md5(text + SettingsStore.get("ACCESS_SECRET"), Charsets.UTF_8)
    }

    private fun join(params: Map<String, *>?): String? {
        val parts = params?.entries
            ?.filter { it.key != "sign" && it.value != null && it.value.toString().isNotEmpty() }
            ?.map { it.key + "=" + it.value }
        return if (parts.isNullOrEmpty()) null else parts.joinToString("&")
    }

    /**
     * "%02x" prints each byte as two unsigned hex digits, so the 16 digest bytes always give 32
     * characters.
     */
    private fun md5(text: String, charset: Charset): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(charset)).joinToString("") { "%02x".format(it) }
}
