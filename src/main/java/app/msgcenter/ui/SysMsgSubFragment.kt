package app.msgcenter.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.LazyInitFragment
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.msgcenter.adapter.SysMsgAdapter
import app.databinding4.FragmentMessageSysSublistBinding
import app.util.PageJumpUtil
import app.util3.ClientConfigurator
import app.download3.NetworkState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity
import com.torvenix.pellanix.usercenter.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import msgcenter.viewmodel.UserMessageViewModel
import kotlin.jvm.JvmStatic

/**
 * Function : 消息中心-官方通知(的被封装的子列表)
 */
class SysMsgSubFragment : LazyInitFragment<FragmentMessageSysSublistBinding>() {

    val viewModel by viewModels<UserMessageViewModel>()

    var loadService: LoadService<*>? = null

    var type: String? = null
    var targetId: String? = null

    var adapter: SysMsgAdapter = SysMsgAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_message_sys_sublist
    }

    override fun onViewBound() {
        viewModel.pageData.observe(this) { data ->
            loadService?.showSuccess()

            // Page 1 replaces the whole list so a refresh drops stale rows; later pages append,
            // and an empty or null later page leaves the list unchanged.
            if (viewModel.page == 1) {
                adapter.setList(data)
            } else {
                if (!data.isNullOrEmpty()) {
                    adapter.addData(data)
                }
            }

            // a short first page means there is nothing more to load
            val isFirstPage = viewModel.page == 1
            // Fewer than 10 rows on page 1 ends loading at once; e.g. 7 items shows the end state
            // instead of a load-more footer that would fetch an empty page 2.
            if (isFirstPage && (data == null || data.size < 10)) {
                adapter.loadMoreModule?.loadMoreEnd(isFirstPage)
            } else {
                adapter.loadMoreModule?.loadMoreComplete()
            }
        }
        // Turns load-more off entirely, so no further loadNextPage calls are made until load-more
        // is enabled again.
        viewModel.noMoreEvent.observe(this) {
            adapter.loadMoreModule?.loadMoreComplete()
            adapter.loadMoreModule?.isEnableLoadMore = false
            adapter.loadMoreModule?.loadMoreEnd(viewModel.page == 1)
        }
        viewModel.loadMoreFailedEvent.observe(this) {
            adapter.loadMoreModule?.loadMoreFail()
        }
        viewModel.emptyEvent.observe(this) {
            loadService?.showCallback(EmptyCallback::class.java)
        }
        // With no connection the retryable error view is shown; when connected the failure is
        // shown as the alternate empty view instead.
        viewModel.errorMessage.observe(this) {
            if (!NetworkState.isConnected()) {
                loadService?.showCallback(ErrorCallback::class.java)
            } else {
                loadService?.showCallback(EmptyCallback2::class.java)
            }
        }
    }

    override fun lazyInit() {
        binding?.recyclerView?.let {
            loadService = LoadSir.getDefault().register(it) { view ->
                retryClick(view)
            }
        }

        // Both values must be set before refresh() below, since that first request reads them.
        viewModel.targetOnly = true

        arguments?.let {
            type = it.getString("type")
            targetId = it.getString("targetId")
            // A missing type becomes -1; a type string that is not a number throws
            // NumberFormatException here.
            viewModel.messageType = type?.toInt() ?: -1
            viewModel.targetId = targetId
        }


        // Replaces the adapter created at field initialisation, so the observers above and
        // scrollToLastItem act on this instance once it is attached.
        adapter = SysMsgAdapter().apply {
            ClientConfigurator.configure(loadMoreModule)
            loadMoreModule.setOnLoadMoreListener {
                this@SysMsgSubFragment.loadMoreClick()
            }
            loadMoreModule.isEnableLoadMore = true
            setOnItemClickListener { adapter, view, position ->
                this@SysMsgSubFragment.itemClick(adapter, view, position)
            }
        }

        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }

        viewModel.refresh()
    }

    private fun retryClick(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.refresh()
    }

    private fun loadMoreClick() {
        viewModel.loadNextPage()
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the data yields null and the click is ignored.
        val item = adapter.getItem(position) as UserMessageEntity?
        item?.let {
            val bundle = Bundle()
            bundle.putString("title", it.title)
            PageJumpUtil.jump(context, it.jumpRule, bundle)
        }
    }

    /**
     * The target index counts header rows; e.g. 1 header and 20 items scrolls to position 20. With
     * no data and no header the index is -1.
     */
    fun scrollToLastItem() {
        binding?.recyclerView?.let {
            val layoutManager = it.layoutManager as LinearLayoutManager?
            layoutManager?.scrollToPositionWithOffset(
                adapter.headerLayoutCount + adapter.data.size - 1,
                0
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String, targetId: String): SysMsgSubFragment {
            val fragment = SysMsgSubFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("targetId", targetId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
