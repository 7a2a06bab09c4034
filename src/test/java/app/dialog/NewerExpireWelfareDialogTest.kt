/*
 * Shows the expiring welfare dialog twice on a bare Activity, setting SystemUserCache's QQ status
 * before each. With status 0, a tap on the picture calls the receive callback and dismisses the
 * dialog. With status 1, the tap dismisses without receiving. The close callback comes through the
 * dismiss listener, so the main looper is idled before the counts are read.
 */
package app.dialog

import android.app.Activity
import android.os.Looper
import app.download3.SystemUserCache
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The expiring new-user welfare: its picture takes the welfare unless the user's QQ is already bound; each close reports once. */
@RunWith(RobolectricTestRunner::class)
class NewerExpireWelfareDialogTest {

    @Test
    fun thePictureTakesTheWelfareOnlyForAnUnboundQq() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var received = 0
        var closed = 0
        val welfare = BmNewbieExpireWelfare().apply { coverImg = "http://127.0.0.1/cover.png" }

        SystemUserCache.setQqStatus(0)
        val first = NewerExpireWelfareDialog(activity, welfare, { received++ }, { closed++ })
        first.show()
        first.binding!!.ivNewbieExpireWelfare.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dismiss listener runs on the main looper
        assertEquals(1, received)
        assertEquals(1, closed)
        assertFalse(first.isShowing)

        SystemUserCache.setQqStatus(1)
        val second = NewerExpireWelfareDialog(activity, welfare, { received++ }, { closed++ })
        second.show()
        second.binding!!.ivNewbieExpireWelfare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // received stays at 1 from the first dialog, while closed rises to 2, one per dismissed
        // dialog.
        assertEquals(1, received)
        assertEquals(2, closed)
    }
}
