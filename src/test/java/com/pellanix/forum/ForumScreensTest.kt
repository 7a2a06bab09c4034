/*
 * Runs the forum's standalone screens under Robolectric against a local stub server, which
 * `StubServer.start` serves from one temporary directory. Each test first writes the JSON answers
 * it needs with `answer`, then builds the activity through `open`. It then pumps the main looper
 * with `idleUntil` until the view or adapter state it expects shows up, and asserts on fields,
 * toasts, dialogs and started intents. The server, its port and the API domain property are shared
 * by every test in the class, so an answer file written by one test stays for the next unless it
 * is overwritten or deleted.
 */
package com.pellanix.forum

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.base.BaseApplication
import app.config2.AppConfig
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellanix.forum.ui.AddAppActivity
import com.pellanix.forum.ui.BmVowActivity
import com.pellanix.forum.ui.BoradInfosActivity
import com.pellanix.forum.ui.ComplaintActivity
import com.pellanix.forum.ui.RewardRecordActivity
import com.pellanix.forum.ui.SectionListActivity
import com.pellanix.forum.ui.TopicActivityForum
import com.pellanix.forum.ui.fragment.SearchAppsFragment
import com.torvenix.pellanix.forum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import ui.paging.LoadMoreAdapter
import java.io.File
import java.nio.file.Files

/**
 * The forum's screens that stand on their own: a post's reward records (paged), the complaint
 * form, the board list that opens a board, a board's introduction with its moderators, and the
 * wish (许愿) form, and the game picker that adds a game to a post.
 */
@RunWith(RobolectricTestRunner::class)
class ForumScreensTest {

    companion object {
        // The API domain's Retrofit is built once per process, so one stand-in serves the class.
        private val dir: File by lazy { Files.createTempDirectory("forum").toFile() }
        /**
         * Zero means the server has not been started yet in this process; passing 0 to
         * `StubServer.start` asks it for a port, and the one it returns is kept here.
         */
        private var port = 0
    }

    /**
     * Writes `json` to `<dir>/<path>.json`, creating parent folders first. It overwrites any
     * earlier answer for the same path, including one left by another test.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    /**
     * Runs pending main-looper work, then checks `done`, up to 800 rounds with 25 ms sleeps
     * between them (about 20 s). On timeout it returns without failing, so the assertions after
     * each call are what report a miss.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        // Both application holders are set before every test, ahead of any activity being built.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // The server is started and `settings.API_DOMAIN` is pointed at it only once; later tests
        // find a non-zero port and skip this block.
        if (port == 0) {
            port = StubServer.start(0, dir)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    /**
     * `setup()` drives the activity through create, start and resume, so requests made from those
     * callbacks are already under way when this returns.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent.() -> Unit): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(intent)).setup().get()

    /**
     * Each nickname becomes one record with 50 and the same words. For example, `rewards("小鱼",
     * "阿木")` writes a two-record array, while `rewards()` writes an empty `records` array, which
     * the list reads as "no more pages".
     */
    private fun rewards(vararg nicks: String) = answer("forum/reward_records",
        """{"state":"1","msg":"","data":{"records":[${nicks.joinToString(",") { """{"user_nick":"$it","bamen_dou_num":50,"reward_words":"加油"}""" }}]}}""")

    @Test
    fun rewardRecordsListThePageAndStopWhenNoMoreCome() {
        rewards("小鱼", "阿木")
        val activity = open(RewardRecordActivity::class.java) {
            putExtra("b_foreign_id", "301"); putExtra("reward_type", "1"); putExtra("reward_user_id", "9")
        }
        // The first page's answer has been read once it waits on the main looper; the next page
        // (asked for when the footer shows) is answered empty: the list keeps its rows and ends.
        for (i in 0 until 800) if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(25) else break
        // The empty page is written only after the first answer was read. Writing it earlier would
        // make the first page empty too.
        rewards()
        idleUntil { activity.rewardAdapter.data.size == 2 }
        assertEquals(listOf("小鱼", "阿木"), activity.rewardAdapter.data.map { it.user_nick })
        idleUntil { activity.loadMoreAdapter.loadState == LoadMoreAdapter.LOAD_END_STATE }
        assertEquals(LoadMoreAdapter.LOAD_END_STATE, activity.loadMoreAdapter.loadState)
        assertEquals(2, activity.rewardAdapter.data.size)
        // Once the footer reports the end, no request is still marked as running.
        assertFalse(activity.loading)
    }

