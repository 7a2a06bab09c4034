package app.receiver

import android.content.Intent
import android.net.Uri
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
        val started = mutableListOf<String>()
        SandboxFacade.setSandbox(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SandboxApi::class.java)) { _, method, args ->
            if (method.name == "startPackage") started.add(args[0] as String)
            null
        } as SandboxApi)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"))
        val receivers = shadowOf(app).getReceiversForIntent(intent)
        assertEquals(listOf(UnInstallBroadcastReceiver::class.java), receivers.map { it.javaClass })

        receivers[0].onReceive(app, intent)
        // an added package is not handed to the sandbox
        receivers[0].onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other")))

        assertEquals(listOf("com.example.game"), started)
    }
}
