/*
 * Contract mapping an input to a launch Intent, and a result code plus returned Intent back to an
 * output.
 */
package app.contract

import android.content.Context
import android.content.Intent

/**
 * 自定义AtivityResultContract
 */
abstract class ActivityContract<I, O> {


    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Defaults to null, so no synchronous result is offered.
     */
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SyncResult<T>(val value: T)
}
