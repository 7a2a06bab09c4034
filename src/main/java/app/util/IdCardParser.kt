/*
 * Takes the eight characters at indexes 6–13 of an ID-card string as a birthday and splits them
 * into year, month and day, returning nothing.
 */
package app.util

import android.content.Context
import app.config2.AppConfig

object IdCardParser {
    fun parseBirthday(ctx: Context, type: Int, idCard: String?, checkOnly: Boolean) {
        // A null idCard takes its length from AppConfig.counterI, but the null check below still
        // skips extraction.
        val length = idCard?.length ?: AppConfig.counterI
        var birthday: String? = null
        if (length >= 14 && idCard != null) {
            birthday = idCard.substring(6, 14)
        }
        // 截取年、月、日部分，结果未使用
        if (birthday != null && birthday.length == 8) {
            birthday.substring(0, 4)
            birthday.substring(4, 6)
            birthday.substring(6, 8)
        }
    }
}
