/*
 * Holds process-wide configuration: fixed identifiers, a request timeout, file paths, result
 * strings, transaction status and action codes, and screen class names used as routes. Every value
 * lives in a companion object, so it is shared across the whole process and needs no instance, and
 * each var is global state that any caller can reassign with no locking. getIntOrNull reads a
 * saved int from KvStore's kv. It returns null both when that store is null and when the key is
 * absent, so a missing key is told apart from a stored 0 passed as the default. Members marked
 * @JvmStatic or const reach Java as statics, and the rest go through Companion getters.
 */
package app.config

import app.common.CommonConstants
import app.util.RedPointManager

/**
 * Nothing here needs an AppConfig instance, since callers reach every value through the companion
 * or the nested classes, for example AppConfig.timeoutMs from Kotlin.
 */
class AppConfig {
    companion object {
        val platformId: Int = 1
        val channelId: Int = 1
        val versionCode: Int = 20904003


        /**
         * The value is in milliseconds, so 10000 means ten seconds, and only the name marks the
         * unit for anyone passing it on.
         */
        val timeoutMs: Int = 10000

        @JvmStatic
        var extraParams: HashMap<String, String>? = HashMap<String, String>()

        /** The int config value saved under [key], or null when none is saved. */
        @JvmStatic
        fun getIntOrNull(key: String): Int? =
            app.util.KvStore.kv?.takeIf { it.containsKey(key) }?.decodeInt(key, 0)

        /**
         * Unlike the const paths further down, these two are vars with no leading slash and can be
         * reassigned at runtime, so a read returns whatever was last assigned.
         */
        var suitableGamePath: String = "bamen-h5/sdk-node/scope/SuitableGame"

        var noSuitableGamePath: String = "bamen-h5/sdk-node/scope/noSuitableGame"

        var enabled: Boolean = false

        var active: Boolean = false


        /**
         * Starts false, and this file never sets it, so the code that assigns it decides when it
         * turns true.
         */
        @JvmStatic
        var initialized: Boolean = false

        /**
         * Keeps a RedPointManager reference in a static slot, so any assigned instance stays
         * reachable for the life of the process until it is set back to null.
         */
        @JvmStatic
        var listener: RedPointManager? = null


        /**
         * Null until assigned. Assignment stores the array reference, not a copy, so later writes
         * into that array through any other reference show up here too.
         */
        @JvmStatic
        var rawBytes: ByteArray? = null


        /**
         * Declared nullable although it starts non-null, so readers must handle null after an
         * explicit reset.
         */
        @JvmStatic
        var sessionKey: String? = ""


        /**
         * Both result strings are const, so they are inlined into Kotlin call sites at compile
         * time, and changing either one means rebuilding every module that uses it.
         */
        const val failResult: String = "fail"

        const val successResult: String = "success"

        /**
         * Each of these paths begins with a slash. downloadPath alone also ends with one, so a
         * file name can be appended to it directly while the others need a separator added.
         */
        const val saveAppPath: String = "/bmsq/download/saveapp"

        const val downloadPath: String = "/okhttp/download/"
        /**
         * A fixed absolute mount path rather than one queried from the system at runtime.
         */
        const val sdcardPath: String = "/mnt/sdcard"

        const val savePicPath: String = "/bmsq/savePic"


        const val modAppPath: String = "/bmsq/modapp"
    }


