/*
 * Holds one draw's fields as filled by deserialization, plus values derived from them for the UI.
 * Button and status text come from string resources through the application context, chosen by
 * treasureStatus and, for status 0, by currentVipLevel. The countdown is pushed into a LiveData by
 * setTimeStr. Progress and visibility flags are recomputed on every read, but btnTreasureText is
 * built only once, so treasureStatus and currentVipLevel must be set before its first access.
 */
package com.torvenix.accounttransaction.bean

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import app.base.BaseApplication

import com.torvenix.pellanix.accounttransaction.R

import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class TreasureDetailBean {

    /**
     * The JVM field is marked transient, so Java serialization and serializers that honor the
     * modifier skip it; its value is taken from the base application when the object is built.
     */
    @Transient
    val context: Application = BaseApplication.baseApplication
    var timeToWin: String = ""
    var totalRechargeStr: String = ""

    var remainNum: Int = 0
    var treasureNumber = 0
    var gameServiceInfo: String = ""
    var countdown: Long = 0
    var awardWinner: String = ""
    var buyTreasure: String = ""
    var closeReason: String = ""
    var endTimeStr: String = ""
    var childUserCreateDays = 0

    var currentVipLevel: Int = 0
    var winBuyTreasureNum = 0
    var luckyCode: String = ""
    var winningStatus: Int = 0
    var goodsScreenshotsList: List<ImageBean>? = null
    var price: Int = 0
    var tradeTitle: String = ""

    // Strips whitespace and line breaks from the stored title
    get() {
        // The empty-matching \s* alternative already covers every whitespace character, so
        // replaceAll strips them all: " a b\n" reads back as "ab". The pattern is compiled again
        // on each read.
        val compile: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val matcher: Matcher = compile.matcher(field)
        return matcher.replaceAll("")
    }
    var buyTreasureList: String = ""
    var id: Int = 0
    var avatar: String = ""
    var userTreasureRecordList: List<UserTreasureRecordListDTO>? = null
    var numberA: Long = 0
    var verifyType: Int = 0
    var goodsNo: String = ""
    var productDesc: String = ""
    var buyTreasureNum: Int = 0
    var numberB: Long = 0
    var appInfo: AppInfoDTO? = null
    var childUserId: Int = 0

    var childUserName: String = ""
    var appId: Int = 0

    /**
     * 0 进行中，1 揭晓，2 关闭
     */
    var treasureStatus: Int = 0

    class UserTreasureRecordListDTO {
        var codeNum: Int = 0
        var userId: Int = 0
        var avatar: String = ""
        var nickname: String = ""
        var joinTime: String = ""
    }

    class AppInfoDTO {
        var id: Int = 0
        var app: AppDTO? = null

        class AppDTO {
            var id: Int = 0
            var icon: String = ""
            var name: String = ""
            var imei: String = ""
        }
    }
    val tvCountDown: MutableLiveData<String> = MutableLiveData()

    /** Posts the time left to [tvCountDown]: "HH:mm:ss", with the days before it while there are any. */
    fun setTimeStr(minutes: Long, seconds: Long, hours: Long, days: Long) {
        // Parameters arrive as minutes, seconds, hours, days, so callers must keep that order;
        // e.g. days=1, hours=2, minutes=5, seconds=9 posts "1天 02:05:09".
        val time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
        tvCountDown.value = if (days > 0) "${days}天 $time" else time
    }
    /**
     * Evaluated once on first access; later changes to treasureStatus or currentVipLevel do not
     * update the posted text. A VIP level of 0 or below gives the become-VIP text.
     */
    val btnTreasureText: MutableLiveData<String> by lazy {
        MutableLiveData(
                when (treasureStatus) {
                    0 -> {
                        if (currentVipLevel <= 0) {
                            context.getString(R.string.str_become_vip_immediately)
                        } else {
                            context.getString(R.string.str_treasure_now)

                        }
                    }
                    1 -> context.getString(R.string.treasure_draw)
                    2 -> context.getString(R.string.treasure_closed)
                    else -> ""
                }
        )

    }

    /**
     * The status word is passed as the format argument of str_treasure; an unknown status passes
     * an empty string.
     */
    fun getTvBigStatusText(): String {
        return context.getString(
                R.string.str_treasure,
                when (treasureStatus) {
                    0 -> context.getString(R.string.treasure_process)
                    1 -> context.getString(R.string.treasure_draw)
                    2 -> context.getString(R.string.treasure_closed)
                    else -> ""
                }
        )

    }

    val progress: Int
        get() {
            // Locale.CHINA uses '.' as the decimal separator, so the formatted text parses back
            // with toFloat.
            val numberFormat = NumberFormat.getNumberInstance(Locale.CHINA)
            numberFormat.maximumFractionDigits = 2
            // Sold share as a percentage: treasureNumber=200, remainNum=50 gives 75.0, "75", 75;
            // one of three sold gives "33.33", then 33.
            val result: String =
                    numberFormat.format((treasureNumber - remainNum).toFloat() / treasureNumber.toFloat() * 100)
            return Math.round(result.toFloat())
        }

    /**
     * The three status flags each match one status, so a status other than 0, 1 or 2 hides all of
     * them.
     */
    val showProcessView: Int
        get() = if (treasureStatus == 0) View.VISIBLE else View.GONE

    /**
     * showJoinView and showNotJoinView are always opposite, split at buyTreasureNum > 0.
     */
    val showJoinView: Int
        get() = if (buyTreasureNum > 0) View.VISIBLE else View.GONE
    val showNotJoinView: Int get() = if (buyTreasureNum <= 0) View.VISIBLE else View.GONE

    val showOpenAwardView: Int
        get() = if (treasureStatus == 1) View.VISIBLE else View.GONE

    val showCloseView: Int
        get() = if (treasureStatus == 2) View.VISIBLE else View.GONE

}
