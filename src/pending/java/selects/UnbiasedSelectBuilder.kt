/*
 * Bridges the shuffled select into a caller's continuation by wrapping the caller's intercepted
 * continuation in a cancellable one. doSelect runs in a coroutine started undispatched on the
 * caller's context, and the wrapper is resumed with the chosen result or the thrown error.
 * awaitSelectResult then returns either the value or the suspension marker from getResult.
 */
package selects

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

class UnbiasedSelectBuilder<R>(d: Continuation<in R>) : UnbiasedSelectImpl<R>(d.context) {

    private val continuation = CancellableContinuationImpl<R>(d.intercepted(), resumeMode = MODE_CANCELLABLE)

    /**
     * Once this completes the continuation, awaitSelectResult skips doSelect and getResult
     * rethrows e.
     */
    fun resumeWithFailure(e: Throwable) {
        continuation.resumeWithException(e)
    }

    fun awaitSelectResult(): Any? {
        // The select may already have completed, then its result is returned directly.
        if (continuation.isCompleted) {
            return continuation.getResult()
        }
        // UNDISPATCHED runs doSelect at once on this thread, so a clause that is ready immediately
        // completes the continuation before getResult below is reached.
        CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) {
            val result = try {
                doSelect()
            } catch (e: Throwable) {
                continuation.resumeUndispatchedWithException(e)
                return@launch
            }
            continuation.resumeUndispatched(result)
        }
        return this@UnbiasedSelectBuilder.continuation.getResult()
    }

}
