/*
 * Adds a footer to another adapter's list that shows treasure items fetched for a game. attach
 * starts a coroutine request; a non-empty result shows the footer 500 ms later on the view's
 * thread, and a null or empty result removes the footer. The footer view and its inner adapter are
 * created once, on first use, and reused for later calls. removeClosed drops one item by goods
 * number, and release cancels the most recent request.
 */
package accounttransaction.treasure

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accounttransaction.adapter.TakeTreasureAdapter
import app.accounttransaction.api.AccountTransactionService
import app.util.ActivityStarter
import app.util.RequestParams
import app.util.setThrottledClick
import app.widget.AttachView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import event.GoTreasurePageEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import org.greenrobot.eventbus.EventBus

/**
 * 藏宝引导附加视图，负责在列表底部展示藏宝商品列表
 */
class TreasureGuideAttachView(private val context: Context?) : AttachView {
    /**
     * Stays null while context is null, in which case showList returns early and detach does
     * nothing.
     */
    private var footerView: View? = null
    private var treasureAdapter: TakeTreasureAdapter? = null
    /**
     * Each attach call overwrites this, so release cancels only the most recently launched
     * request.
     */
    private var loadJob: Job? = null

    /**
     * 挂载底部视图并展示宝藏列表
     */
    private fun showList(data: List<TakeTreasureBean>?, adapter: BaseQuickAdapter<*, *>) {
        createViewIfNeeded()
        // Creation is skipped when context is null, so this return stops any attempt to attach a
        // footer that was never built.
        if (footerView == null || treasureAdapter == null) return
        adapter.setFooterView(footerView!!)
        // A null data list passes null to setNewInstance; otherwise the adapter gets its own
        // ArrayList copy.
        treasureAdapter?.setNewInstance(data?.let { ArrayList(it) })
    }

    /**
     * 移除指定商品编号对应的宝藏项
     */
    override fun removeClosed(goodNo: String) {
        // The body has no suspending call, so runBlocking runs it straight through on the calling
        // thread.
        runBlocking {
            val data = treasureAdapter?.data
            if (data != null) {
                // Only the first item whose goodsNo matches is removed, because the loop breaks
                // right after the removal.
                for (i in data.indices) {
                    if (data[i].goodsNo == goodNo) {
                        treasureAdapter?.removeAt(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * 异步获取宝藏列表，有数据时展示，否则移除底部视图
     */
    override fun attach(mAdapter: BaseQuickAdapter<*, *>, gameId: String) {
        // The request and its collection run on a GlobalScope coroutine, not tied to any
        // lifecycle. release() cancels it through loadJob. Any error in the flow is swallowed, so a
        // failed request shows nothing.
        loadJob = GlobalScope.launch {
            // The request parameters are the common set built from context, plus gameId.
            val hashMap = RequestParams.RequestParamsBuilder.build(context)
            hashMap.put("gameId", gameId)
            AccountTransactionService.Companion.service().fetchTakeTreasure(hashMap)
                .catch { }
                .collect { data ->
                    if (!data.isNullOrEmpty()) {
                        // The collector runs on a background coroutine, and showListDelayed moves
                        // the footer work onto the RecyclerView's thread through postDelayed.
                        showListDelayed(mAdapter, data)
                    } else {
                        // A null or empty result removes any footer, posted to the view's thread
                        // because the collector is not on it.
                        mAdapter.recyclerView.post { detach(mAdapter) }
                    }
                }
        }
    }

    /**
     * 移除已展示的宝藏引导视图
     */
    override fun detach(mAdapter: BaseQuickAdapter<*, *>) {
        // When no footer was ever created, there is nothing to remove and the call does nothing.
        if (footerView != null) {
            mAdapter.removeFooterView(footerView!!)
        }
    }

    /**
     * 延迟 500 毫秒展示列表
     */
    fun showListDelayed(
        mAdapter: BaseQuickAdapter<*, *>,
        data: List<TakeTreasureBean>?
    ) {
        // View.postDelayed runs showList on the main thread after 500 ms; the list must still be
        // attached to a window for the post to run.
        mAdapter.recyclerView.postDelayed({ showList(data, mAdapter) }, 500)
    }

    /**
     * 必要时初始化宝藏列表的 View 和适配器
     */
    fun createViewIfNeeded() {
        // The footer is built only once; later calls keep the existing view and adapter.
        if (footerView == null) {
            if (context != null) {
                footerView =
                    LayoutInflater.from(context).inflate(
                        R.layout.view_attach_transaction_treasure_footer_list, null
                    )
                // Taps within 1000 ms of each other are throttled. A tap starts the activity named
                // by the class-name string, then posts GoTreasurePageEvent on the default
                // EventBus.
                footerView!!.findViewById<TextView>(R.id.tv_go_treasure_page).setThrottledClick(1000L) {
                    ActivityStarter.startActivity(
                        "com.torvenix.pellanix.mvp.ui.activity.MainActivity", context
                    )
                    EventBus.getDefault().post(GoTreasurePageEvent())
                }
                val recyclerView =
                    footerView!!.findViewById<RecyclerView>(R.id.rv_treasure_list)
                // An existing adapter is reused, so its data survives if the footer view is ever
                // rebuilt.
                if (treasureAdapter == null) {
                    treasureAdapter = TakeTreasureAdapter()
                }
                recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        context, RecyclerView.VERTICAL, false
                    )
                )
                recyclerView.setAdapter(treasureAdapter)
            }
        }
    }

    /**
     * 取消加载协程
     */
    override fun release() {
        // Only the job is cancelled; loadJob keeps its reference, and a later attach replaces it
        // with a new job.
        if (loadJob != null) {
            loadJob!!.cancel()
        }
    }
}
