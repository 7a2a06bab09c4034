/*
 * Publishes each emitted string, null included, to the view model's messageLiveData.
 */
package usercenter.vm

import kotlinx.coroutines.flow.FlowCollector

class BatchCollectCollector(private val viewModel: MineViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel.messageLiveData.value = value
    }
}
