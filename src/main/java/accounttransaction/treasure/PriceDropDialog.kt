/*
 * Shows a dialog listing followed goods whose price has dropped, and turns taps into Intents that
 * it passes to onIntentCallback instead of starting them itself. setGoods stores the list and
 * count, refreshes the texts and calls show(). An Android Dialog runs onCreate on its first show,
 * so on that first call the views do not exist yet and the updateTips call in setGoods changes
 * nothing. onCreate then inflates the binding, wires the list and buttons, and calls updateTips
 * again with the stored list. Each dismiss also invokes onDismissCallback.
 */
package accounttransaction.treasure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.setThrottledClick
import accounttransaction.adapter.PriceDropAdapter
import accounttransaction.databinding.DialogPriceDropReminderBinding
import com.torvenix.accounttransaction.bean.PriceDropGoodsBean
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import app.dialog4.BaseDialog

/**
 * 关注的商品降价提醒弹窗，用于展示用户关注的商品降价列表并支持跳转购买或查看关注列表。
 */
class PriceDropDialog(
    context: Context,
    val onDismissCallback: (() -> Unit)? = null,
    val onIntentCallback: ((Intent) -> Unit)? = null,
) : BaseDialog(context) {

    /**
     * Stays null until onCreate inflates it, as do all the view fields taken from it.
     */
    private var binding: DialogPriceDropReminderBinding? = null

    private var recyclerView: RecyclerView? = null
    private var tipText: TextView? = null
    private var actionText: TextView? = null
    private var closeIcon: ImageView? = null
    /**
     * Only setGoods assigns this, and only with a non-empty list; it decides which target the
     * action button opens.
     */
    private var goodsList: List<PriceDropGoodsBean>? = null
    private var adapter: PriceDropAdapter? = null
    /**
     * Goes into the multi-item tip text; it is passed to setGoods separately from the list,
     * defaults to 0 and is not taken from the list size.
     */
    private var checkedNumber = 0

    /**
     * These base hooks are left empty because all setup depends on the binding, which is inflated
     * in onCreate.
     */
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    /**
     * 初始化弹窗布局、绑定列表与按钮，并设置列表点击、前往按钮与关闭按钮的监听
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView; Android rejects the
        // request once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPriceDropReminderBinding.inflateView(layoutInflater)
        binding?.let { setContentView(it.root) }

        binding?.let {
            recyclerView = it.recyclerView
            actionText = it.firstText
            tipText = it.secondText
            closeIcon = it.imageView
        }

        adapter = PriceDropAdapter()
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        // This second call fills in the texts and list that the earlier updateTips call from
        // setGoods could not reach, because the views were still null then.
        updateTips(goodsList)
        // A tapped row yields a detail-page Intent with the item id as a string; if
        // onIntentCallback is null, nothing is opened.
        adapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, CommodityDetailsActivity::class.java)
            val item = adapter?.getItem(position)
            intent.putExtra("id", item?.id.toString())
            onIntentCallback?.invoke(intent)
        }

        actionText?.setThrottledClick {
            val intent: Intent
            // With more than one item, the button opens the followed list with the follow flag.
            // Otherwise it opens the detail page of the first item with the system flag. setGoods
            // stores only non-empty lists, so a stored list always has an item 0.
            if (goodsList != null && goodsList!!.size > 1) {
                intent = Intent(context, BmMyTransactionActivity::class.java)
                intent.putExtra("follow", true)
            } else {
                intent = Intent(context, CommodityDetailsActivity::class.java)
                intent.putExtra("system", true)
                val item = goodsList?.get(0)
                intent.putExtra("id", item?.id.toString())
            }
            onIntentCallback?.invoke(intent)
        }

        closeIcon?.setThrottledClick {
            dismiss()
        }

    }

    /**
     * 关闭弹窗并通知关闭回调
     */
    override fun dismiss() {
        // The callback runs after the base dismiss, once for every call, including the close-icon
        // tap.
        super.dismiss()
        onDismissCallback?.invoke()
    }

    /**
     * 按商品数量切换提示语与按钮文案，并刷新列表数据
     */
    fun updateTips(list: List<PriceDropGoodsBean>?) {
        // A null list leaves everything unchanged. With more than one item, checkedNumber fills
        // the %d of the tip template, so a count of 3 shows 3. Either way the adapter gets a
        // mutable copy of the list.
        if (list != null) {
            if (list.size > 1) {
                tipText?.let {
                    TextFormatter.setFormattedText(
                        args = arrayOf<Any?>(checkedNumber),
                        argumentCount = 1,
                        template = "您关注的%d个商品降价了～",
                        targetTextView = it,
                    )
                }
                actionText?.setText("前往查看")
            } else {
                actionText?.setText("前往购买")
                tipText?.setText("您关注的商品降价了～")
            }
            adapter?.setNewInstance(list.toMutableList())
        }
    }

    /**
     * 配置降价商品列表并在非空时刷新列表与提示语后展示弹窗
     */
    fun setGoods(infos: List<PriceDropGoodsBean>, checkedNumber: Int = 0) {
        // An empty list is ignored: the stored fields stay as they were and the dialog is not
        // shown.
        if (infos.isNotEmpty()) {
            this.checkedNumber = checkedNumber
            goodsList = infos
            updateTips(infos)
            show()
        }
    }
}
