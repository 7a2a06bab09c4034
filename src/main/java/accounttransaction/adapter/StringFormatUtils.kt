/*
 * Formats using the first count args; checkMessage is ignored, and copyOf pads with nulls.
 */
package accounttransaction.adapter

object StringFormatUtils {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun format(args: Array<Any?>, count: Int, format: String, checkMessage: String): String {
        return String.format(format, *args.copyOf(count))
    }
}
