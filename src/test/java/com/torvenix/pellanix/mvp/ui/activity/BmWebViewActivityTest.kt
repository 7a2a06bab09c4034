package com.torvenix.pellanix.mvp.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import web.jsbridge.JavaScriptCallback
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The web page screen opened the way the program opens a web link, and the JS bridge's calls that
 * act on the page hosting it.
 */
@RunWith(RobolectricTestRunner::class)
class BmWebViewActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
    }

    private fun openPage(url: String, title: String? = null): BmWebViewActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PageJumpUtil.jump(home, url, null)
        val intent = shadowOf(home).nextStartedActivity
        title?.let { intent.putExtra("title", it) }
        val activity = Robolectric.buildActivity(BmWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun webLinkOpensThePageAndItsFragmentLoadsTheUrl() {
        val activity = openPage("https://h5.test/page?x=1")
        val fragment = activity.webViewFragment
        // the page's address with the platform's parameters, then the page is told it is shown
        val loaded = fragment.getUrl() ?: ""
        assertTrue(loaded, loaded.startsWith("https://h5.test/page?x=1&platformId=1"))
        assertTrue(loaded, loaded.endsWith("&source=android_appDetail"))
        val systemView = fragment.getWebView()!!.view as android.webkit.WebView
        assertEquals("javascript:appWebViewShow()", shadowOf(systemView).lastLoadedUrl)
        assertTrue(shadowOf(systemView).getJavascriptInterface("obj") is JavaScriptCallback)
    }

    @Test
    fun linkToAnotherSiteLoadsInPlaceWithoutTheBridge() {
        val activity = openPage("https://h5.test/page?x=1")
        val systemView = activity.webViewFragment.getWebView()!!.view as android.webkit.WebView
        val client = shadowOf(systemView).webViewClient
        // the user follows a link to another site: it loads in place, and the app's bridge is not offered to it
        assertFalse(client.shouldOverrideUrlLoading(systemView, "https://news.example.org/a"))
        assertNull(shadowOf(systemView).getJavascriptInterface("obj"))
        // a link back to the app's pages has it again
        assertFalse(client.shouldOverrideUrlLoading(systemView, "https://h5.test/page?x=2"))
        assertTrue(shadowOf(systemView).getJavascriptInterface("obj") is JavaScriptCallback)
    }

    @Test
    fun bridgeCallsActOnTheHostingPage() {
        val activity = openPage("https://h5.test/game", "活动")
        val fragment = activity.webViewFragment
        val bridge = JavaScriptCallback(fragment)

        // the page asks to hide the back button: the title bar hides it
        bridge.onKeyDown(true, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, fragment.getActionBar()!!.backBtn!!.visibility)

        // whether the page may close on back is the page's to say
        bridge.finishWebView(true)
        assertTrue(bridge.persisted())

        bridge.closeBmWebViewActivity()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageOpensByClassNameOnlyTheScreensTheBridgeOpens() {
        val activity = openPage("https://h5.test/assets")
        val bridge = JavaScriptCallback(activity.webViewFragment)
        shadowOf(activity).clearNextStartedActivities()
        bridge.goToActivity("com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity")
        assertNull(shadowOf(activity).nextStartedActivity)
        bridge.goToActivity("com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity")
        assertEquals("com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity",
            shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun pageAsksForTheVersionCheckAndANewVersionIsOffered() {
        val activity = openPage("https://h5.test/update")
        val bridge = JavaScriptCallback(activity.webViewFragment)
        val answer = File(data, "api/platform/v1/package-version/get.json")
        answer.parentFile.mkdirs()
        answer.writeText("""{"content":{"versionNo":120,"versionName":"1.2.0","downloadUrl":"http://127.0.0.1:1/new.apk"}}""")

        bridge.checkVersionUpdate()
        idleUntil { activity.updateDialog?.isAdded == true }
        val dialog = activity.updateDialog!!
        assertTrue(dialog.isAdded)
        // "next time" closes the offer
        dialog.requireView().findViewById<View>(com.torvenix.pellanix.webmodule.R.id.tv_next_time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)

        // no answer from the server: the page is told the app is up to date
        answer.delete()
        bridge.checkVersionUpdate()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(60) {
            if (!done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
    }

    companion object {
        private lateinit var data: File

        @BeforeClass
        @JvmStatic
        fun serve() {
            data = Files.createTempDirectory("web-page-stub").toFile()
            System.setProperty("settings.API_DOMAIN", "http://127.0.0.1:${StubServer.start(0, data)}/")
            // h5.test is the app's H5 domain here
            System.setProperty("settings.BAMEN_H5_DOMAIN", "https://h5.test/")
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            StubServer.stop()
        }
    }
}
