package start

import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** What the start's tests share: the back end's stand-in with the start's data folder, and the launcher's intent. */
internal object StartSupport {

    fun startBackEnd() {
        val base = "http://127.0.0.1:${StubServer.start(0, File("src/test/resources/start-data"))}/"
        listOf("API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "GAME_VIDEO_DOMAIN", "PUBLIC_REPORT_DOMAIN",
            "BAMEN_TAURUS_DOMAIN", "ADV_GAME_DOMAIN", "BAMEN_H5_DOMAIN").forEach { System.setProperty("settings.$it", base) }
    }

    /** Runs the main looper until [done], letting the stand-in's answers arrive. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The launcher's intent; an installed package is signed, so the host gives it a certificate, as a device does. */
    fun launchIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("stand-in certificate".toByteArray()))
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }
}
