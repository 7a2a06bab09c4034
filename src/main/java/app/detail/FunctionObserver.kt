/*
 * Adapts a lambda to a LiveData Observer and passes each value straight to it.
 */
package app.detail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped lambda, so two adapters around the same lambda count as
     * equal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
