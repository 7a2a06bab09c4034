package app.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.BaseApplication
import app.config2.AppConfig
import app.newgame2.NewGamePublishFragment
import appcenter.adapter.NewGamePublishAdapter
import appcenter.adapter.NewGamePublishColumnAdapter
import com.torvenix.pellanix.appcenter.R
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
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The new-games page (nothing in the build hosts it, so a plain screen does): its 单机新品 tab lists
 * the single-player releases from the back end's stand-in, a date header before each day's games,
 * in a grid or, for the list style, one game a row.
 */
@RunWith(RobolectricTestRunner::class)
class NewTourFragmentTest {

    companion object {
        private val data: File = Files.createTempDirectory("new-tour").toFile()
        private val page = File(data, "api/app-new/v1/app-data/list-single-game.json")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            page.parentFile.mkdirs()
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
    }

    private fun games(style: Int) = page.writeText(
        """{"status":1,"data":{"sourceStyle":$style,"appInfos":[
          {"date":"12-14","app":{"id":61,"name":"孤岛求生","masterName":"孤岛求生"},"androidPackage":{"packageName":"com.example.isle","sizeStr":"120MB"}},
          {"date":"12-14","app":{"id":62,"name":"像素农场","masterName":"像素农场"}},
          {"date":"12-15","app":{"id":63,"name":"星际矿工","masterName":"星际矿工"}}]}}"""
    )

    /** The page in a plain screen, turned to its 单机新品 tab; returns that tab's list once filled. */
    private fun publishList(): Pair<NewGamePublishFragment, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tour = NewTourFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tour).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tour.pages.size)
        tour.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val publish = tour.pages[1] as NewGamePublishFragment
        val list = publish.binding!!.recyclerView
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) >= 3) break
            Thread.sleep(25)
        }
        return publish to list
    }

    @Test
    fun theGridHeadsEachDayOnceAndPinsTheDayScrolledInto() {
        games(2)
        val (publish, list) = publishList()
        val adapter = list.adapter as NewGamePublishAdapter
        assertEquals(listOf("12-14", "孤岛求生", "像素农场", "12-15", "星际矿工"),
            adapter.data.map { it.appInfoEntity?.app?.masterName ?: it.title })
        // A header takes the grid's whole width; a game one of its four columns.
        val spans = (list.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(4, spans.getSpanSize(0))
        assertEquals(1, spans.getSpanSize(1))
        assertTrue(adapter.isDownloadEnabled())
        // Scrolled into the first day, its header stays pinned above the list.
        list.scrollToPosition(0)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 150)
        val sticky = publish.binding!!.stickyHeader
        val canvas = Canvas(Bitmap.createBitmap(1080, 150, Bitmap.Config.ARGB_8888))
        // At the top the day's own header shows; nothing is pinned.
        list.draw(canvas)
        val top = list.getChildAt(0)
        assertEquals("row ${list.getChildAdapterPosition(top)} at ${top.top}", View.GONE, sticky.visibility)
        list.scrollBy(0, 40)
        list.draw(canvas)
        assertEquals(View.VISIBLE, sticky.visibility)
        assertEquals("12-14", sticky.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theListStyleShowsOneGameARow() {
        games(1)
        val (_, list) = publishList()
        val adapter = list.adapter as NewGamePublishColumnAdapter
        assertEquals(listOf("孤岛求生", "像素农场", "星际矿工"), adapter.data.map { it?.app?.masterName })
    }
}
