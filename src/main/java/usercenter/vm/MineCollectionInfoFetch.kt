/*
 * Fills a MineCollectionEntity by fetching the menu list and the banner info at the same time in
 * the caller's scope. It then suspends until both requests finish.
 */
package usercenter.vm

import app.base.BaseApplication
import app.util.AppInfo2
import app.util.PublicParams
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun CoroutineScope.mineCollectionInfoFetch(viewModel: MineViewModel, entity: MineCollectionEntity) {
    // Errors are printed and swallowed, so a failed menu request leaves entity.menuList unchanged
    // and does not cancel the banner request.
    val menuJob = async {
        viewModel.userApi.getMenuList(
            PublicParams.getStringParams(BaseApplication.baseApplication).also { params ->
                params["version"] = AppInfo2.getVersionCode(BaseApplication.baseApplication).toString()
            }
        ).catch {
            it.printStackTrace()
        }.collect {
            entity.menuList = it
        }
    }

    val bannerJob = async {
        viewModel.userApi.getBannerInfo(
            PublicParams.getObjectParams(BaseApplication.baseApplication)
        ).catch {
            it.printStackTrace()
        }.collect {
            entity.bannerInfo = it
        }
    }

    // Waiting on both jobs means the entity is complete before this returns, and the order of the
    // two awaits does not change the result.
    menuJob.await()
    bannerJob.await()
}
