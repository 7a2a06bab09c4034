/*
 * Checks ActivityStack with one Robolectric activity: once added it is found by its class, and
 * finishAll both finishes it and drops it, so a later lookup by the same class fails.
 */
package app.util

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityStackTest {
    @Test
    fun finishAllFinishesAndForgetsEveryActivity() {
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityStack.addActivity(first)
        assertTrue(ActivityStack.hasActivity(Activity::class.java))
        ActivityStack.finishAll()
        assertTrue(first.isFinishing)
        assertFalse(ActivityStack.hasActivity(Activity::class.java))
    }
}
