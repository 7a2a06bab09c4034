/*
 * Drives the browse-records screen end to end under Robolectric. setUp points the API domain at a
 * stub server that serves one browse-history file. The test follows the page route from a bare
 * host activity and builds the started activity from the captured intent. It polls until the
 * adapter holds rows, then lays the list out and clicks a game row. Both the flattened rows and
 * the detail intent's appId are checked against that one JSON file.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import appcenter.adapter.GameBrowseRecordsAdapter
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
 * The browse records opened by their page route (bm://page.gameBrowseRecords): each day of the
 * stand-in's history as a header over its games, and a game row opening the game's detail.
 */
@RunWith(RobolectricTestRunner::class)
class GameBrowseRecordsActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // The system property outlives a single test in the same JVM, so once any test has set it,
        // no second server is started.
        if (System.getProperty("settings.API_DOMAIN") != null) return
        val data = Files.createTempDirectory("stub").toFile()
        // The file sits under a path that mirrors the API path the screen asks for; the third day,
        // 12-01, has an empty appList on purpose.
        File(data, "api/app-new/v1/app/browse-history.json").apply { parentFile.mkdirs() }.writeText(
            """{"status":1,"data":[
              {"date":"今天","appList":[{"app":{"id":11,"name":"游戏甲","masterName":"游戏甲"}},
                                        {"app":{"id":12,"name":"游戏乙","masterName":"游戏乙"}}]},
              {"date":"昨天","appList":[{"app":{"id":13,"name":"游戏丙","masterName":"游戏丙"}}]},
              {"date":"12-01","appList":[]}]}"""
        )
        // StubServer.start is given port 0, and the port it returns goes into the base URL, so the
        // address is known only after the start.
        System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
    }

    @Test
    fun theRouteShowsEachDayOverItsGamesAndAGameOpensItsDetail() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(host, "bm://page.gameBrowseRecords", null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GameBrowseRecordsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(GameBrowseRecordsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter as GameBrowseRecordsAdapter
        // Polls up to 200 times, about five seconds of sleeps in all. Idling the main looper runs
        // posted callbacks such as the response handler, and the sleep gives the background answer
        // time to arrive.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.data.isNotEmpty()) break
            Thread.sleep(25)
        }
        // the day without games gets no header
        assertEquals(listOf("今天", "游戏甲", "游戏乙", "昨天", "游戏丙"),
            adapter.data.map { it.appInfoEntity?.app?.masterName ?: it.head })
        // Rows get no view holders until the list is measured and laid out; 4000 px of height lets
        // all five rows bind, so positions 3 and 4 below are non-null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals("昨天", list.findViewHolderForAdapterPosition(3)!!.itemView
            .findViewById<TextView>(R.id.item_head_title).text.toString())
        assertEquals("游戏丙", list.findViewHolderForAdapterPosition(4)!!.itemView
            .findViewById<TextView>(R.id.tv_app_name).text.toString())
        // Position 4 is 游戏丙; its numeric id 13 in the JSON must reach the detail intent as the
        // string "13".
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", detail.component!!.className)
        assertEquals("13", detail.getStringExtra("appId"))
    }
}
