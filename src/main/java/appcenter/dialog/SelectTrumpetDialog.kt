/*
 * Shows a full-width list of child accounts and returns the one the user picks. The private
 * constructor means instances come from create. The init block sets up the window, inflates the
 * binding, and wires the list and buttons through initListener. Tapping a row marks that bean's
 * flag as the single selection and redraws the list. Tapping countText passes the selected bean to
 * onSelected and closes the dialog, while titleText only closes it.
 */
package appcenter.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.insale.ui.WindowBackground
import app.databinding2.SelectTrumpetDialogBinding
import app.util.setThrottledClick
import appcenter.adapter.ChildUsersAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/*
 * 选择小喇叭(账号)弹窗
 */
class SelectTrumpetDialog private constructor(
    context: Context,
    canceledOnTouchOutside: Boolean,
    var childUsers: List<ChildUsersBean> , //子账号列表信息
    private var onSelected: (ChildUsersBean) -> Unit
) : Dialog(context), OnItemClickListener {

    /**
     * selectedUser stays null until a row is tapped, and while it is null the confirm click does
     * nothing.
     */
    var adapter: ChildUsersAdapter? = null
    var selectedUser: ChildUsersBean? = null
    var binding: SelectTrumpetDialogBinding? = null

    companion object {
        fun create(
            context: Context
           ,canceledOnTouchOutside: Boolean
           ,childUsersList: List<ChildUsersBean>
           ,trumpetInfo: (ChildUsersBean) -> Unit): SelectTrumpetDialog {
            return SelectTrumpetDialog(context,canceledOnTouchOutside,childUsersList, trumpetInfo)
        }
    }


    init {
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        //去除系统标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            val params = attributes
            // The value -1 is MATCH_PARENT, which stretches the dialog window across the screen
            // width.
            params?.width = -1
            attributes = params
        }
        //设置DataBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_trumpet, null, false)
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        //点击事件监听器
        initListener()
    }

    private fun initListener() {
        // toMutableList copies the list but not the beans inside it. Flag changes made on
        // selection therefore show up on the caller's ChildUsersBean objects.
        adapter = ChildUsersAdapter(childUsers.toMutableList())
        adapter?.addChildClickViewIds(R.id.tv_copy)
        binding?.recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener(this)

        binding?.titleText?.setThrottledClick {
            dismiss()
        }

        // With no selection this does nothing. Otherwise it reports the chosen bean first and then
        // dismisses.
        binding?.countText?.setThrottledClick {
            if (selectedUser != null) {
                onSelected(selectedUser!!)
                dismiss()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clearing every flag before setting the new one keeps at most one bean marked. The full
        // refresh then redraws both the old and the new row.
        this.adapter?.data?.forEach { it.flag = false }
        selectedUser = this.adapter?.data?.get(position)
        selectedUser?.flag = true
        this.adapter?.notifyDataSetChanged()
    }


}
