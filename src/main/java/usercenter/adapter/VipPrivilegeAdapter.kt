/*
 * Renders one section per VipPrivilegeBean: the group name, a long or short line image, and a
 * GridLayout whose existing child cells are filled from the group's privileges. Cells beyond the
 * list are hidden. Each filled cell gets an icon, name, lock, red dot, tag bubble and click
 * callback. vipInfo, userLevel and onItemClick are read during binding, so they must be set before
 * items are bound, or the list refreshed, to take effect.
 */
package usercenter.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout
import app.config.AppConfig
import app.config2.AppConfig as AppConfig2
import app.databinding4.PrivilegeBindingBase
import app.util.ImageLoader
import app.util.RedPointManager
import app.util.VipDayHandle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean

class VipPrivilegeAdapter : BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.item_new_vip_privilege_name) {

    /**
     * When set and holding a privilege's code, its day tag takes precedence over the privilege's
     * own bubble title.
     */
    var vipInfo: VipDayHandle? = null
    /**
     * The red dot shows only for privileges whose currentLevel equals this value; it is 0 until
     * setUserLevel is called.
     */
    private var userLevel: Int = 0
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
       DataBindingUtil.bind<PrivilegeBindingBase>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: VipPrivilegeBean) {
        holder?.let {
            val binding = DataBindingUtil.getBinding<PrivilegeBindingBase>(it.itemView)
            binding?.let {
                binding.nameText?.text = item.type
                // More than four entries get the long line image, matching the four cells of the
                // first grid row.
                if (item.datas.size > 4) {
                    binding.imageView?.setBackgroundResource(R.drawable.vip_privilege_long_line)
                } else {
                    binding.imageView?.setBackgroundResource(R.drawable.vip_privilege_short_line)
                }
                fillPrivileges(binding.gridLayout, item.datas)
            }
        }

    }

    fun setUserLevel(userLevel: Int) {
        this.userLevel = userLevel
    }
    /**
     * Receives the privilege and its index within its own group, not the adapter position.
     */
    var onItemClick: ((VipPrivilegeContentBean, Int) -> Unit)? = null
    /**
     * The loop runs over the layout's children, not the privileges, so privileges beyond
     * childCount are never shown, and a null layout does nothing. With 8 cells and 3 privileges,
     * cells 0–2 are shown, cell 3 is invisible and cells 4–7 are gone.
     */
    private fun fillPrivileges(layout: GridLayout?, privileges: List<VipPrivilegeContentBean>) {

        val childCount = layout?.childCount?:0

        for (i in 0 until childCount) {
            val itemLayout = layout?.getChildAt(i)
            if (i < privileges.size) {
                itemLayout?.apply {
                    visibility = View.VISIBLE
                    bindPrivilege(privileges[i], itemLayout, i)
                }
            } else {
                itemLayout?.apply {
                    // the first row keeps its space, later rows collapse
                    if (i < 4) {
                        visibility = View.INVISIBLE
                    } else {
                        itemLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun bindPrivilege(privilege: VipPrivilegeContentBean, layout: View, position: Int) {
        // A permissionMark equal to counterI selects the alternate icon here and shows the lock
        // view below.
        if (privilege.permissionMark == AppConfig2.counterI) {
            ImageLoader.displayImageCenterCrop(context, privilege.spareUnPrivilegeIcon,
                layout.findViewById<View>(R.id.iv_privilege_icon) as ImageView)
        } else {
            ImageLoader.displayImageCenterCrop(context, privilege.sparePrivilegeIcon,
                layout.findViewById<View>(R.id.iv_privilege_icon) as ImageView)
        }
        (layout.findViewById<View>(R.id.tv_privilege_name) as TextView).text = privilege.privilegeName

        if (privilege.permissionMark == AppConfig2.counterI) {
            layout.findViewById<View>(R.id.iv_privilege_lock).visibility = View.VISIBLE
        } else {
            layout.findViewById<View>(R.id.iv_privilege_lock).visibility = View.GONE
        }
        // The introduction text is hidden on every bind.
        layout.findViewById<View>(R.id.tv_privilege_introduction).visibility = View.INVISIBLE

        // Both conditions must hold: the listener reports an unread child for this code, and the
        // privilege matches the user's level. A null listener leaves the dot hidden.
        if (AppConfig.listener?.hasUnreadChild(RedPointManager.VIP_CODE, privilege.code) == true
            && privilege.currentLevel == userLevel) {
            layout.findViewById<View>(R.id.iv_managerHasRedPoint).visibility = View.VISIBLE
        } else {
            layout.findViewById<View>(R.id.iv_managerHasRedPoint).visibility = View.GONE
        }

        // The tag's priority is the vipInfo show code first, then a non-empty bubbleTitle;
        // otherwise the tag is gone.
        if (vipInfo != null && vipInfo!!.containsShowCode(privilege.code)) {
            layout.findViewById<TextView>(R.id.tv_vip_tag).visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.tv_vip_tag).text = vipInfo?.getVipDayBean()?.tagContent
        } else if (!TextUtils.isEmpty(privilege.bubbleTitle)) {
            layout.findViewById<TextView>(R.id.tv_vip_tag).visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.tv_vip_tag).text = privilege.bubbleTitle
        } else {
            layout.findViewById<TextView>(R.id.tv_vip_tag).visibility = View.GONE
        }

        // The listener is replaced on each bind, so a recycled cell reports its current privilege
        // and index.
        layout.setOnClickListener {
            onItemClick?.invoke(privilege, position)
        }
    }

}
