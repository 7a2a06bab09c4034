package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.solremex.SolreMexDialog
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import start.StartSupport
import stubserver.StubServer
import ui.appcenter.adapter.GameLabelAdapter
import java.io.File
import java.nio.file.Files

/**
 * The find-game page opened by its bm:// link: its four filter grids from the back end's stand-in,
 * the "more" entry that ends a long tag grid, and the search it starts with the chosen filters.
 */
@RunWith(RobolectricTestRunner::class)
class FindGameActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // The app builds its Retrofit clients once per process: one stand-in serves the class.
        if (System.getProperty("settings.API_DOMAIN") != null) return
        val data = Files.createTempDirectory("stub").toFile()
        // These are 25 tags with ids 101 to 125 and names 标签1 to 标签25, more than the page's grid
        // holds.
        val tags = (1..25).joinToString(",") { """{"id":${100 + it},"name":"标签$it"}""" }
        File(data, "api/app-new/v1/game-tag/list.json").apply { parentFile.mkdirs() }.writeText(
            """{"status":1,"data":{"gameTags":[$tags],
              "featureProperties":[{"id":7,"name":"单机"},{"id":8,"name":"联网"}],
              "filterSizes":[{"name":"不限","minSize":0,"maxSize":0},{"name":"100M以下","minSize":0,"maxSize":100}]}}"""
        )
        File(data, "api/app-new/v1/custom-category/list.json").apply { parentFile.mkdirs() }.writeText(
            """{"status":1,"data":[{"id":0,"name":"全部"},{"id":5,"name":"角色扮演"}]}"""
        )
        // Port 0 is passed to StubServer.start, and the port it returns goes into the domain.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
    }

    /** The page [open] started, to turn it as a device does. */
    private lateinit var screen: ActivityController<FindGameActivity>

    private fun open(): FindGameActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.find.game?title=找游戏", null)
        // The intent PageJumpUtil started from the link is used to build the page, so the route's
        // extras reach it.
        val intent = shadowOf(host).nextStartedActivity
        // screen is kept so a test can recreate the page as a configuration change does.
        screen = Robolectric.buildActivity(FindGameActivity::class.java, intent).setup()
        val activity = screen.get()
        val sizes = grid(activity, R.id.size_recycler)
        // The loop allows up to 200 rounds of 25 ms. Polling stops once both the size and the
        // category grid have items.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (sizes.adapter!!.itemCount > 0 && grid(activity, R.id.category_recycler).adapter!!.itemCount > 0) break
            Thread.sleep(25)
        }
        return activity
    }

    /**
     * An exact 1080 × 4000 measure and layout make the RecyclerView bind children without a
     * window.
     */
    private fun grid(activity: Activity, id: Int): RecyclerView = activity.findViewById<RecyclerView>(id)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Each item carries one of four fields, and the name comes from the first that is not null, in
     * the order classify, category, characteristic, size.
     */
    private fun names(activity: Activity, id: Int) = (grid(activity, id).adapter as GameLabelAdapter).data.map {
        it.classify?.name ?: it.category?.name ?: it.characteristic?.name ?: it.size?.name
    }

    @Test
    fun theLinkOpensTheFourGridsWithALongTagListEndingInMore() {
        val activity = open()
        val tags = names(activity, R.id.classify_recycler)
        // Of the 25 tags, the grid keeps the first 23 and puts "更多" in slot 23, so the list is 24
        // long.
        assertEquals(24, tags.size)
        assertEquals("标签23", tags[22])
        assertEquals("更多", tags[23])
        assertEquals(listOf("全部", "角色扮演"), names(activity, R.id.category_recycler))
        assertEquals(listOf("单机", "联网"), names(activity, R.id.characteristic_recycler))
        assertEquals(listOf("不限", "100M以下"), names(activity, R.id.size_recycler))
        // The first tag, id 101, is selected on open.
        assertEquals("101", (grid(activity, R.id.classify_recycler).adapter as GameLabelAdapter).selectedId)
    }

    @Test
    fun aTagPickedUnderMoreTakesTheSlotBeforeMoreAndFindSendsTheChoices() {
        val activity = open()
        // Position 23 is "更多", and clicking it opens the SolreMexDialog with every tag.
        grid(activity, R.id.classify_recycler).findViewHolderForAdapterPosition(23)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SolreMexDialog>().single()
        val all = dialog.binding!!.recyclerView1.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        assertEquals(25, all.adapter!!.itemCount)
        // Position 24 in the dialog is 标签25, id 125.
        all.findViewHolderForAdapterPosition(24)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tags = names(activity, R.id.classify_recycler)
        // The tag picked in the dialog takes slot 22, before "更多", which stays last.
        assertEquals("标签25", tags[22])
        assertEquals("更多", tags[23])
        // Size position 1 is "100M以下", whose maxSize is 100.
        grid(activity, R.id.size_recycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tv_find)!!.performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals("com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity", search.component!!.className)
        // The search carries tag 125 as picked, and category 0 and feature 7, the first served of
        // each. It also carries size end "100" and size index "1" from the size pick.
        assertEquals("125", search.getStringExtra("tagId"))
        assertEquals("0", search.getStringExtra("customCategoryId"))
        assertEquals("7", search.getStringExtra("featurePropertyId"))
        assertEquals("100", search.getStringExtra(AppConfig.packageSizeEndKey))
        assertEquals("1", search.getStringExtra(AppConfig.gameSizeIndexKey))
    }

    @Test
    fun aTurnWhileTheMoreTagsDialogShowsClosesItAndThePageLoadsAgain() {
        val activity = open()
        grid(activity, R.id.classify_recycler).findViewHolderForAdapterPosition(23)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<SolreMexDialog>().size)
        // the turned page has no tags for the dialog: it closes, and the page asks its grids again
        val turned = screen.recreate().get()
        assertTrue(StartSupport.waitFor {
            turned.supportFragmentManager.fragments.none { it is SolreMexDialog } &&
                grid(turned, R.id.size_recycler).adapter?.itemCount == 2 && grid(turned, R.id.category_recycler).adapter?.itemCount == 2
        })
        assertEquals("更多", names(turned, R.id.classify_recycler)[23])
    }
}
