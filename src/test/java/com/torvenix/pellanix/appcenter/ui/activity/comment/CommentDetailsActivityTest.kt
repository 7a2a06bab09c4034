package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.detail.AppDetailsCommentFragment
import app.detail.CommentInputDialog
import app.detail.CommentOptionsSheet
import app.download3.SystemUserCache
import app.util.PrefsStore
import appcenter.adapter.CommentReplyAdapter
import appcenter.dialog.CommentIlluminateDialog
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The comment details, reached as the game detail reaches them: the detail's comment tab (the
 * detail opened as BmAppDetailActivityTest opens it), a comment's row, and its replies from the
 * back end's stand-in (detail-data with comment-data); and the tab's lit comment, whose tag opens
 * the light options.
 */
@RunWith(RobolectricTestRunner::class)
class CommentDetailsActivityTest {

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            data = Files.createTempDirectory("comment").toFile()
            listOf("detail-data", "comment-data").forEach {
                File(CommentDetailsActivityTest::class.java.classLoader!!.getResource(it)!!.toURI()).copyRecursively(data, overwrite = true)
            }
            StartSupport.startBackEnd(data)
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The detail [commentTab] opened, to turn it as a device does. */
    private lateinit var detailScreen: ActivityController<BmAppDetailActivity>

    /** The game's detail opened on its comment tab, and the tab's list once its comments are in. */
    private fun commentTab(): Pair<BmAppDetailActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        SystemUserCache.setToken("token")
        SystemUserCache.setLoginStatus(true)
        val intent = Intent(app, BmAppDetailActivity::class.java)
            .putExtras(Bundle().apply { putString("appId", "7"); putString("code", "comment") })
        detailScreen = Robolectric.buildActivity(BmAppDetailActivity::class.java, intent).setup()
        val detail = detailScreen.get()
        var list: RecyclerView? = null
        assertTrue(StartSupport.waitFor {
            list = detail.supportFragmentManager.fragments.filterIsInstance<AppDetailsCommentFragment>()
                .firstOrNull()?.view?.findViewById(R.id.recycler_view)
            (list?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true
        })
        return detail to list!!
    }

    /** The first comment's view [id] in the tab's [list], once it shows whole on the screen. */
    private fun firstRowShownWhole(list: RecyclerView, id: Int): View? {
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val view = list.findViewHolderForAdapterPosition(adapter.headerLayoutCount)?.itemView?.findViewById<View>(id)
        val seen = Rect()
        return view?.takeIf { it.isShown && it.getGlobalVisibleRect(seen) && !seen.isEmpty && seen.width() == it.width && seen.height() == it.height }
    }

    /** The light options' view, once the comment tab's sheet shows. */
    private fun shownOptions(detail: BmAppDetailActivity): View? =
        (detail.supportFragmentManager.fragments.filterIsInstance<AppDetailsCommentFragment>().first()
            .childFragmentManager.findFragmentByTag("illuminateCommentFragment") as? CommentOptionsSheet)
            ?.takeIf { it.dialog?.isShowing == true }?.binding?.root

    /** The game's detail on its comment tab; its first comment's row tapped; the details that open. */
    private fun commentDetails(): CommentDetailsActivity {
        val (detail, list) = commentTab()
        layOut(list)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView.performClick()
        val details = StartSupport.open(detail, CommentDetailsActivity::class.java)
        assertEquals(31, details.intent.getIntExtra("commentId", 0))
        assertTrue(StartSupport.waitFor { replies(details).data.isNotEmpty() })
        return details
    }

    private fun replies(details: CommentDetailsActivity) = details.binding!!.commentList.adapter as CommentReplyAdapter

    /** The reply input's view, once it opens. */
    private fun replyInput(details: CommentDetailsActivity): View {
        var input: CommentInputDialog? = null
        assertTrue(StartSupport.waitFor {
            input = details.supportFragmentManager.findFragmentByTag("replyCommentFragment") as? CommentInputDialog
            input?.view != null
        })
        return input!!.requireView()
    }

