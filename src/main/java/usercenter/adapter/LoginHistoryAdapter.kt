/*
 * Binds login-history records into rows whose height depends on type. The device and the "time |
 * IP" lines are always filled. The status area shows a coloured tag for types 1 and 2, or an error
 * line with errorContent for every other type.
 */
package usercenter.adapter

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.LoginHistoryBean
import app.util.DensityUtils as DisplayUtils

class LoginHistoryAdapter(listDatas: MutableList<LoginHistoryBean>) :
    BaseQuickAdapter<LoginHistoryBean, BaseViewHolder>(R.layout.adapter_login_history, listDatas) {
    override fun convert(holder: BaseViewHolder, item: LoginHistoryBean) {
        val parent = holder.getView<ConstraintLayout>(R.id.parentLayout)
        // The cast assumes parentLayout is the item root inside the RecyclerView. Reassigning
        // layoutParams below requests a layout at 93dp for type 3 and 70dp otherwise.
        val layoutParams = parent.layoutParams as RecyclerView.LayoutParams
        if (item.type == 3) {
            layoutParams.height = DisplayUtils.dpToPx(context, 93f)
        } else {
            layoutParams.height = DisplayUtils.dpToPx(context, 70f)
        }
        parent.layoutParams = layoutParams
        holder.setText(R.id.phone_name, item.deviceModel)
            .setText(R.id.phone_time, "${item.loginTime} | ${item.ipAddress}")
        if (item.type == 1) {
            holder.setTextColor(R.id.phone_des, Color.parseColor("#22A658"))
                .setText(R.id.phone_des, "本次")
                .setGone(R.id.phone_error, true)
                .setGone(R.id.phone_des, false)
        } else if (item.type == 2) {
            holder.setTextColor(R.id.phone_des, Color.parseColor("#C4C4C4"))
                .setText(R.id.phone_des, "上一次")
                .setGone(R.id.phone_error, true)
                .setGone(R.id.phone_des, false)
        } else {
            // Every type other than 1 and 2 lands here, including the taller type 3 rows.
            holder.setGone(R.id.phone_des, true)
                .setGone(R.id.phone_error, false)
                .setText(R.id.phone_error, "登录不成功，原因：${item.errorContent}")
        }
    }
}
