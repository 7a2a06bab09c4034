/*
 * Binds app entries into a column list whose rows show a cropped banner image, the game name and a
 * short introduction, with a divider under every row but the last. Which field fills the
 * introduction depends on the layoutType fixed at construction, and load-more paging comes from
 * the LoadMoreModule interface.
 */
package homepage.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class ColumnTemplateAdapter(
    data: MutableList<AppInfoEntity>?,
    private val layoutType: Int,
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_column_template,data),LoadMoreModule {

    /**
     * 实现该方法，添加数据
     * @param holder BaseViewHolder
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        ImageLoader.displayImageCropped(context, item.appVideo?.bannerImageUrl, holder.getView<ImageView>(R.id.iv_image),-1)
        //设置游戏名称
        holder.setText(R.id.tv_game_name,item.app?.masterName)

        // 按栏目布局类型设置简介
        when (layoutType) {
            // Uses the content of the first version record; an empty or missing record list hands
            // null to the formatter.
            59 -> {
                holder.getViewOrNull<TextView>(R.id.tv_game_introduction)?.text =
                    TextFormatter.format(item.appVersionRecords?.getOrNull(0)?.content)
            }

            60 -> {
                holder.getViewOrNull<TextView>(R.id.tv_game_introduction)?.text =
                    TextFormatter.format(item.appDetail?.recommend)
            }

            // Features win when non-empty; null or empty features fall back to the app summary.
            65, 66 -> {
                if (TextUtils.isEmpty(item.appDetail?.features)){
                    holder.getViewOrNull<TextView>(R.id.tv_game_introduction)?.text =
                        TextFormatter.format(item.app?.summary)
                }else{
                    holder.getViewOrNull<TextView>(R.id.tv_game_introduction)?.text =
                        TextFormatter.format(item.appDetail?.features)
                }
            }
        }

        //最后一行隐藏分割线
        holder.setGone(R.id.view_line,getItemPosition(item)==data.size-1)
    }
}
