/*
 * Lists an app's permissions. Each row shows a one-based number joined to the title with "、", for
 * example "1、title", and the content below it.
 */
package appcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppPermissionsEntity

class AppPermissionsAdapter(list: MutableList<AppPermissionsEntity>?) :
    BaseQuickAdapter<AppPermissionsEntity, BaseViewHolder>(
        R.layout.item_app_permissions_information,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: AppPermissionsEntity) {

        // getItemPosition looks the item up in data, so the first row gets number 1.
        holder.setText(
            R.id.tv_permission_name,
            (getItemPosition(item) + 1).toString() + "、" + item.title
        )
        holder.setText(R.id.tv_permission_introduction, item.content)
    }


}
