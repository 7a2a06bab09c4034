/*
 * Hosts ZeroYuanColumnFragment and ZeroYuanZoneFragment in a bare AppCompatActivity and checks
 * what each shows from reply files. setUp writes the two replies and starts a StubServer only
 * while settings.API_DOMAIN is unset. If another class in the same process has already set the
 * domain, these files are neither written nor served. The column test measures and lays out the
 * list by hand until both rows are bound. The zone test checks that tapping a tab while the tab
 * list is empty adds no child fragment.
 */
package app.classification

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartSupport.waitFor
import stubserver.StubServer
import java.io.File
import java.nio.file.Files

/** The zero-yuan zone's column tab: its games from the back end's stand-in, with their welfare line. */
@RunWith(RobolectricTestRunner::class)
class ZeroYuanColumnFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        // The guard leaves an already set domain and its server in place. This setUp therefore
        // does its work only the first time in a process.
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            // The first game has both couponWelfareKeyword and welfareIntroduction, the second has
            // only welfareIntroduction. That difference drives the visibility checks below.
            File(data, "api/app-new/v1/app-data/list.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":[
                  {"app":{"id":41,"masterName":"神域"},"appBtExtend":{"couponWelfareKeyword":"0元领648","welfareIntroduction":"首充返利"}},
                  {"app":{"id":42,"masterName":"灵山"},"appBtExtend":{"welfareIntroduction":"每日礼包"}}]}"""
            )
            // the zone's tab list holds no tabs
            File(data, "api/app-new/v1/app-data/get-tab-status.json").writeText("""{"status":1,"data":{"showOrHide":1,"dataList":[]}}""")
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    @Test
    fun theColumnListsItsGamesWithTheirWelfare() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ZeroYuanColumnFragment.newInstance(6)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The RecyclerView creates view holders only during layout, so each round idles the looper
        // and then measures and lays out at 1080x1920. The loop runs up to 200 rounds of 25 ms,
        // about 5 s, and stops once position 1 has a holder, meaning both rows are bound.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            if (list.findViewHolderForAdapterPosition(1) != null) break
            Thread.sleep(25)
        }
        // The adapter keeps the order of the reply's data array.
        assertEquals(listOf("神域", "灵山"), fragment.zeroYuanAdapter!!.data.map { it.app?.masterName })
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("0元领648", first.findViewById<TextView>(R.id.tv_zeroyuan_column_welfare).text.toString())
        // The second game has no keyword, so its welfare view is INVISIBLE, keeping its space
        // unlike GONE. Its intro view shows welfareIntroduction instead.
        assertEquals(View.INVISIBLE, second.findViewById<View>(R.id.tv_zeroyuan_column_welfare).visibility)
        assertEquals("每日礼包", second.findViewById<TextView>(R.id.tv_zeroyuan_column_intro).text.toString())
    }

    @Test
    fun aZoneTabTappedWhenTheZoneHasNoTabsOpensNoPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val zone = ZeroYuanZoneFragment.newInstance(ZeroYuanZoneFragment.ZERO_ONE_REGION, "0元专区")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, zone).commitNow()
        val first = zone.requireView().findViewById<TextView>(R.id.tv_tab_first)
        // the answer shows the tabs again, as loaded
        assertTrue(waitFor { first.isShown })
        first.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With dataList empty, the click must not add any page to the zone's child fragments.
        assertTrue(zone.childFragmentManager.fragments.isEmpty())
    }
}
