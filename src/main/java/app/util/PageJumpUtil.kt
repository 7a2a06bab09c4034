package app.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import accounttransaction.viewmodel.BundleBuilder
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.basecommons.eventbus.app.ModEvent
import events.WebUrlOpenedEvent
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import settings.SettingsStore

/**
 * Holds no fields, so every entry point depends only on its arguments and on what SystemUserCache,
 * AppConfig, SettingsStore and PrefsStore return at call time.
 */
object PageJumpUtil {

    /**
     * Starts the web view activity with the caller's bundle as extras, and a null bundle starts
     * nothing. No platform parameters are appended on this path, so any URL the bundle carries is
     * passed on as it is.
     */
    @JvmStatic
    fun openWebView(bundle: Bundle?, context: Context) {
        bundle?.let {
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        }
    }

    @JvmStatic
    fun jump(context: Context?, url: String?, bundle: Bundle?) {
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (url != null && url.startsWith("bm://")) {
            // When the caller passes a bundle, parseUrlParams writes the link's query values into
            // that same object, so the caller's bundle is changed as well.
            val companion = parseUrlParams(url, bundle)
            if (companion.containsKey("appId") && (TextUtils.isEmpty(companion.getString("appId")))) {
                return
            }
            if (!TextUtils.isEmpty(companion.getString("manage_dataid"))) {
                // The string is replaced by an Int under the same key, since a Bundle keeps one
                // value per key; TextFormatter.parseInt is given 0 as its fallback argument.
                val tag = TextFormatter.parseInt(companion.getString("manage_dataid"), 0)
                companion.putInt("manage_dataid", tag)
            }
            val page = url.split("?").toTypedArray()[0].split("//").toTypedArray()[1]
            dispatchPage(context, page, companion)
        } else {
            // These defaults apply when the bundle is null or lacks the keys: jumpType 1 selects
            // the plain web view path in openJumpUrl, and the empty tip-off id is passed through
            // as it is.
            var jumpType = 1
            var extraTipOffTargetId: String? = ""
            bundle?.apply {
                if (containsKey("jumpType")) {
                    jumpType = getInt("jumpType", 1)
                }
                if (containsKey("extraTipOffTargetId") && !TextUtils.isEmpty(getString("extraTipOffTargetId"))) {
                    extraTipOffTargetId = getString("extraTipOffTargetId")
                }
            }
            // url is non-null here because TextUtils.isEmpty returned false above; the let only
            // narrows the type.
            url?.let { openJumpUrl(context, url = it, jumpType = jumpType, tipOffTargetId = extraTipOffTargetId) }
        }
    }

    /** The names some callers use for the entries above. */
    @JvmStatic
    fun openUrl(context: Context?, url: String?, bundle: Bundle?) = jump(context, url, bundle)

    @JvmStatic
    fun openWebPage(context: Context?, url: String?, bundle: Bundle?) = jump(context, url, bundle)

    @JvmStatic
    fun jumpWithBundle(bundle: Bundle?, context: Context) = openWebView(bundle, context)

    /**
     * Same as openWebUrlWithEvent; the spread operator passes the varargs through unchanged.
     */
    @JvmStatic
    fun startPlay(context: Context?, url: String?, eventId: Long, vararg common: String) =
        openWebUrlWithEvent(context, url, eventId, *common)

    /**
     * Returns the URL with platform fields appended, plus credentials for app hosts; see
     * appendPlatformParams.
     */
    @JvmStatic
    fun formatUrl(context: Context?, url: String): String = appendPlatformParams(context, url)

    /**
     * 礼包申请
     */
    fun openGiftApplyPage(context: Context?, type: Int, id: Int, appId: Int) {
        // Putting type, id and appId in the query means appendPlatformParams later joins its
        // fields with & rather than ?. The label string goes in as the tip-off id argument of
        // openJumpUrl.
        val giftUrl = AppConfig.giftApplyUrl + "?type=$type&id=$id&appId=$appId"
        openJumpUrl(context, giftUrl, 1, "礼包申请")
    }

