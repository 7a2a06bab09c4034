/*
 * Reports the failure through handleError, then sets peasBeanLiveData to null.
 */
package usercenter.vm

internal suspend fun bamenPeasError(viewModel: MineViewModel, cause: Throwable) {
    viewModel.handleError(cause)
    viewModel.peasBeanLiveData.value = null
}