    class TransactionConstants {
        companion object {

            /**
             * The status values 0 through 5 are distinct, so an Int status matches at most one of
             * these names.
             */
            const val statusIdle: Int = 0

            const val statusBusy: Int = 1

            const val statusDone: Int = 2

            const val statusFailed: Int = 3

            const val statusPaid: Int = 4

            const val statusCanceled: Int = 5

            const val statusLimit: Int = 10

            const val clinchAction: String = "clinch"

            const val saleAction: String = "sale"

            const val applySuccessAction: String = "applySuccess"

            const val paySuccessAction: String = "paySuccess"

            const val gameIdKey: String = "game_id"

            const val selectTrumpetAction: String = "selectTrumpet"

            const val addGameAction: String = "addGame"

            const val clinchKey: String = "is_clinch"

            const val titleKey: String = "title"

            const val transactionModule: String = "account-transaction"

            const val listTypeOne: Int = 1

            const val listTypeFour: Int = 4

            const val tabZero: Int = 0

            const val tabOne: Int = 1

            const val tabTwo: Int = 2

            const val tabThree: Int = 3

            const val tabFour: Int = 4

            const val tabFive: Int = 5

            /**
             * codeOne to codeEight are String digits, not Ints, so an Int code never equals them
             * under equals() and must be turned into a String before comparing.
             */
            const val codeOne: String = "1"

            const val codeTwo: String = "2"

            const val codeThree: String = "3"

            const val codeFour: String = "4"

            const val codeFive: String = "5"

            const val codeSix: String = "6"

            const val codeSeven: String = "7"

            const val codeEight: String = "8"

            const val platformAndroid: String = "android"

            const val cancelAction: String = "cancel"

            const val editPriceAction: String = "editPrice"

            // Matches emoji characters
            const val emojiRegex: String = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"

            const val copyWriteKey: String = "copyWrite"

            const val emptyText: String = ""

            const val modeOne: Int = 1

            const val modeTwo: Int = 2

            const val systemKey: String = "system"

            const val idKey: String = "id"

            /**
             * The state values skip 2, 4 and 5, so only 0, 1, 3, 6 and 7 have names here.
             */
            const val stateZero: Int = 0

            const val stateOne: Int = 1

            const val stateThree: Int = 3

            const val stateSix: Int = 6

            const val stateSeven: Int = 7

            const val typeOne: Int = 1

            const val typeTwo: Int = 2

            const val defaultText: String = ""

            const val firstPage: Int = 1

            const val authErrorCode: Int = 40100

            /**
             * A process-wide mutable slot that is null until assigned, and each write replaces the
             * previous title for every reader.
             */
            var pendingTitle: String? = null

            /**
             * Declared val, not const, so its value is copied from CommonConstants when this
             * companion is initialized. Java reaches it through
             * TransactionConstants.Companion.getCustomerServiceKey() rather than as a static
             * field.
             */
            val customerServiceKey: String = CommonConstants.CUSTOMER_SERVICE

            /**
             * Both colors are six-digit #RRGGBB strings with no alpha part, so a parser reads them
             * as fully opaque.
             */
            interface ColorValues {
                companion object {
                    const val whiteColor: String = "#FFFFFF"

                    const val blackColor: String = "#000000"
                }
            }
        }
    }

