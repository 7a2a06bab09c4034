/*
 * Adapts a one-argument lambda to a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two wrappers of the same lambda match when an observer is removed.
 */
package ui.mine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 一个观察者实现，用于包装任意的只接受一个参数、没有返回值的lambda表达式，能在其
 * onChanged()方法中直接调用lambda。
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()

}
