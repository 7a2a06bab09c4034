/*
 * Sends user behaviour events to the TalkingData SDK. An instance collects parameters with add and
 * sends them with the next event, then clears them. The companion sends one-off events whose names
 * are sanitised, and pairs page begin and end calls by page name.
 */
package app.util

import android.content.Context
import com.tendcloud.tenddata.TalkingDataSDK
import kotlin.jvm.JvmStatic

/**
 * @description 用户行为事件跟踪
 */
class TrackingEvent(private val context: Context) {
    /**
     * Params added for the next event; each send clears them.
     */
    private val eventParams: MutableMap<String, Any> = HashMap()


    /**
     * Returns this, so parameters can be chained before send.
     */
    fun add(key: String, obj: Any): TrackingEvent {
        eventParams[key] = obj
        return this
    }

    fun send(eventId: String) {
        // The SDK receives a copy, so clearing afterwards does not empty the map it was given.
        TalkingDataSDK.onEvent(context, eventId, HashMap(eventParams))
        eventParams.clear()
    }

    fun sendEvent(eventId: String, label: String) {
        // The label is stored under the event id itself, beside the added params.
        eventParams[eventId] = label
        send(eventId)
    }

    companion object {
        private fun sanitizeName(originName: String): String {
            // Each of these characters becomes an underscore: "a.b&c" gives "a_b_c".
            return Regex("[.·&~！|]").replace(originName, "_")
        }

        @JvmStatic
        fun trackEvent(context: Context?, eventName: String?) {
            if (context == null || eventName == null)
                return
            TalkingDataSDK.onEvent(context, sanitizeName(eventName), null)
        }

        @JvmStatic
        fun trackEventWithValue(context: Context?, parentEvent: String?, childEvent: String?) {
            if (context == null || parentEvent == null || childEvent == null) return
            val map = HashMap<String, Any>()
            // The map key is the unsanitised parent name, while the event id and the value are
            // sanitised.
            map[parentEvent] = sanitizeName(childEvent)
            TalkingDataSDK.onEvent(context, sanitizeName(parentEvent), map)
        }

        fun trackPageBegin(context: Context?, pageName: String?) {
            if (context == null || pageName == null) return
            TalkingDataSDK.onPageBegin(context, pageName)
        }

        fun trackPageEnd(context: Context?, pageName: String?) {
            if (context == null || pageName == null) return
            TalkingDataSDK.onPageEnd(context, pageName)
        }
    }

}
