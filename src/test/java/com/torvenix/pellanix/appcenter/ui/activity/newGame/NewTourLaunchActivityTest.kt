package com.torvenix.pellanix.appcenter.ui.activity.newGame

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import com.torvenix.pellanix.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Before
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
 * The new-tour launch list opened by its bm:// link: the games of the back end's stand-in, with the
 * launch row and the download count drawn by the row's rules.
 */
@RunWith(RobolectricTestRunner::class)
class NewTourLaunchActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // When an earlier test class has already set the API domain, that server is used, and no
        // new data is written.
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            // The file sits under the path of the API it answers, inside a fresh temporary
            // directory.
            File(data, "api/app-new/v1/app-data/list-new-game.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":[
                  {"app":{"id":21,"masterName":"星河"},"date":"12-15","functionType":"beta","functionTypeStr":"内测","showTime":"10:00","appCount":{"downloadNum":123456}},
                  {"app":{"id":22,"masterName":"山海"},"date":"12-16","functionType":"other","appCount":{"downloadNum":9999}}]}"""
            )
            // Port 0 picks a free port, and the returned port becomes the API domain.
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    @Test
    fun theLinkOpensTheListWithItsLaunchRowsAndDownloadCounts() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.new.tour.launch", null)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(NewTourLaunchActivity::class.java, intent).setup().get()

        val adapter = activity.adapter!!
        // This polls for up to 200 × 25 ms, idling the main looper so that the list response gets
        // delivered.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.data.isNotEmpty()) break
            Thread.sleep(25)
        }
        assertEquals(listOf("星河", "山海"), adapter.data.map { it.app?.masterName })

        val list = activity.recyclerView!!
        // The rows are only bound after a manual measure and layout at 1080×1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The first game sends functionTypeStr 内测 and a showTime, and its launch-info row is
        // visible. The second game sends neither, and that row is gone.
        assertEquals("内测", first.findViewById<TextView>(R.id.tv_new_game_status).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.linear_starting_info).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.linear_starting_info).visibility)
        // A count of 123456 is shown in units of 万 as 12.3万, while 9999 stays below ten thousand
        // and is shown whole as 9999次下载.
        assertEquals("12.3万下载", first.findViewById<TextView>(R.id.tv_item_app_tags_or_downloads).text.toString())
        assertEquals("9999次下载", second.findViewById<TextView>(R.id.tv_item_app_tags_or_downloads).text.toString())
    }
}
