package app.msgcenter.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.list.BaseListFragment
import callback.LoadingCallback
import app.msgcenter.adapter.MessageAdapter
import app.databinding4.FragmentMessageListBinding
import app.util.PageJumpUtil
import app.util.PublicParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import com.kingja.loadsir.core.LoadSir
import msgcenter.viewmodel.UserMessageViewModel
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

/**
 * @desc    消息通知-非官方(的被封装的子列表)
 */
class TabMsgSubFragment : BaseListFragment<UserMessageEntity, FragmentMessageListBinding>(),
    OnItemClickListener {

    private val messageViewModel by viewModels<UserMessageViewModel>()
    private var type: String? = null
    private var targetId: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_message_list;
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refreshLayout;
    }

    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view;
    }

    private val messageAdapter = MessageAdapter(4)

    override fun createAdapter(): BaseQuickAdapter<UserMessageEntity, BaseViewHolder>? {
        messageAdapter.setOnItemClickListener(this);
        return messageAdapter;
    }

    override fun getViewModel(): UserMessageViewModel {
        return messageViewModel
    }

    override fun afterInitViews() {
        // The loading view is shown at once, before any data request completes.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout, {
            retryClick(it)
        }).also {
            it?.showCallback(LoadingCallback::class.java)
        }

        messageViewModel.targetOnly = true

        arguments?.let {
            type = it.getString("type")
            targetId = it.getString("targetId")
            // A missing type becomes -1; a non-numeric type string throws NumberFormatException.
            messageViewModel.messageType = type?.toInt() ?: -1
            messageViewModel.targetId = targetId
        }
    }

    private fun retryClick(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        refreshData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //点击跳转
        val item: UserMessageEntity = this.messageAdapter.getItem(position)
        val bundle = Bundle()
        bundle.putString("title", item.title)
        PageJumpUtil.jump(context, item.jumpRule, bundle)

        // Read messages skip the mark-read request and counter changes, so repeated clicks never
        // decrement the totals twice.
        if (item.readState != 1) {
            //请求标记已读
            val params = PublicParams.getParams(context)
            params["type"] = 1
            params["targetId"] = item.id
            messageViewModel.markReadById(params)

            // The row is marked read locally right away without waiting for the request result, so
            // it redraws as read immediately.
            item.readState = 1
            adapter.notifyItemChanged(position)

            //重设总的数量
            MessageCountEntity.getInstance().replyPraiseTotalNum -= 1
            if ("1" == targetId) {
                MessageCountEntity.getInstance().replyNum -= 1
            } else if ("2" == targetId) {
                MessageCountEntity.getInstance().praiseNum -= 1
            }
            // Posts the shared counter object so other screens can refresh their badges.
            EventBus.getDefault().post(MessageCountEntity.getInstance())
        }

    }

    /**
     * Only the loaded rows are marked read; rows on pages not yet fetched keep their state.
     */
    fun markAllRead() {
        //将当前的所有消息设置为已读
        for (item in messageAdapter.data) {
            item.readState = 1
            item.unreadNum = 0
        }
        messageAdapter.notifyDataSetChanged()
        //重设总的数量
        val msgTotal = MessageCountEntity.getInstance().replyPraiseTotalNum
        if ("1" == targetId) {
            val msgNum = MessageCountEntity.getInstance().replyNum
            MessageCountEntity.getInstance().replyNum = 0
            MessageCountEntity.getInstance().replyPraiseTotalNum = msgTotal - msgNum
        } else {
            val msgNum = MessageCountEntity.getInstance().praiseNum
            MessageCountEntity.getInstance().praiseNum = 0
            MessageCountEntity.getInstance().replyPraiseTotalNum = msgTotal - msgNum
        }

        EventBus.getDefault().post(MessageCountEntity.getInstance())
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String, targetId: String): TabMsgSubFragment {
            val fragment = TabMsgSubFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("targetId", targetId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
