/*
 * Converts Chinese text to upper-case pinyin without tones, one character at a time, using an ICU
 * transliterator built on first use. Every character, Han or not, becomes one piece, and the
 * pieces are joined with separator.
 */
package pinyin

import android.icu.text.Transliterator

/**
 * 汉字转拼音（ICU 的 Han-Latin 转写，去掉声调，大写）：逐字转换，字与字之间用 separator 隔开；
 * 其他字符原样保留。
 */
object PinyinHelper {

    private val transliterator: Transliterator by lazy {
        Transliterator.getInstance("Han-Latin; Latin-ASCII")
    }

    @JvmStatic
    fun toPinyin(text: String?, separator: String): String {
        // Null or empty input gives an empty string.
        if (text.isNullOrEmpty()) return ""
        // Non-Han characters are separated too: "中a" with "-" gives "ZHONG-a".
        return text.map { ch ->
            if (Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN) {
                transliterator.transliterate(ch.toString()).trim().uppercase()
            } else {
                ch.toString()
            }
        }.joinToString(separator)
    }
}
