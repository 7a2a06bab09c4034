package app.util

import java.text.DecimalFormat

/** 价格展示：金额以分计。 */
object PriceFormatUtil {

    /** 分 → 元，千分位逗号、两位小数（123456 → "1,234.56"）。 */
    @JvmStatic
    fun getDecimalWithCommas(cents: Long): String = DecimalFormat("#,##0.00").format(cents / 100.0)
}
