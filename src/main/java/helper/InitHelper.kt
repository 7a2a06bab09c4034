package helper

import app.base.BaseApplication
import com.igexin.sdk.PushManager

/**
 * What may start only after the user has agreed to the privacy policy: the splash screen calls
 * [init] once, on agreement.
 */
object InitHelper {

    fun init() {
        PushManager.getInstance().turnOnPush(BaseApplication.baseApplication)
    }
}
