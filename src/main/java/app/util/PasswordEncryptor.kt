/*
 * Example: "abc" encodes to "YWJj". NO_WRAP keeps long passwords on one line, with no trailing
 * newline.
 */
package app.util

import android.util.Base64

/**
 * 密码在发给服务端前的编码：UTF-8 字节的 Base64（无换行）；null 原样返回
 */
object PasswordEncryptor {
    @JvmStatic
    fun encrypt(password: String?): String? {
        if (password == null) return null
        return Base64.encodeToString(password.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
