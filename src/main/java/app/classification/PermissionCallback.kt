/*
 * Handles the result of a permission request for a SizeFilterFragment. On denial it shows a
 * two-button dialog whose authorize button opens this app's page in the system settings. On grant
 * it sends a subscribe request built from the public params plus the configured subscription type,
 * then refreshes the fragment each time the returned observable emits. Both paths do nothing once
 * the fragment's context is destroyed.
 */
package app.classification

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.util.NetworkUtils
import app.util.PublicParams
import com.torvenix.pellanix.appcenter.R
import permission.PermissionCallback as PermissionListener

internal class PermissionCallback(private val fragment: SizeFilterFragment) : PermissionListener {

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // The settings dialog only appears while the context is not destroyed; otherwise a denial
        // does nothing.
        if (!NetworkUtils.isContextDestroyed(fragment.context)) {
            fragment.context?.let { context ->
                DialogHelper.createTwoTextDialog(
                    context,
                    fragment.getString(R.string.permission_refusal_reminder),
                    fragment.getString(R.string.permission_tips_content),
                    fragment.getString(R.string.cancel),
                    fragment.getString(R.string.go_to_authorize),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // Only button value 3 opens the settings page; any other value does
                            // nothing here.
                            if (which == 3) {

                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The package: URI points the settings screen at this app's own
                                // details page.
                                val uri = Uri.parse("package:${fragment.context?.packageName}")
                                intent.data = uri
                                fragment.startActivity(intent)
                            }
                        }
                    }
                ).show()
            }

        }
    }

    override fun onGranted(permissions: List<String>, doNotAskAgain: Boolean) {
        // As with denial, the subscribe call only runs while the context is not destroyed.
        if (!NetworkUtils.isContextDestroyed(fragment.context)) {
            // 创建请求实体类
            val map = PublicParams.getPublicParams(fragment.context)
            map["appId"] = ""
            // The subscription type is sent in its string form.
            map["subscriptionTypes"] = AppConfig.subscriptionType.toString()
            // Observed with viewLifecycleOwner, so the refresh stops once the fragment's view is
            // destroyed; every emission triggers a refresh.
            fragment.viewModel.subscribe(map).observe(fragment.viewLifecycleOwner) {
                fragment.refresh()
            }
        }
    }
}
