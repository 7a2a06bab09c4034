package app.dialog

import android.app.Activity
import android.widget.TextView
import app.adapter2.RewardDetailsAdapter
import app.dialog3.RewardDetailsDialog
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsItem
import com.torvenix.zhekougame.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 推荐评分弹窗（选星级去发表评论）与奖励明细弹窗（按日期分组的奖励）。 */
@RunWith(RobolectricTestRunner::class)
class RecommendAndRewardDialogsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aRatingOpensTheCommentPageWithItsStars() {
        val pop = RecommendPopBean().apply { appInfo = AppInfoEntity(); averageScore = "8.6"; text = "好玩" }
        val dialog = RecommendPopDialog(activity, pop)
        dialog.show()
        assertEquals("8.6", dialog.findViewById<TextView>(R.id.tv_game_score).text.toString())

        dialog.binding.radioGroup.check(R.id.rb_wonderful)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PostCommentActivity::class.java.name, started.component!!.className)
        assertEquals(4f, started.getFloatExtra("starStep", 0f))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rewardDetailsGroupTheRewardsUnderTheirDate() {
        fun reward(text: String) = RewardDetailsItem().apply { rewardText = text }
        val details = listOf(
            RewardDetailsEntity().apply { completeDate = "2024-05-01"; rewardList = listOf(reward("金币x10"), reward("代金券")) },
            RewardDetailsEntity().apply { completeDate = "2024-05-02" },
        )
        val dialog = RewardDetailsDialog.create(activity, true, details)
        dialog.show()
        val rows = dialog.binding!!.rewardList.adapter as RewardDetailsAdapter
        // A date heads its rewards; a date without a reward list shows only its header.
        assertEquals(listOf("2024-05-01", null, null, "2024-05-02"), rows.data.map { it.header })
        assertEquals("代金券", rows.data[2].rewardItem!!.rewardText)

        dialog.binding!!.closeImage.performClick()
        assertFalse(dialog.isShowing)
    }
}
