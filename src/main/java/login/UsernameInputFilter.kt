/*
 * Input filter that rebuilds each insertion from only letters, digits and the symbols _ & - .
 * (letters include non-Latin scripts). For example, typing "a b!" inserts "ab", and a null source
 * inserts nothing.
 */
package login

import android.text.InputFilter
import android.text.Spanned

class UsernameInputFilter : InputFilter {
    private val allowedSymbols: List<Char> = listOf('_', '&', '-', '.')

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val builder = StringBuilder()
        for (i in start until end) {
            val character = source?.get(i) ?: continue

            if (!Character.isLetterOrDigit(character) && !allowedSymbols.contains(character)) {
                continue
            }

            builder.append(character)
        }

        return builder.toString()
    }
}
