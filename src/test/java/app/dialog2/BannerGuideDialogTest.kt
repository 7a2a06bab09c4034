/*
 * Checks the follow guide's confirm button against the package manager. While the target package
 * is absent, it shows a "not installed" toast and the dialog stays open. After the shadow package
 * manager installs the package, the same tap launches a profile deep link and dismisses the
 * dialog.
 */
package app.dialog2

import android.app.Activity
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The follow guide: five pages; its button opens the profile only where the app is installed. */
@RunWith(RobolectricTestRunner::class)
class BannerGuideDialogTest {

    @Test
    fun theButtonOpensTheProfileOnlyWhereTheAppIsInstalled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = BannerGuideDialog(activity)
        dialog.show()
        // realCount of the banner adapter gives the number of guide pages, five.
        assertEquals(5, dialog.binding.bannerView.adapter.realCount)

        dialog.binding.confirmText.performClick()
        assertEquals("未安装此应用", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // No launch happens while the package is missing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Registering just the package name is enough for the installed check to pass.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        Thread.sleep(450) // taps within 400 ms of the last are dropped
        dialog.binding.confirmText.performClick()
        assertEquals("snssdk1128://user/profile/12345678900", shadowOf(activity).nextStartedActivity.data.toString())
        assertFalse(dialog.isShowing)
    }
}
