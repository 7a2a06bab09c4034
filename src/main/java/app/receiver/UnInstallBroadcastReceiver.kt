package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sandbox.SandboxFacade

class UnInstallBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
      val packageName = intent.dataString
      // Package URI is "package:<name>"; a value without a colon throws on get(1).
      SandboxFacade.instance.startPackage(
        (packageName?.split(":")?.toTypedArray()?.get(1) ?: "")
      )
    }
  }
}
