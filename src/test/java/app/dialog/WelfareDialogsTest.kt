/*
 * Drives three dialogs on an Activity built fresh for each test instance. Their tap handlers share
 * a 400 ms throttle measured in real time, so the helper sleeps 450 ms before taps. The rating
 * dialog launches the comment page as soon as a star option is checked. The reward details dialog
 * flattens dated entries into header and reward rows. The application dialog checks its form field
 * by field before handing a map to its callback.
 */
package app.dialog

import android.app.Activity
import android.widget.TextView
import app.adapter2.RewardDetailsAdapter
import app.dialog2.ActivityApplicationDialog
import app.dialog3.RewardDetailsDialog
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsItem
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import com.torvenix.zhekougame.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 推荐评分弹窗（选星级去发表评论）、奖励明细弹窗（按日期分组的奖励）与活动申请弹窗（角色信息的填写）。 */
@RunWith(RobolectricTestRunner::class)
class WelfareDialogsTest {

    /**
     * Built in the field initializer, so every test method gets a new activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Throttled taps share one last-tap time, in real time: wait out its 400 ms before a tap. */
    private fun pastTheClickThrottle() = Thread.sleep(450)

    @Test
    fun aRatingOpensTheCommentPageWithItsStars() {
        val pop = RecommendPopBean().apply { appInfo = AppInfoEntity(); averageScore = "8.6"; text = "好玩" }
        val dialog = RecommendPopDialog(activity, pop)
        dialog.show()
        assertEquals("8.6", dialog.findViewById<TextView>(R.id.tv_game_score).text.toString())

        // Checking the radio button alone triggers the launch. rb_wonderful carries starStep 4,
        // and the dialog dismisses.
        dialog.binding.radioGroup.check(R.id.rb_wonderful)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PostCommentActivity::class.java.name, started.component!!.className)
        assertEquals(4f, started.getFloatExtra("starStep", 0f))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rewardDetailsGroupTheRewardsUnderTheirDate() {
        fun reward(text: String) = RewardDetailsItem().apply { rewardText = text }
        // Two entries: the first with two rewards, the second with none.
        val details = listOf(
            RewardDetailsEntity().apply { completeDate = "2024-05-01"; rewardList = listOf(reward("金币x10"), reward("代金券")) },
            RewardDetailsEntity().apply { completeDate = "2024-05-02" },
        )
        val dialog = RewardDetailsDialog.create(activity, true, details)
        dialog.show()
        val rows = dialog.binding!!.rewardList.adapter as RewardDetailsAdapter
        // A date heads its rewards; a date without a reward list shows only its header.
        assertEquals(listOf("2024-05-01", null, null, "2024-05-02"), rows.data.map { it.header })
        // Rows run header, reward, reward, header, so index 2 is the second reward of the first
        // date.
        assertEquals("代金券", rows.data[2].rewardItem!!.rewardText)

        pastTheClickThrottle()
        dialog.binding!!.closeImage.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rewardDetailsTitleFieldHoldsTheTitleAndIKnowCloses() {
        val dialog = RewardDetailsDialog.create(activity, true, listOf(RewardDetailsEntity().apply { completeDate = "2024-05-01" }))
        dialog.show()
        // titleText is bound to tv_version_title.
        assertEquals(R.id.tv_version_title, dialog.binding!!.titleText.id)
        pastTheClickThrottle()
        dialog.findViewById<TextView>(R.id.tv_i_know).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theApplicationAsksForTheFirstEmptyFieldAndSendsAFilledForm() {
        var sent: Map<String, Any>? = null
        val role = GameCharacterInformationBean().apply { roleName = "剑客"; roleId = "1001"; serviceName = "一区" }
        val dialog = ActivityApplicationDialog.create(activity, role) { sent = it }
        dialog.show()
        // Lets main-looper work queued by show finish before the form is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pastTheClickThrottle()
        val form = dialog.binding!!
        // The character's saved values fill the form; the contact is still empty.
        assertEquals("剑客", form.etPhone.text.toString())
        form.btnConfirm.performClick()
        // The first empty field is the contact, so the toast asks for a QQ number and the callback
        // is not called.
        assertEquals("请填写QQ号码", ShadowToast.getTextOfLatestToast())
        assertNull(sent)

        // Filling etName supplies the contact. The map then carries the role's three saved values
        // plus this one under contactInformation.
        form.etName.setText("12345")
        pastTheClickThrottle()
        form.btnConfirm.performClick()
        assertEquals(listOf("剑客", "1001", "一区", "12345"),
            listOf("roleName", "roleId", "serviceName", "contactInformation").map { sent!![it] })
    }
}
