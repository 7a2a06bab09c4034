package app.appcenter.openservice

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity
import openservice.OpenServiceAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The open-service screen: three tabs (today, upcoming, history); the today tab lists the games
 * the back end returns for today, and shows the no-data page when there are none.
 * The graphics mode gives each test class a sandbox of its own, so the API domain set here is the
 * one its Retrofit is built with; the stand-in stays up for the whole class, each test rewriting its answers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenServiceActivityTest {

    companion object {
        /** One stand-in for the class: the API domain is read once per sandbox, so its port must hold. */
        private val data = Files.createTempDirectory("open-service").toFile()

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        reply("api/app-surround/v1/kaifu/date-tab", """{"status":1,"data":[]}""")
        reply("api/app-surround/v1/kaifu/list", """{"status":1,"data":[]}""")
        File(data, "api/app-surround/v1/kaifu/list/today.json").delete()
    }

    private fun open(): OpenServiceActivity {
        // opened as the home page's entries open it: the page.openService route
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.openService", null)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(OpenServiceActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(OpenServiceActivity::class.java, started).setup().get()
    }

    private fun todayList(activity: OpenServiceActivity): RecyclerView {
        val today = activity.fragments[0] as OpenServiceTodayFragment
        return today.requireView().findViewById(R.id.today_recycler_view)
    }

    @Test
    fun opensWithThreeTabsAndListsTodaysGames() {
        reply(
            "api/app-surround/v1/kaifu/list/today",
            """{"status":1,"data":{"openTimeVoList":[],"openServiceVoList":[
              {"app":{"id":7,"name":"剑侠","masterName":"剑侠"},"openServiceDate":"10:00","kaifu":{"area":"双线1服","openTime":"10:00"}},
              {"app":{"id":8,"name":"仙途","masterName":"仙途"},"openServiceDate":"12:00","kaifu":{"area":"双线2服","openTime":"12:00"}}]}}"""
        )
        val activity = open()
        val pager = activity.findViewById<ViewPager>(R.id.vp_open_service)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)

        val list = todayList(activity)
        val adapter = list.adapter as OpenServiceAdapter
        idleUntil { adapter.data.size == 2 }
        assertEquals(listOf("剑侠", "仙途"), adapter.data.map { it.app?.masterName })
    }

    @Test
    fun rowShowsServerAndReminderState() {
        reply(
            "api/app-surround/v1/kaifu/list/today",
            """{"status":1,"data":{"openServiceVoList":[
              {"app":{"id":7,"name":"剑侠","masterName":"剑侠"},"openServiceStatus":1,"openServiceDate":"10:00","kaifu":{"area":"双线1服","openTime":"10:00"}}]}}"""
        )
        val activity = open()
        val list = todayList(activity)
        val adapter = list.adapter as OpenServiceAdapter
        idleUntil { adapter.data.size == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        idleUntil { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("剑侠", row.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
        assertEquals("双线1服", row.findViewById<TextView>(R.id.tv_service_num).text.toString())
        // status 1 means the server has opened: the button reads 已开服 instead of 添加提醒
        assertEquals("已开服", row.findViewById<TextView>(R.id.tv_reminder).text.toString())
    }

    @Test
    fun aRowWithoutAnOpenTimeIsLaidOutAndScrolled() {
        reply(
            "api/app-surround/v1/kaifu/list/today",
            """{"status":1,"data":{"openServiceVoList":[
              {"app":{"id":7,"name":"剑侠","masterName":"剑侠"},"kaifu":{"area":"双线1服"}},
              {"app":{"id":8,"name":"仙途","masterName":"仙途"},"openServiceDate":"12:00","kaifu":{"area":"双线2服","openTime":"12:00"}}]}}"""
        )
        val list = todayList(open())
        val adapter = list.adapter as OpenServiceAdapter
        assertTrue(waitFor { adapter.data.size == 2 })
        // the layout shows more rows than before, and tells the scroll listener so, as a scroll does
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(waitFor { list.childCount > 0 })
        assertEquals("剑侠", list.getChildAt(0).findViewById<TextView>(R.id.tv_item_app_name).text.toString())
    }

    @Test
    fun aRowWithoutKeywordsShowsItsDownloadCount() {
        reply(
            "api/app-surround/v1/kaifu/list/today",
            """{"status":1,"data":{"openServiceVoList":[
              {"app":{"id":7,"name":"剑侠","masterName":"剑侠"},"appCount":{"downloadNum":123456},"openServiceDate":"10:00","kaifu":{"area":"双线1服","openTime":"10:00"}}]}}"""
        )
        val list = todayList(open())
        val adapter = list.adapter as OpenServiceAdapter
        assertTrue(waitFor { adapter.data.size == 1 })
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(waitFor { list.childCount > 0 })
        val downloads = list.getChildAt(0).findViewById<TextView>(R.id.tv_item_app_tags_or_downloads)
        assertEquals(View.VISIBLE, downloads.visibility)
        assertEquals("12.3万下载", downloads.text.toString())
    }

    @Test
    fun emptyTodayListShowsTheNoDataPage() {
        reply("api/app-surround/v1/kaifu/list/today", """{"status":1,"data":{"openServiceVoList":[]}}""")
        val activity = open()
        val adapter = todayList(activity).adapter as OpenServiceAdapter
        // the empty layout holds the loading page first: wait for the no-data page itself
        idleUntil { adapter.emptyLayout?.findViewById<View>(R.id.id_iv_defaultPage_icon) != null }
        assertTrue(adapter.data.isEmpty())
        assertNotNull(adapter.emptyLayout!!.findViewById(R.id.id_iv_defaultPage_icon))
    }

    @Test
    fun failedTodayRequestShowsTheRetryPage() {
        // no reply for the today list: the stand-in answers with an error
        val activity = open()
        val adapter = todayList(activity).adapter as OpenServiceAdapter
        idleUntil { adapter.emptyLayout?.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry) != null }
        assertNotNull(adapter.emptyLayout!!.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry))
        assertTrue(adapter.data.isEmpty())
    }
}
