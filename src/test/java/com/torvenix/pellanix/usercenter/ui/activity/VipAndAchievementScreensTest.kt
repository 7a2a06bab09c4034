/*
 * Robolectric tests that open NewVipUserCenterActivity and LeadingTheWayActivity through
 * PageJumpUtil links from one host activity and check lists filled from StubServer answers. The
 * companion lazily creates a temp directory and starts the server on it. setUp reads port, which
 * starts the server on first use, and points three domain properties at it before every test. The
 * claim test gets AchievementTaskViewModel from the page's ViewModelProvider, so it watches the
 * same instance the page uses. It rewrites an answer between two requests to see the page fetch
 * again after a claim.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.PageJumpUtil
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport.find
import start.StartSupport.tapRow
import start.StartSupport.waitFor
import stubserver.StubServer
import usercenter.adapter.MonthlyAchievementAdapter
import usercenter.adapter.VipPrivilegeAdapter
import usercenter.vm.AchievementTaskViewModel
import java.io.File
import java.nio.file.Files

/**
 * The VIP centre and the achievement page, each opened by its own link: the VIP centre lists the
 * privileges of the user's level by their kind, the achievement page the month's tasks.
 */
@RunWith(RobolectricTestRunner::class)
class VipAndAchievementScreensTest {

    companion object {
        // the app's API clients are built once per process with the domains they first read
        val data: File by lazy { Files.createTempDirectory("vip-screens").toFile() }
        /**
         * Reading port for the first time starts the server on data; later reads return the same
         * port.
         */
        val port: Int by lazy { StubServer.start(0, data) }
    }

    private fun reply(path: String, json: String) =
        File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own host activity the first
     * time it uses host.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        // All three domains point at the same port on every test, so whichever API client is built
        // first reads this server.
        for (domain in listOf("API_DOMAIN", "BM_USER_DOMAIN", "BAMEN_TAURUS_DOMAIN")) {
            System.setProperty("settings.$domain", "http://127.0.0.1:$port/")
        }
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setToken("t0")
    }

    @Test
    fun vipLinkOpensTheCentreWithThePrivilegesOfTheLevelByKind() {
        reply("api/taurus/v1/vip-privilege/list",
            """{"status":1,"data":{"1":[{"id":3,"code":"gift","privilegeName":"专属礼包","level":0}],"9":[{"id":4,"code":"x","level":0}]}}""")
        PageJumpUtil.jump(host, "bm://page.vip.center", null)
        val page = Robolectric.buildActivity(NewVipUserCenterActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().resume().get()
        val levels = page.binding!!.topList.adapter!!
        // The level list has ten entries, whatever the privilege answer holds.
        assertEquals(10, levels.itemCount)
        val privileges = page.binding!!.benefitList.adapter as VipPrivilegeAdapter
        // The wait returns once the privilege answer has been applied to the adapter.
        idleUntil { privileges.itemCount > 0 }
        // only the four known kinds are listed: "9" is dropped
        assertEquals(listOf("游戏特权"), privileges.data.map { (it as VipPrivilegeBean).type })
        assertEquals("专属礼包", (privileges.data[0] as VipPrivilegeBean).datas[0].privilegeName)
    }

    @Test
    fun achievementLinkOpensThePageWithTheMonthsTasks() {
        reply("api/achievement/v1/achievement-task/list",
            """{"status":1,"data":{"vipLevel":0,"monthStr":"12月","monthlyAchievement":[{"taskId":1,"code":"daily_sign","name":"每日签到","taskTimes":1}],"accumulatedAchievement":[]}}""")
        PageJumpUtil.jump(host, "bm://achievement.center", null)
        val page = Robolectric.buildActivity(LeadingTheWayActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val monthly = page.binding!!.bottomList.adapter as MonthlyAchievementAdapter
        idleUntil { monthly.itemCount > 0 }
        assertEquals("每日签到", (monthly.data[0] as MonthlyAchievementEntity).name)
    }

    @Test
    fun claimingTheRechargeTotalKeepsItsAmountsInTheTitle() {
        reply("api/achievement/v1/achievement-task/list",
            """{"status":1,"data":{"vipLevel":0,"monthStr":"12月","monthlyAchievement":[],"accumulatedAchievement":[{"taskId":5,"code":"total_recharge","name":"累计充值","achieveAmountStr":"100元","differenceAmountStr":"200元","completeValue":"100","condition":"200","unit":"元","taskStatus":2}]}}""")
        reply("api/achievement/v1/achievement-task/accumulated-task/draw",
            """{"status":1,"data":{"taskId":5,"code":"total_recharge","name":"累计充值","achieveAmountStr":"200元","differenceAmountStr":"500元","completeValue":"200","condition":"500","unit":"元","taskStatus":1}}""")
        reply("api/achievement/v1/user-achievement/my-achievement", """{"status":1,"data":{"amount":3}}""")
        PageJumpUtil.jump(host, "bm://achievement.center", null)
        val page = Robolectric.buildActivity(LeadingTheWayActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val achievement = ViewModelProvider(page)[AchievementTaskViewModel::class.java]
        // The page's first request reads amount 3 from the my-achievement answer.
        assertTrue(waitFor { achievement.myAmountData.value == "3" })
        // the claim is followed by a fresh total
        reply("api/achievement/v1/user-achievement/my-achievement", """{"status":1,"data":{"amount":4}}""")
        val list = page.binding!!.topList
        // The row title is built as name(achieveAmountStr/differenceAmountStr): 100元/200元 from the
        // list answer. After the draw answer, it must read 200元/500元.
        tapRow(list, "累计充值(100元/200元)")
        assertTrue(waitFor { achievement.myAmountData.value == "4" && find(list, "累计充值(200元/500元)") != null })
    }
}
