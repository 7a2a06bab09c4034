package com.torvenix.pellanix.basecommons.weight

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/** Told by the launcher that a shortcut this app asked to pin has been placed. */
class ShortcutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("shortcut_log", "shortcut pinned: ${intent.action}")
    }
}
