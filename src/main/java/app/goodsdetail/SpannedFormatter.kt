package app.goodsdetail

import android.text.Spanned
import accounttransaction.treasure.TextFormatter

object SpannedFormatter {

    /**
     * Only the first count args are used; a larger count pads with nulls.
     */
    fun formatSpanned(args: Array<Any?>, count: Int, format: String, message: String, formatter: TextFormatter): Spanned? = formatter.toSpanned(String.format(format, *args.copyOf(count)))
}
