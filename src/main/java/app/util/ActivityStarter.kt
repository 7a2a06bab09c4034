/*
 * Launches activities by fully qualified class name rather than by class reference, and picks the
 * Intent flags from the kind of context given. Both startActivity overloads follow the same rule.
 * A Service, any other non-Activity context and a null context get FLAG_ACTIVITY_NEW_TASK, and a
 * null context falls back to BaseApplication.baseApplication. An Activity starts the target in its
 * own task. The WithExtras and WithoutExtras variants only forward to these overloads, while the
 * result-returning variants skip the flag logic and need an Activity or an attached Fragment.
 */
package app.util

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseApplication

class ActivityStarter {
    companion object Launcher {

        @JvmStatic
        fun startActivity(activityPath: String, context: Context?) {
            if (context != null) {
                // A Service would never pass the Activity check below anyway, so this branch gives
                // the same outcome as the else branch and always sets FLAG_ACTIVITY_NEW_TASK.
                if (context is Service) {
                    val intent = Intent()
                    intent.setClassName(context, activityPath)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    // An Activity launches into the caller's current task; other non-service
                    // contexts have no task of their own, so NEW_TASK is set for them.
                    val intent = Intent()
                    intent.setClassName(context, activityPath)
                    if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                // With no context the application instance does the launch; it has no task of its
                // own, so NEW_TASK is set.
                val intent = Intent()
                intent.setClassName(BaseApplication.baseApplication, activityPath)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BaseApplication.baseApplication.startActivity(intent)
            }
        }

        @JvmStatic
        fun startActivity(bundle: Bundle, activityPath: String, context: Context?) {
            if (context != null) {
                if (context is Service) {
                    val intent = Intent()
                    intent.setClassName(context, activityPath)
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.setClassName(context, activityPath)
                    intent.putExtras(bundle)
                    if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            } else {
                val intent = Intent()
                intent.setClassName(BaseApplication.baseApplication, activityPath)
                intent.putExtras(bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                BaseApplication.baseApplication.startActivity(intent)
            }
        }

        /** The companion itself, for callers that write ActivityStarter.launcher.startActivity(...). */
        @JvmStatic
        val launcher: Launcher
            get() = this

        @JvmStatic
        fun startActivityWithExtras(bundle: Bundle, activityPath: String, context: Context?) =
            startActivity(bundle, activityPath, context)

        @JvmStatic
        fun startActivityWithoutExtras(activityPath: String, context: Context?) =
            startActivity(activityPath, context)

        @JvmStatic
        fun startActivityForResult(activity: Activity, bundle: Bundle, requestCode: Int, activityPath: String) {
            val intent = Intent()
            intent.setClassName(activity, activityPath)
            intent.putExtras(bundle)
            // The result returns to this activity's onActivityResult, tagged with requestCode.
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startActivityFromFragment(fragment: Fragment, bundle: Bundle, requestCode: Int, activityPath: String) {
            // A fragment that is not attached has no activity; nothing is launched then, and no
            // error is raised.
            val activity = fragment.activity
            if (activity != null) {
                val intent = Intent()
                intent.setClassName(activity, activityPath)
                intent.putExtras(bundle)
                activity.startActivityFromFragment(fragment, intent, requestCode)
            }
        }
    }
}