    /**
     * Each entry is a fully qualified class name stored as a String, so the compiler does not
     * check it. A moved or renamed class still builds, and the mismatch surfaces only when the
     * name is looked up at runtime.
     */
    class ActivityRoutes {
        companion object {

            const val earnBeansCenterActivity: String = "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity"

            const val allTopicsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity"

            const val loadingActivity: String = "com.torvenix.pellanix.mvp.ui.activity.LoadingActivity"

            const val thematicDetailsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity"

            const val realNameAntiAddictionActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity"

            const val msgSubListActivity: String = "com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity"

            const val activityCenter: String = "com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter" // 活动
            const val allAchievementActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.AllAchievementActivity"
            const val newVipUserCenterActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity"

            const val userInfoActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity"

            const val inputUserInfoForFindPasswordActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.InputUserInfoForFindPasswordActivity" // 找回密码

            const val registerByTelActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity"

            const val gameFreeActivity: String = "com.torvenix.pellanix.ui.activity.GameFreeActivity"

            const val messageCenterActivity: String = "com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity"

            const val registerByUserNameActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.RegisterByUserNameActivity" // 注册账号

            const val sharingApplicationActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.sydador.SharingApplicationActivity"

            const val bmAppDetailActivity: String = "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity"

            const val loginActivity: String = "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity" // 登录界面

            const val verificationCodeLoginActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity" // 验证码登录界面

            const val realNameActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity" // 实名认证界面

            const val authenticationMsgActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.AuthenticationMsgActivity" // 填写实名认证信息

            const val couponPackageActivity: String = "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity"

            const val leadingTheWayActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity"

            const val myEightGateCoinActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity"

            const val bindTelActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity"

            const val bmRechargeActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity"

            const val setAccountPwActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity" // 管理密码

            const val myAssetsActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity"


            const val settingActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity" // 设置

            const val atEnableVerifyActivity: String = "com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity"

            const val newGameStartingActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.newGame.NewGameStartingActivity"

            const val newTourLaunchActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.newGame.NewTourLaunchActivity"

            const val gameBrowseRecordsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.GameBrowseRecordsActivity" // 游戏浏览记录

            const val newGameActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity"

            // " 我的礼包 "
            const val myGiftActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity"

            const val gameModActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.GameModActivity"

            const val bmMoreActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity"

            // " 找游戏 "
            const val findGameActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.FindGameActivity"

            const val goodGamePushActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity"

            const val updateShareAppActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.sydador.UpdateShareAppActivity" // 游戏分享修改页面

            const val mainActivity: String = "com.torvenix.pellanix.mvp.ui.activity.MainActivity"

            const val myBillActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity"

            const val billDetailsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.BillDetailsActivity"

            const val myGameActivity: String = "com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity"

            // " app分类 "
            const val solreMexActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.SolreMexActivity"

            // " 兑换码 "
            const val rebateGiftCodeActivity: String = "com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity"

            const val openServiceActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity"

            const val threeLevelClassificationActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity"

            const val downloadManagerActivity: String = "com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity"

            const val h5GameHomePageActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity"

            const val gameRankActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.GameRankActivity"



            /**
             * From here through bmTransactionActivity the classes sit in the accounttransaction
             * package tree rather than the main app's, so a check that the named classes exist
             * must cover both trees.
             */
            const val superValueActivity: String = "com.torvenix.accounttransaction.ui.activity.SuperValueActivity"

            const val commodityDetailsActivity: String = "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity"

            const val officialSelectionActivity: String = "com.torvenix.accounttransaction.ui.activity.OfficialSelectionActivity"

            /**
             * This entry's package does not follow the com.torvenix.accounttransaction prefix used by
             * its neighbours. Keep it exactly as written.
             */
            const val trumpetRecoveryActivity: String = "com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity"

            const val takeTreasureDetailActivity: String = "com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity"

            const val transactionDetailsActivity: String = "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity" // 交易账号详情

            const val bmTransactionActivity: String = "com.torvenix.accounttransaction.ui.activity.BmTransactionActivity"



            const val gameVideoMoreActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.GameVideoMoreActivity"

            const val gameVideoListMoreActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.GameVideoListMoreActivity"

            const val commonGameCategoryActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity"

            /**
             * nativeWebViewActivity and webViewActivity name two different classes in different
             * packages, so the constant chosen decides which web screen opens.
             */
            const val nativeWebViewActivity: String = "com.torvenix.pellanix.ui.activity.NativeWebViewActivity"
            const val webViewActivity: String = "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"
            const val gameShortVideoLibraryActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.GameShortVideoLibraryActivity"

            const val homeAmwayWallActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity"

            const val homeHotClassifyActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeHotClassifyActivity"

            const val postCommentActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity"

            /**
             * The constant is named taskDetailActivity but its string names TimeLimitTaskActivity,
             * so a search for only one of these names misses the link.
             */
            const val taskDetailActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity"

            const val commentDetailsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity"

            const val voucherAcquisitionActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity"

            const val appReportActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity" // 游戏举报

            const val columnTemplateActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.homepage.ColumnTemplateActivity"

            const val draftsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.sydador.DraftsActivity"

            const val giftDetailsActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity"

            const val modChooseGameActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.ModChooseGameActivity"

            const val newGameAppointmentActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.NewGameAppointmentActivity"

            const val bmSearchActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity"

            const val appCommonIndicatorActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity"

            const val officialStandAloneActivity: String = "com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity"

            const val rebateActivity: String = "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity"

            const val invitingFriendsActivity: String = "com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity"
        }
    }

    /**
     * CommonK holds the exam flag keys. examValueOne is the String "1", so a flag stored as an Int
     * must be converted before comparing with it, and vowExamKey is a separate key read and
     * written on its own.
     */
    class CommonK {
        companion object {
            const val examKey: String = "is_exam"

            const val examValueOne: String = "1"

            const val vowExamKey: String = "vow_is_exam"
        }
    }
}
