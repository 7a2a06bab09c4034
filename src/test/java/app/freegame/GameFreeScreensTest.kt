package app.freegame

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsStore
import com.torvenix.pellanix.R
import com.torvenix.pellanix.ui.activity.GameExchangeCodeActivity
import com.torvenix.pellanix.ui.activity.GameFreeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The new user's free game: the column's games from the back end's stand-in, one picked and
 * claimed, and the exchange code screen showing the code it got. (Waits in src/pending/test until
 * the app module's binder mapper is in the build.)
 */
@RunWith(RobolectricTestRunner::class)
class GameFreeScreensTest {

    companion object {
        private val data: File = Files.createTempDirectory("free-game").toFile()

        @BeforeClass
        @JvmStatic
        fun startBackEnd() {
            File(data, "api/app-new/v1/app-data").mkdirs()
            File(data, "api/app-new/v1/app-data/list.json").writeText(
                """{"status":1,"msg":"","data":[{"app":{"id":11,"name":"甲","masterName":"甲"}},{"app":{"id":12,"name":"乙","masterName":"乙"}}]}""")
            File(data, "api/activity-new/v1/new-user-welfare").mkdirs()
            File(data, "api/activity-new/v1/new-user-welfare/receive-gift-bag.json").writeText(
                """{"status":1,"msg":"","data":{"name":"新人礼包","cdk":"CODE-42","instructions":"进入游戏兑换"}}""")
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            listOf("API_DOMAIN", "BM_USER_DOMAIN").forEach { System.setProperty("settings.$it", base) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun pickedGameIsClaimedAndItsCodeShown() {
        PrefsStore.putCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus", 1)
        val free = Robolectric.buildActivity(GameFreeActivity::class.java).setup().get()
        val list = free.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { list.adapter?.itemCount == 2 })

        free.onItemClick(list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>, list, 1)
        assertEquals(12, free.selectedApp?.app?.id)
        free.findViewById<TextView>(R.id.tv_determine).performClick()
        assertTrue(waitFor { shadowOf(free).peekNextStartedActivity() != null })
        val next = shadowOf(free).nextStartedActivity
        assertEquals(GameExchangeCodeActivity::class.java.name, next.component!!.className)
        assertTrue(free.isFinishing)

        val code = Robolectric.buildActivity(GameExchangeCodeActivity::class.java, next).setup().get()
        assertTrue(code.findViewById<TextView>(R.id.tv_exchange_code).text.contains("CODE-42"))
    }
}
