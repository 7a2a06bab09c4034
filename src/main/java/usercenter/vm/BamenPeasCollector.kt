/*
 * Forwards each emitted peas value, null included, to the view model's peasBeanLiveData so its
 * observers see it.
 */
package usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import kotlinx.coroutines.flow.FlowCollector

class BamenPeasCollector(private val viewModel: MineViewModel) : FlowCollector<BamenPeasBean?> {
    override suspend fun emit(value: BamenPeasBean?) {
        viewModel.peasBeanLiveData.value = value
    }
}
