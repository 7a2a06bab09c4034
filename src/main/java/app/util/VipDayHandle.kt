/*
 * Loads the VIP-day campaign settings once, at construction, from the "json_vip_day" string in
 * PrefsStore, parsed with Gson into a VipDayBean. It copies the on/off switches, time window, jump
 * URL and show codes into fields. Later queries combine those fields with the current time: the
 * activity switch gates isActivityInPeriod, containsShowCode and the remaining-days arithmetic,
 * while the tag switch gates isVipTagInPeriod. Values are never reloaded, so a new instance is
 * needed to pick up changed preferences. setVipTagOn changes only this instance.
 */
package app.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.VipDayBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

class VipDayHandle {

    private val showCodes: MutableMap<String, String> = LinkedHashMap()


    private var jumpUrl: String? = null

    private var activityOn = false


    private var startTime: String? = null

    private var endTime: String? = null

    private var vipDayBean: VipDayBean? = null

    private var vipTagOn = false


    /**
     * The fields stay at their defaults (switches off, nulls, no codes) unless parsing yields a
     * bean. Malformed JSON explicitly turns both switches off.
     */
    init {
        val vipDayJson = PrefsStore.getCommonString("json_vip_day")
        try {
            vipDayBean = Gson().fromJson<VipDayBean?>(vipDayJson, object : TypeToken<VipDayBean?>() {
            }.type)

            vipDayBean?.apply {
                if (ObjectUtils.isNotEmpty(this)) {
                    // Switches count as enabled only for the exact string "on"; any other value,
                    // including null, reads as off.
                    activityOn = "on" == activitySwitch

                    startTime = vipDayBean?.startTime
                    endTime = vipDayBean?.endTime
                    jumpUrl = vipDayBean?.jumpUrl
                    vipTagOn = "on" == vipTagSwitch
                    vipDayBean?.showCode?.let {
                        // Codes are stored as both key and value in a LinkedHashMap, so duplicates
                        // collapse and lookups are by exact string.
                        for (item in it) {
                            showCodes[item] = item
                        }
                    }
                }
            }


        } catch (e: JsonSyntaxException) {
            activityOn = false
            vipTagOn = false
        }
    }

    fun getVipDayBean(): VipDayBean? {
        return vipDayBean
    }

    fun getJumpUrl(): String? {
        return jumpUrl
    }

    // 获取剩余VIP天数
    fun getRemainingVipValue(vipValue: String?): String {
        try {
            // In the window, the result is experienceVipValue minus vipValue, for example "7" and
            // "3" give "4". A missing experience value counts as 1 and a missing vipValue as 0.
            // Outside the window, vipValue is returned as is, or "1" if null.
            return if (isActivityInPeriod()) {
                ((vipDayBean?.experienceVipValue?.toInt() ?: 1) - (vipValue?.toInt() ?: 0)).toString()

            } else {
                vipValue ?: "1"
            }
        } catch (e: NumberFormatException) {
            return "1"
        }
    }

    fun isActivityOn(): Boolean {
        return activityOn
    }

    fun isVipTagOn(): Boolean {
        return vipTagOn
    }

    fun setVipTagOn(vipTagOn: Boolean) {
        this.vipTagOn = vipTagOn
    }

    @SuppressLint("SimpleDateFormat")
    fun isActivityInPeriod(): Boolean {
        if (!activityOn) {
            return false
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var beginNow: Date? = null
        var endNow: Date? = null
        val now = Date()
        beginNow = sdf.parse(startTime)
        endNow = sdf.parse(endTime)
        val currenttime = sdf.format(now)
        return now.compareTo(beginNow) > 0 && now.compareTo(endNow) < 0
    }

    // 是否包含该展示码
    fun containsShowCode(code: String?): Boolean {
        // The window is checked first, so an out-of-period campaign returns false before the code
        // is looked at.
        return isActivityInPeriod() && !TextUtils.isEmpty(code) && showCodes.containsKey(code)
    }

    // VipTag 开关开启且处于活动时间内
    fun isVipTagInPeriod(): Boolean {
        if (!vipTagOn) {
            return false
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var beginNow: Date? = null
        var endNow: Date? = null
        val now = Date()
        beginNow = sdf.parse(startTime)
        endNow = sdf.parse(endTime)
        val currenttime = sdf.format(now)
        return now.compareTo(beginNow) > 0 && now.compareTo(endNow) < 0
    }
}
