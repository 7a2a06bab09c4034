/*
 * Supplies one page of trumpets for the current game, with type 1 when taurusFilter is true and 2
 * otherwise.
 */
package accounttransaction.viewmodel

import app.util.PublicParams
import com.torvenix.accounttransaction.bean.TrumpetEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 选号器的选择小号页面ViewModel
 */
class SelectTrumpetViewModel : BaseListViewModel<TrumpetEntity>() {

    var taurusGameId = ""
    @JvmField var taurusFilter = false //上|下号筛选参数, true-上号，false-下号

    /**
     * 获取数据
     */
    override suspend fun loadData(): Flow<List<TrumpetEntity>?> {
        return if (taurusGameId.isNotEmpty()) {
            val params = PublicParams.build(context)
            params["pageNum"] = page
            params["pageSize"] = 10
            params["taurusGameId"] = taurusGameId // 游戏ID只取当前游戏
            val type = if(taurusFilter) 1 else 2
            params["type"] = type

            accountTransactionService.getTaurusTrumpets(params)
        } else {
            // With no game ID, no request is made. The flow completes at once without emitting
            // anything, not even null.
            flow<List<TrumpetEntity>?> { }
        }
    }
}
