/*
 * Tests the category page's reservation tab against the stub server. setUp sets the application
 * holders and starts the server only when no API_DOMAIN property is set yet. In that case it first
 * writes the two-game reply for the subscription list path. The property then lasts for the rest
 * of the JVM run. The test hosts the fragment on a plain activity and lays out its list until both
 * rows are bound, then checks names and reservation counts.
 */
package app.newgame2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.config2.AppConfig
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
 * The category page's reservation tab: the games to reserve from the back end's stand-in, each
 * with its reservation count (hidden when nobody has reserved yet).
 */
@RunWith(RobolectricTestRunner::class)
class NewGameReservationFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        if (System.getProperty("settings.API_DOMAIN") == null) {
            val data = Files.createTempDirectory("stub").toFile()
            // The first game has 12 subscription users and the second has 0; these values drive
            // the two count assertions.
            File(data, "api/app-new/v1/app/list-user-game-subscript.json").apply { parentFile.mkdirs() }.writeText(
                """{"status":1,"data":[
                  {"app":{"id":31,"masterName":"云梦"},"hotSubscription":2,"newAppSubscription":{"state":0,"subscriptionUsers":12}},
                  {"app":{"id":32,"masterName":"剑域"},"subscriptionDate":"2026-12-20","newAppSubscription":{"state":1,"subscriptionUsers":0}}]}"""
            )
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
        }
    }

    @Test
    fun theTabListsTheGamesWithTheirReservationCounts() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewGameReservationFragment.newInstance(2171)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Up to 200 rounds of 25 ms: each round runs due main-thread work, then lays out at an
        // exact 1080x1920 so the RecyclerView binds holders, and it stops once position 1 has one.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            if (list.findViewHolderForAdapterPosition(1) != null) break
            Thread.sleep(25)
        }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("云梦", first.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
        assertEquals("剑域", second.findViewById<TextView>(R.id.tv_item_app_name).text.toString())
        // 12 subscription users are shown as "12人预约".
        assertEquals("12人预约", first.findViewById<TextView>(R.id.tv_item_app_appointment_num).text.toString())
        // With 0 subscription users the count view is hidden.
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_item_app_appointment_num).visibility)
    }
}
