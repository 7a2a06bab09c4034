/*
 * Binds a load-more list of game rows for the 0 yuan zone. convert passes each entity to
 * BmAppInfoItemView for the shared app info. When appBtExtend is present, it also shows the
 * welfare keyword, its icon and the introduction. It then attaches an ItemClickListener that
 * tracks the click and opens the game.
 */
package appcenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * describe: 0元专区 列表 adapter
 */
class ZeroYuanColumnAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_zero_yuan_column, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.getView<BmAppInfoItemView>(R.id.item_app_info).bindAppInfo(item)
        if (item.appBtExtend != null) {
            // The welfare keyword text and its icon are shown or hidden together, depending on
            // whether couponWelfareKeyword is non-empty.
            if (!TextUtils.isEmpty(item.appBtExtend?.couponWelfareKeyword)) {
                holder.setVisible(R.id.tv_zeroyuan_column_welfare, true)
                holder.setVisible(R.id.iv_ic_zeroyuan_column_welfare, true)
                holder.setText(R.id.tv_zeroyuan_column_welfare, item.appBtExtend?.couponWelfareKeyword)
            } else {
                holder.setVisible(R.id.tv_zeroyuan_column_welfare, false)
                holder.setVisible(R.id.iv_ic_zeroyuan_column_welfare, false)
            }
            holder.setText(R.id.tv_zeroyuan_column_intro, item.appBtExtend?.welfareIntroduction)
            // The introduction view is shown whenever appBtExtend exists, even if
            // welfareIntroduction is empty.
            holder.setVisible(R.id.tv_zeroyuan_column_intro, true)
        } else {
            // setVisible(false) makes views invisible rather than gone, so these views keep their
            // space in the row layout.
            holder.setVisible(R.id.tv_zeroyuan_column_welfare, false)
            holder.setVisible(R.id.iv_ic_zeroyuan_column_welfare, false)
            holder.setVisible(R.id.tv_zeroyuan_column_intro, false)
        }

        holder.itemView.setOnClickListener(ItemClickListener(item, this))
    }


}
