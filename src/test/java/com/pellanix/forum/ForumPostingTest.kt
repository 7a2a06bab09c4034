/*
 * Exercises the post screen and the screens it opens under Robolectric: the reward dialog, a
 * comment's replies, the reply composer, and the new-post composer with its pickers. Each test
 * first writes JSON answers into a class-wide data directory and then builds the screen. openPost
 * writes a post with one comment and waits until that comment's row has been laid out.
 * rewardDialog writes a five-tier reward answer and opens the dialog directly, with the poster's
 * state as an extra. composer opens the new-post screen for board 11. The reply table of the local
 * database is emptied before every test.
 */
package com.pellanix.forum

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.lib.base.view.dialog.TipDialog
import com.pellanix.forum.ui.AddDiscussActivity
import com.pellanix.forum.ui.AddPostActivity
import com.pellanix.forum.ui.CommentDetailActivity
import com.pellanix.forum.ui.ReplyAddPostActivity
import com.pellanix.forum.ui.ReplyAddUserActivity
import com.pellanix.forum.ui.RewardDialogActivity
import com.pellanix.forum.ui.TopicActivityForum
import com.pellanix.greendaolib.bean.AuditImage
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.forum.R
import com.torvenix.pellanix.forum.bean.AddUserBean
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.open
import start.StartSupport.tapRow
import stubserver.StubServer
import java.io.File

/**
 * What the post screen opens: the reward dialog (its button, after the real-name check), a
 * comment's replies (tapping the comment) and the reply composer, with their data from the
 * stand-in; then their rules: the reward's limits, an empty or failed reply list, an empty reply,
 * and the new-post composer (which the board opens) refusing a post without title, with the post
 * and user pickers it opens.
 */
@RunWith(RobolectricTestRunner::class)
class ForumPostingTest {

