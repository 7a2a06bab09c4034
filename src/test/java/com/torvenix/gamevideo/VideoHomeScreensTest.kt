/*
 * Starts the two short-video home screens and the released-video list adapter under Robolectric,
 * against a local back end. The back end answers each request path with a JSON file under a copied
 * data directory. It starts once before the class and stops after it. Before each test the
 * user-info answer is reset from the resources. Tests overwrite single answers with answer() just
 * before the action that requests them, so every test begins from the original user data.
 */
package com.torvenix.gamevideo

import android.content.Intent
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torvenix.gamevideo.bean.GVReleasedBean
import com.torvenix.gamevideo.mvp.view.activity.MyPlayActivityForum
import com.torvenix.gamevideo.mvp.view.activity.PlayerHomeActivityForum
import com.torvenix.gamevideo.mvp.view.adapter.GVReleasedRvAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * The short-video home pages, started as their callers start them (a video row's avatar passes the
 * author's "userId"): a user's page with its figures and the follow button, and the user's own page
 * with its income.
 */
@RunWith(RobolectricTestRunner::class)
class VideoHomeScreensTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("video-home")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Writes the body to the path plus ".json" under the data directory, creating parent folders
     * as needed. For example, "video/follow" becomes dir/video/follow.json, and the next request
     * for that path gets this body.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun startData() = answer("video/user_info", File("src/test/resources/start-data/video/user_info.json").readText())

    /**
     * Reads the text of the pager tab at the given index. The casts assume the indicator's
     * navigator is a CommonNavigator whose title views are TextViews; anything else fails the test
     * with a ClassCastException.
     */
    private fun tab(navigator: Any?, index: Int) =
        ((navigator as CommonNavigator).getPagerTitleView(index) as TextView).text.toString()

    @Test
    fun aUsersPageShowsTheirFiguresAndFollowsAndUnfollows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerHomeActivityForum::class.java).putExtra("userId", "21")
        val page = Robolectric.buildActivity(PlayerHomeActivityForum::class.java, intent).setup().get()
        // The user's data arrives asynchronously, so the figures and tabs are read only after
        // userBean is set.
        waitFor { page.userBean != null }

        assertEquals("小鱼", page.collapsingToolbar.title.toString())
        assertEquals("1.5w 获赞", page.praiseView.text.toString())
        assertEquals("4 关注", page.attentionView.text.toString())
        assertEquals("9 粉丝", page.fansCountView.text.toString())
        assertEquals("发布(3)", tab(page.magicIndicator.navigator, 0))
        assertEquals("评论(7)", tab(page.magicIndicator.navigator, 2))
        assertEquals("+ 关注", page.attentionButton.text.toString())

        // A follow answer with data "1" must switch the button to the followed label and toast the
        // answer's msg.
        answer("video/follow", """{"state":"1","msg":"关注成功","data":"1"}""")
        page.attentionButton.performClick()
        waitFor { page.attentionButton.text.toString() == "已关注" }
        assertEquals("已关注", page.attentionButton.text.toString())
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())

        // The next answer has data "0", which must switch the button back and leave follow_state
        // at 0.
        answer("video/follow", """{"state":"1","msg":"已取消关注","data":"0"}""")
        page.attentionButton.performClick()
        waitFor { page.attentionButton.text.toString() == "+ 关注" }
        assertEquals(0, page.userBean.follow_state)
    }

    @Test
    fun theOwnPageShowsTheIncomeAndAFailedLoadSaysSo() {
        val own = Robolectric.buildActivity(MyPlayActivityForum::class.java).setup().get()
        waitFor { own.userBean != null }
        assertEquals("短视频收益：120八门豆", own.profitView.text.toString())
        assertEquals("喜欢(5)", tab(own.magicIndicator.navigator, 1))

        // The own page is built a second time after its answer is replaced with state "0". The new
        // instance therefore sees the failed load: a failure toast and no userBean.
        answer("video/user_info", """{"state":"0","msg":"用户不存在","data":null}""")
        val failed = Robolectric.buildActivity(MyPlayActivityForum::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() == "加载失败" }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
        assertTrue(failed.userBean == null)
    }

    @Test
    fun aReleasedVideoCardTellsItsPraiseCommentRewardAndFullscreenAreasApart() {
        // A bare ComponentActivity hosts the RecyclerView, so the adapter is tested without any of
        // the app's screens.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val video = Gson().fromJson("""{"title":"通关","width":"720","height":"1280","create_time":"2026-12-18 12:00:00",
            "is_like":"0","app_name":"小鱼游戏","share_num":"0"}""", GVReleasedBean::class.java)
        val adapter = GVReleasedRvAdapter(activity, mutableListOf(video))
        val actions = mutableListOf<Int>()
        // Records only the action code of each callback, in order. The final assertion then checks
        // both which area fired and the order of the four clicks.
        adapter.setOnActionListener { _, _, action -> actions.add(action) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val card = { list.findViewHolderForAdapterPosition(0) as? GVReleasedRvAdapter.MyHolder }
        // The holder exists only after the RecyclerView has laid out its first row, so the lookup
        // is polled until it returns a holder.
        assertTrue(waitFor { card() != null })
        val holder = card()!!
        holder.praiseLayout.performClick()
        holder.commentLayout.performClick()
        holder.rewardLayout.performClick()
        holder.fullscreenImage.performClick()
        assertEquals(listOf(GVReleasedRvAdapter.ACTION_PRAISE_CLICK, GVReleasedRvAdapter.ACTION_COMMENT_CLICK,
            GVReleasedRvAdapter.ACTION_REWARD_CLICK, GVReleasedRvAdapter.ACTION_COVER_CLICK), actions)
    }
}
