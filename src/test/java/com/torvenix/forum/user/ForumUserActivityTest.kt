/*
 * Drives the forum user page through Robolectric against a local back end that reads its answers
 * from JSON files in one copied data folder. The back end is started once for the class and
 * stopped after it. Each test rewrites the answer files it needs with answer or user and sets the
 * signed-in id in SystemUserCache. It then opens the page, either through the app's own path or
 * directly with a byUserId extra, and waits for userData before checking views. Whether byUserId
 * equals the signed-in id decides the case: a follow button for others, draft and publish entries
 * on one's own page.
 */
package com.torvenix.forum.user

import android.view.View
import android.widget.TextView
import app.download3.SystemUserCache
import app.modules.forum.event.UserFollowEvent
import com.pellanix.forum.ui.BoradDetailActivity
import com.pellanix.forum.ui.BoradInfosActivity
import com.pellanix.forum.ui.DressUpActivity
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.forum.user.earnings.ui.activity.EarningsActivity
import com.torvenix.forum.user.ui.activity.ForumUserActivity
import com.torvenix.forum.user.ui.activity.MyDraftActivity
import com.torvenix.forum.user.ui.activity.ToBePublishedActivity
import com.torvenix.gamevideo.bean.GVAuditBean
import app.modules.video.ui.draft.fragment.VideoDraftFragment
import com.torvenix.gamevideo.bean.VideoUploadBean
import com.torvenix.pellanix.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.mineMenu
import start.StartSupport.mineTab
import start.StartSupport.open
import start.StartSupport.tapRow
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * A forum user's page as the program opens it: the mine tab's 意见反馈 board, its introduction, a
 * moderator's name. Then the page's rules: following and unfollowing, and the user's own page
 * with its draft count from the local database, its draft box, the videos waiting for audit,
 * its income page and its dress-up row (an ARouter route).
 */
@RunWith(RobolectricTestRunner::class)
class ForumUserActivityTest {

