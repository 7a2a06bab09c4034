/*
 * Gives Java callers SignUtils.MD5 as hash; null input hashes as "".
 */
package app.util2;

import app.util.SignUtils;

/** 摘要工具：hash 为 MD5（小写十六进制）。 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(String content) {
        return SignUtils.MD5(content);
    }
}
