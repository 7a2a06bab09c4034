package app.home

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.classification.GameRankFragment
import app.classification.SizeFilterFragment
import app.download2.DownloadTaskManager
import app.download4.DownloadManagerFragment
import app.ui.adapter.DownloadListAdapter
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import download.cache.AppCache
import homepage.HomeRecommendViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.FreshStart
import start.StartSupport
import start.StartSupport.mainScreen
import start.StartSupport.open
import start.StartSupport.place
import start.StartSupport.tapRow
import start.StartSupport.tapText
import start.StartSupport.touch
import start.StartSupport.waitFor
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/**
 * The home tab as the program shows it from the launcher: the pending-install badge over its header
 * when a download finished in an earlier run waits, opening the download manager (which keeps such
 * downloads for the next start), and the 排行榜 page's rank names, served or the fallback's, each
 * opening its own list.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabFromStartTest {

    companion object {
        private val data: File = StartSupport.copyOfStartData("home-tab-data")
        private val ranks = File(data, "api/layout/pages/zksyTop.json")

        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd(data)

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    @Before
    fun serveTheStartsRanks() {
        File("src/test/resources/start-data/api/layout/pages/zksyTop.json").copyTo(ranks, overwrite = true)
    }

    private fun homeTab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()

    /** The 排行榜 page, picked from the home tab's titles as a finger picks it, once its names show. */
    private fun rankTab(): GameRankFragment {
        val home = homeTab(mainScreen())
        tapText(home.binding!!.magicIndicator, "排行榜")
        assertTrue(waitFor { home.rankFragment.isResumed && shownNames(home.rankFragment).isNotEmpty() })
        return home.rankFragment
    }

    private fun buttons(rank: GameRankFragment): List<RadioButton> {
        val group = rank.binding!!.radioGroup
        return (0 until group.childCount).map { group.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as RadioButton } }
    }

    private fun shownNames(rank: GameRankFragment) =
        buttons(rank).filter { it.isShown }.map { it.text.toString() }

    /** A download finished in an earlier run: its record is in the store, its package on disk, not yet installed. */
    private fun saveFinishedDownload(id: Long, name: String) {
        val apk = Files.createTempFile("game", ".apk").toFile().apply { writeBytes(ByteArray(64) { 1 }) }
        DownloadTaskManager.createDatabase().saveBindingId(AppInfo().apply {
            appid = id; appname = name; apppackagename = "com.example.game$id"; state = 5; appstatus = 0
            apksavedpath = apk.path
        })
    }

    /** Taps the home tab's badge and reads what the download manager lists: section headers and names. */
    private fun managerRows(main: MainActivity): List<String> {
        val badge = homeTab(main).binding!!.tvRight
        tapText(badge, badge.text.toString())
        val downloads = open(main, DownloadManagerActivity::class.java).fragments[0] as DownloadManagerFragment
        return (downloads.binding!!.recyclerView.adapter as DownloadListAdapter).data
            .map { if (it.isHeader) it.header else it.appInfo.appname }
    }

    @Test
    fun aDownloadFinishedInAnEarlierRunShowsInTheBadgeAndTheManager() {
        saveFinishedDownload(9, "星海传说")
        val main = mainScreen()
        main.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val badge = homeTab(main).binding!!.tvRight
        assertEquals("待安装1", badge.text.toString())
        assertTrue(badge.isShown && badge.width > 0)
        assertTrue(badge.parent is FrameLayout)
        assertEquals(listOf("待安装", "星海传说"), managerRows(main))
    }

    @Test
    fun openingTheManagerKeepsTheFinishedDownloadsForTheNextStart() {
        saveFinishedDownload(9, "星海传说")
        saveFinishedDownload(10, "云海仙踪")
        val rows = listOf("待安装", "星海传说", "云海仙踪")
        assertEquals(rows, managerRows(mainScreen()))
        FreshStart().onSetupApplicationState() // the program starts again and loads its store anew
        val main = mainScreen()
        assertTrue(waitFor { homeTab(main).binding!!.tvRight.text.toString() == "待安装2" })
        assertEquals(rows, managerRows(main))
    }

    @Test
    fun rankTabShowsTheServedNamesAndEachOpensItsList() {
        val rank = rankTab()
        val names = listOf("热玩榜", "新游榜", "网游榜", "单机榜", "总榜")
        assertEquals(names, shownNames(rank))
        val pages = rank.binding!!.viewPager
        names.forEachIndexed { index, name ->
            buttons(rank).single { it.text == name }.performClick()
            val page = (pages.adapter as FragmentPagerAdapter).getItem(pages.currentItem) as SizeFilterFragment
            assertTrue(name, waitFor { page.isResumed && (page.adapter?.data?.size ?: 0) > 0 })
            assertEquals(index, pages.currentItem)
            assertEquals(21 + index, page.viewModel.dataId)
            assertEquals("星海传说", page.adapter!!.data.single().app?.masterName)
        }
    }

    @Test
    fun withoutServedRanksTheFallbackNamesShow() {
        ranks.delete()
        val rank = rankTab()
        assertEquals(listOf("BT榜", "BT新游榜", "MOD榜", "MOD新游榜", "网游榜", "精品单机榜", "加速榜", "分享存档榜", "总榜"),
            shownNames(rank))
        assertEquals(9, rank.binding!!.viewPager.adapter!!.count)
    }

    /** The 推荐 page, once its list's first row shows the served game. */
    private fun recommendPage(main: MainActivity): HomeRecommendFragment {
        val page = homeTab(main).childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        assertTrue(waitFor { page.binding!!.rvList.getChildAt(0)?.let { StartSupport.find(it, "星海传说") } != null })
        return page
    }

    /** Where the 推荐 list's first row lies on the screen. */
    private fun firstRowTop(page: HomeRecommendFragment) = place(page.binding!!.rvList.getChildAt(0)).top

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theRecommendPagesFloatBallFloatsOverTheListAndItsCloseHidesIt() {
        val served = File(data, "api/platform/v1/float-ball/get-info.json").apply { parentFile.mkdirs() }
        served.delete()
        val first = mainScreen()
        val home = homeTab(first).binding!!
        // With nothing served and nothing pending, only the header's divider and its badge's line lie between the tab strip and the first row.
        val top = firstRowTop(recommendPage(first))
        assertFalse(home.ivAvatar.isShown)
        assertEquals(place(home.magicIndicator).bottom + home.viewDivider.height + home.tvLeft.height, top)

        // A served ball (a picture of the test's own; the stand-in answers /ball from ball.json) floats over the list's end edge
        // and pushes no row down; its close hides it.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", File(data, "ball.json"))
        served.writeText("""{"status":1,"data":{"icon":"${System.getProperty("settings.API_DOMAIN")}ball","jumpUrl":"bm://app.details?appId=7"}}""")
        val main = mainScreen()
        val page = recommendPage(main)
        val ball = page.binding!!
        assertTrue(waitFor { ball.rlTop.isShown && ball.ivTop.drawable != null })
        assertEquals(top, firstRowTop(page))
        assertTrue(place(ball.rvList).contains(place(ball.rlTop)))
        assertEquals(place(ball.rvList).right, place(ball.rlTop).right)
        // Each later page of the list asks for the ball again and shows it anew, so a finger closes it until it stays closed.
        assertTrue(waitFor { touch(main, ball.ivRank); !ball.rlTop.isShown })
        served.delete()
    }

    @Test
    fun aColumnRowWhoseGameHasNoVersionRecordsShowsTheGame() {
        val home = File(data, "api/layout/pages/zksyHome.json")
        home.writeText("""{"status":1,"msg":"","data":{"pageSize":10,"templates":[{"code":"category","orderStyle":59,
            "data":[{"app":{"id":7,"name":"星海传说","jumpUrl":"bm://app.details?appId=7"},"appVersionRecords":[]}]}]}}""")
        try {
            recommendPage(mainScreen())
        } finally {
            File("src/test/resources/start-data/api/layout/pages/zksyHome.json").copyTo(home, overwrite = true)
        }
    }

    @Test
    fun theDetailsDownloadButtonFilesTheDownloadUnderTheGamesId() {
        File(data, "api/app-new/v1/app/getById.json").apply { parentFile.mkdirs() }.writeText(
            """{"status":1,"data":{"app":{"id":7,"name":"星海传说"},"androidPackage":{"appId":7,"packageName":"com.example.xinghai"}}}""")
        val main = mainScreen()
        val page = homeTab(main).childFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        tapRow(page.binding!!.rvList, "星海传说")
        val detail = open(main, BmAppDetailActivity::class.java)
        assertTrue(waitFor { detail.appPackageEntity != null })
        detail.binding!!.includeButtons.btnDownload.performClick()
        assertTrue(waitFor { AppCache.findAppInfo(7L)?.apppackagename == "com.example.xinghai" })
        assertEquals(null, AppCache.findAppInfo(0L))
    }

    /** A game's uninstall, reported to the 推荐 page, is sent to the back end (the answer awaited). */
    @Test
    fun anUninstallReportedToTheRecommendPageIsSent() {
        val page = recommendPage(mainScreen())
        val model = ViewModelProvider(page)[HomeRecommendViewModel::class.java]
        val sent = StartSupport.requestsDuring {
            EventBus.getDefault().post(ApkUninstallReportEvent("9", "com.example.game9"))
            assertTrue(waitFor { model.viewModelScope.coroutineContext[Job]?.children?.none() == true })
        }
        assertTrue(sent, sent.lines().any { "user-game-uninstall/add" in it && "appId=9" in it })
    }

    /** The 推荐 list's 换一批 row: a batch of two after one of three shows the two, and no more the third. */
    @Test
    fun aShorterBatchFromTheRockerLeavesNoAppOfTheBatchBefore() {
        val home = File(data, "api/layout/pages/zksyHome.json")
        val batch = File(data, "api/app-new/v1/app-data/list.json")
        val served = home.readText() to batch.readText()
        fun apps(vararg names: String) = names.mapIndexed { i, name -> """{"app":{"id":${i + 1},"name":"$name"}}""" }.joinToString(",")
        home.writeText("""{"status":1,"msg":"","data":{"pageSize":10,"templates":[{"code":"category","orderStyle":12,"dataId":5,"data":[${apps("星海传说", "云海仙踪", "龙城霸业")}]}]}}""")
        batch.writeText("""{"status":1,"msg":"","data":[${apps("剑侠", "阿飞")}]}""")
        try {
            val list = StartSupport.homeList(mainScreen())
            tapRow(list, "换一批")
            fun shown(name: String): Boolean {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
                list.layout(0, 0, 1080, list.measuredHeight)
                return StartSupport.find(list, name)?.isShown == true
            }
            assertTrue(waitFor { shown("剑侠") && shown("阿飞") })
            assertFalse(shown("龙城霸业"))
        } finally {
            home.writeText(served.first)
            batch.writeText(served.second)
        }
    }
}
