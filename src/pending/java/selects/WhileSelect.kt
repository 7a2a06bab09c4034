/*
 * Repeats a select until a clause yields false. Each round builds a fresh SelectImplementation on
 * the current context, fills it with block and awaits its Boolean result.
 */
package selects

import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.SelectImplementation
import kotlin.coroutines.coroutineContext

suspend fun whileSelect(block: SelectBuilder<Boolean>.() -> Unit) {
    i@ while (true) {
        // A new builder is made each round because a select instance completes only once.
        val builder = SelectImplementation<Boolean>(coroutineContext)
        block(builder)
        if (builder.doSelect()) {
            continue@i
        }
        break@i
    }
}