    @Test
    fun aRetryAfterAFailedLaterPageShowsTheFirstPageOnce() {
        // Ten rows fill the first page, so position 10 (just past them) is where the footer sits
        // when it is scrolled to.
        rewards(*Array(10) { "玩家$it" })
        val activity = open(RewardRecordActivity::class.java) { putExtra("b_foreign_id", "303") }
        idleUntil { activity.rewardAdapter.data.size == 10 }
        // The next page (asked for when the footer comes into view) fails: the retry panel shows.
        File(dir, "forum/reward_records.json").delete()
        activity.mRecyclview.scrollToPosition(10)
        idleUntil { activity.loadlose.visibility == View.VISIBLE }

        // The retry asks for the first page again, which now holds two rows: they replace the list.
        rewards("小鱼", "阿木")
        activity.loadlose.performClick()
        idleUntil { activity.content.visibility == View.VISIBLE }
        // Exactly these two names, so the retried first page neither keeps the earlier ten rows
        // nor shows the new two twice.
        assertEquals(listOf("小鱼", "阿木"), activity.rewardAdapter.data.map { it.user_nick })
    }

    @Test
    fun aFailedFirstPageShowsTheRetryPanel() {
        // Deleted before the activity opens, because a file left by an earlier test in this class
        // would otherwise answer the first request.
        File(dir, "forum/reward_records.json").delete()
        val activity = open(RewardRecordActivity::class.java) { putExtra("b_foreign_id", "302") }
        idleUntil { activity.loadlose.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.loadlose.visibility)
        assertEquals(View.GONE, activity.content.visibility)
        assertEquals(View.GONE, activity.offline.visibility)
    }

    private fun complaintTarget() = answer("forum/complaint_info",
        """{"state":1,"msg":"","data":{"userId":"7","nickname":"小鱼","headUrl":"","postContent":"帖子内容",
            "imgList":[],"reasonList":[{"id":1,"content":"广告"},{"id":2,"content":"辱骂"}]}}""")

    /**
     * Waits until both reasons from `complaintTarget` are in the adapter, so callers can click
     * rows and submit right away.
     */
    private fun openComplaint(): ComplaintActivity {
        val activity = open(ComplaintActivity::class.java) { putExtra("flag", "0"); putExtra("b_id", "55") }
        idleUntil { activity.reasonAdapter.data.size == 2 }
        return activity
    }

