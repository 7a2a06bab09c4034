package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.forum.bean.ModCanSpeedBean

/** The local games that support speed change, one row a game with its name. */
class SpeedGameAdapter(data: MutableList<ModCanSpeedBean>?) :
    BaseQuickAdapter<ModCanSpeedBean, BaseViewHolder>(R.layout.item_speed_game, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ModCanSpeedBean) {
        holder.setText(R.id.tv_speed_game_name, item.appName)
    }

    /** A download's news for one of the games: its row is drawn again. */
    fun updateGameInfo(info: AppInfo?) = redrawRowOf(info)

    fun notifyGameStatus(info: AppInfo?) = redrawRowOf(info)

    private fun redrawRowOf(info: AppInfo?) {
        val index = data.indexOfFirst { info != null && it.appId.toLong() == info.appid }
        if (index >= 0) notifyItemChanged(index + headerLayoutCount)
    }
}
