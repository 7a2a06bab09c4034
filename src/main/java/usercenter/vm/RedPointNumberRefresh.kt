/*
 * Refreshes a page entity's red-dot and red-number lists with two concurrent requests. The
 * function suspends until both have finished.
 */
package usercenter.vm

import app.base.BaseApplication
import app.util.PublicParams
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch

/**
 * 并行请求红点和红点数字，结果写入 entity；两个请求都结束后才返回，失败的一项保持原值
 */
suspend fun CoroutineScope.redPointNumberRefresh(viewModel: MineViewModel, entity: MineCollectionEntity) {
    // Each request has its own catch. A failed request is printed and leaves its field unchanged,
    // and it does not cancel the other request.
    val redPoints = async {
        viewModel.userApi.getRedPointList(PublicParams.getStringParams(BaseApplication.baseApplication))
            .catch { it.printStackTrace() }
            .collect { entity.redPointList = it }
    }
    val redNumbers = async {
        viewModel.userApi.getRedNumberList(PublicParams.getStringParams(BaseApplication.baseApplication))
            .catch { it.printStackTrace() }
            .collect { entity.redNumberList = it }
    }
    // Both jobs are awaited, so on return each field holds either the new list or its old value.
    redPoints.await()
    redNumbers.await()
}
