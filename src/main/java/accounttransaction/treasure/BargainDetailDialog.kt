/*
 * A full-width dialog at the bottom of the screen that lists the bids received for one item, page
 * by page. The owner loads pages when asked through onLoadMore and passes each result to bindData,
 * which replaces or extends the list and moves the load-more footer to its next state. The dialog
 * shows itself only when a first-page result arrives, even an empty one. Tapping a bid closes the
 * dialog and hands that bid to onAccept, and the unread bids in every result are reported through
 * onRead.
 */
package accounttransaction.treasure

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.BargainDetailAdapter
import accounttransaction.databinding.DialogBargainDetailBinding
import app.base.PagingResult
import app.util.ToastUtils
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.pellanix.accounttransaction.R

/**
 * 一件在售商品收到的议价（买家的期望价），分页加载；点一条议价即按该价改价（onAccept），
 * 显示出来的未读议价随后记为已读（onRead，参数为逗号隔开的议价 id）。
 */
class BargainDetailDialog(
    context: Context,
    private val onLoadMore: () -> Unit,
    private val onAccept: (BargainDetailBean) -> Unit,
    private val onRead: (String) -> Unit
) : Dialog(context, R.style.Dialog_FullScreen) {

    /**
     * Inflated without a parent at construction, so init can wire the list and listeners before
     * onCreate sets the root as the content view.
     */
    private val binding: DialogBargainDetailBinding =
        DialogBargainDetailBinding.inflate(LayoutInflater.from(context), null, false)
    private val adapter = BargainDetailAdapter()

    init {
        binding.rvBargain.layoutManager = LinearLayoutManager(context)
        binding.rvBargain.adapter = adapter
        // Fires when the list scrolls to its end; the loaded page must come back through bindData,
        // which ends the footer's loading state.
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onAccept(adapter.getItem(position))
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** 一页议价的结果：第一页换掉列表并显示对话框，后面的页接在后面。 */
    fun bindData(result: PagingResult<BargainDetailBean>?) {
        if (result == null) return
        when (result.type) {
            PagingResult.TYPE_REFRESH_DATA, PagingResult.TYPE_REFRESH_EMPTY -> {
                adapter.setNewInstance(result.data?.toMutableList())
                adapter.loadMoreModule.loadMoreComplete()
                // A later first-page result, such as a refresh, replaces the rows without showing
                // the dialog again.
                if (!isShowing) show()
            }
            PagingResult.TYPE_LOAD_MORE_DATA -> {
                adapter.addData(result.data ?: emptyList())
                adapter.loadMoreModule.loadMoreComplete()
            }
            PagingResult.TYPE_LOAD_MORE_EMPTY -> adapter.loadMoreModule.loadMoreEnd()
            PagingResult.TYPE_LOAD_MORE_ERROR -> adapter.loadMoreModule.loadMoreFail()
            PagingResult.TYPE_REFRESH_ERROR -> ToastUtils.showAppToast(result.msg ?: "加载失败")
        }
        // This runs after every result type; a result without data sends nothing. For example,
        // unread bids with ids 5 and 9 are reported as "5,9".
        val unread = result.data?.filter { it.sellerReadStatus == 0 }?.map { it.id }.orEmpty()
        if (unread.isNotEmpty()) {
            onRead(unread.joinToString(","))
        }
    }
}
