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

/** 夺宝的对话框：幸运号码的计算公式。 */
@RunWith(RobolectricTestRunner::class)
class TreasureDialogsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun luckyNumberFormulaShowsTheSteps() {
        val dialog = LuckyNumberFormulaDialog(activity)
        dialog.show()
        dialog.showLuckyNumber(12345, 100, 3)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals("数值A：12345", dialog.findViewById<TextView>(R.id.tvNumA).text.toString())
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
        dialog.showLuckyNumber(12345, 0, 3)
        assertEquals("", dialog.findViewById<TextView>(R.id.tvNumA).text.toString())
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_luck_number_result).visibility)
    }
}
