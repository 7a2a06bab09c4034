/*
 * Presents a VIP level-up dialog that fills in the new level, a reward title, a horizontal reward
 * list and up to four privilege slots, with a claim button and a close icon. All setup happens in
 * the init block, in this order: content view, window background, list, click handlers, then text.
 * Claiming runs the receive callback before closing. Every close, including the close icon,
 * reaches the dismiss callback through the dismiss listener.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PrivilegeAdapter
import app.binding.DialogVipUpgradeBinding
import app.insale.ui.WindowBackground
import app.ui.BaseBindingDialog
import app.util.ImageLoader
import app.util.setThrottledClick
import com.torvenix.pellanix.bean.PrivilegesBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.zhekougame.R

class VipUpgradeDialog(
    mContext: Context,
    private val bean: VipUnreadSumBean,
    private val receive: () -> Unit,
    private val dismiss: () -> Unit
) : BaseBindingDialog<DialogVipUpgradeBinding>(mContext) {

    private var adapter: PrivilegeAdapter? = null

    override val layoutId: Int
        get() = R.layout.dialog_vip_upgrade

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding?.root?.let { setContentView(it) }
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        setupRecyclerView()
        bindClickListeners()
        bindContent()
    }

    private fun setupRecyclerView() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        adapter = PrivilegeAdapter(bean.awardList)
        binding?.recycleView?.run {
            layoutManager = LinearLayoutManager(this@VipUpgradeDialog.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@VipUpgradeDialog.adapter
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindContent() {
        binding?.tvUpgradeLevel?.text = "恭喜，您已升级至VIP${bean.level}"
        binding?.tvUpgradeReward?.text = bean.title
        // Each slot is filled only when the list is long enough. With two privileges, item1 and
        // item2 are made visible and bound, while item3 and item4 are left as the layout has them.
        // Entries past the fourth are never shown.
        bean.privileges?.let { list ->
            if (list.isNotEmpty()) {
                binding?.item1?.visibility = View.VISIBLE
                bindPrivilege(binding?.item1, list.getOrNull(0))
            }
            if (list.size > 1) {
                binding?.item2?.visibility = View.VISIBLE
                bindPrivilege(binding?.item2, list.getOrNull(1))
            }
            if (list.size > 2) {
                binding?.item3?.visibility = View.VISIBLE
                bindPrivilege(binding?.item3, list.getOrNull(2))
            }
            if (list.size > 3){
                binding?.item4?.visibility = View.VISIBLE
                bindPrivilege(binding?.item4, list.getOrNull(3))
            }
        }
    }

    /**
     * Looks up the icon and name views inside one slot by id. A null slot or privilege passes null
     * on to the loader and the text.
     */
    fun bindPrivilege(view: View?, privilege: PrivilegesBean?) {
        val icon = view?.findViewById<AppCompatImageView>(R.id.iv_privilege_icon)
        val name = view?.findViewById<AppCompatTextView>(R.id.tv_privilege_name)
        ImageLoader.displayImage(context, privilege?.sparePrivilegeIcon, icon)
        name?.text = privilege?.privilegeName
    }

    fun bindClickListeners() {
        binding?.ivCloseDialog?.setThrottledClick { dismiss() }
        binding?.ivGetItNow?.setThrottledClick {
            receive()
            dismiss()
        }
        setOnDismissListener { dismiss.invoke() }
    }

    companion object {
        /**
         * Held in the companion object, so one value is shared by every instance.
         */
        var isShowing: Boolean = false
    }
}
