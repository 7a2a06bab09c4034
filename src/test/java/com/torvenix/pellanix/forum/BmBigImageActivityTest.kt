/*
 * Checks the path from a post's picture grid to BmBigImageActivity and the viewer's own paging.
 * The first test fills an AssNineGridView with three GridImageItem entries, taps the middle child,
 * and reads the extras of the intent it started. The second builds the viewer straight from such
 * an intent, checks the page counter and pager against the starting extras, turns a page, and taps
 * a picture through onPhotoTap. The addresses are only compared as strings by the tests.
 */
package com.torvenix.pellanix.forum

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torvenix.pellanix.forum.viewbigimage.BmBigImageActivity
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageAdapter
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A post's or comment's pictures: the nine-grid opens the big-picture viewer at the picture tapped,
 * the viewer counts the pages as they turn, and a tap on a picture closes it.
 */
@RunWith(RobolectricTestRunner::class)
class BmBigImageActivityTest {

    private val urls = listOf("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png", "http://127.0.0.1:9/c.png")

    @Test
    fun gridTapOpensTheViewerAtThatPicture() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val grid = AssNineGridView(host)
        grid.adapter = GridImageAdapter(host, urls.map { GridImageItem().apply { url = it } })
        // The grid adds one child per item.
        assertEquals(3, grid.childCount)

        grid.getChildAt(1).performClick()

        val started = shadowOf(host).nextStartedActivity
        assertEquals(BmBigImageActivity::class.java.name, started.component!!.className)
        // Tapping child 1 sends index 1 as "code", together with the full address list.
        assertEquals(1, started.getIntExtra("code", -1))
        assertEquals(urls, started.getStringArrayListExtra("imageuri"))
    }

    @Test
    fun countsPagesAndClosesOnATap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BmBigImageActivity::class.java)
            .putStringArrayListExtra("imageuri", ArrayList(urls))
            .putExtra("code", 1)
            .putExtra("selet", 2)
        val activity = Robolectric.buildActivity(BmBigImageActivity::class.java, intent).setup().get()
        // Runs tasks the viewer posted during setup before the counter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val counter = activity.findViewById<TextView>(R.id.very_image_viewpager_text)
        val pager = activity.findViewById<ViewPager>(R.id.very_image_viewpager)
        assertEquals("2 / 3", counter.text.toString())
        assertEquals(1, pager.currentItem)

        // Setting the item fires the page change at once. Worked example: item 2 gives "3 / 3" and
        // a currentPosition of 2.
        pager.currentItem = 2
        assertEquals("3 / 3", counter.text.toString())
        assertEquals(2, activity.currentPosition)

        // onPhotoTap is called with a null view and zero coordinates; that alone finishes the
        // activity.
        activity.onPhotoTap(null, 0f, 0f)
        assertTrue(activity.isFinishing)
    }
}
