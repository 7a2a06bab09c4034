package app.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.event.LongEvent
import settings.SettingsStore
import app.util.AppInfo2
import app.util.PageJumpUtil
import app.util.QqHelper
import app.util.ToastUtils
import app.util.TrackingEvent
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter
import com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity
import com.torvenix.pellanix.appcenter.ui.activity.SolreMexActivity
import com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.sydador.SharingApplicationActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import com.torvenix.pellanix.ui.activity.GameFreeActivity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity
import com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity
import com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import ui.mine.MineFragment

/**
 * 内部页面跳转工具类（bm:// 协议分发库）。
 */
object IntentPageJumpUtil {

    /**
     * Starts the web view screen with whatever extras the caller's bundle holds. A null bundle
     * starts it with no extras at all, so the screen then receives no "url" key from here.
     */
    fun openWebView(context: Context, bundle: Bundle?) {
        val intent = Intent(context, BmWebViewActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    /**
     * Opens jumpUrl in the web view after appendPlatformParams adds the query fields, then posts a
     * LongEvent carrying any on the default EventBus. The post comes after startActivity returns,
     * so subscribers get it once the launch has been requested.
     */
    fun openWebUrl(context: Context, jumpUrl: String, any: Long, vararg common: String) {
        val intent = Intent(context, BmWebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", appendPlatformParams(context, jumpUrl))
        intent.putExtras(bundle)
        context.startActivity(intent)
        EventBus.getDefault().post(LongEvent(any))
    }

    @Deprecated("")
    fun jumpByBmScheme(context: Context, url: String?, vararg common: String) {
        if (url == null) {
            return
        }
        if (url.contains("bm://")) {
            val page = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            var paramArray = arrayOf<String>()
            if (url.contains("?")) {
                paramArray =
                    url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].split("&".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            // intent is assigned exactly once in each branch that reaches the launch; the else
            // branch returns instead.
            val intent: Intent?
            val bundle = Bundle()
            // These three page names map to no screen in this table, so the method returns at the
            // null check without launching.
            when (page) {
                "page.openService", "post.details", "gm.details" -> intent = null

                "page.appH5gameHome" -> {
                    intent = Intent(context, H5GameHomePageActivity::class.java)
                }

                "h5app.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    bundle.putString("h5_game_page", "h5_game_page")
                }

                "shareapp.details" -> intent = Intent(context, BmAppDetailActivity::class.java)

                "app.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    // common[1] tags the detail screen as an H5 game only when it equals the
                    // literal "h5_game_page"; any other second value is ignored.
                    if (common.size > 1) {
                        if ("h5_game_page" == common[1]) {   //免费-h5游戏
                            bundle.putString("h5_game_page", common[1])
                        }
                    }
                }

                "page.task.home" -> {
                    intent = Intent(context, EarnBeansCenterActivity::class.java)
                }

                "page.newGamePublish" -> {
                    if (common.isNotEmpty()) {
                        bundle.putString("title", common[0])
                    }
                    intent = null
                }

                //游戏分类
                "page.category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    // This branch reads common[0] without a size check, so callers must pass at
                    // least the title. The data id and list filter are added only when three or
                    // more values are given; a non-numeric id becomes 0 through parseIntOrDefault.
                    bundle.putString("title", common[0])
                    if (common.size >= 3) {
                        bundle.putInt("manage_dataid", TextFormatter.parseIntOrDefault(common[1], 0))
                        bundle.putString("jump_common_list_filter", common[2])
                    }
                }

                //首页-版块
                "page.multi.tab", "page.tab" -> {
                    // The title picks the screen: exactly "游戏分类" (game categories) opens
                    // SolreMexActivity, and any other title opens the common indicator screen.
                    // Both screens receive the title.
                    intent = if ("游戏分类" == common[0]) {
                        Intent(context, SolreMexActivity::class.java)
                    } else {
                        Intent(context, AppCommonIndicatorActivity::class.java)
                    }
                    bundle.putString("title", common[0])
                }

                //专题
                "page.special.list" -> {
                    intent = Intent(context, AllTopicsActivity::class.java)
                    // Unlike most branches, these values go straight onto the intent. The bundle
                    // attached later is merged on top of them by putExtras.
                    if (common.isNotEmpty()) {
                        intent.putExtra("title", common[0])
                    }
                }

                "page.special.details" -> {
                    //专题
                    intent = Intent(context, ThematicDetailsActivity::class.java)
                    // The six positional values map in order to manage_dataid,
                    // jump_common_list_filter, title, tdCodeName, imageurl and specialId. With
                    // fewer than six values, none of them is set.
                    if (common.size >= 6) {
                        intent.putExtra("manage_dataid", TextFormatter.parseIntOrDefault(common[0], 0))
                        intent.putExtra("jump_common_list_filter", common[1])
                        intent.putExtra("title", common[2])
                        intent.putExtra("tdCodeName", common[3])
                        intent.putExtra("imageurl", common[4])
                        intent.putExtra("specialId", common[5])
                    }
                }

                "page.h5Category" -> {
                    // Opens the same list screen as page.category, but fixed to the H5 game list
                    // code. Only common[0] is required here; the data id is optional.
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.putString("title", common[0])
                    bundle.putString("code", "h5Game")
                    bundle.putString("jump_common_ohter_list_http", "h5_game")
                    if (common.size > 1) {
                        bundle.putInt("manage_dataid", TextFormatter.parseIntOrDefault(common[1], 0))
                    }
                }

                "qq.customer.open" -> {
                    // Only the first query pair is read for the chat target. For example,
                    // "?qq=12345" gives "12345", while "?qq=" or a pair without "=" keeps the
                    // built-in default. The chat opens directly, so no activity launches from this
                    // method.
                    if (paramArray.isNotEmpty()) {
                        val qq =
                            paramArray[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        var qqChat = "800000000"
                        if (qq.size > 1 && !TextUtils.isEmpty(qq[1])) {
                            qqChat = qq[1]
                        }
                        QqHelper.openQqChat(context, qqChat)
                    }
                    intent = null
                }

                else -> {
                    // Unknown pages stop here after the toast, before any query parsing.
                    ToastUtils.showToast(context, "无此跳转页面")
                    return
                }
            }
            // Null here means the branch either handled the request itself or has no screen to
            // open.
            if (intent == null) {
                return
            }
            if (paramArray.isNotEmpty()) {
                for (str in paramArray) {
                    // Appending "" guarantees that key[1] exists even when the pair has no value.
                    // "from=" splits to ["from"] once trailing empties are dropped, then becomes
                    // ["from", ""]. A pair like "a=b=c" keeps only "b" as its value.
                    val key = str.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray() + ""
                    // An "appId=null" placeholder is filled from common[0]. If that value is empty
                    // or not all digits, the whole jump is abandoned even though a screen was
                    // already chosen; for example, "123" is accepted and "abc" aborts.
                    if (TextUtils.equals("appId", key[0]) && "null" == key[1]) {
                        if (TextUtils.isEmpty(common[0]) || !isNumeric(
                                common[0]
                            )
                        ) {
                            return
                        }
                        bundle.putString(key[0], common[0])
                    } else {
                        bundle.putString(key[0], key[1])
                    }
                }
            }
            // Extras are attached only after the loop. Query values therefore overwrite bundle
            // keys set by the when branches when names collide, e.g. a "title=x" pair replaces
            // common[0].
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 打开网页；jumpType 为 1 时给 url 追加平台参数，否则携带用户信息。
     */
    fun jumpToUrl(context: Context, jumpUrl: String, jumpType: Int, max: String?) {
        // A jumpType of 1 sends the URL, with platform fields added, under "url". Any other value
        // sends the raw URL under "userId_url", together with the cached user id (0 when no user
        // is cached), the user name and the jumpType itself. SystemUserCache.loadCache is called
        // separately for each user field.
        if (1 == jumpType) {
            val intent = Intent(context, BmWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", appendPlatformParams(context, jumpUrl))
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, BmWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("userId_url", jumpUrl)
            bundle.putLong(
                "out_id",
                SystemUserCache.loadCache()?.userId
                    ?: 0L
            )
            bundle.putString("username", SystemUserCache.loadCache()?.userName)
            bundle.putInt("jumpType", jumpType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Legacy handler for a small set of reward, VIP, voucher, points and invitation pages. It does
     * not check the scheme, but jumpUrl must contain "//" followed by a page name. Query pairs
     * become string extras plus jumpState=true, unless a platform=ios pair appears; that pair
     * shows a toast and cancels the jump. An Int under "jump_page_request_code" in map makes an
     * Activity context start the screen for a result.
     */
    @Deprecated("")
    fun jumpToAppPage(context: Context, jumpUrl: String, map: Map<*, *>?) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return
        }
        val page = jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()[0].split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        val queryStr: String? =
            if (jumpUrl.contains("?")) jumpUrl.split("[?]".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()[1] else null
        val intent: Intent?
        when (page) {
            "post.details" -> intent = null
            "reward.app", "myShare.app.details" -> intent =
                Intent(context, BmAppDetailActivity::class.java) //分享赚钱
            "page.new.game.publish", "video.home.audit" -> intent = null    //游戏发布审核
            "user.points" -> intent = Intent().setClassName(context, "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity")  //我的金币
            "vip.privilege" -> intent =
                Intent(context, NewVipUserCenterActivity::class.java) //VIP特权
            "card.voucher" -> intent =
                Intent(context, CouponPackageActivity::class.java) //卡券包
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            else -> {
                // Unknown names show the toast here and then return at the null check below.
                intent = null
                ToastUtils.showToast(context, "无此跳转页面")
            }
        }
        if (intent == null) {
            return
        }
        if ("app.comments.details" == page) {   //应用详情（评论列表）
            val paramArray : Array<String>? = if (queryStr != null){
                queryStr.split("&")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            }else{
                null
            }
            paramArray?.let {
                for (str in it) {
                    val key =
                        str.split("=".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray() + ""
                    if (TextUtils.equals("appId", key[0])) {
                        intent.putExtra("appId", key[1])
                    } else if (TextUtils.equals("bmCommentId", key[0])) {
                        intent.putExtra(
                            "commentId",
                            if (TextUtils.isEmpty(key[1])) 0 else TextFormatter.parseIntOrDefault(
                                key[1], -1
                            )
                        )
                    }
                }
            }
            intent.putExtra("jumpState", true)
        } else {
            val bundle = Bundle()
            // jumpState is set only when a query exists, so a page reached without "?" gets an
            // empty bundle.
            if (!TextUtils.isEmpty(queryStr)) {
                val paramArray =
                    queryStr?.split("&")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                paramArray?.let {
                    for (str in it) {
                        val key =
                            str.split("=".toRegex()).dropLastWhile { part -> part.isEmpty() }
                                .toTypedArray() + ""
                        bundle.putString(key[0], key[1])
                        // A platform=ios pair stops the jump wherever it appears in the query. The
                        // pairs stored before it are dropped along with the bundle.
                        if (TextUtils.equals("platform", key[0]) && TextUtils.equals(
                                "ios",
                                key[1]
                            )
                        ) {
                            ToastUtils.showNewToast(
                                context,
                                "抱歉，该内容仅支持在iOS设备查看"
                            )
                            return
                        }
                    }
                }
                bundle.putBoolean("jumpState", true)
            }
            intent.putExtras(bundle)
        }
        // The value is cast with as Int, so the map must hold an Int under that key. A context
        // that is not an Activity cannot receive results and just starts the screen normally.
        if (map != null && map.containsKey("jump_page_request_code") && map.get("jump_page_request_code") != null) {
            if (context is Activity) {
                context.startActivityForResult(
                    intent,
                    (map["jump_page_request_code"] as Int)
                )
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Follows the same flow as jumpToAppPage with a wider page table that adds the rebate list,
     * gift detail and app detail screens. It sets no jumpState flag. "account.order.detail",
     * "post.details", "page.new.game.publish" and "message.sub.list" resolve to null and return
     * without a toast. The request-code handling through map is the same.
     */
    @Deprecated("")
    fun jumpToDetailPage(context: Context, jumpUrl: String, map: Map<*, *>?) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return
        }
        // Like the other splitters, this requires "//" followed by a page name in jumpUrl.
        val page =
            jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                .split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        val queryStr: String? = if (jumpUrl.contains("?")) {
            jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
        } else {
            null
        }
        val intent: Intent?
        when (page) {
            "account.order.detail", "post.details" -> intent =
                null      //账号交易系统
            "reward.app", "myShare.app.details" -> intent =
                Intent(context, BmAppDetailActivity::class.java) //分享赚钱
            "page.new.game.publish" -> intent = null    //游戏发布审核
            "user.points" -> intent = Intent().setClassName(context, "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity")  //我的金币
            "vip.privilege" -> intent =
                Intent(context, NewVipUserCenterActivity::class.java) //VIP特权
            "card.voucher" -> intent =
                Intent(context, CouponPackageActivity::class.java) //卡券包
            "rebate.application.list" -> intent =
                Intent(context, RebateActivity::class.java)    //申请返利列表
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "gift.detail" -> {
                intent = Intent(context, GiftDetailsActivity::class.java)
                intent.putExtra("type", true)
                intent.putExtra("appId", true)
                intent.putExtra("giftBagId", true)
            }

            "message.sub.list" -> intent = null
            "app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            else -> {
                intent = null
                ToastUtils.showToast(context, "无此跳转页面")
            }
        }
        if (intent == null) {
            return
        }
        if ("app.comments.details" == page) {   //应用详情（评论列表）
            val paramArray : Array<String>? = if (queryStr != null){
                queryStr.split("&")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            }else{
                null
            }
            paramArray?.let {
                for (str in it) {
                    val key =
                        str.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray() + ""
                    if (TextUtils.equals("appId", key[0])) {
                        intent.putExtra("appId", key[1])
                    } else if (TextUtils.equals("bmCommentId", key[0])) {
                        intent.putExtra("commentId", key[1])
                    }else if (TextUtils.equals("orderNo", key[0])){
                        intent.putExtra("orderNo", key[1])
                    }
                }
            }
        } else {
            val bundle = Bundle()
            // Every query pair becomes a String extra. The same platform=ios rule as in
            // jumpToAppPage cancels the jump with a toast.
            if (!TextUtils.isEmpty(queryStr)) {
                val paramArray =
                    queryStr?.split("&")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                paramArray?.let {
                    for (str in it) {
                        val key =
                            str.split("=".toRegex()).dropLastWhile { part -> part.isEmpty() }
                                .toTypedArray() + ""
                        bundle.putString(key[0], key[1])
                        if (TextUtils.equals("platform", key[0]) && TextUtils.equals(
                                "ios",
                                key[1]
                            )
                        ) {
                            ToastUtils.showNewToast(
                                context,
                                "抱歉，该内容仅支持在iOS设备查看"
                            )
                            return
                        }
                    }
                }
            }
            intent.putExtras(bundle)
        }
        if (map != null && map.containsKey("jump_page_request_code") && map.get("jump_page_request_code") != null) {
            if (context is Activity) {
                context.startActivityForResult(
                    intent,
                    (map["jump_page_request_code"] as Int)
                )
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Matches the whole string against digits only. Because the pattern uses *, an empty string
     * also matches, which is why the callers reject empty values first. "123" passes; "12a" and
     * "-1" fail.
     */
    fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(str).matches()
    }

    /**
     * 处理跳转Url
     */
    fun jumpByUrl(context: Context?, jumpUrl: String, bundle: Bundle?) {
        if (context == null) {
            return
        }

        if (TextUtils.isEmpty(jumpUrl)) {
            return
        }

        /**
         * 判断是前缀是否为bm://
         */
        if (jumpUrl.startsWith("bm://")) {
            // parseParams writes into the caller's bundle when one is given, so that bundle is
            // modified in place and keeps the query keys afterwards.
            var defaultBundle = parseParams(jumpUrl, bundle)
            // An appId key present with an empty value aborts the jump; for example, "appId="
            // stores "" and stops here. An "appId=null" placeholder never gets this far, because
            // parseParams skips it, so any appId the caller put in the bundle is kept.
            if (defaultBundle.containsKey("appId") && TextUtils.isEmpty(defaultBundle.getString("appId"))){
                return
            }
            // Query values arrive as strings, so manage_dataid is rewritten as an Int under the
            // same key: "7" becomes 7 and "x" becomes 0. An empty value stays a string. A value
            // the caller already stored as an Int reads back as null from getString and is left as
            // it is.
            if (defaultBundle.containsKey("manage_dataid")) {
                val dataId = defaultBundle.getString("manage_dataid")
                if (!TextUtils.isEmpty(dataId)) {
                    defaultBundle.putInt(
                        "manage_dataid",
                        TextFormatter.parseIntOrDefault(dataId, 0)
                    )
                }
            }
            // createPageIntent must run before putExtras, because some branches add keys such as
            // h5_game_page, code or system to this same bundle. Those keys have to be in place
            // when the bundle is copied onto the intent.
            val intent = createPageIntent(
                context,
                jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].split("//".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1],
                defaultBundle
            )
            intent?.let {
                it.putExtras(defaultBundle)
                context.startActivity(it)
            }
        } else if (!jumpUrl.startsWith("bm://")) {
            // jumpType selects between the two modes of jumpToUrl: the URL with platform fields,
            // or the raw URL with user info.
            var jumpType = 1
            var name: String? = ""
            if (bundle != null) {
                if (bundle.containsKey("jumpType")) {
                    jumpType = bundle.getInt("jumpType", 1)
                }
                if (bundle.containsKey("name") && !TextUtils.isEmpty(bundle.getString("name"))) {
                    name = bundle.getString("name")
                }
            }
            jumpToUrl(context, jumpUrl, jumpType, name)
        }
    }

    /**
     * 解析参数
     */
    fun parseParams(jumpUrl: String, bundle: Bundle?): Bundle {
        val defaultBundle = bundle ?: Bundle()
        val paramArray = if (jumpUrl.contains("?")) {
            jumpUrl.split("[?]".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[1].split("&")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        } else {
            Array(0) { "" }
        }
        for (str in paramArray) {
            val key = str.split("=")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val value = if (key.size > 1) key[1] else ""
            // appId=null 占位参数不写入
            if (!TextUtils.equals("appId", key[0]) || !TextUtils.equals("null", value)) {
                defaultBundle.putString(key[0], value)
            }
        }
        return defaultBundle
    }

    /**
     * Maps a page name to an Activity intent without starting it, sometimes adding keys to the
     * given bundle. Several names share one screen; for example, the five detail names all open
     * BmAppDetailActivity. The names listed with null, page.video.home, qq.customer.open and
     * page.openService all return null. Of these, page.video.home first posts GameIntentMainBus(0)
     * and qq.customer.open opens a chat. An unknown name shows a toast and also returns null.
     */
    fun createPageIntent(context: Context, page: String?, bundle: Bundle?): Intent? {
        if (TextUtils.isEmpty(page)) {
            return null
        }
        var intent: Intent? = null
        when (page) {
            "page.task.home" -> intent =
                Intent(context, EarnBeansCenterActivity::class.java)

            "page.game.detail", "app.details", "shareapp.details", "myShare.app.details", "reward.app" -> intent =
                Intent(context, BmAppDetailActivity::class.java)

            "h5app.details" -> {
                intent = Intent(context, BmAppDetailActivity::class.java)
                // Writes through bundle?. are skipped when no bundle is passed, so the flag then
                // never reaches the screen.
                bundle?.putString("h5_game_page", "h5_game_page")
            }

            "page.game.share" -> intent =
                Intent(context, SharingApplicationActivity::class.java)

            "page.category" -> intent =
                Intent(context, BmMoreActivity::class.java)

            "page.newTab" -> intent =
                Intent(context, ThreeLevelClassificationActivity::class.java)

            "page.h5Category" -> {
                intent =
                    Intent(context, BmMoreActivity::class.java)
                bundle?.putString("code", "h5Game")
                bundle?.putString("jump_common_ohter_list_http", "h5_game")
            }

            "page.special.list" -> intent =
                Intent(context, AllTopicsActivity::class.java)

            "page.special.details" -> intent =
                Intent(
                    context,
                    ThematicDetailsActivity::class.java
                )

            "invitation.friends", "page.invitation" -> intent =
                Intent(context, InvitingFriendsActivity::class.java)

            "rebate.giftCode" -> intent = Intent(
                context,
                RebateGiftCodeActivity::class.java
            )

            "account.order.detail" -> intent =
                Intent(context, TransactionDetailsActivity::class.java)

            "goods.treasure.detail" -> intent =
                Intent(context, TakeTreasureDetailActivity::class.java)

            "account.goods.detail" -> {
                intent = Intent(
                    context,
                    CommodityDetailsActivity::class.java
                )
                bundle?.putBoolean("system", true)
            }

            "new.user.welfare.page" -> intent =
                Intent(context, GameFreeActivity::class.java)

            "page.singleGame" -> intent = Intent(
                context,
                OfficialStandAloneActivity::class.java
            )

            "user.points" -> intent =
                Intent().setClassName(context, "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity")

            "page.new.vip.center", "vip.privilege" -> intent = Intent(
                context,
                NewVipUserCenterActivity::class.java
            )

            "page.vip.center" -> intent = Intent(
                context,
                NewVipUserCenterActivity::class.java
            )

            "page.user.info", "page.user.avatar.upload", "page.user.username.modify" -> intent = Intent(
                context,
                UserInfoActivity::class.java
            )

            "card.voucher" -> intent =
                Intent(context, CouponPackageActivity::class.java)

            "page.user.bill" -> intent =
                Intent(context, MyBillActivity::class.java)

            "rebate.application.home", "rebate.application.list" -> intent =
                Intent(context, RebateActivity::class.java)

            "page.activity" -> intent =
                Intent(context, ActivityCenter::class.java)

            "page.user.game" -> intent =
                Intent(context, MyGameActivity::class.java)

            "page.user.gift" -> intent =
                Intent(context, MyGiftActivity::class.java)

            "page.appH5gameHome" -> intent =
                Intent(context, H5GameHomePageActivity::class.java)

            "achievement.center" -> intent =
                Intent(context, LeadingTheWayActivity::class.java)

            "page.new.game.publish", "page.newGamePublish", "gm.details", "notice.details", "gift.detail",
            "post.details", "page.my.bmb", "page.download.manager" -> intent =
                null

            "page.recharge" -> intent =
                Intent(context, BmRechargeActivity::class.java)

            "page.multi.tab", "page.tab" -> intent =
                if (bundle != null && bundle.containsKey("title") && "游戏分类" == bundle.getString("title")) {
                    // The title key decides the screen: exactly "游戏分类" opens SolreMexActivity,
                    // while any other title or no title opens AppCommonIndicatorActivity.
                    Intent(context, SolreMexActivity::class.java)
                } else {
                    Intent(context, AppCommonIndicatorActivity::class.java)
                }

            "page.video.home" -> {
                EventBus.getDefault().post(GameIntentMainBus(0))
                intent = null
            }

            "page.user.realName" -> {
                // The real-name screen gets a fixed module code and, when SystemUserCache has one,
                // the authentication type as an Int.
                intent = Intent(context, RealNameActivity::class.java)
                bundle?.putString("moduleCode", "common_real_name_type")
                val authenticationType =
                    SystemUserCache.commonRealNameType
                if (authenticationType != null) {
                    bundle?.putInt("authentication_type", authenticationType)
                }
            }

            "page.user.phone.bind" -> intent =
                Intent(context, BindTelActivity::class.java)

            "message.sub.list" -> intent = Intent(context, MsgSubListActivity::class.java)
            "qq.customer.open" -> {
                // The chat target comes from the bundle key named by AppConfig.qqTag. An empty
                // value falls back to the built-in default, and a missing key opens nothing. In
                // both cases the intent stays null.
                if (bundle != null && bundle.containsKey(AppConfig.qqTag)) {
                    var qqChat = "800000000"
                    if (!TextUtils.isEmpty(bundle.getString(AppConfig.qqTag))) {
                        qqChat = bundle.getString(AppConfig.qqTag) ?: ""
                    }
                    QqHelper.openQqChat(context, qqChat)
                }
            }
            "page.openService" -> {
            }

            else -> ToastUtils.showAppToast("无此跳转页面")
        }
        return intent
    }

    /**
     * Always opens the indicator screen. The URL must contain "?" followed by the query, because
     * index 1 of the split is read unconditionally. Title and selectSelling go in first, so a
     * query pair with the same key, such as "title=Hot", replaces them.
     */
    fun jumpToIndicatorPage(context: Context, url: String?, title: String?, selectSelling: String?) {
        if (url == null) {
            return
        }
        val paramArray =
            url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1].split("&")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val intent = Intent(context, AppCommonIndicatorActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("selectSelling", selectSelling)
        for (str in paramArray) {
            val key =
                str.split("=").dropLastWhile { it.isEmpty() }
                    .toTypedArray() + ""
            bundle.putString(key[0], key[1])
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun appendPlatformParams(context: Context, url: String): String {
        if (!TextUtils.isEmpty(url)) {
            val stringBuilder = StringBuilder(url)
            if (url.contains("?")) {
                stringBuilder.append("&platformId=")
                appendCommonParams(context, stringBuilder)
            } else {
                stringBuilder.append("?platformId=")
                appendCommonParams(context, stringBuilder)
            }
            return stringBuilder.toString()
        }
        return url
    }

    /**
     * Expects the builder to end with "platformId=", which both callers in appendPlatformParams
     * guarantee. It appends the platform value, productId, the channel from AppInfo2 and
     * terminal=android. The host check then runs on the whole URL built so far.
     */
    fun appendCommonParams(context: Context, stringBuilder: StringBuilder) {
        stringBuilder.append(1)
            .append("&productId=")
            .append(42)
            .append("&statisticsNo=")
            .append(AppInfo2.resolveChannel(context))
            .append("&terminal=")
            .append("android")
        // 登录凭据只带给应用自己域名的网页
        if (!PageJumpUtil.isAppHost(stringBuilder.toString())) return
        stringBuilder.append("&AccessToken=")
        // The access token prefers AppConfig.accessToken and falls back to the cached user's
        // token, or to "" when no user is cached.
        var appUtil = AppConfig.accessToken
        if (TextUtils.isEmpty(appUtil)) {
            appUtil = SystemUserCache.loadCache()?.token ?: ""
        }
        stringBuilder.append(appUtil).append("&AccessId=")
        stringBuilder.append(SettingsStore.get("ACCESS_ID"))
        stringBuilder.append("&userId=")
        // With no cached user, the null Long is appended as the text "null" by StringBuilder.
        stringBuilder.append(SystemUserCache.loadCache()?.userId)
    }

    @Deprecated("")
    fun jumpToBmPage(context: Context, jumpUrl: String, vararg common: String) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return
        }
        /**
         * 判断是否包含bm://
         */
        if (jumpUrl.contains("bm://")) {
            val page = jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].split("//".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            var paramArray = arrayOf<String>()
            if (jumpUrl.contains("?")) {
                paramArray =
                    jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                        "&".toRegex()
                    )
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            val intent: Intent?
            val bundle = Bundle()
            when (page) {
                "page.multi.tab" -> {
                    intent =
                        Intent(context, SolreMexActivity::class.java)
                    bundle.putString("title", common[0])
                }

                "page.game.share" ->
                    intent =
                        Intent(context, SharingApplicationActivity::class.java)

                "page.game.detail" -> {
                    intent = Intent(
                        context,
                        BmAppDetailActivity::class.java
                    )
                    // common[1], when given, is passed on as topSellName.
                    if (common.size > 1) {
                        bundle.putString("topSellName", common[1])
                    }
                }

                "page.invitation" ->
                    intent =
                        Intent(context, InvitingFriendsActivity::class.java)

                "page.download.manager" ->
                    intent =
                        Intent(
                            context,
                            DownloadManagerActivity::class.java
                        )

                "page.recharge" ->
                    intent =
                        Intent(context, BmRechargeActivity::class.java)

                "page.user.realName" -> {
                    // run only groups the statements; intent is still assigned once on this path
                    // before the null check.
                    run {
                        intent = Intent(context, RealNameActivity::class.java)
                        bundle.putString("moduleCode", "common_real_name_type")
                        val authenticationType =
                            SystemUserCache.commonRealNameType
                        authenticationType?.let {
                            bundle.putInt("authentication_type", it)
                        }
                    }
                }

                "page.user.phone.bind" ->
                    intent =
                        Intent(context, BindTelActivity::class.java)

                "page.user.info", "page.user.username.modify", "page.user.avatar.upload" -> {
                    run {
                        intent = Intent(
                            context,
                            UserInfoActivity::class.java
                        )
                    }
                }

                "page.newGamePublish" -> intent = null
                "page.user.game" -> {
                    intent = Intent(context, MyGameActivity::class.java)
                }

                "page.video.home" -> {
                    // Hands the request to whatever subscribes to GameIntentMainBus on the default
                    // EventBus; no screen is launched from here.
                    EventBus.getDefault().post(GameIntentMainBus(0))
                    intent = null
                }

                else -> {
                    ToastUtils.showToast(context, "无此跳转页面")
                    return
                }
            }

            if (intent == null) {
                return
            }
            if (paramArray.isNotEmpty()) {
                for (str in paramArray) {
                    val key = str.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray() + ""
                    // Applies the same appId=null placeholder rule as jumpByBmScheme: the jump is
                    // filled from common[0] only when that value is non-empty and all digits.
                    if (TextUtils.equals("appId", key[0]) && "null" == key[1]) {
                        if (TextUtils.isEmpty(common[0]) || !isNumeric(
                                common[0]
                            )
                        ) {
                            return
                        }
                        bundle.putString(key[0], common[0])
                    } else {
                        bundle.putString(key[0], key[1])
                    }
                }
            }

            intent.putExtras(bundle)
            context.startActivity(intent)
        } else if (jumpUrl.contains("http")) {
            // Any remaining string containing "http" is treated as a web link with type 1 and an
            // empty name.
            PageJumpUtil.openJumpUrl(context, jumpUrl, 1, "")
        }
    }

    /**
     * 内部跳转-我的Activity
     */
    @Deprecated("")
    fun jumpFromMine(
        context: Context,
        fragment: Fragment?,
        jumpUrl: String,
        vararg common: String
    ) {
        TrackingEvent.trackEventWithValue(
            context,
            "我的_" + common[0],
            common[1]
        )

        if (jumpUrl.contains("http")) {
            jumpToUrl(context, jumpUrl, 1, null)
        } else if (jumpUrl.contains("bm://")) {
            val page = jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].split("//".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[1]
            var paramArray = arrayOf<String>()
            if (jumpUrl.contains("?")) {
                paramArray =
                    jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                        "&".toRegex()
                    )
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            val intent: Intent?
            val bundle = Bundle()
            when (page) {
                "page.vip.center" -> intent = Intent(
                    context,
                    NewVipUserCenterActivity::class.java
                )

                "page.user.bill" -> intent =
                    Intent(context, MyBillActivity::class.java)

                "page.activity" -> intent =
                    Intent(context, ActivityCenter::class.java)

                "page.user.game" -> intent =
                    Intent(context, MyGameActivity::class.java)

                "page.user.gift" -> intent =
                    Intent(context, MyGiftActivity::class.java)

                "page.invitation" -> intent =
                    Intent(context, InvitingFriendsActivity::class.java)

                "page.category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    // Takes its title from common[1]. The early putExtras is merged with the final
                    // putExtras below, which adds the query pairs.
                    bundle.putString("title", common[1])
                    intent.putExtras(bundle)
                }

                "rebate.application.home" -> intent =
                    Intent(context, RebateActivity::class.java)

                "page.task.home" -> intent = Intent(
                    context,
                    EarnBeansCenterActivity::class.java
                )

                "page.share.bamen" -> {
                    // Sharing is delegated to MineFragment when that is the fragment passed in.
                    // Any other fragment, or null, does nothing, and no screen opens.
                    if (fragment is MineFragment) {
                        fragment.shareApp()
                    }
                    intent = null
                }

                else -> {
                    ToastUtils.showToast(context, "无此跳转页面")
                    return
                }
            }

            if (intent == null) {
                return
            }

            if (paramArray.isNotEmpty()) {
                for (str in paramArray) {
                    val key = str.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray() + ""
                    // Applies the same placeholder rule as the other legacy handlers: an empty or
                    // non-numeric common[0] abandons the jump.
                    if (TextUtils.equals("appId", key[0]) && "null" == key[1]) {
                        if (TextUtils.isEmpty(common[0]) || !isNumeric(
                                common[0]
                            )
                        ) {
                            return
                        } else {
                            bundle.putString(key[0], common[0])
                        }
                    } else if (TextUtils.equals("manage_dataid", key[0])) {
                        // manage_dataid is the only key converted to an Int; "12" gives 12, while
                        // "" or "ab" gives 0.
                        bundle.putInt(key[0], TextFormatter.parseIntOrDefault(key[1], 0))
                    } else {
                        bundle.putString(key[0], key[1])
                    }
                }
            }

            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
