/*
 * Runs the time-limited task screen under Robolectric, reached the way a user reaches it. setUp
 * resets the shared static application objects, then starts a StubServer on a temporary directory
 * holding one list.json and points both domain properties at it. This happens only if no API
 * domain is set yet in this JVM. The test jumps from a bare Activity to ActivityCenter, clicks its
 * container, builds TimeLimitTaskActivity from the intent that click started, and waits with
 * idleUntil for the list to fill from the network. Each row and nested game row is reached through
 * row(), which lays a RecyclerView out first.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.lastClickTime
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.time.Duration

/**
 * The activity centre's task entry opens the time-limited tasks by their class name; the tasks
 * come from the back end's stand-in with their rewards and the user's progress on each game.
 */
@RunWith(RobolectricTestRunner::class)
class TimeLimitTaskActivityTest {

    /**
     * Each round moves the main looper's clock forward by 100 ms and runs what became due, then
     * checks done. The sleep gives the network threads real time to deliver. After 400 rounds it
     * returns quietly, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        PrefsStore.appContext = app
        // lastClickTime is top-level state that outlives each test; zeroing it makes every test
        // start its clicks from the same value.
        lastClickTime = 0L
        // The property doubles as a once-per-JVM guard: when it is already set, neither this JSON
        // nor a server is created here.
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            // The file's path under the data directory is the request path with .json added. The
            // first task has a card reward of 1000 and two games with taskStatus 1 and 0. The
            // second has no taskReward, asks for 3000 and has 1200 recharged.
            File(data, "api/task/v1/time-limit-task/info/list.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":[
                  {"name":"试玩新游","description":"下载并试玩","startTime":"12-01","endTime":"12-31",
                   "classification":"experience","taskReward":{"type":"card","amount":1000},
                   "taskRefAppList":[{"appId":11,"appName":"甲","taskStatus":1},{"appId":12,"appName":"乙","taskStatus":0}]},
                  {"name":"充值返利","description":"充值满30元","startTime":"12-01","endTime":"12-31",
                   "classification":"recharge","rechargeAmount":3000,
                   "taskRefAppList":[{"appId":13,"appName":"丙","userRechargeAmount":1200}]}]}""")
            // Port 0 lets the server pick a free port; the port it returns goes into both domain
            // addresses.
            val port = StubServer.start(0, data)
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:$port/")
            System.setProperty("settings.BAMEN_TAURUS_DOMAIN", "http://127.0.0.1:$port/")
        }
    }

    /**
     * measure(0, 0) measures with an unspecified size, and layout then gives the list a 1080 by
     * 3000 area so holders for the visible positions are bound. findViewHolderForAdapterPosition
     * returns null for a position not laid out, which the !! turns into an exception.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun opensFromTheActivityCentreWithTheTasksOfTheBackEnd() {
        // The flag is written before the centre is created; the test then expects the entry
        // container to be visible.
        PrefsStore.putCommonBoolean("task_switch", true)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(home, "bm://page.activity", null)
        val centre = Robolectric.buildActivity(ActivityCenter::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val entry = centre.binding!!.container
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        val intent = shadowOf(centre).nextStartedActivity
        assertEquals(TimeLimitTaskActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(TimeLimitTaskActivity::class.java, intent).setup().get()
        val list = activity.binding!!.recyclerView
        // The adapter fills asynchronously once the list request returns, so the count is polled.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter?.itemCount)

        // a platform-coin card reward: the amount in cents shown in yuan
        val first = row(list, 0)
        assertEquals("试玩新游", text(first, R.id.tv_task_name))
        // Worked example: an amount of 1000 divided by 100 gives the 10 at the front of the label.
        assertEquals("10平台币卡", text(first, R.id.tv_task_reward))
        assertEquals("有效时间:12-01 - 12-31结束", text(first, R.id.tv_task_time))
        val games = first.findViewById<RecyclerView>(R.id.recycler_game)
        // Game rows map taskStatus 1 to "已完成" and taskStatus 0 to "未完成".
        assertEquals("已完成", text(row(games, 0), R.id.time_task_game_state))
        assertEquals("未完成", text(row(games, 1), R.id.time_task_game_state))

        // no reward: its views hidden; a recharge task shows the amount recharged of the amount asked
        val second = row(list, 1)
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_task_reward).visibility)
        val recharge = row(second.findViewById(R.id.recycler_game), 0)
        // Worked example: userRechargeAmount 1200 and rechargeAmount 3000, each divided by 100,
        // give "12/30元".
        assertEquals("12/30元", text(recharge, R.id.time_task_game_state))

        // a game of a task opens its detail page
        recharge.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BmAppDetailActivity::class.java.name, detail.component?.className)
        // The integer appId 13 arrives as the string extra "13".
        assertEquals("13", detail.getStringExtra("appId"))
        // Opening the detail page also finishes the task screen.
        assertTrue(activity.isFinishing)
    }
}