    @Test
    fun complaintShowsTheTargetAndSendsTheChosenReason() {
        complaintTarget()
        answer("forum/complaint_submit", """{"state":1,"msg":"ok"}""")
        val activity = openComplaint()
        assertEquals("小鱼", activity.mIvComplaintNick.text.toString())
        assertEquals("帖子内容", activity.mIvComplaintContent.text.toString())
        // With no click yet, the first reason starts out checked.
        assertTrue(activity.reasonList[0].isChecked)

        // Tapping the second row moves the single check from reason 1 to reason 2.
        activity.mRvComplaintList.getChildAt(1).performClick()
        assertFalse(activity.reasonList[0].isChecked)
        assertTrue(activity.reasonList[1].isChecked)

        activity.actionBar.rightTitle!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The submitted reason is the checked row's values: id 2 and content "辱骂" from the second
        // `reasonList` entry.
        assertEquals(2, activity.reasonId)
        assertEquals("辱骂", activity.reasonContent)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRefusedComplaintShowsTheServersMessage() {
        complaintTarget()
        // A `state` of 0 marks the submit as refused; the message below is read from this answer's
        // `msg`.
        answer("forum/complaint_submit", """{"state":0,"msg":"请勿重复投诉"}""")
        val activity = openComplaint()
        activity.actionBar.rightTitle!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请勿重复投诉", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun boardListShowsTheBoardsAndOpensOne() {
        answer("forum/section_list", """{"state":"1","msg":"","data":{"spanCount":2,"sections":[
            {"id":"11","forum_name":"攻略","forum_all_speak_num":"8","forum_introduction":"攻略讨论"},
            {"id":"12","forum_name":"闲聊","forum_all_speak_num":"3","forum_introduction":"随便聊"}]}}""")
        val activity = open(SectionListActivity::class.java) {
            putExtra("b_forum_aggregate_id", "5"); putExtra("b_forum_aggregate_name", "社区")
        }
        // Waits for laid-out child rows, not just adapter items, so the click below has a view to
        // hit.
        idleUntil { activity.forum_recycle.childCount == 2 }
        assertEquals(listOf("攻略", "闲聊"), activity.sectionListAdapter.items.map { it.forum_name })

        // The second row opens its board; its `id` and `forum_name` from the answer become the
        // `forumId` and `forumName` extras.
        activity.forum_recycle.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals("com.pellanix.forum.ui.BoradDetailActivity", started.component!!.className)
        assertEquals("12", started.getStringExtra("forumId"))
        assertEquals("闲聊", started.getStringExtra("forumName"))
    }

    @Test
    fun boardIntroductionShowsTheBoardAndOpensAModerator() {
        answer("forum/board_infos", """{"state":1,"msg":"","data":{"forum_name":"攻略","forum_all_speak_num":"8",
            "forum_introduction":"攻略讨论","list_moderator":[{"bamen_user_id":77,"user_nick":"版主甲","post_num":"12"}]}}""")
        val activity = open(BoradInfosActivity::class.java) { putExtra("b_forum_id", "11") }
        // One child for the one entry in `list_moderator`.
        idleUntil { activity.mInfos.childCount == 1 }
        assertEquals("攻略", activity.mTv_Name.text.toString())
        assertEquals(View.VISIBLE, activity.mFl_content.visibility)
        assertEquals("版主甲", activity.adminName.text.toString())

        activity.adminName.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.torvenix.forum.user.ui.activity.ForumUserActivity", started.component!!.className)
        // The moderator's numeric `bamen_user_id` 77 reaches the started screen as the string
        // "77".
        assertEquals("77", started.getStringExtra("byUserId"))
    }

    @Test
    fun aRefusedBoardShowsTheLoadFailedPanel() {
        // A `state` of 0 with null data leaves the content hidden and shows the load-failed panel.
        answer("forum/board_infos", """{"state":0,"msg":"版块不存在","data":null}""")
        val activity = open(BoradInfosActivity::class.java) { putExtra("b_forum_id", "404") }
        idleUntil { activity.loadlose.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.loadlose.visibility)
        assertEquals(View.GONE, activity.mFl_content.visibility)
    }

    /**
     * Writes two categories and one pinned note, then waits until the form has made a radio button
     * for each category and a row for the note.
     */
    private fun openWishForm(): BmVowActivity {
        answer("forum/class_list", """{"state":"1","msg":"","data":[{"class_id":"31","class_name":"求游戏"},
            {"class_id":"32","class_name":"求资源"}]}""")
        answer("forum/sticky_notes", """{"state":"1","msg":"","data":[{"id":900,"post_name":"许愿须知"}]}""")
        val activity = open(BmVowActivity::class.java) {}
        idleUntil { activity.radioGroup.childCount == 2 && activity.stickyNotes.childCount == 1 }
        return activity
    }

    @Test
    fun wishFormShowsTheCategoriesAndSendsTheWish() {
        answer("forum/vow", """{"state":"1","msg":"ok"}""")
        val activity = openWishForm()
        assertEquals(View.VISIBLE, activity.linearVowNotice.visibility)

        activity.etGameName.setText("星之旅")
        // The radio buttons carry the `class_id` numbers as their view ids, so checking 32 picks
        // "求资源" and sets `classId` to "32".
        activity.radioGroup.check(32)
        activity.btnSubmit.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("32", activity.classId)
        assertTrue(activity.isFinishing)
        // The toast text comes from the app, not from the answer's `msg` of "ok".
        assertEquals("您的许愿已提交，会由海量社区玩家为您提供资源~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPinnedNoteOpensItsPostByRoute() {
        val activity = openWishForm()
        activity.stickyNotes.getChildAt(0).performClick()
        val post = StartSupport.open(activity, TopicActivityForum::class.java)
        // The note's numeric `id` 900 arrives as the string extra "900".
        assertEquals("900", post.intent.getStringExtra("topicId"))
    }

    @Test
    fun aWishWithoutACategoryIsNotSent() {
        val activity = openWishForm()
        activity.etGameName.setText("星之旅")
        // No radio button is checked, so the form stops at its own check with a toast and stays
        // open.
        activity.btnSubmit.performClick()
        assertEquals("请选择许愿内容类型", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun addGameSearchesTheTypedNameAndHandsThePickedGameBack() {
        answer("forum/search_apps", """{"state":"1","msg":"","data":[{"id":501,"name":"星之旅"},{"id":502,"name":"星海"}]}""")
        val activity = open(AddAppActivity::class.java) {}
        // Typing alone starts the search; no button is pressed.
        activity.mEt_Search.setText("星")
        var fragment: SearchAppsFragment? = null
        idleUntil {
            // The results fragment is looked up on every round, because it is placed in
            // `fl_addapps` only after the typed text is handled.
            fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_addapps) as? SearchAppsFragment
            fragment?.resultAdapter?.itemCount == 2
        }
        // The fragment's root view is the result list itself.
        val list = fragment!!.view as RecyclerView
        idleUntil { list.childCount == 2 }

        list.getChildAt(1).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Picking the second result hands back its numeric id 502 as the string "502", together
        // with its name.
        assertEquals("502", shadowOf(activity).resultIntent.getStringExtra("app_id"))
        assertEquals("星海", shadowOf(activity).resultIntent.getStringExtra("app_name"))
    }
}
