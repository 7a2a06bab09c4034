/*
 * Binds each ActivityEntity row of a load-more list: icon, title, a date range, a status text
 * whose colour follows the status code, and a red dot driven by the unread state that
 * AppConfig.listener reports.
 */
package appcenter.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.util.ImageLoader
import app.util.RedPointManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.R.id
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity

/**
 * 线上活动
 */
class ActivityCenterAdapter(list: MutableList<ActivityEntity>?) : BaseQuickAdapter<ActivityEntity, BaseViewHolder>(R.layout.item_activity_center,list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ActivityEntity) {
        ImageLoader.displayImageUrlSized(
            context, item.getIcon(), holder.getViewOrNull<ImageView>(id.activity_center_icon
            ), 10, R.drawable.default_show
        )


        holder.setText(id.activity_center_title,item.getTitle())
        // The range is written only when both ends are non-empty. Each end keeps only the text
        // before its first space, so a value "d t" shows as "d", and a value without a space shows
        // whole.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())){
            holder.setText(id.activity_center_time,"\u6d3b\u52a8\u65f6\u95f4:  "
                    +item.getStartTime()
                ?.split(" ")
                ?.toTypedArray()?.get(0)
                    + "  \u81f3  "+item.getEndTime()?.split(" ")?.toTypedArray()?.get(0)
            )
        }
        holder.setText(id.activity_center_status,item.getStatusStr())
        // Statuses 0, 1 and 2 map to grey, red and the main colour; any other status sets no
        // colour here.
        when(item.getStatus()){
            0-> holder.setTextColor(id.activity_center_status, ContextCompat.getColor(context, R.color.color_C4C4C4))
            1-> holder.setTextColor(id.activity_center_status, ContextCompat.getColor(context, R.color.color_FF3B30))
            2-> holder.setTextColor(id.activity_center_status, ContextCompat.getColor(context, R.color.main_color))
        }
        // The dot is shown only when the listener exists and reports an unread child for
        // ACTIVITY_CODE under this item's name; a null answer counts as no unread child.
        if (AppConfig.listener != null
            && AppConfig.listener?.hasUnreadChild(RedPointManager.ACTIVITY_CODE,item.getName()) == true) {
            holder.setGone(id.iv_activity_redpoint,false)
        } else {
            holder.setGone(id.iv_activity_redpoint,true)
        }
    }


}
