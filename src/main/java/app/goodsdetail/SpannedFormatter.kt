package app.goodsdetail

import android.text.Spanned
import accounttransaction.treasure.TextFormatter

object SpannedFormatter {

    /**
     * Only the first formattedArgIndex args are used; a larger value pads with nulls.
     */
    fun formatSpanned(args: Array<Any?>, formattedArgIndex: Int, format: String, message: String, formatter: TextFormatter): Spanned? = formatter.toSpanned(String.format(format, *args.copyOf(formattedArgIndex)))
}
