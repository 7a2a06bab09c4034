/*
 * Binds one AtHomeBean into a TransactionAdapter row under Robolectric and reads the row's views
 * back, so each test checks what a row shows for a given bean. The bind helper creates and binds
 * the view holder by hand instead of through a layout pass. The status-label test depends on
 * SystemUserCache holding the viewer's id before any row is bound.
 */
package accounttransaction.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download3.SystemUserCache
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 交易列表的商品行：未成交显示标价与上架时间，成交显示成交价与成交时间；只有卖家本人看到状态标签。 */
@RunWith(RobolectricTestRunner::class)
class TradingListAdaptersTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The adapter receives rows copies of the same item, but only position 0 is bound; the
     * RecyclerView with a LinearLayoutManager gives the adapter a host before its holder is
     * created.
     */
    private fun bind(item: AtHomeBean, rows: Int = 2): View {
        val adapter = TransactionAdapter(MutableList(rows) { item })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        val holder: BaseViewHolder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    /**
     * Throws if the id is missing from the row, since findViewById then returns null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unsoldAndSoldGoods() {
        val unsold = AtHomeBean().apply {
            gameName = "游戏"; tradeTitle = "满级号"; price = 1250; amount = 1000; shelvesTime = "2024-01-02"
        }
        val row = bind(unsold)
        assertEquals("游戏", row.text(R.id.tv_game_name))
        // On the unsold row the listed price 1250 is expected as "12.50", with the shelving time
        // shown unprefixed.
        assertEquals("12.50", row.text(R.id.price_number))
        assertEquals("2024-01-02", row.text(R.id.showtime))
        // No recommendation text shows the "none" label.
        assertEquals("暂无推荐", row.text(R.id.tv_score))

        val sold = AtHomeBean().apply { price = 1250; amount = 1000; clinchTime = "2024-02-03"; recommendDesc = "3人推荐" }
        val soldRow = bind(sold)
        // With a clinchTime set, the row shows amount 1000 as "10.00" instead of the price, and
        // prefixes the time with 成交时间：.
        assertEquals("10.00", soldRow.text(R.id.price_number))
        assertEquals("成交时间：2024-02-03", soldRow.text(R.id.showtime))
        assertEquals("3人推荐", soldRow.text(R.id.tv_score))
    }

    @Test
    fun statusLabelOnlyForTheSeller() {
        // With the cached id at 42, a bean with userId 42 counts as the viewer's own and one with
        // 7 does not.
        SystemUserCache.setUserId(42)
        val own = bind(AtHomeBean().apply { userId = 42 })
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.tv_transaction_status).visibility)
        val other = bind(AtHomeBean().apply { userId = 7 })
        assertEquals(View.GONE, other.findViewById<View>(R.id.tv_transaction_status).visibility)
    }
}
