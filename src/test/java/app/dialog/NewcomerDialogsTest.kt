/*
 * Opens two dialogs straight on a bare ComponentActivity, the way their callers would. The welfare
 * dialog gets a MainVM from that activity's ViewModelProvider. Showing it starts a reward-info
 * request that the stub server answers with the JSON written in the companion. The test waits for
 * rewardInfoData and then binds it by hand. The reward video dialog is set up through chained
 * setters that each return the dialog, so later rebinding can be checked on the same instance.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog2.RewardVideoDialog
import app.mainvm.MainVM
import app.util.lastClickTime
import com.torvenix.pellanix.ui.activity.GameFreeActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import login.SystemIniStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import stubserver.StubServer
import java.io.File

/**
 * Dialogs nothing in the tree opens yet, opened as their callers would: the new-user welfare dialog
 * (asks the stand-in for its reward when shown, shows it once bound, and its free-game button opens
 * the free game page) and the reward video dialog (its add/multiply offer and the card lines).
 */
@RunWith(RobolectricTestRunner::class)
class NewcomerDialogsTest {

    companion object {
        /**
         * A separate copy of the start data for this class.
         */
        private val data: File = StartSupport.copyOfStartData("newcomer-dialogs")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            // The reward-info folder may not exist in the copied data, hence mkdirs. The reply has
            // two reward entries, one with grantNum 0, and the left list is still expected to hold
            // both.
            File(data, "api/activity-new/v2/new-user-welfare/reward-info.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":{"commonContent":"新人专享","giftBagContent":"首充礼包",
                   "giftBagGoods":{"icon":"","name":"钻石礼包"},
                   "reward":[{"name":"代金券","grantNum":2},{"name":"八门豆","grantNum":0}]}}""")
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Test
    fun newcomerWelfareShowsItsRewardAndOpensTheFreeGames() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val presenter = ViewModelProvider(activity)[MainVM::class.java]
        // Counts calls of the close callback; exactly one is expected after the free-game button.
        var closed = 0
        val dialog = NewerWelfareDialog(activity, presenter) { closed++ }
        dialog.show()
        val b = dialog.binding!!
        assertEquals("立即领取", b.btnPositive.text.toString())
        assertTrue(SystemIniStore.isConfigPresent)

        // waitFor returns whether the condition came true. Asserting it turns a timeout into a
        // clear failure instead of a null error on the next line.
        assertTrue(StartSupport.waitFor { presenter.rewardInfoData.value != null })
        // Once bound, commonContent and giftBagContent appear wrapped as "· … ·" in tvLeft and
        // tvRight, and the goods name appears in tvCenter. With a reward list, the left block
        // shows and the right one is hidden.
        dialog.bindWelfare(presenter.rewardInfoData.value!!)
        assertEquals(2, b.rvLeft.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.rlLeft.visibility)
        assertEquals(View.GONE, b.rlRight.visibility)
        assertEquals("钻石礼包", b.tvCenter.text.toString())
        assertEquals("· 首充礼包 ·", b.tvRight.text.toString())
        assertEquals("· 新人专享 ·", b.tvLeft.text.toString())

        b.btnNegative.performClick()
        // Idles the main looper so the activity start and the dismiss land before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GameFreeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(dialog.isShowing)
        assertEquals(1, closed)
    }

    @Test
    fun rewardVideoOffersAddOrMultiplyAndItsButtonTakesTheReward() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var taken = 0
        // Rule "add" with base 2.0 shows as "额外+2", without a decimal. Rule "multiply" below shows
        // "×2.0倍", keeping the decimal.
        val add = TaskRefIncentiveVideo().apply { videoRewardRule = "add"; ruleCardinalNumber = 2.0 }
        // setMonthlyCardStatus(5, 1) produces the line offering 5 coin cards tomorrow. (5, 2)
        // produces the completed string resource, as the last assertion shows.
        val dialog = RewardVideoDialog.create(activity).bindRewardVideo(add).setMonthlyCardStatus(5, 1)
            .setCoinCardBonus(3).setListener { taken++ }
        dialog.show()
        assertEquals("额外+2八门豆", dialog.text(R.id.sixth_text_view).text.toString())
        assertEquals("明日周卡月卡可领取5币卡", dialog.text(R.id.third_text_view).text.toString())
        assertEquals("+3币卡", dialog.text(R.id.fifth_text_view).text.toString())
        // Clears the shared last-tap time so this tap is not throttled.
        lastClickTime = 0L
        dialog.text(R.id.sixth_text_view).performClick()
        assertEquals(1, taken)

        val multiply = TaskRefIncentiveVideo().apply { videoRewardRule = "multiply"; ruleCardinalNumber = 2.0 }
        assertEquals("×2.0倍领取八门豆", dialog.bindRewardVideo(multiply).text(R.id.sixth_text_view).text.toString())
        // A null video config hides the offer text.
        assertEquals(View.GONE, dialog.bindRewardVideo(null).text(R.id.sixth_text_view).visibility)
        assertEquals(activity.getString(R.string.weekly_monthly_card_completed),
            dialog.setMonthlyCardStatus(5, 2).text(R.id.third_text_view).text.toString())
    }

    /**
     * Shorthand for the dialog's TextView lookups by id.
     */
    private fun RewardVideoDialog.text(id: Int) = findViewById<TextView>(id)
}
