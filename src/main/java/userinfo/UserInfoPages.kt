package userinfo

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity

/** The host's action bar, when the page stands in UpdateUserInfoActivity. */
internal fun Fragment.hostActionBar(): BamenActionBar? = (activity as? UpdateUserInfoActivity)?.getBamenActionBar()

/** Ends the editing screen with RESULT_OK, handing [data] back to the screen that opened it. */
internal fun Fragment.finishWithResult(data: Intent? = null) {
    val host = activity ?: return
    host.setResult(Activity.RESULT_OK, data)
    host.finish()
}