    @Test
    fun aCommentOfTheGameShowsItselfItsRepliesAndTheGame() {
        val details = commentDetails()
        val adapter = replies(details)
        val head = adapter.headerLayout!!
        assertEquals("星海玩家", head.findViewById<TextView>(R.id.comment_detail_userName).text.toString())
        assertEquals("画面很好看", head.findViewById<TextView>(R.id.comment_detail_content_show).text.toString())
        assertEquals("感谢支持", head.findViewById<TextView>(R.id.comment_official_reply_content).text.toString())
        assertEquals("3", head.findViewById<TextView>(R.id.comment_detail_star).text.toString())
        assertEquals(listOf(41, 42), adapter.data.map { it.id })
        assertTrue(StartSupport.waitFor { head.findViewById<TextView>(R.id.comment_detail_appName).text.toString() == "星海传说" })
        layOut(details.binding!!.commentList)
        // the comment is not lit, and its score is five stars, not a row across the screen
        assertFalse(StartSupport.find(head, "点亮")?.isShown == true)
        val stars = head.findViewById<View>(R.id.comment_item_ratingbar)
        assertTrue(stars.width in 1 until details.binding!!.commentList.width)
        // a reply to another reply names the one it answers
        val second = details.binding!!.commentList.findViewHolderForAdapterPosition(adapter.headerLayoutCount + 1)!!.itemView
        assertEquals("回复\u00a0\u00a0@路人\u00a0\u00a0：我也在玩", second.findViewById<TextView>(R.id.comment_detail_item_content).text.toString())
    }

