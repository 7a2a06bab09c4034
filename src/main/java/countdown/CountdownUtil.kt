package countdown

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A seconds countdown run in a coroutine scope, so it stops with its owner. */
object CountdownUtil {

    /**
     * Calls [onTick] once a second with the seconds still left after it (seconds - 1 down to 0),
     * then [onFinish].
     */
    fun countDown(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job {
        return scope.launch {
            for (left in seconds - 1 downTo 0) {
                onTick(left)
                delay(1000L)
            }
            onFinish()
        }
    }
}
