/*
 * Passes the failure to handleError, while messageLiveData keeps its previous value.
 */
package usercenter.vm

internal suspend fun batchCollectError(viewModel: MineViewModel, cause: Throwable) {
    viewModel.handleError(cause)
}
