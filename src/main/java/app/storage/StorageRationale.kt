package app.storage

import android.app.Activity
import app.dialog4.DialogHelper
import com.torvenix.pellanix.basecommons.R
import permission.PermissionRequester

/**
 * Tells why the app asks for access to all files, before the system prompt; the prompt comes only
 * when the user agrees (the confirm button, code 3).
 */
class StorageRationale : PermissionRequester.Rationale {
    override fun show(activity: Activity, permissions: List<String>, proceed: () -> Unit) {
        DialogHelper.createTwoTextDialog(
            activity,
            activity.getString(R.string.storage_rationale_title),
            activity.getString(R.string.storage_rationale_content),
            activity.getString(R.string.storage_rationale_cancel),
            activity.getString(R.string.storage_rationale_confirm)
        ) { _, type -> if (type == 3) proceed() }.show()
    }
}