    fun openWebUrlWithEvent(context: Context?, url: String?, eventId: Long, vararg common: String) {
        // With a null context nothing happens, and no event is posted either. A null url is stored
        // as a null url extra. WebUrlOpenedEvent with eventId is posted to the default EventBus
        // right after the start request.
        context?.let {
            Bundle().apply {
                putString("url", url?.let { it ->
                    appendPlatformParams(context, it)
                })
                ActivityStarter.startActivity(this, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
                EventBus.getDefault().post(WebUrlOpenedEvent(eventId))
            }
        }
    }

    fun openJumpUrl(context: Context?, url: String, jumpType: Int, tipOffTargetId: String?) {
        // jumpType 1 opens the URL with platform fields appended and the tip-off id attached. Any
        // other value sends the raw URL, without platform fields, under the userId_url key,
        // together with the cached user id and name and the jumpType itself.
        if (1 == jumpType) {
            val bundle = Bundle().apply {
                putString("url", appendPlatformParams(context, url))
                putString("extraTipOffTargetId", tipOffTargetId)
            }
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        } else {
            val bundle = BundleBuilder.create("userId_url",url)
            val userName = SystemUserCache.loadCache()
            // out_id is set only when a cached user with an id exists, while username is put even
            // when it is null; the cache is read once for each.
            userName?.userId?.let {
                bundle.putLong("out_id", it)
            }
            bundle.putString("username", SystemUserCache.loadCache()?.userName)
            bundle.putInt("jumpType", jumpType)
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        }
    }

    /**
     * Every branch of the when ends with return except the empty page.tab / page.multi.tab branch,
     * so only those two keys reach the title-based choice after it. Unknown keys show a toast
     * saying there is no such page. Several branches add keys to the bundle before passing it on
     * as extras, which also changes the caller's object.
     */
    fun dispatchPage(context: Context, page: String?, bundle: Bundle) {
        if (TextUtils.isEmpty(page)) {
            return
        }
        when (page) {
            "page.tab", "page.multi.tab" -> {

            }

            "page.appH5gameHome" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity", context)
                return
            }

            "page.popular.categories" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeHotClassifyActivity", context)
                return
            }

            "page.custom" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity", context)
                return
            }

