package app.receiver

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.sandbox.SandboxApi
import app.sandbox.SandboxFacade
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** An app removed from the phone is handed to the sandbox by its package name. */
@RunWith(RobolectricTestRunner::class)
class UnInstallBroadcastReceiverTest {

    @Test
    fun removedPackageGoesToTheSandbox() {
        val removed = mutableListOf<String>()
        SandboxFacade.setSandbox(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SandboxApi::class.java)) { _, method, args ->
            if (method.name == "removePackage") removed.add(args[0] as String)
            null
        } as SandboxApi)
        val app = RuntimeEnvironment.getApplication()
        // as the system sends them: to no receiver by name
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")))
        // an added package is not handed to the sandbox
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("com.example.game"), removed)
    }
}
