/*
 * Encodes saved account fields as Base64 of their UTF-8 bytes and decodes them back; null and
 * empty values pass through unchanged.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 本机保存账号记录时的编码：UTF-8 字节的 Base64；空值原样返回，无法解码的值当作空串
 */
public class CipherUtil {

    public static String encrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // NO_WRAP leaves out line breaks, so the encoded text stays one line.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on malformed input, which is turned
            // into "".
            return "";
        }
    }
}