            "page.special.list" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity", context)
                return
            }

            "page.openService" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity", context)
                return
            }

            "page.amway.wall" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity", context)
                return
            }

            "page.newTab" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity", context)
                return
            }

            "page.bannerCategory" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.ColumnTemplateActivity", context)
                return
            }

            /**
             * h5游戏
             */
            "page.h5Category" -> {
                // Fixed extras point the shared more-list activity at the H5 game list;
                // page.category opens the same activity without them, using only the link's
                // values.
                bundle.putString("code", "h5Game")
                bundle.putString("jump_common_ohter_list_http", "h5_game")
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity", context)
                return
            }

            /**
             * 新游预约
             */
            "page.new.game.publish" -> {
                // Overwrites any title the link carried with a fixed label. page.newGameTabList
                // and page.new.game.starting open the same activity but keep the link's title.
                bundle.putString("title", "新游预约")
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity", context)
                return
            }
            /**
             * 新游正式开服
             */
            "page.newGamePublish" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.newGame.NewGameStartingActivity", context)
                return
            }

            /**
             * 我的礼包
             */
            "page.user.gift" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity", context)
                return
            }

            "page.shortVideoLibrary" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.GameShortVideoLibraryActivity", context)
                return
            }

            "page.modChooseGame" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.ModChooseGameActivity", context)
                return
            }
            /**
             * 我的游戏
             */
            "page.user.game" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity", context)
                return
            }

            /**
             * 打开游戏下载管理
             */
            "page.download.manager" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", context)
                return
            }

            "myShare.app.details" -> {
                // myShare.app.details, app.details, page.game.detail, reward.app, shareapp.details
                // and h5app.details all start the same app detail activity; only h5app.details
                // adds an extra first.
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                return
            }

            /**
             * 打开app详情
             */
            "app.details" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                return
            }

            /**
             * 用户个人信息
             */
            "page.user.info" -> {
                // page.user.info, page.user.avatar.upload and page.user.username.modify start the
                // same activity with the bundle unchanged, so nothing here tells them apart.
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity", context)
                return
            }


            /**
             * 用户头像上传
             */
            "page.user.avatar.upload" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity", context)
                return
            }

            /**
             * 用户名修改
             */
            "page.user.username.modify" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity", context)
                return
            }

            /**
             * 个人实名
             */
            "page.user.realName" -> {
                // moduleCode is set on every call, but authentication_type is set only when the
                // stored preference returns non-null, so otherwise the activity sees no such key.
                bundle.putString("moduleCode", "common_real_name_type")
                val commonInteger = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                if (commonInteger != null) {
                    bundle.putInt(
                        "authentication_type",
                        commonInteger
                    )
                }
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context)
                return
            }

            /**
             * 手机绑定
             */
            "page.user.phone.bind" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", context)
                return
            }

            /**
             * 用户我的账单
             */
            "page.user.bill" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity", context)
                return
            }

            /**
             * 分类-更多类
             */
            "page.category" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity", context)
                return
            }

            /**
             * 邀请好友
             */
            "page.invitation", "invitation.friends" -> {
                // Two page keys share this branch and open the same screen with identical extras.
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity", context)
                return
            }

            /**
             * 任务中心
             */
            "page.task.home" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity", context)
                return
            }

            /**
             * 成就中心
             */
            "achievement.center" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity", context)
                return
            }

            "page.transaction" -> {
                // startActivityWithoutExtras drops the bundle, so no query values from the link
                // reach this screen.
                ActivityStarter.startActivityWithoutExtras("com.torvenix.accounttransaction.ui.activity.BmTransactionActivity", context)
                return
            }
            /**
             * 卡券
             */
            "card.voucher" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity", context)
                return
            }

            "user.points" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity", context)
                return
            }

            /**
             * 游戏分享
             */
            "page.game.share" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.sydador.SharingApplicationActivity", context)
                return
            }

            /**
             * 返利
             */
            "rebate.application.home" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity", context)
                return
            }

            "rebate.application.list" -> {
                // Starts the same activity as rebate.application.home but without extras, so link
                // parameters are discarded.
                ActivityStarter.startActivityWithoutExtras("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity", context)
                return
            }
            /**
             * 返利游戏礼包
             */
            "rebate.giftCode" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity", context)
                return
            }

            /**
             * VIP中心
             */
            "page.vip.center" -> {
                // page.vip.center, page.new.vip.center and vip.privilege all open the same VIP
                // activity with the bundle unchanged.
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity", context)
                return
            }

            "page.new.vip.center" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity", context)
                return
            }

            /**
             * VIP专属特权
             */
            "vip.privilege" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity", context)
                return
            }

            "vip.privilege.open" -> {
                // The link must carry a non-empty qq value; otherwise a toast saying the number is
                // empty is shown and nothing opens.
                if (!TextUtils.isEmpty(bundle.getString("qq"))) {
                    bundle.getString("qq")?.let { QqHelper.openQqChat(context, it) }
                } else {
                    ToastUtils.showToast(context, "QQ号码为空")
                }
                return
            }

            /**
             * 新游列表
             */
            "page.newGameTabList", "page.new.game.starting" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity", context)
                return
            }

            "page.videoCategory" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.GameVideoMoreActivity", context)
                return
            }

            /**
             * 分类列表
             */
            "page.classification" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity", context)
                return
            }

            /**
             * 公告推送详情
             */
            "notice.details" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity", context)
                return
            }

            /**
             * 礼包详情
             */
            "gift.detail" -> {
                // The link's own type, appId and giftBagId replace the defaults, as IntentPageJumpUtil does.
                val link = Bundle(bundle)
                bundle.putBoolean("type", true)
                bundle.putBoolean("appId", true)
                bundle.putBoolean("giftBagId", true)
                bundle.putAll(link)
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity", context)
                return
            }

            /**
             * 专题详情
             */
            "page.special.details" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity", context)
                return
            }

            "page.new.game.appointment" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.NewGameAppointmentActivity", context)
                return
            }

            "page.new.tour.launch" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.newGame.NewTourLaunchActivity", context)
                return
            }
            /**
             * 找游戏
             */
            "page.find.game" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.FindGameActivity", context)
                return
            }
            /**
             * 单款游戏
             */
            "page.singleGame" -> {
                // page.singleGame and page.custom open the same activity with the same bundle.
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity", context)
                return
            }
            /**
             * 游戏详情
             */
            "page.game.detail" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                return
            }

            "page.videoCategoryList" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.GameVideoListMoreActivity", context)
                return
            }

            /**
             * QQ客服跳转
             */
            "qq.customer.open" -> {
                // Nothing happens unless the bundle has the key named by AppConfig.qqTag. A
                // present key whose value is null falls back to the literal number.
                if (bundle.containsKey(AppConfig.qqTag)) {
                    QqHelper.openQqChat(context,bundle.getString(AppConfig.qqTag) ?: "100000000")
                }
                return
            }

            /**
             * 视频首页
             */
            "page.video.home" -> {
                // Starts no activity: it only posts GameIntentMainBus(0) for EventBus subscribers,
                // and the bundle is not used.
                EventBus.getDefault().post(GameIntentMainBus(0))
                return
            }

            /**
             * 账号回收页
             */
            "page.recycle" -> {
                ActivityStarter.startActivity(bundle, "com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity", context)
                return
            }

            "goods.treasure.detail" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity", context)
                return
            }

            /**
             * 账号商品详情
             */
            "account.goods.detail" -> {
                // system is forced to true for every link routed here, replacing any value the
                // link sent.
                bundle.putBoolean("system", true)
                ActivityStarter.startActivity(bundle, "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity", context)
                return
            }

            /**
             * 账号交易订单详情
             */
            "account.order.detail" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity", context)
                return
            }

            "mod.manager.page" -> {
                (context as Activity).finish()
                // The current screen is finished before ModEvent is posted. The cast above
                // requires an Activity context and throws ClassCastException for any other
                // Context.
                EventBus.getDefault().post(ModEvent())
                return
            }

            "page.modCategory" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.GameModActivity", context)
                return
            }

            "message.sub.list" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity", context)
                return
            }

            "reward.app" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                return
            }

            "shareapp.details" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                return
            }

            /***
             * 游戏应用评论详情
             */
            "app.comments.details" -> {
                if (bundle.containsKey("bmCommentId")) {
                    // The link's string bmCommentId becomes an Int commentId with -1 as the
                    // fallback argument; bmCommentId itself stays in the bundle.
                    bundle.putInt("commentId", TextFormatter.parseInt(bundle.getString("bmCommentId"), -1))
                }
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity", context)
                return
            }

            "h5app.details" -> {
                bundle.putString("h5_game_page","h5_game_page")
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
                return
            }

            "page.my.bmb" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity", context)
                return
            }

            "page.activity" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter", context)
                return
            }

            "page.gameBrowseRecords" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.GameBrowseRecordsActivity", context)
                return
            }

            "new.user.welfare.page" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.ui.activity.GameFreeActivity", context)
                return
            }

            "page.recharge" -> {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", context)
                return
            }

            "bbs.forum" -> {
                ActivityStarter.startActivity(bundle, "com.pellanix.forum.ui.BoradDetailActivity", context)
                return
            }

            else -> {
                // The toast tells the user there is no such page; no activity is started for
                // unknown keys.
                ToastUtils.showToast(context, "无此跳转页面")
                return
            }
        }
        // Reached only from page.tab and page.multi.tab. A title exactly equal to the
        // game-category label is checked first. Otherwise a title containing either ranking word
        // opens the rank screen, and any other or missing title opens the common indicator
        // activity.
        if (bundle.containsKey("title") && "游戏分类" == bundle.getString("title")) {
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.SolreMexActivity", context)
        } else {
            // getString can return null, so the == true comparisons treat a missing title as no
            // match instead of throwing.
            if ((bundle.getString("title")?.contains("榜单") == true) || (bundle.getString("title")?.contains("新游榜") == true)) {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.GameRankActivity", context)
            } else {
                ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity", context)
            }
        }
    }

    /**
     * Adds each key=value pair of the query to the given bundle, or to a new one when bundle is
     * null, and returns that same object. Values are stored as strings, and only title is
     * URL-decoded.
     */
    fun parseUrlParams(jumpUrl : String, bundle: Bundle?): Bundle {
        val params: Bundle = bundle ?: Bundle()
        // Without ?, the array is empty and the bundle is returned as it is. Only the text between
        // the first and second ? is read: a?x=1?y=2 yields x=1 alone.
        val urlParams = if (jumpUrl.contains("?")) {
            jumpUrl.split("?").toTypedArray()[1].split("&").toTypedArray()
        } else {
            arrayOf()
        }

        try {
            for (param in urlParams) {
                // A value containing = is cut there, so t=a=b stores a under t. A pair with no =,
                // such as flag, throws on keyValue[1]. The outer catch then ends the loop, so that
                // pair and every later one are skipped while earlier pairs remain.
                val keyValue = param.split("=").toTypedArray()
                if (!TextUtils.isEmpty(keyValue.toString())) {
                    // appId=null is left out, so the bundle keeps any appId it already had, or
                    // stays without one.
                    if (TextUtils.equals(
                            "appId",
                            keyValue[0]
                        ) && (TextUtils.equals("null", keyValue[1]))
                    ) {

                    } else {
                        if (TextUtils.equals("title", keyValue[0])) {
                            var title: String = keyValue[1]
                            try {
                                // A title such as a%20b becomes "a b". A decode failure keeps the
                                // raw text, while other values always keep their percent escapes.
                                title = URLDecoder.decode(title, "UTF-8")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            params.putString(keyValue[0], title)
                        } else {
                            // A repeated key overwrites the earlier value, and query values
                            // overwrite keys the caller's bundle already held.
                            params.putString(keyValue[0], keyValue[1])
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return params
    }

    /**
     * 打开app应用/游戏应用指标
     */
    fun openIndicatorFromUrl(context: Context?,url: String?, title: String?, selectSelling:String?) {
        if (url == null) {
            return
        }
        // Appending "" guarantees that index 1 exists. For a URL without ?, index 1 is "", which
        // splits to [""], and dropLastWhile removes that, leaving no parameters. With several ?,
        // only the text after the first one is used, up to the second.
        val baseParameters= (url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() + "")[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("selectSelling", selectSelling)
        for (p in baseParameters) {
            // The appended "" again guarantees parm[1] exists. k gives k → "", and k= (its
            // trailing empty piece dropped) also gives k → "". These puts run after title and
            // selectSelling, so same-named URL keys replace them.
            val parm = p.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() + ""
            bundle.putString(parm[0], parm[1])
        }
        // The bundle is built either way, but nothing starts without a context.
        if (context != null) {
            ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity", context)
        }
    }

    /** 地址的主机是否为应用自己配置的域名（H5 与各接口域名）。 */
    @JvmStatic
    fun isAppHost(url: String?): Boolean {
        // Returns false for a null URL or one with no host. The host is compared
        // case-insensitively with the host of each of the eight configured domain settings, and a
        // setting whose value has no host never matches.
        val host = Uri.parse(url ?: return false).host ?: return false
        return listOf("BAMEN_H5_DOMAIN", "API_DOMAIN", "BM_USER_DOMAIN", "BM_LAYOUT_DOMAIN", "GAME_VIDEO_DOMAIN",
            "PUBLIC_REPORT_DOMAIN", "BAMEN_TAURUS_DOMAIN", "ADV_GAME_DOMAIN")
            .any { host.equals(Uri.parse(SettingsStore.getValue(it)).host, true) }
    }

    fun appendPlatformParams(context: Context?, url: String): String {
        var builder: StringBuilder? = null
        return if (!TextUtils.isEmpty(url)) {
            builder = StringBuilder(url)
            if (url.contains("?")) {
                builder.append("&platformId=")
                appendCommonParams(context,builder)
            } else {
                builder.append("?platformId=")
                appendCommonParams(context,builder)
            }
            builder.toString()
        } else {
            url
        }
    }

    /**
     * Expects the builder to already end with platformId=, because the first append is that
     * field's value. The field order is fixed, and both callers in appendPlatformParams rely on
     * it.
     */
    fun appendCommonParams(context: Context?,stringBuilder: StringBuilder){
        stringBuilder.append(1)
        stringBuilder.append("&productId=")
        stringBuilder.append(42)
        stringBuilder.append("&statisticsNo=")
        stringBuilder.append(AppInfo2.resolveChannel(context))
        stringBuilder.append("&terminal=")
        stringBuilder.append("android")
        // 登录凭据只带给应用自己域名的网页
        if (!isAppHost(stringBuilder.toString())) return
        stringBuilder.append("&AccessToken=")
        // AppConfig.accessToken is used when non-empty; otherwise the cached user's token is used,
        // or "" when there is no cached user.
        stringBuilder.append(if (TextUtils.isEmpty(AppConfig.accessToken)) SystemUserCache.loadCache()?.token ?: "" else AppConfig.accessToken)
        stringBuilder.append("&AccessId=")
        stringBuilder.append(SettingsStore.getValue("ACCESS_ID"))
        stringBuilder.append("&userId=")
        // With no cached user the nullable value goes through StringBuilder.append as the text
        // null.
        stringBuilder.append(SystemUserCache.loadCache()?.userId)
    }
}
