package com.pellanix.forum

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.pager.FragmentListAdapter
import com.pellanix.forum.ui.DressUpActivity
import com.pellanix.forum.ui.fragment.HeadFragment
import com.pellanix.forum.ui.fragment.TitleFragment
import com.torvenix.pellanix.forum.R
import com.torvenix.pellanix.forum.bean.TitleInfo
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
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File

/**
 * The dress-up screen (个性装扮). The user page opens it by the ARouter route "/forum/DressUpActivity"
 * with no extras (ForumUserActivityTest), so the test starts it as the route does. It
 * shows the user's frame and titles, the frames and titles to pick, and picking a frame or a title
 * sends it and marks it.
 */
@RunWith(RobolectricTestRunner::class)
class DressUpActivityTest {

    companion object {
        private val dir: File = StartSupport.copyOfStartData("dress-up")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(dir)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun open(): DressUpActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DressUpActivity::class.java)
        val page = Robolectric.buildActivity(DressUpActivity::class.java, intent).setup().get()
        assertTrue(waitFor { page.mViewPager.adapter != null })
        return page
    }

    private fun <T> page(screen: DressUpActivity, index: Int): T {
        @Suppress("UNCHECKED_CAST")
        val fragment = (screen.mViewPager.adapter as FragmentListAdapter).getItem(index) as T
        return fragment
    }

    private fun checks(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        shadowOf(Looper.getMainLooper()).idle() // the rows are bound again on the next frame
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb_dress_up_item).isChecked
    }

    private fun tap(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun showsTheUsersFrameAndTitlesAndWhatTheyWear() {
        val screen = open()
        assertEquals(View.VISIBLE, screen.mIvHeaFrame.visibility)
        assertEquals(1, screen.mIv_touxian.childCount)
        assertEquals(listOf("头像挂件", "个性头衔"), screen.tabTitles)
        val heads: HeadFragment = page(screen, 0)
        assertTrue(waitFor { heads.ownAdapter.itemCount == 2 && heads.newAdapter.itemCount == 1 })
        assertEquals(listOf(true, false), checks(heads.mRecyclerHeadOwn))
        val titles: TitleFragment = page(screen, 1)
        assertTrue(waitFor { titles.ownTitleAdapter.itemCount == 2 })
        assertEquals(listOf(true, false), checks(titles.mRecyclerTitleOwn))

        // Back hands the worn frame and titles to the caller.
        screen.onClickBack()
        val result = shadowOf(screen).resultIntent
        assertEquals(1001, shadowOf(screen).resultCode)
        assertEquals("frame1.png", result.getStringExtra("headUrl"))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf("title1.png"), (result.getSerializableExtra("titleList") as List<TitleInfo>).map { it.url })
    }

    @Test
    fun pickingAFrameOrATitleSendsItAndMarksIt() {
        val screen = open()
        val heads: HeadFragment = page(screen, 0)
        assertTrue(waitFor { heads.newAdapter.itemCount == 1 })
        // A new frame: the own list is cleared, and once the server takes it, it is the result's.
        tap(heads.mRecyclerHeadNew, 0)
        assertTrue(waitFor { screen.headUrl == "frame3.png" })
        assertEquals(listOf(false, false), checks(heads.mRecyclerHeadOwn))
        assertEquals(listOf(true), checks(heads.mRecyclerHeadNew))
        // A refused frame shows the server's word and changes nothing.
        File(dir, "forum/head_use.json").writeText("""{"state":0,"msg":"挂件已过期"}""")
        tap(heads.mRecyclerHeadOwn, 1)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "挂件已过期" })
        assertEquals("frame3.png", screen.headUrl)

        // A second own title is put on: both are worn and shown.
        val titles: TitleFragment = page(screen, 1)
        assertTrue(waitFor { titles.ownTitleAdapter.itemCount == 2 })
        tap(titles.mRecyclerTitleOwn, 1)
        assertEquals(listOf("title1.png", "title2.png"), screen.titleList.map { it.url })
        assertEquals(2, screen.mIv_touxian.childCount)
        assertEquals(listOf(false), checks(titles.mRecyclerTitleNew))
    }
}
