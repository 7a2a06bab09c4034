/*
 * Exercises the short-video search screen against a local back end that is started once for the
 * class from a copied data folder and stopped after it. Before each test the search and hot-word
 * answers are copied back from the start data, because a test may overwrite them in the shared
 * folder. Tests type into the search box and tap search, then wait on the screen's lists. Like and
 * reward taps are answered by files the test writes just before tapping.
 */
package com.torvenix.gamevideo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torvenix.gamevideo.mvp.view.activity.GVSearchActivity
import com.torvenix.gamevideo.mvp.view.activity.GVShangActivity
import com.torvenix.gamevideo.mvp.view.activity.PlayerHomeActivityForum
import com.torvenix.pellanix.gamevideo.R
import app.util.lastClickTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.StartSupport
import start.StartSupport.open
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * The short-video search (nothing in the tree opens it; it starts with no extras): its hot words,
 * a search's results with a like and a reward, an author's avatar opening their home page, and a
 * search that finds nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GVSearchActivityTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("gv-search")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /**
     * Replaces dir/<path>.json, creating missing folders first.
     */
    private fun answer(path: String, json: String) =
        File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun startData() = listOf("video/search", "video/hot_words").forEach {
        answer(it, File("src/test/resources/start-data/$it.json").readText())
    }

    private fun search(page: GVSearchActivity, word: String) {
        page.searchInput.setText(word)
        page.searchButton.performClick()
    }

    @Test
    fun showsHotWordsAndFindsVideosToLikeAndTheirAuthors() {
        val page = Robolectric.buildActivity(GVSearchActivity::class.java).setup().get()
        // The start data has two hot words. waitFor's result isn't asserted here, so a timeout
        // only shows in the check after it.
        waitFor { page.hotFlowLayout.childCount == 2 }
        assertEquals("王者荣耀", (page.hotFlowLayout.getChildAt(0) as TextView).text.toString())

        search(page, "五杀")
        waitFor { page.videoList.size == 1 }
        // The result row is found by the author name it shows, and the tap must start
        // PlayerHomeActivityForum.
        StartSupport.tapRow(page.resultRecyclerView, "小鱼")
        open(page, PlayerHomeActivityForum::class.java)

        val row = page.resultRecyclerView.findViewHolderForAdapterPosition(0) as com.torvenix.gamevideo.mvp.view.adapter.GVMySearchResultAdapter.MyHolder
        assertEquals("王者荣耀五杀集锦", row.titleText.text.toString())
        answer("video/like", """{"state":"1","msg":"点赞成功","data":""}""")
        // Clears the shared last-click time so the like tap isn't dropped as coming too soon after
        // an earlier tap.
        lastClickTime = 0L
        row.likeImage.performClick()
        // A successful like raises the row's like count to 13 and shows the answer's msg as a
        // toast.
        waitFor { row.likeNumText.text.toString() == "13" }
        assertEquals("13", row.likeNumText.text.toString())
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast())

        answer("video/reward", """{"state":"1","msg":"打赏成功","data":""}""")
        row.rewardLayout.performClick()
        val reward = open(page, GVShangActivity::class.java)
        reward.findViewById<EditText>(R.id.et_gv_shang_num).setText("5")
        reward.findViewById<View>(R.id.tv_gv_shang_send).performClick()
        // The reward screen closes itself once the reward of 5 succeeds; after that the row's
        // reward count must read 10.
        waitFor { reward.isFinishing }
        assertEquals("10", row.rewardNumText.text.toString())
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyPageAndAnEmptyWordIsRefused() {
        val page = Robolectric.buildActivity(GVSearchActivity::class.java).setup().get()
        search(page, " ")
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast())

        // An empty data array must hide parentLayout.
        answer("video/search", """{"state":"1","msg":"","data":[]}""")
        search(page, "没有")
        waitFor { page.parentLayout.visibility == View.GONE }
        assertEquals(View.GONE, page.parentLayout.visibility)
    }
}
