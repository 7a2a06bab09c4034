/*
 * Builds games with a chosen category, heat and online time, shows them in a RecyclerView inside a
 * started AppCompatActivity, and checks each row's heat text and launch badge. layOut measures and
 * lays out the list at 1080 by 1920, then idles the main looper so work posted during binding runs
 * before any visibility is read. The first test covers which games get the badge. The second
 * checks that a row rebound for another game drops a badge it had.
 */
package appcenter.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppCountEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppOnlineEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/** The common game list's heat and launch badges (the rows of the classification lists). */
@RunWith(RobolectricTestRunner::class)
class CommonGameListAdapterTest {

    /**
     * The online time is now minus the given days in the yyyy-MM-dd HH:mm:ss pattern, so the age
     * in days holds whenever the test runs.
     */
    private fun game(id: Int, category: Int, heat: Int, onlineDaysAgo: Long) = AppInfoEntity().apply {
        app = AppEntity().apply { this.id = id; categoryId = category; masterName = "游戏$id" }
        appCount = AppCountEntity().apply { heatNumber = heat }
        appOnline = AppOnlineEntity().apply {
            createTime = LocalDateTime.now().minusDays(onlineDaysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
    }

    /** A list filling a started screen, as the classification pages hold it. */
    private fun hostList(): RecyclerView {
        // Both static application fields are pointed at the Robolectric application before the
        // host screen and the adapter are created.
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        AppConfig.application = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The list becomes the screen's content view, so it is attached to a window as it is on
        // the classification pages.
        return RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }.also { host.setContentView(it) }
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun heatWinsAndOnlyASingleGameOnlineWithinThreeDaysShowsTheLaunchBadge() {
        val list = hostList()
        // Heat 36 online one day ago, heat 0 online one day ago, heat 0 online five days ago, and
        // category 3 online one day ago; all use the tag name 分类 and 0.
        list.adapter = CommonGameListAdapter(mutableListOf(
            game(1, 2, 36, 1), game(2, 2, 0, 1), game(3, 2, 0, 5), game(4, 3, 0, 1)), 0, "分类")
        layOut(list)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun badge(i: Int) = row(i).findViewById<View>(R.id.linear_starting).visibility

        // Game 1 shows 36℃ and no badge, even though it went online one day ago; game 2, with no
        // heat, does show the badge.
        assertEquals("36℃", row(0).findViewById<TextView>(R.id.tv_degree_heat).text.toString())
        assertEquals(View.GONE, badge(0))
        assertEquals(View.VISIBLE, badge(1))
        // online five days ago, or an online game (category 3): no badge
        assertEquals(View.GONE, badge(2))
        assertEquals(View.GONE, badge(3))
    }

    @Test
    fun aRowReusedForAGameOnlineLongAgoDropsTheLaunchBadge() {
        val list = hostList()
        val adapter = CommonGameListAdapter(mutableListOf(game(2, 2, 0, 1)), 0, "分类")
        list.adapter = adapter
        fun badge(): Int {
            layOut(list)
            return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linear_starting).visibility
        }
        assertEquals(View.VISIBLE, badge())
        // a new tag's list: its one game went online five days ago
        adapter.setList(mutableListOf(game(3, 2, 0, 5)))
        assertEquals(View.GONE, badge())
    }
}
