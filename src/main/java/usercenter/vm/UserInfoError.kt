/*
 * Reports the failure through handleError, then sets newUserInfoLiveData to null.
 */
package usercenter.vm

internal suspend fun userInfoError(viewModel: MineViewModel, cause: Throwable) {
    viewModel.handleError(cause)
    viewModel.newUserInfoLiveData.value = null
}
