package common

import android.content.Context
import app.util.PrefsStore

/** What the splash screen shows about the app. */
object AppInfo {

    /** The filing number kept from the last start-up config ("bamen_app_filings"), or "". */
    @Suppress("UNUSED_PARAMETER")
    fun getFilingNumber(context: Context): String = PrefsStore.getCommonString("bamen_app_filings")
}
