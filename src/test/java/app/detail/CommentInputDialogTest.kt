/*
 * Shows CommentInputDialog with a hint and a callback that records the content, then types and
 * clicks send three times. The first two inputs are whitespace only, then digits separated by a
 * space; each must raise its refusal toast and leave the callback uncalled. The third, text mixed
 * with digits, must reach the callback unchanged and remove the dialog. 450 ms of real time passes
 * between successive clicks.
 */
package app.detail

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.base.BaseApplication
import app.config2.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The comment input (its host, the comment details page, waits in src/pending): an empty or
 * all-digit comment is refused with the code's own messages; a comment with text is handed on and
 * the input closes.
 */
@RunWith(RobolectricTestRunner::class)
class CommentInputDialogTest {

    @Test
    fun emptyAndDigitOnlyCommentsAreRefusedAndTextIsSent() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.baseApplication = app
        AppConfig.application = app
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var sent: String? = null
        val dialog = CommentInputDialog("对 小明 回复：") { _, content -> sent = content }
        dialog.show(host.supportFragmentManager, "reply")
        // Idling lets the dialog's show transaction run, so that requireView returns its view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        val input = view.findViewById<android.widget.EditText>(com.torvenix.pellanix.appcenter.R.id.input)!!
        val send = view.findViewById<android.view.View>(com.torvenix.pellanix.appcenter.R.id.tv_post_comments)!!
        assertEquals("对 小明 回复：", input.hint.toString())

        input.setText("   ")
        send.performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        Thread.sleep(450)
        // "12 34" contains a space yet must still count as digits only.
        input.setText("12 34")
        send.performClick()
        assertEquals("评论不能为纯数字", ShadowToast.getTextOfLatestToast())
        assertNull(sent)

        Thread.sleep(450)
        input.setText("好玩 123")
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("好玩 123", sent)
        // Either state is accepted: the dismissal may still be in progress or already complete
        // when checked.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
