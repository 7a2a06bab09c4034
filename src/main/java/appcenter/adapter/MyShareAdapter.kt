/*
 * Binds the user's shared apps into my_share_item rows: download count, icon and name, package
 * size, share date, and an audit status badge with a reason line. The icon and name come from the
 * first upgrade record when one exists, otherwise from item.app. The badge is driven by
 * item.biuApp.state, and in the approved case the original app's state decides it. Its text and
 * background colours are picked by index from the two parallel colour arrays. Several views are
 * reset before the state switch because rows are recycled and only some states set them again.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import java.text.DecimalFormat

class MyShareAdapter(data: MutableList<AppInfoEntity>?):BaseQuickAdapter<AppInfoEntity, BaseViewHolder>
    (layoutResId=R.layout.my_share_item,data=data),LoadMoreModule{

    /**
     *  审核状态文字颜色
     *  0--审核中[黄色]、1--审核成功[蓝色]、2--审核不通过[红色]、3--被下架[灰色]
     */
    private val statusTextColors = intArrayOf(R.color.color_ecb300,R.color.main_color, R.color.color_FF3B30,R.color.color_909090)
    /**
     *  审核状态布局背景颜色
     */
    private val statusBackgroundColors = intArrayOf(R.color.color_fefceb, R.color.color_e4f2ff, R.color.color_ffe6e5,R.color.color_f0f0f0)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {

        val myShareOriginal = item.app
        val myShareUpgrade = item.biuApp

        // Counts of 10000 or more are shown in units of 10000 with one decimal, so 12345 gives
        // 1.2345, formatted as "1.2". Smaller counts show as whole numbers, and 0 hides the view.
        // The elvis branch runs only when appCount is null, since the let block always yields the
        // holder.
        item.appCount?.let {
            if (it.downloadNum == 0){
                holder.setGone(R.id.myShare_game_download,true)
            }else{
                holder.setGone(R.id.myShare_game_download,false)
                var downloadNum: Int = it.downloadNum
                if (downloadNum >= 10000){
                    holder.setText(R.id.myShare_game_download, DecimalFormat("0.0").format(downloadNum * 1.0 / 10000) + "万下载")
                }else {
                    holder.setText(R.id.myShare_game_download, "${downloadNum}次下载")
                }
            }
        }?:holder.setGone(R.id.myShare_game_download,true)

        // Upgrade records take priority, and only the first one supplies the icon and name. When
        // the list is empty the original app is used instead; when both are missing, these views
        // are not set.
        if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)){   //更新的游戏
            ImageLoader.displayImageUrlSized(context,item.biuAppUpgradeRecords?.get(0)?.icon,holder.getViewOrNull(R.id.myShare_game_icon), 10, R.drawable.default_icon)
            holder.setText(R.id.myShare_game_name,item.biuAppUpgradeRecords?.get(0)?.name)
        }else myShareOriginal?.let {
            ImageLoader.displayImageUrlSized(context,it.icon,holder.getViewOrNull(R.id.myShare_game_icon), 10, R.drawable.default_icon)
            holder.setText(R.id.myShare_game_name,it.name)
        }
        //提交应用的游戏大小
        item.androidPackage?.let {
            holder.setText(R.id.myShare_game_size,it.sizeStr)
        }
        // The update button and the original-app link both start hidden here. Only the
        // approved-and-listed case and states 3 and 4 below can show them again.
        holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.GONE
        //查看原应用 (默认不展示)
        holder.setGone(R.id.tv_view_original_app,true)

        //应用相关信息
        myShareUpgrade?.let { myAppInfo ->
            holder.setText(R.id.myShare_game_time,myAppInfo.shareDateStr)
            val statusContent = holder.getViewOrNull<TextView>(R.id.myShare_game_status)
            val reasonContent = holder.getViewOrNull<TextView>(R.id.myShare_game_reason)
            // mutate() gives this view its own drawable, so recolouring it does not change other
            // views sharing the same background. The cast requires the badge background to be a
            // GradientDrawable.
            val statusContent_bg = statusContent?.background?.mutate() as GradientDrawable

            // States map to colour indices: 1 uses index 0, 2 uses 1 or 3 depending on the
            // original app, 3 uses 2, and 4 uses 3. Any other state leaves the badge and reason as
            // the previous bind left them.
            when(myAppInfo.state){
                1 -> {  //未审核
                    statusContent?.text = myAppInfo.stateStr
                    statusContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[0]))
                    statusContent_bg.setColor(ContextCompat.getColor(context, statusBackgroundColors[0]))
                    reasonContent?.text = context.getString(R.string.wait_official)
                    reasonContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[0]))
                }
                2 -> {  //通过
                    // In the approved state the badge depends on item.app.state. State 2 shows the
                    // approved style with points earned and the update button, 3 shows a fixed
                    // delisted label with the audit reason, and anything else clears the texts.
                    // With no original app, nothing here is set.
                    myShareOriginal?.let {
                        when (it.state) {
                            2 -> { //应用市场上架
                                statusContent?.text = myAppInfo.stateStr
                                statusContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[1]))
                                statusContent_bg.setColor(ContextCompat.getColor(context, statusBackgroundColors[1]))
                                reasonContent?.text = myAppInfo.gainPointsStr
                                reasonContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[1]))
                                holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.VISIBLE
                                holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.text = context.getString(R.string.updata_game)
                            }
                            3 -> { //已下架应用市场
                                statusContent?.text = "已下架"
                                statusContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[3]))
                                statusContent_bg.setColor(ContextCompat.getColor(context, statusBackgroundColors[3]))
                                reasonContent?.text = context.getString(R.string.string_reason) + myAppInfo.auditReason
                                reasonContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[3]))
                            }
                            else -> {
                                // Only the texts and the badge colour are cleared; the text
                                // colours keep whatever the previous bind set.
                                statusContent?.text = ""
                                reasonContent?.text = ""
                                statusContent_bg.setColor(ContextCompat.getColor(context, R.color.transparent))
                            }
                        }
                    }
                }
                3 -> {  //未通过
                        statusContent?.text = myAppInfo.stateStr
                        statusContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[2]))
                        statusContent_bg.setColor(ContextCompat.getColor(context, statusBackgroundColors[2]))
                        reasonContent?.text = context.getString(R.string.string_reason) + myAppInfo.auditReason
                        reasonContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[2]))
                    // The update action is offered only when upgrade records exist, and it also
                    // reveals the link back to the original app.
                    if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)){
                        holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.VISIBLE
                        holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.text = context.getString(R.string.updata_game)
                        holder.setGone(R.id.tv_view_original_app, false)
                    }
                }
                // Same handling as state 3 but in grey, and the action button reads re_edit
                // instead of updata_game.
                4 -> {
                    statusContent?.text = myAppInfo.stateStr
                    statusContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[3]))
                    statusContent_bg.setColor(ContextCompat.getColor(context, statusBackgroundColors[3]))
                    reasonContent?.text = context.getString(R.string.string_reason) + myAppInfo.auditReason
                    reasonContent?.setTextColor(ContextCompat.getColor(context, statusTextColors[3]))

                    //判断游戏是否更新状态
                    if (!ObjectUtils.isEmpty(item.biuAppUpgradeRecords)){
                        holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.visibility = View.VISIBLE
                        holder.getViewOrNull<TextView>(R.id.myShare_game_update)?.text = context.getString(R.string.re_edit)
                        holder.setGone(R.id.tv_view_original_app, false)
                    }
                }
            }
        }

    }
}
