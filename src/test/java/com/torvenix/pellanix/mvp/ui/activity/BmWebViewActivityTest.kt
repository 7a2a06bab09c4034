package com.torvenix.pellanix.mvp.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import app.base.BaseApplication
import app.config2.AppConfig
import app.util.PageJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import web.jsbridge.JavaScriptCallback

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
}
