package appcenter.adapter

import android.os.Bundle
import android.view.View
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.util.IntentRouter
import app.util.TrackingEvent
import listener.ButtonClickListener

class ItemClickListener(private val entity: AppInfoEntity,private val adapter: DalviVelTagAdapter): ButtonClickListener() {
    override fun onSingleClick(v: View) {
        // With no app attached, the click does nothing and no event is tracked.
        entity.app?.let {
            TrackingEvent.trackEventWithValue(
                adapter.context,
                "0_1元专区_进入游戏详情",
                it.name?:""
            )
            val bundle = Bundle()
            // The id is passed as a string under "appId" alongside the jump URL.
            bundle.putString("appId",it.id.toString())
            IntentRouter.jump(adapter.context, it.jumpUrl, bundle)
        }
    }
}
