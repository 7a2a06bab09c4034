package app.util

import android.content.Context

/** Switches the user sets for the app's own reminders, kept in the common preferences. */
object SystemState {

    private const val REMIND_CLOSED = "com.zhangkongapp.joke.pellanix.remindClosed"

    /** True when the user has turned subscription reminders off; no context reads as on. */
    /** Stores one of the app's own flags (the new-user welfare markers and the like) in the common preferences. */
    @JvmStatic
    fun put(context: Context?, key: String, value: Boolean) {
        PrefsStore.putCommonBoolean(key, value)
    }

    @JvmStatic
    fun isRemindClosed(context: Context?): Boolean =
        context != null && PrefsStore.getCommonBoolean(REMIND_CLOSED)
}
