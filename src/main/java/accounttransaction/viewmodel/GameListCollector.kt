/*
 * Adapts any emitted value into a filtered game list by casting it to a list of GameEntity and
 * passing it through the view model's filterGameList.
 */
package accounttransaction.viewmodel

import com.torvenix.accounttransaction.bean.GameEntity
import kotlinx.coroutines.flow.FlowCollector

class GameListCollector<T>(private val collector: FlowCollector<List<GameEntity>>,private val viewModel: GameListViewModel) :FlowCollector<T>{
    override suspend fun emit(value: T) {
        val list= value as List<GameEntity>?
        this.collector.emit(this.viewModel.filterGameList(list))
    }
}