    /** The tab's lit comment's tag, shown whole after a drag up, touched: the detail, its list and the light options that open. */
    private fun litOptions(): Triple<BmAppDetailActivity, RecyclerView, View> {
        val (detail, list) = commentTab()
        // a finger drags the page up, as a person does to read the comments under the game's header
        StartSupport.drag(detail, 1500f, 1400f, 900f, 400f)
        // the lit comment's tag shows whole on the screen, named 点亮
        assertTrue(StartSupport.waitFor { firstRowShownWhole(list, R.id.comment_item_illuminated) != null })
        val tag = firstRowShownWhole(list, R.id.comment_item_illuminated)!!
        assertEquals("点亮", tag.contentDescription)
        // a touch on it opens the light options
        StartSupport.touch(detail, tag)
        assertTrue(StartSupport.waitFor { shownOptions(detail) != null })
        return Triple(detail, list, shownOptions(detail)!!)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aLitCommentsTagInTheGamesListShowsAndATouchOnItOpensTheLightOptions() {
        val (_, list, sheet) = litOptions()
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // the lit comment's options show their words, each with a height, and 取消点亮 puts the light out: the tag hides
        assertTrue(StartSupport.waitFor { listOf("点亮评论", "评论规则", "取消点亮").all { StartSupport.find(sheet, it)?.let { v -> v.isShown && v.height > 0 } == true } })
        StartSupport.tapText(sheet, "取消点亮")
        assertTrue(StartSupport.waitFor { list.findViewHolderForAdapterPosition(adapter.headerLayoutCount)?.itemView?.findViewById<View>(R.id.comment_item_illuminated)?.isShown == false })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theLightOptionsRulesOpenTheCommentRulePage() {
        val (detail, _, sheet) = litOptions()
        StartSupport.tapText(sheet, "评论规则")
        // the web page opens on the rules' help page on the stand-in, and its view loads that address
        val web = StartSupport.open(detail, BmWebViewActivity::class.java)
        val rules = System.getProperty("settings.BAMEN_H5_DOMAIN") + "bamen-h5/help/comment_rule.html"
        assertEquals(rules, web.intent.getStringExtra("url"))
        assertTrue(StartSupport.waitFor { web.webViewFragment.getUrl()?.startsWith("$rules?") == true })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTurnWhileTheLightOptionsShowClosesThemAndTheTabLoadsAgain() {
        litOptions()
        // the turned detail's options have no one to tell a choice: they close, and the tab asks its comments again
        val turned = detailScreen.recreate().get()
        assertTrue(StartSupport.waitFor {
            val tab = turned.supportFragmentManager.fragments.filterIsInstance<AppDetailsCommentFragment>().firstOrNull()
            val list = tab?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            (list?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true &&
                tab?.childFragmentManager?.findFragmentByTag("illuminateCommentFragment") == null
        })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theCommentTabsListReachesThePagesBottom() {
        val (detail, list) = commentTab()
        val page = detail.supportFragmentManager.fragments.filterIsInstance<AppDetailsCommentFragment>().first().requireView()
        fun bottom(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height
        assertTrue(StartSupport.waitFor { list.isShown && list.height > 0 && bottom(list) == bottom(page) })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun withTenCommentsTheBackToTopButtonShowsAfterADragDownTheListAndATouchOnItBringsBackItsFirstRow() {
        // ten comments served: the stand-in's one under ten ids
        val comments = File(data, "api/comment/v1/comment/app/list.json")
        val saved = comments.readText()
        val one = saved.substringAfter("[").substringBeforeLast("]")
        comments.writeText(saved.replace(one, (31..40).joinToString(",") { one.replace("\"id\":31", "\"id\":$it") }))
        try {
            val (detail, list) = commentTab()
            val rows = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
            val button = detail.supportFragmentManager.fragments.filterIsInstance<AppDetailsCommentFragment>().first()
                .requireView().findViewById<View>(R.id.empty_image)
            // a finger drags down the list until its first row has left the screen
            assertTrue(StartSupport.waitFor { StartSupport.drag(detail, 1500f, 1400f, 900f, 400f); rows.findFirstVisibleItemPosition() > 0 })
            // the button shows whole, with a size, named 回到顶部; a touch on it brings the list back to its first row
            val seen = Rect()
            assertTrue(button.isShown && button.width > 0 && button.height > 0 && button.getGlobalVisibleRect(seen) && seen.height() == button.height)
            assertEquals("回到顶部", button.contentDescription)
            StartSupport.touch(detail, button)
            assertTrue(StartSupport.waitFor { rows.findFirstVisibleItemPosition() == 0 && !list.canScrollVertically(-1) })
        } finally {
            comments.writeText(saved)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the light's picture is drawn to read its pixels
    fun aLongPressOnAnUnlitCommentsLikeOffersTheLightsButNotTheirCancelAndALightDrawsItsPicture() {
        // the user may light comments (identity state 1), and the game's comment is not lit
        val identity = File(data, "api/comment/v1/light-comment/get-identity.json")
        val comments = File(data, "api/comment/v1/comment/app/list.json")
        val saved = identity.readText() to comments.readText()
        identity.writeText("""{"status":1,"data":{"state":1}}""")
        comments.writeText(saved.second.replace("\"lightState\":1", "\"lightState\":0"))
        try {
            val (detail, list) = commentTab()
            // a finger drags the page up, then the comments, until the comment's like shows whole
            StartSupport.drag(detail, 1500f, 1400f, 900f, 400f)
            assertTrue(StartSupport.waitFor { StartSupport.drag(detail, 900f, 800f, 700f); firstRowShownWhole(list, R.id.comment_item_star_img_iv) != null })
            val like = firstRowShownWhole(list, R.id.comment_item_star_img_iv)!!
            // a finger rests on the like until the press is long
            val at = IntArray(2).also { like.getLocationInWindow(it) }
            val x = at[0] + like.width / 2f
            val y = at[1] + like.height / 2f
            detail.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
            detail.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, x, y, 0))
            // the options open with 神评, and with no 取消点亮 for a comment that has no light
            assertTrue(StartSupport.waitFor { shownOptions(detail)?.let { StartSupport.find(it, "神评")?.isShown } == true })
            assertFalse(StartSupport.find(shownOptions(detail)!!, "取消点亮")!!.isShown)
            // 神评 lights it: the light's dialog draws its picture's own colour, not the failed load's #F4F4F4
            StartSupport.tapText(shownOptions(detail)!!, "神评")
            assertTrue(StartSupport.waitFor { (ShadowDialog.getLatestDialog() as? CommentIlluminateDialog)?.binding?.imageIlluminate?.run {
                width > 0 && Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width / 2, height / 2) == 0xFFFFAD21.toInt() } == true })
        } finally {
            identity.writeText(saved.first)
            comments.writeText(saved.second)
        }
    }

    @Test
    fun aReplyToAReplyWaitsForABoundPhoneThenGoesToThatReplysAuthor() {
        PrefsStore.putCommonString("comment_authority_list", "login,phone")
        SystemUserCache.setTel("")
        val details = commentDetails()
        val adapter = replies(details)
        layOut(details.binding!!.commentList)
        val replyIcon = details.binding!!.commentList.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!
            .itemView.findViewById<View>(R.id.comment_detail_item_reply_img)
        // without a bound phone the rule asks for one and no input opens
        replyIcon.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(details.supportFragmentManager.findFragmentByTag("replyCommentFragment"))
        ShadowDialog.getLatestDialog().dismiss()

        SystemUserCache.setTel("13800000000")
        replyIcon.performClick()
        StartSupport.waitFor { true }
        val input = details.supportFragmentManager.findFragmentByTag("replyCommentFragment") as CommentInputDialog
        val text = input.requireView().findViewById<EditText>(R.id.input)
        assertEquals("对 路人 回复：", text.hint.toString())
        text.setText("我也觉得")
        input.requireView().findViewById<View>(R.id.tv_post_comments).performClick()
        assertTrue(StartSupport.waitFor { ShadowToast.getTextOfLatestToast() == "回复成功" })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theHeadsAvatarIs36dpAndItsLikeAndReplyLieOnTheScreen() {
        val details = commentDetails()
        val head = replies(details).headerLayout!!
        val avatar = head.findViewById<ImageView>(R.id.comment_detail_userImg)
        // once its picture is drawn, the avatar is 36dp, not a circle across the screen
        assertTrue(StartSupport.waitFor { avatar.drawable != null && !avatar.isLayoutRequested })
        assertEquals(108 to 108, avatar.width to avatar.height)
        // the head's like and reply lie on the screen
        for (id in listOf(R.id.comment_detail_star_img_iv, R.id.comment_detail_reply_img)) {
            val view = head.findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue(view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= 1920)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theGameStripCoversNeitherTheAvatarNorTheContentAndATouchOnTheContentOpensTheReplyInput() {
        val details = commentDetails()
        val head = replies(details).headerLayout!!
        fun rect(id: Int) = StartSupport.place(head.findViewById(id))
        // once the game is in, its strip shows, and its rectangle meets neither the avatar's nor the content's
        val strip = head.findViewById<View>(R.id.comment_details_app)
        assertTrue(StartSupport.waitFor { strip.isShown && strip.height > 0 && head.findViewById<TextView>(R.id.comment_detail_appName).text.toString() == "星海传说" })
        for (id in listOf(R.id.comment_detail_userImg, R.id.comment_detail_content_show)) {
            assertFalse(Rect.intersects(rect(R.id.comment_details_app), rect(id)))
        }
        // a touch on the content opens the input for a reply to the comment's author
        StartSupport.touch(details, head.findViewById(R.id.comment_detail_content_show))
        assertEquals("对 星海玩家 回复：", replyInput(details).findViewById<EditText>(R.id.input).hint.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTouchOnTheCommentsLikeSendsItsPraise() {
        val details = commentDetails()
        val head = replies(details).headerLayout!!
        val sent = StartSupport.requestsDuring {
            StartSupport.touch(details, head.findViewById(R.id.comment_detail_star_img_iv))
            // the stand-in takes the praise, and the head's like shows it given
            assertTrue(StartSupport.waitFor { head.findViewById<ShineButton>(R.id.comment_detail_star_img).isChecked })
        }
        assertTrue(sent, Regex("POST /api/comment/v1/praise/app form=\\{.*\\bid=31\\b").containsMatchIn(sent))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRowsReportReplyAndLikeShowAndATouchOnThemReportsAndPraises() {
        val (detail, list) = commentTab()
        val shown = { id: Int -> firstRowShownWhole(list, id) }
        val ids = listOf(R.id.comment_item_report, R.id.comment_item_reply_img, R.id.comment_item_star_img)
        // a finger drags the list up until the first comment's report, reply and like show whole on the screen
        assertTrue(StartSupport.waitFor {
            StartSupport.drag(detail, 1500f, 1400f, 1100f)
            ids.all { shown(it) != null }
        })
        assertEquals(listOf("举报", "回复", null), ids.map { shown(it)!!.contentDescription?.toString() })
        // a touch on the thumb that shows sends the praise
        val sent = StartSupport.requestsDuring {
            StartSupport.touch(detail, shown(R.id.comment_item_star_img)!!)
            StartSupport.waitFor { false } // the row shows the praise at once; the request has time to reach the stand-in
        }
        assertTrue(sent, Regex("POST /api/comment/v1/praise/app form=\\{.*\\bid=31\\b").containsMatchIn(sent))
        // a touch on the report, the user being signed in, opens the report screen for the comment
        StartSupport.touch(detail, shown(R.id.comment_item_report)!!)
        assertEquals(31, StartSupport.open(detail, CommentReportActivity::class.java).intent.getIntExtra("commentId", 0))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aRowsReportOfTheUsersProfileGoesAgainstTheCommentsAuthor() {
        File(data, "api/platform/v1/report/tip-off.json").apply { parentFile.mkdirs() }.writeText("""{"status":1,"data":null}""")
        val (detail, list) = commentTab()
        val report = { firstRowShownWhole(list, R.id.comment_item_report) }
        assertTrue(StartSupport.waitFor {
            StartSupport.drag(detail, 1500f, 1400f, 1100f)
            report() != null
        })
        StartSupport.touch(detail, report()!!)
        val screen = StartSupport.open(detail, CommentReportActivity::class.java)
        val binding = screen.binding!!
        StartSupport.touch(screen, StartSupport.find(binding.root, "用户资料违规")!!)
        val sent = StartSupport.requestsDuring {
            StartSupport.touch(screen, binding.checkBoxFirst)
            StartSupport.touch(screen, binding.actionBar.rightTitle!!) // 提交
            assertTrue(StartSupport.waitFor { screen.isFinishing })
        }
        // the user reported is the comment's author, user 9 in the stand-in's list
        assertTrue(sent, Regex("tip-off .*\\btargetId=9(, |})").containsMatchIn(sent))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theSayBarLiesBelowTheRepliesAndATouchOnItOpensTheReplyInput() {
        val details = commentDetails()
        val bar = details.binding!!.emptyState.constraintLayout59
        val list = details.binding!!.commentList
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        // the bar lies on the screen, below the replies, and shows its word
        assertTrue(bar.isShown && bar.height > 0 && listAt[1] + list.height <= barAt[1] && barAt[1] + bar.height <= 1920)
        assertEquals("我来说两句", bar.findViewById<TextView>(R.id.tv_post_comments).text.toString())
        // a touch on it opens the input for a reply to the comment
        StartSupport.touch(details, bar)
        assertEquals("我来说两句", replyInput(details).findViewById<EditText>(R.id.input).hint.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTabsRatingButtonsShowForAnUnratedGameAndNotForARatedOne() {
        val check = File(data, "api/comment/v1/user-score/check.json").apply { parentFile.mkdirs() }
        try {
            // state 0: the user has not rated the game; 1: rated
            for ((state, shown) in listOf(0 to true, 1 to false)) {
                check.writeText("""{"status":1,"data":{"state":$state}}""")
                val (_, list) = commentTab()
                val row = listOf("我认为《星海传说》游戏", "踩雷", "无聊", "有趣", "精彩", "力荐")
                assertTrue(StartSupport.waitFor { row.all { (StartSupport.find(list, it)?.isShown == true) == shown } })
            }
        } finally {
            check.delete()
        }
    }
}
