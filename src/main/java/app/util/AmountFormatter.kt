/*
 * Converts amounts held as cents (Long) or yuan (Double or String) into display strings and back,
 * using BigDecimal for exact scaling and DecimalFormat for patterned output. The cents helpers
 * divide by 100.0 and hand the Double to the matching yuan formatter. Each helper returns its own
 * fallback text for null. yuanStringToCents goes the other way through isBlank and ListSplitter,
 * and the object holds no mutable state.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import app.util3.ListSplitter

/**
 * 金额/比例等数值展示格式化。
 */
object AmountFormatter {

    const val SPLIT_DOT_REGEX = "\\."
    const val PATTERN_TWO_DECIMALS = "0.00"
    const val PATTERN_ONE_DECIMAL = "0.0"


    /**
     * 保留两位小数，多余的位数直接舍去（不进位、不四舍五入）。
     */
    fun formatRoundDown(amount: Double): String {
        // valueOf goes through the Double's shortest decimal text, and DOWN cuts toward zero, so
        // 1.999 becomes 1.99 and -1.999 becomes -1.99.
        val bd = BigDecimal.valueOf(amount).setScale(2, RoundingMode.DOWN)
        return bd.toString()
    }

    /**
     * 分（Long）→ 元，去掉末尾的 0（例如 1000 分 → "10"，655 分 → "6.55"，null → "0"）。
     */
    fun format(cents: Long?): String {
        if (cents == null) return "0"
        // toPlainString keeps the stripped value from printing as an exponent: 1000 becomes 10.00,
        // then 1E+1, which prints as "10".
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString()
    }

    /** [format] under the gift details screen's name. */
    fun formatAmount(cents: Long?): String = format(cents)

    /**
     * 元（Double）→ 两位小数展示。
     */
    fun formatTwoDecimals(value: Double): String {
        // DecimalFormat rounds half-even and uses the default locale's decimal separator.
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(value)
    }

    /**
     * 分（Long）→ 元（Double）→ 两位小数展示。
     */
    fun centsToYuanTwoDecimals(cents: Long?): String {
        if (cents == null) return "0.00"
        return formatTwoDecimals(cents / 100.0)
    }

    /**
     * 分（Long）→ 元（Double）→ 向下取整的整数展示（例如 655 分 → "6"）。
     */
    fun centsToYuanWhole(cents: Long?): String {
        if (cents == null) return "0"
        // floor rounds toward negative infinity, so -655 cents gives -6.55 and shows "-7".
        return formatFloorWhole(cents / 100.0)
    }

    /**
     * 按任意 [pattern] 用 [DecimalFormat] 格式化展示。
     */
    fun formatWithPattern(value: Double, pattern: String?): String {
        return DecimalFormat(pattern).format(value)
    }

    /**
     * 分（Long）→ 元（Double）→ 一位小数展示。
     */
    fun centsToYuanOneDecimal(cents: Long?): String {
        if (cents == null) return "0.0"
        val yuan = cents / 100.0
        return formatOneDecimal(yuan)
    }


    /**
     * 向下取整后的整数展示。
     */
    fun formatFloorWhole(value: Double): String {
        return DecimalFormat("0").format(kotlin.math.floor(value))
    }

    /**
     * 一位小数展示。
     */
    fun formatOneDecimal(value: Double): String {
        return DecimalFormat("0.0").format(value)
    }

    /**
     * 判断字符序列是否为null、为空或只包含空白字符。
     */
    fun isBlank(cs: CharSequence?): Boolean {
        if (cs == null || cs.isEmpty()) return true
        for (ch in cs) {
            if (!ch.isWhitespace()) return false
        }
        return true
    }

    /**
     * 字符串金额（元）→ 分（Long），小数部分只取前两位，不足两位补0。
     */
    fun yuanStringToCents(number: String): Long {
        if (isBlank(number)) return 0L
        val split = ListSplitter.split(SPLIT_DOT_REGEX, number, 0).toTypedArray()
        val cents = split[0].toLong() * 100
        if (split.size == 1) return cents
        // A single decimal digit counts as tens of cents, so "3" becomes "30".
        val percentStr = if (split[1].length == 1) split[1] + "0" else split[1].substring(0, 2)
        // The sign is read from the text rather than from cents. Example: "-0.5" gives split[0]
        // "-0", so cents is 0, and 0 - 50 yields -50. "12.345" keeps "34" and gives 1234.
        return if (split[0].startsWith("-")) cents - percentStr.toLong() else cents + percentStr.toLong()
    }
}
