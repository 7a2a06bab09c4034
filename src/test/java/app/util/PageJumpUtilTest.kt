/*
 * Drives PageJumpUtil.jump and openIndicatorFromUrl from one Robolectric activity per test and
 * reads back each Intent that activity started, checking the target class name and the extras or
 * url built from the link. Started intents are taken one at a time through nextStarted, so an
 * unknown or incomplete link shows up as a null there.
 */
package app.util

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Links opened through PageJumpUtil: the screen a bm:// link names, its parameters, and web links. */
@RunWith(RobolectricTestRunner::class)
class PageJumpUtilTest {

    /**
     * Kotlin runs init blocks and property initialisers in the order written, so this property is
     * set before the activity below is built.
     */
    init {
        // h5.test is the app's H5 domain here
        System.setProperty("settings.BAMEN_H5_DOMAIN", "https://h5.test/")
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns from its queue and gives
     * null when none is left, so each call sees only what the jump before it started.
     */
    private fun nextStarted() = shadowOf(activity).nextStartedActivity

    @Test
    fun bmLinkOpensTheScreenItNamesWithItsParameters() {
        // The percent-encoded title parameter is expected back decoded as a string extra, and
        // appId arrives as the string "12".
        PageJumpUtil.jump(activity, "bm://app.details?appId=12&title=%E6%B8%B8%E6%88%8F", null)
        val intent = nextStarted()
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", intent.component?.className)
        assertEquals("12", intent.getStringExtra("appId"))
        assertEquals("游戏", intent.getStringExtra("title"))

        PageJumpUtil.jump(activity, "bm://page.user.realName", null)
        val realName = nextStarted()
        assertEquals("com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", realName.component?.className)
        // This link has no query, yet the intent still carries a moduleCode extra for the page.
        assertEquals("common_real_name_type", realName.getStringExtra("moduleCode"))
    }

    @Test
    fun giftDetailLinkKeepsItsIds() {
        PageJumpUtil.jump(activity, "bm://gift.detail?type=1&appId=12&giftBagId=34", null)
        val intent = nextStarted()
        assertEquals("com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity", intent.component?.className)
        assertEquals("12", intent.getStringExtra("appId"))
        assertEquals("34", intent.getStringExtra("giftBagId"))
    }

    @Test
    fun emptyAppIdOrUnknownPageOpensNothing() {
        // An empty appId starts nothing; an unknown page likewise starts nothing but shows the
        // toast checked below.
        PageJumpUtil.jump(activity, "bm://app.details?appId=", null)
        assertNull(nextStarted())

        PageJumpUtil.jump(activity, "bm://page.nothing", null)
        assertNull(nextStarted())
        assertEquals("无此跳转页面", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rankLinkWithoutQueryOpensTheIndicatorScreen() {
        PageJumpUtil.openIndicatorFromUrl(activity, "bm://game.rank", "游戏榜单", "热销榜")
        val intent = nextStarted()
        assertEquals("com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity", intent.component?.className)
        assertEquals("热销榜", intent.getStringExtra("selectSelling"))
    }

    @Test
    fun webLinkOpensTheWebViewWithThePlatformParameters() {
        PageJumpUtil.jump(activity, "https://h5.test/page?x=1", null)
        val intent = nextStarted()
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", intent.component?.className)
        val url = intent.getStringExtra("url") ?: ""
        // Parameters are appended after the link's own query with "&"; a link on the H5 domain
        // also gets terminal and AccessToken.
        assertTrue(url, url.startsWith("https://h5.test/page?x=1&platformId=1&productId=42&statisticsNo="))
        assertTrue(url, url.contains("&terminal=android&AccessToken="))
    }

    @Test
    fun webLinkToAnotherSiteGetsNoLoginParameters() {
        PageJumpUtil.jump(activity, "https://news.example.org/a?id=3", null)
        val url = nextStarted().getStringExtra("url") ?: ""
        assertTrue(url, url.startsWith("https://news.example.org/a?id=3&platformId=1&productId=42&statisticsNo="))
        // A foreign site gets the same platformId, productId and statisticsNo but none of the
        // login values.
        assertFalse(url, url.contains("AccessToken") || url.contains("AccessId") || url.contains("userId"))
    }
}
