package permission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions from an activity or fragment: the permissions already held are
 * reported at once, the others are asked for through a headless fragment and reported when the
 * user answers.
 */
class PermissionRequester(private val context: Context) {

    private val permissions = mutableListOf<String>()

    /** Shown before the system prompt for the permissions not yet held; it calls proceed to ask. */
    fun interface Rationale {
        fun show(activity: Activity, permissions: List<String>, proceed: () -> Unit)
    }

    /** Explains the request first, when set; without it the system prompt comes at once. */
    var rationale: Rationale? = null

    fun permission(vararg permissions: String): PermissionRequester {
        this.permissions.addAll(permissions)
        return this
    }

    fun request(callback: PermissionCallback) {
        val denied = permissions.filter { !isGranted(context, it) }
        if (denied.isEmpty()) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        val activity = findActivity(context) as? FragmentActivity
        if (activity == null || activity.isFinishing) {
            deliver(activity, permissions.toList(), permissions.map { isGranted(context, it) }, callback)
            return
        }
        val ask = {
            val fragment = RequestFragment()
            fragment.onResult = { results -> deliver(activity, permissions.toList(), results, callback) }
            fragment.arguments = Bundle().apply { putStringArray(RequestFragment.KEY, permissions.toTypedArray()) }
            activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
            Unit
        }
        rationale?.show(activity, denied, ask) ?: ask()
    }

    /** The headless fragment that asks the system and hands the answers back. */
    class RequestFragment : Fragment() {
        var onResult: ((List<Boolean>) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val asked = arguments?.getStringArray(KEY)
            if (asked == null || onResult == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(asked, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val results = permissions.indices.map { grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(results)
            onResult = null
        }

        companion object {
            const val TAG = "PermissionRequester"
            const val KEY = "permissions"
            const val REQUEST_CODE = 1025
        }
    }

    companion object {

        @JvmStatic
        fun with(context: Context): PermissionRequester = PermissionRequester(context)

        @JvmStatic
        fun with(fragment: Fragment): PermissionRequester = PermissionRequester(fragment.requireActivity())

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            permissions.all { isGranted(context, it) }

        /** Opens this app's page in the system settings, where the user can grant by hand. */
        @JvmStatic
        fun startPermissionActivity(context: Context, vararg permissions: String) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        private fun deliver(activity: Activity?, asked: List<String>, results: List<Boolean>, callback: PermissionCallback) {
            val granted = asked.filterIndexed { i, _ -> results.getOrElse(i) { false } }
            val denied = asked - granted.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // Denied without the system offering to explain: the user chose not to be asked again.
                val never = activity != null && denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.onDenied(denied, never)
            }
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
