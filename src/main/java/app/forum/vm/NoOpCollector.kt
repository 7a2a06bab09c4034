/*
 * Flow collector whose emit ignores every value, so collecting with it only runs the flow to
 * completion.
 */
package app.forum.vm

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {

        }

    }
