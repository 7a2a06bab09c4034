/*
 * Handles package broadcasts: a removal drops the package from the sandbox and posts an uninstall
 * event, and an install posts an install event carrying the matching cached app info, or null.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sandbox.SandboxFacade
import com.torvenix.downframework.data.entity.InstallAppEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import download.cache.AppCache
import org.greenrobot.eventbus.EventBus

class UnInstallBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
      val packageName = intent.dataString
      SandboxFacade.instance.removePackage(
        (packageName?.split(":")?.toTypedArray()?.get(1) ?: "")
      )
      EventBus.getDefault().post(UnInstallAppEvent())
    } else if (Intent.ACTION_PACKAGE_ADDED == intent.action) {
      val packageName = intent.data?.schemeSpecificPart
      val record = AppCache.getAppInfoCache()?.values?.firstOrNull { it?.apppackagename == packageName }
      EventBus.getDefault().post(InstallAppEvent(record))
    }
  }
}
