package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Starts the program under Robolectric, as a device would: the Application comes from the
 * manifest, the launcher activity is launched, and each activity it starts is followed. For each
 * screen it prints the activity's name and the texts it shows, and saves a PNG under target/start.
 * A dialog that asks for consent is answered with the button named by -Dstart.agree (a string
 * resource name), as a person would tap it.
 *
 * The back end's stand-in (stubs/server) runs on a free port with the data folder named by
 * -Dstart.data (src/test/resources/start-data when not given), and the API domains point at it.
 *
 * mvn test-compile exec:java -Dexec.mainClass=start.ProgramStart -Dexec.classpathScope=test -Dstart.agree=agree_continue
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ProgramStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent = StartSupport.launchIntent()
        val out = File("target/start").apply { mkdirs() }
        var step = 0
        while (step < 6) {
            step++
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            show(activity.window.decorView, "$step-${cls.simpleName}", out)
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                show(dialog.window!!.decorView, "$step-${cls.simpleName}-dialog", out)
                answer(dialog)
                settle()
            }
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
    }

    /** Ten seconds of the screen's clock, with time for the stand-in's answers to arrive. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
    }

    private fun answer(dialog: Dialog) {
        val name = System.getProperty("start.agree") ?: return
        val res = dialog.context.resources
        val id = res.getIdentifier(name, "string", dialog.context.packageName)
        if (id == 0) return
        val label = res.getString(id)
        findText(dialog.window!!.decorView, label)?.performClick()
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun show(root: View, name: String, out: File) {
        println("== $name")
        texts(root).forEach { println("   $it") }
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: target/start/$name.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The settings that hold the back end's domains and the object storage's endpoint; each points at the stand-in. */
        private val DOMAIN_KEYS = listOf(
            "API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "GAME_VIDEO_DOMAIN",
            "PUBLIC_REPORT_DOMAIN", "BAMEN_TAURUS_DOMAIN", "ADV_GAME_DOMAIN", "BAMEN_H5_DOMAIN", "OSS_ENDPOINT"
        )

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // The back end's stand-in answers from the data folder (-Dstart.data); a domain set
            // with -Dsettings.<KEY> is kept.
            val data = File(System.getProperty("start.data") ?: "src/test/resources/start-data")
            val base = "http://127.0.0.1:${StubServer.start(0, data)}/"
            DOMAIN_KEYS.forEach { if (System.getProperty("settings.$it") == null) System.setProperty("settings.$it", base) }
            if (System.getProperty("settings.COMMON_PROBLEM_URL") == null)
                System.setProperty("settings.COMMON_PROBLEM_URL", "${base}bamen-h5/help/common_problem.html")
            if (System.getProperty("settings.COMMENT_RULE_URL") == null)
                System.setProperty("settings.COMMENT_RULE_URL", "${base}bamen-h5/help/comment_rule.html")
            println("Back end stand-in: $base, data ${data.path}")
            val result = JUnitCore.runClasses(ProgramStart::class.java)
            result.failures.forEach { println(it.trace) }
            StubServer.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
