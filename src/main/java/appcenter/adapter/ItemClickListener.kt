/*
 * Click handler for a game row. When the entity has an app, it records a tracking event under the
 * app's name and then opens the app's jump URL with the app id in a bundle. Rows without an app do
 * nothing.
 */
package appcenter.adapter

import android.os.Bundle
import android.view.View
import app.listener.ButtonClickListener
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** A game row of the 0/1 yuan zones (ZeroYuanColumnAdapter, DalviVelTagAdapter): opens the game. */
class ItemClickListener(private val entity: AppInfoEntity, private val adapter: BaseQuickAdapter<*, *>) : ButtonClickListener() {
    override fun onClick(v: View?) {
        if (entity.app != null) {
            TrackingEvent.trackEventWithValue(
                adapter.context,
                "0_1元专区_进入游戏详情",
                entity.app?.name ?: ""
            )
            val bundle = Bundle()
            // The id travels as a string under the key appId.
            bundle.putString("appId", entity.app?.id.toString())
            PageJumpUtil.jump(adapter.context, entity.app?.jumpUrl, bundle)
        }
    }
}
