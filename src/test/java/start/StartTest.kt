package start

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.dialog.PrivacyPolicyUpdateDialog
import app.home.HomeTabFragment
import app.main.MainApplication
import app.util.PrefsStore
import com.torvenix.pellanix.R
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.LoadingActivity
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The program's start as the host runs it: the Application from the manifest, the launcher with
 * its start-up requests answered by the back end's stand-in (src/test/resources/start-data), the
 * privacy consent on a first start, and the main screen with its home tab.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * startBackEnd sets the settings.* domain properties, so it has to run before any screen makes
     * a request.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackEnd() = StartSupport.startBackEnd()

        @AfterClass
        @JvmStatic
        fun stopBackEnd() = StubServer.stop()
    }

    /** The store outlives a test, so each starts as a first start. */
    @Before
    fun firstStart() {
        // False makes the launcher show the consent dialog.
        // laterStartOpensTheMainScreenWithoutAsking sets the flag to true itself, after this has
        // run.
        PrefsStore.putCommonBoolean("isNotFirstStart", false)
    }

    /**
     * Returns whether [done] came true. Calls that only need the looper to run ignore the result.
     */
    private fun waitFor(done: () -> Boolean) = StartSupport.waitFor(done)

    private fun launch(): LoadingActivity {
        val intent = StartSupport.launchIntent()
        // The launch intent has to name LoadingActivity, which shows that the manifest's launcher
        // entry points there.
        assertEquals(LoadingActivity::class.java.name, intent.component!!.className)
        // setup() takes the launcher through create, start and resume, as a tap on its icon would.
        return Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()
    }

    @Test
    fun firstStartAsksConsentThenShowsTheHomeTab() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val loading = launch()
        val binding = loading.binding!!
        // The ad area shows before any answer has arrived.
        assertEquals(View.VISIBLE, binding.layoutAdvCenter.visibility)
        // The filing number comes from the stand-in's config answer.
        assertTrue(waitFor { binding.tvFilingNumber.text.toString() == "备案号：示例ICP备00000000号" })
        // The consent dialog only comes up after the looper has run, so the test polls for it.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyUpdateDialog
        assertEquals(loading.getString(R.string.privacy_policy_hint), dialog.findViewById<TextView>(R.id.tv_title).text.toString())

        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(waitFor { shadowOf(loading).peekNextStartedActivity() != null })
        // The flag is stored only after the user agrees. disagreeingEndsTheStart checks that it
        // stays false.
        assertTrue(PrefsStore.getCommonBoolean("isNotFirstStart"))
        // nextStartedActivity takes the intent off the queue, while peekNextStartedActivity above
        // only looks at it.
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A condition that never holds makes waitFor run its full minimum, at least 100 rounds and
        // 10 s, so the tabs and their requests settle.
        waitFor { false }
        // Page 0 is the home tab.
        assertEquals(0, main.binding!!.tabContentPager.currentItem)
        assertTrue(main.binding!!.tagHome.isChecked)
        assertTrue(main.supportFragmentManager.fragments.single { it is HomeTabFragment }.isResumed)
    }

    @Test
    fun eachConsentLinkOpensThePageItsWordsName() {
        val loading = launch()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // Each ClickableSpan is clicked in turn. open takes that page's intent off the queue, so
        // the next link's intent is the next one found. Each entry maps the link's words to the
        // page's title and its URL after "bamen-h5/". For example, "《用户协议》" maps to "用户协议
        // help/yonghu.html".
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).associate { link ->
            link.onClick(content)
            val page = StartSupport.open(loading, BmWebViewActivity::class.java).intent
            text.substring(text.getSpanStart(link), text.getSpanEnd(link)) to
                page.getStringExtra("title") + " " + page.getStringExtra("url")!!.substringAfter("bamen-h5/")
        }
        // The privacy link's words carry the app's name, so the expected key is built from the
        // resource.
        val name = loading.getString(R.string.app_name)
        assertEquals(mapOf("《用户协议》" to "用户协议 help/yonghu.html", "《${name}隐私政策》" to "隐私政策 help/yinsi.html"), opened)
    }

    @Test
    fun disagreeingEndsTheStart() {
        val loading = launch()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        // The result is not needed here: the next assertion checks that the launcher is finishing.
        waitFor { loading.isFinishing }
        assertTrue(loading.isFinishing)
        assertNull(shadowOf(loading).nextStartedActivity)
        // The flag stays false, so the next start asks again.
        assertFalse(PrefsStore.getCommonBoolean("isNotFirstStart"))
    }

    @Test
    fun laterStartOpensTheMainScreenWithoutAsking() {
        // This runs after the @Before method has reset the flag, so it wins.
        PrefsStore.putCommonBoolean("isNotFirstStart", true)
        val loading = launch()
        assertTrue(waitFor { shadowOf(loading).peekNextStartedActivity() != null })
        // No dialog was shown at any point during this start.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
    }
}