    /**
     * One directory and one server serve the whole class, so an answer written by one test stays
     * for the next unless it is rewritten.
     */
    companion object {
        private val dir: File = StartSupport.copyOfStartData("forum-posting")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Empties only the reply table; rows in the image table, such as the one the draft-image test
     * inserts, stay in place.
     */
    @Before
    fun noDrafts() = BamenDBManager.getInstance().daoSession.auditReplyTableDao.deleteAll()

    /**
     * Always writes, creating forum/ and any other parent folders first; the path gets .json
     * added.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    private fun openPost(): TopicActivityForum {
        // The detail has two groups: the first carries the header fields, including user_state and
        // the author id, and the second carries the content. The single comment gives the wait
        // below a row to find.
        answer("forum/topic_detail", """{"state":"1","msg":"","data":{"groups":[{"topics":[{"id":"302",
            "post_name":"建议加个夜间模式","user_nick":"玩家1","b_forum_id":"1354","b_forum_name":"意见反馈","upvote_num":2,
            "comment_num":"1","upvote_state":"0","follow_state":"0","audit_state":"0","collection":"0","bamen_user_id":"77",
            "user_state":"0"}]},{"topics":[{"id":"302","post_content":"晚上看着太亮了"}]}]}}""")
        answer("forum/comment_list", """{"state":"1","msg":"","data":{"comments":[
            {"id":"c1","user_nick":"玩家2","comment_content":"同意"}],"size":1,"total":"1","position":0,"next_offset":0}}""")
        // Built directly with topicId 302, the id the detail answer uses.
        val topic = Robolectric.buildActivity(TopicActivityForum::class.java,
            Intent(RuntimeEnvironment.getApplication(), TopicActivityForum::class.java).putExtra("topicId", "302")).setup().get()
        // The list is laid out again on every poll, because a row exists as a child only after
        // layout; finding the comment's text means both requests have been answered.
        assertTrue(waitFor { find(laidOut(topic), "同意") != null })
        return topic
    }

    /**
     * A fixed width and a tall AT_MOST height let every row of the short post list be laid out at
     * once.
     */
    private fun laidOut(topic: TopicActivityForum): RecyclerView = topic.forum_recycle.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Depth-first search for the first TextView whose full text equals text.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Five tiers of 1, 5, 10, 20 and 30, with a cap (max_dou) of 50 and a balance of 100. The
     * tests read the first tier's words back as the input hint, and the single reward record as
     * one row.
     */
    private fun rewardInfo() = answer("forum/reward_info", """{"state":1,"msg":"","data":{
        "userCenterData":{"ba_men_id":"77","user_nick":"玩家1"},"reward_user_num":3,"lastBamenDouNum":100,"max_dou":50,
        "list_b_reward_default_dou":[{"dou_num":1,"min_num":1,"max_num":5,"default_words":"谢谢分享"},
        {"dou_num":5,"min_num":5,"max_num":10,"default_words":"写得好"},{"dou_num":10,"min_num":10,"max_num":20,"default_words":"厉害"},
        {"dou_num":20,"min_num":20,"max_num":30,"default_words":"太棒了"},{"dou_num":30,"min_num":30,"max_num":50,"default_words":"大佬"}],
        "list_Show_reward_record_short":[{"user_nick":"玩家3","bamen_dou_num":5,"reward_words":"写得好"}],
        "size_list_Show_reward_record_short":1}}""")

    /**
     * Opens the dialog without the post screen. Waiting for rewardData means the reward info
     * request has been answered before any tap.
     */
    private fun rewardDialog(userState: String): RewardDialogActivity {
        rewardInfo()
        val intent = Intent(RuntimeEnvironment.getApplication(), RewardDialogActivity::class.java)
            .putExtra("b_foreign_id", "302").putExtra("reward_type", "1").putExtra("user_state", userState)
        val dialog = Robolectric.buildActivity(RewardDialogActivity::class.java, intent).setup().get()
        assertTrue(waitFor { dialog.rewardData != null })
        return dialog
    }

    @Test
    fun thePostsRewardButtonOpensTheRewardDialogAfterTheRealNameCheck() {
        // Written before the post opens, because the dialog asks for it only after the real-name
        // check.
        rewardInfo()
        val topic = openPost()
        laidOut(topic).findViewById<View>(R.id.tv_reward).performClick()
        // The reward tap first starts the real-name dialog for a result; the reward dialog follows
        // only once that result comes back.
        val check = shadowOf(topic).nextStartedActivityForResult
        assertEquals(RealAuthenticationNewDialog::class.java.name, check.intent.component!!.className)
        // The check's own extras are passed back in the result, so the post screen gets back what
        // it sent.
        shadowOf(topic).receiveResult(check.intent, Activity.RESULT_OK, Intent().putExtras(check.intent))

        val dialog = open(topic, RewardDialogActivity::class.java)
        assertTrue(waitFor { dialog.mTvRewardAdminname.text.toString() == "玩家1" })
        assertEquals("发帖作者", dialog.mTvRewardPostsign.text.toString())
        assertEquals("3人打赏", dialog.mTvRewardRewardnumb.text.toString())
        assertEquals("当前八门豆:100", dialog.mTvRewardBmbeansnumb.text.toString())
        assertEquals(listOf("1", "5", "10", "20", "30"), listOf(dialog.mRb_one, dialog.mRb_two, dialog.mRb_three,
            dialog.mRb_four, dialog.mRb_five).map { it.text.toString() })
        assertEquals("谢谢分享", dialog.mEtReward.hint.toString())
        assertEquals(1, dialog.mLlRewardList.childCount)

        // the post's user_state came in group 0 only: the reward goes out
        answer("forum/reward", """{"state":1,"msg":""}""")
        // With a state-1 reward answer, the default tier is sent and the dialog finishes with a
        // success toast.
        dialog.mBtnReward.performClick()
        assertTrue(waitFor { dialog.isFinishing })
        assertEquals("打赏成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRewardOverTheCapToOneselfOrOfNothingIsRefusedAndAGoodOneClosesTheDialog() {
        val over = rewardDialog("0")
        // 60 is over the cap of 50, so the toast names the cap.
        over.mEt_other.setText("60")
        over.mBtnReward.performClick()
        assertEquals("打赏金额不能超过：50", ShadowToast.getTextOfLatestToast())

        val nothing = rewardDialog("0")
        // A touch on the custom-amount field, with nothing typed, leaves the dialog without an
        // amount, and the tap is refused.
        nothing.mEt_other.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        nothing.mBtnReward.performClick()
        assertEquals("请选择或输入八门豆！", ShadowToast.getTextOfLatestToast())

        // user_state 1 makes the reward count as one to the user themself, so it is refused even
        // with the default tier.
        rewardDialog("1").mBtnReward.performClick()
        assertEquals("不能打赏您自己！", ShadowToast.getTextOfLatestToast())

        answer("forum/reward", """{"state":1,"msg":""}""")
        val good = rewardDialog("0")
        good.mBtnReward.performClick()
        assertTrue(waitFor { good.isFinishing })
        // A good reward finishes the dialog with result code 1003.
        assertEquals(1003, shadowOf(good).resultCode)
        assertEquals("打赏成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCommentOpensItsRepliesAndAReplyCanBeRewarded() {
        answer("forum/post_permission", """{"state":1,"msg":"","speech_state":2}""")
        // The one reply, r1, is what the reward tap below must carry as b_foreign_id.
        answer("forum/comment_detail", """{"state":"1","msg":"","data":{"comment":{"id":"c1","comment_content":"同意"},
            "list":[{"id":"r1","user_nick":"玩家4","reply_comments_content":"我也觉得","user_state":"0"}]}}""")
        val topic = openPost()
        tapRow(laidOut(topic), "同意")
        // The start from the row tap can come later than the tap, so the test waits for it before
        // building the screen.
        assertTrue(waitFor { shadowOf(topic).peekNextStartedActivity() != null })
        val detail = open(topic, CommentDetailActivity::class.java)
        assertTrue(waitFor { detail.adapter.itemCount == 1 })
        assertEquals("同意", detail.tv_post_content.text.toString())
        val list = detail.forum_recycle
        // The reply list is laid out by hand, up to 5000 high, so its first row exists to read and
        // tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.getChildAt(0)
        assertEquals("玩家4", row.findViewById<TextView>(R.id.user_nick).text.toString())
        row.findViewById<View>(R.id.iv_reward).performClick()
        val reward = shadowOf(detail).nextStartedActivity
        assertEquals(RewardDialogActivity::class.java.name, reward.component!!.className)
        // A reply's reward uses type 3, whereas the post's reward uses type 1.
        assertEquals("3", reward.getStringExtra("reward_type"))
        assertEquals("r1", reward.getStringExtra("b_foreign_id"))
    }

    @Test
    fun aCommentWithoutRepliesShowsTheEmptyPageAndAFailedOneTheRetryPage() {
        // The same intent builds both screens; only the answer written between them changes.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity::class.java).putExtra("b_comment_id", "c1")
        answer("forum/comment_detail", """{"state":"1","msg":"","data":{"comment":{"id":"c1","comment_content":"同意"},"list":[]}}""")
        val empty = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().get()
        // State 1 with an empty list shows the empty view.
        assertTrue(waitFor { empty.emptyView.visibility == View.VISIBLE })

        // State 0 with null data must show the load-failed page instead.
        answer("forum/comment_detail", """{"state":"0","msg":"评论不存在","data":null}""")
        val failed = Robolectric.buildActivity(CommentDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { failed.loadlose.visibility == View.VISIBLE })
    }

    @Test
    fun theComposerRefusesAnEmptyReplyAndSendsAWrittenOne() {
        // Both of the composer's requests, the upload limits and the send, are answered before it
        // opens.
        answer("forum/upload_limit", """{"state":"1","msg":"","data":{"imageMaxSize":2048,"gifMaxSize":4096,"limitMessage":"图片太大"}}""")
        answer("forum/comment_add", """{"state":1,"msg":""}""")
        val topic = openPost()
        // The post screen starts the reply composer, and open then builds the screen that was
        // started.
        topic.openAddPost()
        val composer = open(topic, AddPostActivity::class.java)
        // An empty content field is refused at once, so the toast can be read without waiting.
        composer.findViewById<View>(R.id.add_post_submit).performClick()
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast())

        waitFor { true } // the binder takes the next tap once the main looper has run
        composer.mContentEdit.setText("晚上确实刺眼")
        composer.findViewById<View>(R.id.add_post_submit).performClick()
        // A written reply finishes the composer with result code 1001.
        assertTrue(waitFor { composer.isFinishing })
        assertEquals(1001, shadowOf(composer).resultCode)
    }

    @Test
    fun aSentReplyKeepsTheImagesOfAnotherPostsDraft() {
        answer("forum/upload_limit", """{"state":"1","msg":"","data":{"imageMaxSize":2048,"gifMaxSize":4096,"limitMessage":"图片太大"}}""")
        answer("forum/comment_add", """{"state":1,"msg":""}""")
        val images = BamenDBManager.getInstance().daoSession.auditImageDao
        // This image row belongs to reply id 999, a different draft; noDrafts empties only the
        // reply table, so the row is still there when the test starts.
        images.insert(AuditImage().apply { auditReplyId = 999L; i_img_url = "https://img.example/draft.png" })
        val topic = openPost()
        topic.openAddPost()
        val composer = open(topic, AddPostActivity::class.java)
        composer.mContentEdit.setText("晚上确实刺眼")
        composer.findViewById<View>(R.id.add_post_submit).performClick()
        assertTrue(waitFor { composer.isFinishing })
        // Exactly one image with reply id 999 must remain after the send, so whatever the send
        // clears, this row stays.
        assertEquals(1, images.loadAll().count { it.auditReplyId == 999L })
    }

    private fun composer(): AddDiscussActivity {
        // The config answer and an empty class list let the new-post screen load for board 11, and
        // isLoadDraft false keeps any draft out.
        answer("forum/bbs_config", """{"state":"1","msg":"","data":{"maxImageSize":2048,"maxGifSize":4096,"sizeLimitTip":"图片太大"}}""")
        answer("forum/class_list", """{"state":"1","msg":"","data":[]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AddDiscussActivity::class.java)
            .putExtra("isLoadDraft", false).putExtra("forumId", "11").putExtra("forumName", "攻略")
        return Robolectric.buildActivity(AddDiscussActivity::class.java, intent).setup().get()
    }

    @Test
    fun theNewPostComposerRefusesAPostWithoutTitleAndOpensTheSentPost() {
        val refused = composer()
        refused.mContentEdit.setText("先选职业再加点")
        refused.tv_submit.performClick()
        // Content without a title is refused with a toast asking for the title.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())

        answer("forum/post_add", """{"state":1,"msg":""}""")
        // The started post screen must carry id 401, the only post in this topic-list answer.
        answer("forum/topic_list", """{"state":"1","msg":"","data":{"size":1,"data":[{"id":"401","post_name":"新手攻略"}]}}""")
        val sent = composer()
        sent.add_discuss_title.setText("新手攻略")
        sent.mContentEdit.setText("先选职业再加点")
        sent.tv_submit.performClick()
        assertTrue(waitFor { sent.isFinishing })
        val post = shadowOf(sent).nextStartedActivity
        assertEquals(TopicActivityForum::class.java.name, post.component!!.className)
        assertEquals("401", post.getStringExtra("topicId"))
    }

    @Test
    fun theCommonProblemRowAndTheRewardsBindButtonOpenTheirScreensByRoute() {
        val composer = composer()
        composer.linearCommonProblem.performClick()
        val web = open(composer, BmWebViewActivity::class.java)
        // The URL is the common-problem help page joined to the domain read from a system
        // property.
        assertEquals(System.getProperty("settings.BAMEN_H5_DOMAIN") + "bamen-h5/help/common_problem.html", web.intent.getStringExtra("url"))
        assertEquals(composer.getString(R.string.common_problem), web.intent.getStringExtra("title"))

        // A reward from an account with no phone number asks to bind one.
        answer("forum/reward", """{"state":2,"msg":"请先绑定手机"}""")
        val dialog = rewardDialog("0")
        dialog.mBtnReward.performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is TipDialog })
        (ShadowDialog.getLatestDialog() as TipDialog).rightButton.performClick()
        val bind = open(dialog, BindTelActivity::class.java)
        // The bind screen names its two fields and its bind button.
        for (word in intArrayOf(R.string.empty_tel, R.string.empty_identifying_code, R.string.bind)) {
            // Each of the three texts must be found somewhere in the bind screen's view tree.
            assertNotNull(StartSupport.find(bind.binding!!.root, bind.getString(word)))
        }
    }

    @Test
    fun theComposersPostButtonOpensThePostPickerWhichHandsBackThePickedPost() {
        // One post, id 88, for the picker to list.
        answer("forum/post_list", """{"state":"1","msg":"","data":[{"id":"88","post_name":"旧帖：职业选择"}]}""")
        val composer = composer()
        composer.iv_subject.performClick()
        val picker = open(composer, ReplyAddPostActivity::class.java)
        assertTrue(waitFor { picker.adapter.data.size == 1 })
        tapRow(picker.resultList, "旧帖：职业选择")
        // Tapping the row finishes the picker at once, so no wait is needed; the result is
        // RESULT_OK with post_id 88.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("88", shadowOf(picker).resultIntent.getStringExtra("post_id"))
    }

    @Test
    fun aRewardInfoWithoutItsAuthorStillShowsTheRewardCounts() {
        // This answer has no author, no tiers and no records; the count must still be filled in.
        answer("forum/reward_info", """{"state":1,"msg":"","data":{"reward_user_num":3,"lastBamenDouNum":100,"max_dou":50}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), RewardDialogActivity::class.java)
            .putExtra("b_foreign_id", "302").putExtra("reward_type", "1").putExtra("user_state", "0")
        val dialog = Robolectric.buildActivity(RewardDialogActivity::class.java, intent).setup().get()
        assertTrue(waitFor { dialog.mTvRewardRewardnumb.text.toString() == "3人打赏" })
    }

    @Test
    fun theComposersAtButtonOpensTheMentionPickerWhichHandsBackThePickedUsers() {
        // One user, id 5, for the picker to list.
        answer("forum/user_list", """{"state":"1","msg":"","data":[{"user_id":"5","nickname":"玩家5"}]}""")
        val composer = composer()
        composer.iv_at.performClick()
        val picker = open(composer, ReplyAddUserActivity::class.java)
        assertTrue(waitFor { picker.adapter.data.size == 1 })
        val list = picker.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The checkbox inside the first row is tapped, and the button counts one pick out of a
        // limit of five.
        list.getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        assertEquals("完成(1/5)", picker.selectCountButton.text.toString())
        picker.selectCountButton.performClick()
        assertTrue(waitFor { picker.isFinishing })
        // The picked users come back as a parcelable list under users, compared here as id and
        // name pairs.
        val users = shadowOf(picker).resultIntent.getParcelableArrayListExtra<AddUserBean>("users")!!
        assertEquals(listOf("5" to "玩家5"), users.map { it.userId to it.userName })
    }
}
