/*
 * Shows a drop-down list of saved users under a given view and reports the tapped user to a
 * listener. Each showPopup call builds a new window and adapter and reloads users from SavedUsers.
 * Tapping a row that has a username passes it to selectListener and closes the window. Tapping a
 * row's clear button deletes that user from storage and from the list, and closes the window once
 * no users remain.
 */
package app.usercenter.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SavedUsers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import usercenter.adapter.SimpleUserAdapter

class UserHistoryPopup(private val mContext: Context) : OnItemChildClickListener,
    OnItemClickListener {
    private var popupWindow: PopupWindow? = null
    private var recyclerView: RecyclerView? = null
    private var users: MutableList<SimpleUser>? = null
    private var userAdapter: SimpleUserAdapter? = null
    /**
     * Optional receiver of the chosen user; while it is null, a row tap still closes the window.
     */
    private var selectListener: OnUserSelectListener? = null

    fun showPopup(targetView: View?) {
        val popupView = LayoutInflater.from(mContext).inflate(R.layout.pup_bm_user, null)
        recyclerView = popupView.findViewById(R.id.recycler_view)
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView?.setLayoutManager(layoutManager)
        users = SavedUsers.loadUsers()
        // Null or empty storage is replaced by a one-element list holding a default SimpleUser, so
        // the popup always opens with at least one row.
        if (users == null || (users != null && users!!.size == 0)) {
            users = ArrayList()
            users!!.add(SimpleUser())
        }
        userAdapter = SimpleUserAdapter(users)
        recyclerView?.setAdapter(userAdapter)
        // A background plus outside-touchable makes a tap outside the window dismiss it; focusable
        // lets it take key events such as back.
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.setOutsideTouchable(true)
        popupWindow?.setTouchable(true)
        popupWindow?.setFocusable(true)
        popupWindow?.showAsDropDown(targetView, 0, 0)
        userAdapter?.setOnItemClickListener(this)
        userAdapter?.setOnItemChildClickListener(this)
        // Registering ib_user_clear as a child click id routes taps on that button to
        // onItemChildClick instead of onItemClick.
        userAdapter?.addChildClickViewIds(R.id.ib_user_clear)
    }

    fun setSelectListener(selectListener: OnUserSelectListener?) {
        this.selectListener = selectListener
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val selectedUser = userAdapter?.data?.get(position)
        // Rows whose username is null or empty are ignored, and the window stays open.
        if (TextUtils.isEmpty(selectedUser?.username)) return

        if (selectListener != null) {
            selectListener!!.onUserSelected(selectedUser)
        }
        popupWindow?.dismiss()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId: Int = view.id
        if (viewId == R.id.ib_user_clear) {
            // Drops positions past the end of the adapter data. A null adapter counts as size 0,
            // so every position returns.
            if (position >= (userAdapter?.data?.size ?: 0)) return
            val user: SimpleUser? = userAdapter?.data?.get(position)
            if (!ObjectUtils.isEmpty(user)) {
                //删除对用的历史缓存
                SavedUsers.removeUser(user?.username)
                // The row is removed from users and then the adapter is refreshed; storage is
                // cleared first, keyed by username.
                users?.removeAt(position)
                // If users remain, the list is redrawn; once the last one is removed, the window
                // closes instead of showing an empty list.
                if (users != null && users!!.size > 0) {
                    userAdapter?.notifyDataSetChanged()
                } else {
                    popupWindow?.dismiss()
                }
            }
        }
    }

    interface OnUserSelectListener {
        fun onUserSelected(user: SimpleUser?)
    }
}
