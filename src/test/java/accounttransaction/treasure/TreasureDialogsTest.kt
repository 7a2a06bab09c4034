/*
 * Drives the two dialogs directly on a Robolectric activity. The lucky-number tests call show
 * before showLuckyNumber and then read the step texts. The bargain test feeds PagingResult pages
 * through bindData and records each callback's argument in a list, so its assertions check exactly
 * what the dialog handed out.
 */
package accounttransaction.treasure

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.torvenix.pellanix.accounttransaction.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.PagingResult
import com.torvenix.accounttransaction.bean.BargainDetailBean

/** 交易的对话框：幸运号码的计算公式、在售商品的议价列表。 */
@RunWith(RobolectricTestRunner::class)
class TreasureDialogsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun luckyNumberFormulaShowsTheSteps() {
        val dialog = LuckyNumberFormulaDialog(activity)
        dialog.show()
        dialog.showLuckyNumber(12345, 100, 3)
        // Idling the main looper runs posted UI work before the texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals("数值A：12345", dialog.findViewById<TextView>(R.id.tvNumA).text.toString())
        // Worked: 12345 ÷ 100 gives 123 with remainder 45, which the dialog prints as 123……45.
        assertEquals("12345 ÷ 100 = 123……45", dialog.findViewById<TextView>(R.id.tvRemainder).text.toString())
        val result = dialog.findViewById<TextView>(R.id.tv_luck_number_result)
        assertEquals(View.VISIBLE, result.visibility)
        // The lucky number is 1000 times the trailing zeros plus the remainder.
        assertEquals("余数45，补3个0，幸运号码为3045", result.text.toString())
    }

    @Test
    fun luckyNumberFormulaIgnoresAZero() {
        val dialog = LuckyNumberFormulaDialog(activity)
        dialog.show()
        // A divisor of 0 leaves the first step text empty and the result hidden, and the call does
        // not throw.
        dialog.showLuckyNumber(12345, 0, 3)
        assertEquals("", dialog.findViewById<TextView>(R.id.tvNumA).text.toString())
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_luck_number_result).visibility)
    }

    @Test
    fun bargainListShowsPagesAndAcceptsAnOffer() {
        val accepted = mutableListOf<BargainDetailBean>()
        val read = mutableListOf<String>()
        var moreAsked = 0
        // The constructor takes the load-more, accept and mark-read callbacks in that order; each
        // one here only records what it receives.
        val dialog = BargainDetailDialog(activity, { moreAsked++ }, { accepted.add(it) }, { read.add(it) })
        fun offer(id: Long, unread: Boolean) = BargainDetailBean().apply {
            // sellerReadStatus 0 marks an offer unread, so offers 1 and 3 are unread and come back
            // as the one comma-joined string "1,3".
            this.id = id; username = "买家$id"; expectedPriceStr = "${id}0元"; sellerReadStatus = if (unread) 0 else 1
        }
        // The first page shows the dialog; its unread offers are reported as read, by id.
        dialog.bindData(PagingResult(PagingResult.TYPE_REFRESH_DATA, listOf(offer(1, true), offer(2, false), offer(3, true))))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("1,3"), read)
        val list = dialog.findViewById<RecyclerView>(R.id.rv_bargain)
        // The size check after the load-more page reads this same data list, so the second page
        // must be appended into it.
        val offers = (list.adapter as accounttransaction.adapter.BargainDetailAdapter).data
        assertEquals(3, offers.size)
        // A later page is appended.
        dialog.bindData(PagingResult(PagingResult.TYPE_LOAD_MORE_DATA, listOf(offer(4, false))))
        assertEquals(4, offers.size)
        // Picking an offer closes the list and hands the offer on.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Position 1 holds offer 2, so its id is the one expected in accepted.
        list.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
        assertEquals(listOf(2L), accepted.map { it.id })
        assertTrue(!dialog.isShowing)
    }
}
