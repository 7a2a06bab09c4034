/*
 * Takes the loaded GameInfoEntity and either binds it to the activity or shows an empty view.
 * Whichever branch runs, it then calls onGameInfoLoaded. Only entities that carry a full app
 * record are cached, under appId plus gameInfo.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.text.TextUtils
import app.download3.ApkIndex
import app.download3.NetworkState
import app.util2.EmptyViewHelper
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.comment.AppDetailVM

/**
 * 应用详情页 -> 游戏详情加载完成回调
 * 有应用信息时展示详情（带完整应用数据时写入缓存），否则按状态码和网络情况显示对应空页面。
 */
class GameInfoCallback(
    private val viewModel: AppDetailVM,
    private val activity: BmAppDetailActivity
) : (GameInfoEntity) -> Unit {

    override fun invoke(p1: GameInfoEntity) { onGameInfo(p1) }

    fun onGameInfo(entity: GameInfoEntity) {
        val appInfo = entity.appInfo
        if (appInfo != null) {
            if (appInfo.app == null) {
                // An entity without an app record borrows the app info the activity already holds.
                // That merged entity is bound but never cached.
                if (ObjectUtils.isNotEmpty(activity.gameInfo?.appInfo)) {
                    entity.appInfo = activity.gameInfo?.appInfo
                    activity.bindGameInfo(entity)
                } else {
                    EmptyViewHelper.showEmptyView(activity, activity.loadService, 1, true)
                }
            } else {
                activity.bindGameInfo(entity)
                ApkIndex.get(activity).put(
                    activity.appId + "gameInfo", entity,
                    300
                )
            }
        } else {
            // Empty-view type 3 is chosen for this one status code, type 2 when the network is
            // unavailable, and type 1 otherwise.
            if (!TextUtils.isEmpty(entity.status) && TextUtils.equals("22401010", entity.status)) {
                EmptyViewHelper.showEmptyView(activity, activity.loadService, 3, true)
            } else if (!NetworkState.instance.isNetworkAvailable()) {
                EmptyViewHelper.showEmptyView(activity, activity.loadService, 2, true)
            } else {
                EmptyViewHelper.showEmptyView(activity, activity.loadService, 1, true)
            }
        }
        activity.onGameInfoLoaded()
    }
}
