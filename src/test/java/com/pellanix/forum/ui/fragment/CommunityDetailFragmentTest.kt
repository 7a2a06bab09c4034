/*
 * Robolectric tests for CommunityDetailFragment. Each test writes the forum list answer into a
 * copied data folder that StubServer serves. It then hosts the fragment in a bare
 * AppCompatActivity and polls with StartSupport.waitFor until the list rows or the empty view
 * reflect that answer. host must run first in each test, because it rewrites
 * forum/community_list.json before the fragment asks for it.
 */
package com.pellanix.forum.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.pellanix.forum.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartSupport
import stubserver.StubServer
import java.io.File

/**
 * The community page (only its ARouter route names it, so a plain activity hosts it): the forums from
 * forum/community_list, each row showing its name, and the empty view when there are none.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailFragmentTest {

    companion object {
        /**
         * One copy is shared by both tests, and each host call rewrites the list file first, so
         * the order of the tests does not matter.
         */
        private val data: File = StartSupport.copyOfStartData("community")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(data)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun host(forums: String): CommunityDetailFragment {
        // An empty forums string yields "list":[], which noForumsShowTheEmptyView uses to reach
        // the empty view.
        File(data, "forum/community_list.json").apply { parentFile.mkdirs() }
            .writeText("""{"state":"1","msg":"","data":{"list":[$forums]}}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = CommunityDetailFragment.newInstance("5")
        // commitNow attaches the fragment synchronously, so its views exist when the caller starts
        // waiting on them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun rowsShowTheForumsNames() {
        val page = host("""{"id":"11","forum_name":"攻略交流","forum_all_speak_num":"8"}""")
        assertTrue(StartSupport.waitFor { page.forum_recycle.childCount == 1 })
        assertEquals("攻略交流", page.forum_recycle.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun noForumsShowTheEmptyView() {
        val page = host("")
        assertTrue(StartSupport.waitFor { page.emptyView.visibility == View.VISIBLE })
    }
}
