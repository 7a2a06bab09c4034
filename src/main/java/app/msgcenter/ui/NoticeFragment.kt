package app.msgcenter.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding4.FragmentMessageListBinding
import app.list.BaseListFragment
import app.util.PageJumpUtil
import app.util.PublicParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import adapter.NoticeAdapter
import msgcenter.viewmodel.UserMessageViewModel
import org.greenrobot.eventbus.EventBus
import ui.decoration.GroupHeaderDecoration
import usercenter.vm.MineRedMsgViewModel

class NoticeFragment: BaseListFragment<UserMessageEntity, FragmentMessageListBinding>(),
    OnItemClickListener {
    val noticeViewModel by viewModels<MineRedMsgViewModel>()
    val messageViewModel by viewModels<UserMessageViewModel>()
    override fun getViewModel() = messageViewModel
    override fun getLayoutResId(): Int = R.layout.fragment_message_list
    override fun getRecyclerViewId(): Int = R.id.recycler_view
    override fun getRefreshLayoutId(): Int = R.id.refreshLayout
    private val noticeAdapter = NoticeAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): NoticeFragment {
            val bundle = Bundle()
            val fragment = NoticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttachedHook() {
        messageViewModel.messageType = 2
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()
        context?.let {
            binding?.recyclerView?.addItemDecoration(object: GroupHeaderDecoration(it) {
                override fun getGroupName(index: Int): String {
                    return if (noticeAdapter.data.isNotEmpty() && index >= 0 && index < noticeAdapter.data.size) {
                        if (noticeAdapter.data[index].expireFlag == 0) {
                            getString(R.string.expiration_message)
                        } else {
                            ""
                        }
                    }else ""
                }
            })
        }
        noticeViewModel.unreadCount.observe(this) {
            PushManager.getInstance().setHwBadgeNum(context, it)
        }
    }

    override fun createAdapter() = noticeAdapter.apply { setOnItemClickListener(this@NoticeFragment) }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = noticeAdapter.getItem(position)
        // 页面跳转
        val bundle = Bundle().apply {
            putString("title", item.title)
            putString("extraTipOffTargetId", item.id.toString())
        }
        PageJumpUtil.jump(context, item.jumpRule, bundle)
        if (item.readState != 1) {
            val basicParams = PublicParams.buildBasicParams(context).apply {
                put("type", 2)
                put("targetId", item.id)
            }
            messageViewModel.markReadById(basicParams)
            item.readState = 1
            adapter.notifyItemChanged(position)
            MessageCountEntity.getInstance().setNoticeNum(MessageCountEntity.getInstance().noticeNum - 1)
            EventBus.getDefault().post(MessageCountEntity.getInstance())
            noticeViewModel.fetchUnreadCount(PublicParams.buildPlatformParams(context))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun markAllRead() {
        noticeAdapter.data.forEach {
            it.readState = 1
            it.unreadNum = 0
        }
        noticeAdapter.notifyDataSetChanged()
    }

    fun getAdapter(): NoticeAdapter {
        return noticeAdapter
    }
}
