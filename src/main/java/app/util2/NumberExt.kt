package app.util2

/** The text as a whole number, or [default] when it is none. */
fun String?.stringToInt(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

/** The value's text as a whole number, or 0 when it is none (an empty field counts 0). */
fun Any?.objectToInt(): Int = this?.toString()?.trim()?.toIntOrNull() ?: 0