    companion object {
        /**
         * Copied once for the class; every answer file the tests write lands here. A later test
         * therefore sees what an earlier one wrote unless it writes that file again.
         */
        private val dir: File = StartSupport.copyOfStartData("forum-user")

        /**
         * Runs before any test, so the pages' requests have a back end to reach for the whole
         * class.
         */
        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Writes dir/<path>.json, creating missing folders and replacing any earlier answer for that
     * path. This lets a test change an answer between two taps, as the follow test does.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * User info answer for one user with the given id and follow state. It has 15000 praises, 4
     * follows, counts 3, 5 and 7 for the three tabs, and one title entry, which are the numbers
     * the first test checks.
     */
    private fun user(id: String, followState: Int) = answer("forum/user_info", """{"state":"1","msg":"","data":{
        "user_id":"$id","user_nick":"版主甲","follow_state":$followState,"dou_num":8,"praise_num":15000,
        "follow_num":4,"by_follow_num":9,"release_num":3,"like_num":5,"reply_num":7,"title_list":[{"url":""}]}}""")

    /**
     * Reads the text of the tab at index from the page's navigator adapter; the cast needs that
     * adapter's title views to be TextViews.
     */
    private fun title(page: ForumUserActivity, index: Int) =
        (page.navigatorAdapter.getPagerTitleView(index) as TextView).text.toString()

    @Test
    fun aModeratorsNameOnTheBoardIntroductionOpensTheirPage() {
        // Answers for the board screen reached from the mine menu. The topic list is empty, and
        // board_infos supplies the single moderator, id 77, whose name is tapped below.
        answer("forum/forum_info", """{"data":{"b_forum":{"id":"1354","forum_name":"意见反馈",
            "forum_all_speak_num":"2","forum_introduction":"有问题来这里"},"class_list":[]}}""")
        answer("forum/topic_list", """{"state":"1","msg":"","data":{"size":0,"data":[]}}""")
        answer("forum/board_infos", """{"state":1,"msg":"","data":{"forum_name":"意见反馈","forum_all_speak_num":"2",
            "forum_introduction":"有问题来这里","list_moderator":[{"bamen_user_id":77,"user_nick":"版主甲","post_num":"12"}]}}""")
        user("77", 0)
        answer("video/follow", """{"state":"1","msg":"","data":"2"}""")
        // Signed in as 5, so the page for 77 belongs to someone else: follow button shown, draft
        // entry hidden.
        SystemUserCache.setUserId(5)
        SystemUserCache.setLoginStatus(true)
        val main = mainScreen()
        tapRow(mineMenu(mineTab(main)), main.getString(R.string.feedback))
        val board = open(main, BoradDetailActivity::class.java)
        // The header has no click listener until the board info has loaded, so the test waits for
        // one instead of tapping at once.
        assertTrue(waitFor { board.mRl_boradInfo.hasOnClickListeners() })
        board.mRl_boradInfo.performClick()
        val infos = open(board, BoradInfosActivity::class.java)
        assertTrue(waitFor { infos.mInfos.childCount == 1 })
        infos.adminName.performClick()

        val page = open(infos, ForumUserActivity::class.java)
        assertTrue(waitFor { page.userData != null })
        assertEquals("77", page.byUserId)
        assertEquals("版主甲", page.collapsingToolbar.title.toString())
        // 15000 praises show as 1.5w, that is 15000 divided by 10000.
        assertEquals("1.5w", page.tvPraiseNum.text.toString())
        assertEquals("4", page.tvConcernsNum.text.toString())
        // Each tab title puts its count from the answer in parentheses: release 3, like 5, reply
        // 7.
        assertEquals(listOf("发布(3)", "喜欢(5)", "回复(7)"), (0..2).map { title(page, it) })
        // The one entry in title_list gives exactly one child in the label container.
        assertEquals(1, page.llLabelContainer.childCount)
        // Someone else's page: follow, but no draft or to-be-published entries.
        assertEquals(View.VISIBLE, page.btnFollow.visibility)
        assertEquals("+ 关注", page.btnFollow.text.toString())
        assertEquals(View.GONE, page.flDraft.visibility)

        // Following answers "2": the two follow each other now.
        page.btnFollow.performClick()
        // The follow answer's data "2" becomes the new follow_state, and the button text is set
        // from it.
        assertTrue(waitFor { page.userData.follow_state == 2 })
        assertEquals("相互关注", page.btnFollow.text.toString())
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDressUpRowOpensTheDressUpScreenByRoute() {
        // User 5 on their own page. The dress-up row is the label container, and the route it
        // fires must start DressUpActivity, which is ready once its headUrl reads frame1.png.
        user("5", 0)
        SystemUserCache.setUserId(5)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ForumUserActivity::class.java)
            .putExtra("byUserId", "5")
        val page = Robolectric.buildActivity(ForumUserActivity::class.java, intent).setup().get()
        assertTrue(waitFor { page.userData != null })
        page.llLabelContainer.performClick()
        val dressUp = open(page, DressUpActivity::class.java)
        assertTrue(waitFor { dressUp.headUrl == "frame1.png" })
    }

    /**
     * Records the followState of each UserFollowEvent posted on the default EventBus while
     * registered. The test registers it before opening the page and unregisters it at the end, so
     * later tests don't feed it.
     */
    class FollowEvents {
        val states = mutableListOf<Int>()

        @Subscribe
        fun on(event: UserFollowEvent) {
            states += event.followState
        }
    }

    @Test
    fun aRefusedFollowChangesNothingAndUnfollowingTellsTheUserList() {
        // User 78 is already followed (state 1), so the button shows the followed text before any
        // tap; jump_source 301 is passed as given.
        user("78", 1)
        SystemUserCache.setUserId(5)
        val events = FollowEvents().also { EventBus.getDefault().register(it) }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ForumUserActivity::class.java)
            .putExtra("byUserId", "78").putExtra("jump_source", 301)
        val page = Robolectric.buildActivity(ForumUserActivity::class.java, intent).setup().get()
        assertTrue(waitFor { page.userData != null })
        assertEquals("已关注", page.btnFollow.text.toString())

        // A refused answer (state 0): follow_state must stay 1 and no event may be posted.
        answer("video/follow", """{"state":"0","msg":"操作频繁","data":null}""")
        page.btnFollow.performClick()
        // A refused answer has nothing to wait for, so the loop idles the main looper twenty
        // times, 50 ms apart, about one second, before checking that nothing changed.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) } // the answer comes and is let go
        assertEquals(1, page.userData.follow_state)
        assertEquals(emptyList<Int>(), events.states)

        // An unfollow answered with data "0" moves the state from 1 to 0, restores the follow text
        // and posts exactly one event carrying 0.
        answer("video/follow", """{"state":"1","msg":"","data":"0"}""")
        Thread.sleep(1100) // the button takes one tap a second
        page.btnFollow.performClick()
        assertTrue(waitFor { page.userData.follow_state == 0 })
        assertEquals("+ 关注", page.btnFollow.text.toString())
        assertEquals(listOf(0), events.states)
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun theUsersOwnPageCountsTheirDraftsAndOpensTheirIncome() {
        user("5", 0)
        SystemUserCache.setUserId(5)
        val dao = BamenDBManager.getInstance().daoSession.videoUploadBeanDao
        // Four uploads: two drafts of user 5, one non-draft of 5 and one draft of 6. Only the
        // first two are user 5's drafts, so the badge must read 2.
        listOf(5L to true, 5L to true, 5L to false, 6L to true).forEach { (owner, draft) ->
            dao.insert(VideoUploadBean().apply { userId = owner; isDraft = draft })
        }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ForumUserActivity::class.java)
            .putExtra("byUserId", "5")
        val page = Robolectric.buildActivity(ForumUserActivity::class.java, intent).setup().get()
        assertTrue(waitFor { page.userData != null })
        // byUserId 5 equals the signed-in id, so this is the own page: follow button gone, draft
        // entry shown.
        assertEquals(View.GONE, page.btnFollow.visibility)
        assertEquals(View.VISIBLE, page.flDraft.visibility)
        assertEquals("2", page.tvDraftNum.text.toString())
        assertEquals(View.VISIBLE, page.tvDraftNum.visibility)

        // The draft entry opens the draft box with its drafts page.
        page.flDraft.performClick()
        val drafts = open(page, MyDraftActivity::class.java)
        // The draft box must host VideoDraftFragment in its fragment_contnet container.
        assertTrue(drafts.supportFragmentManager.findFragmentById(R.id.fragment_contnet) is VideoDraftFragment)

        // The to-be-published entry lists the videos in audit; a refused one goes back to the
        // release screen to be sent again, one still in audit does nothing.
        answer("video/to_be_published", """{"state":"1","msg":"","data":[
            {"forum_id":"3","forum_name":"攻略","target_id":"41","title":"通关录像","audit_state":"1","video_data":{}},
            {"forum_id":"3","forum_name":"攻略","target_id":"42","title":"首杀","audit_state":"3","audit_explain":"画面不清",
            "video_data":{"img_url":"","video_url":"v.mp4"}}]}""")
        page.flPublish.performClick()
        val waiting = open(page, ToBePublishedActivity::class.java)
        assertTrue(waitFor { waiting.adapter.data.size == 2 })
        // Row 0 has audit_state 1 and must start nothing. Row 1 has audit_state 3 and starts the
        // release screen with video_release 2 and the audit bean for target 42.
        waiting.onItemClick(waiting.adapter, waiting.recyclerView, 0)
        assertEquals(null, shadowOf(waiting).nextStartedActivity)
        waiting.onItemClick(waiting.adapter, waiting.recyclerView, 1)
        val release = shadowOf(waiting).nextStartedActivity
        // The release screen is matched by class name, since the test only reads the started
        // intent and never builds that activity.
        assertEquals("com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity", release.component!!.className)
        assertEquals(2, release.getIntExtra("video_release", 0))
        assertEquals(42, (release.getSerializableExtra("object") as GVAuditBean).targetId)

        // The bean count opens the income page on the user's own page: the tab on screen shows
        // its total, and a total the answer leaves out shows 0.
        answer("video/earnings", """{"state":"1","msg":"","data":{"video_profit_dou":"120"}}""")
        page.tvCoinNum.performClick()
        val earnings = open(page, EarningsActivity::class.java)
        // videoProfit is set once the earnings answer is read, so waiting on it ensures the total
        // text has been filled.
        assertTrue(waitFor { earnings.videoProfit != null })
        assertEquals("120", earnings.totalText.text.toString())
        earnings.viewPager.currentItem = 1
        assertEquals("0", earnings.totalText.text.toString())
    }
}
