/*
 * Shows the rebate details dialog and the rebate gift codes dialog over a started
 * RebateGiftCodeActivity and checks what they display and do. details builds an entity with
 * gainWay 1, a chosen state and a chosen count of empty grade entries. A state of 1 with grades
 * gives the list layout and a working apply callback. A state of 0 with no grades gives the rule
 * text and no callback. The gift code test copies a code to the clipboard and follows the record
 * button to RebateActivity.
 */
package appcenter.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The game's rebate details dialog (its grades as a list or its rule as text; applying only while
 * the rebate can be applied for) and the rebate gift codes dialog (a code is copied; the record
 * button opens the rebate page).
 */
@RunWith(RobolectricTestRunner::class)
class RebateDialogsTest {

    /**
     * Lazy, so each test instance builds its own host on first use; JUnit makes a new instance for
     * each test.
     */
    private val host by lazy { Robolectric.buildActivity(RebateGiftCodeActivity::class.java).setup().get() }

    private fun details(state: Int, grades: Int) = RebateDetailsEntity().apply {
        gainWay = 1
        this.state = state
        rechargeRebateText = "单日充值满100元返10%"
        rechargeRebateGrade = List(grades) { RechargeRebateGradeEntity() }
    }

    @Test
    fun gradesShowAsAListAndTheApplyButtonWorksWhileApplicable() {
        var applied = 0
        // The callback only counts calls, so applied equals the number of apply actions the dialog
        // made.
        val dialog = RebateDetailsDialog(host, "充值返利", details(1, 2)) { applied++ }
        dialog.show()
        // Idling the main looper after show runs the binding work posted during show, before the
        // views are read.
        ShadowLooper.idleMainLooper()
        val binding = dialog.binding!!
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(View.GONE, binding.scrollContainer.visibility)
        assertEquals(2, binding.rebateList.adapter!!.itemCount)
        // Clicking titleText triggers the apply action here: with state 1 the callback runs once.
        binding.titleText.performClick()
        assertEquals(1, applied)
    }

    @Test
    fun aRuleWithoutGradesShowsAsTextAndCantBeAppliedForOnceClosed() {
        var applied = 0
        // A null title, state 0 and no grades: the grade list is hidden, and the rule text fills
        // descriptionText.
        val dialog = RebateDetailsDialog(host, null, details(0, 0)) { applied++ }
        dialog.show()
        ShadowLooper.idleMainLooper()
        val binding = dialog.binding!!
        assertEquals(View.GONE, binding.contentLayout.visibility)
        assertEquals("单日充值满100元返10%", binding.descriptionText.text.toString())
        assertEquals(View.GONE, binding.dividerThree.visibility)
        // The same click with state 0 leaves applied at 0.
        binding.titleText.performClick()
        assertEquals(0, applied)
    }

    @Test
    fun aGiftCodeIsCopiedAndTheRecordButtonOpensTheRebatePage() {
        val codes = mutableListOf(RebateGiftCodeBean().apply { actTitle = "首充礼包"; cardNo = "ABC123"; orderTime = "2026-12-01" })
        val dialog = RebateGiftCodeDialog.create(host, codes)
        dialog.show()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring with a height of at most 2000 and laying out to the measured height creates
        // the code row as child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.getChildAt(0)
        assertEquals("礼包码：ABC123", row.findViewById<TextView>(R.id.tv_rebate_gift_code).text.toString())
        row.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ABC123", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.tv_request_record).performClick()
        assertFalse(dialog.isShowing)
        // The started intent is looked up on the host first and then on the application, since the
        // dialog may start the page through either context.
        val started = shadowOf(host).nextStartedActivity ?: shadowOf(host.application).nextStartedActivity
        assertEquals(RebateActivity::class.java.name, started.component!!.className)
        // Resolving the intent checks that RebateActivity is declared, so a real start would
        // succeed.
        assertTrue(host.packageManager.resolveActivity(started, 0) != null)
    }
}
