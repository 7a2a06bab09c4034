package app.util

/**
 * Joins its parts into one text, each by its toString, e.g. ("您将消费", 30, "八门豆购买该礼包")
 * gives "您将消费30八门豆购买该礼包".
 */
object StringFormatter {

    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
