package app.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports true to onResult for each emitted value, ignoring its content.
 */
class PhoneRegCollector<T>(
    private val onResult: (Boolean) -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        onResult.invoke(true)
    }
}
