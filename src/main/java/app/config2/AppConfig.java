/*
 * Holds the app's shared constants and run-time state as static fields of one class. These are
 * route keys, intent-extra and storage keys, status codes and plain numbers, next to mutable
 * fields that any caller can read and overwrite. applyEnvironment takes an environment number and
 * records it in mode and AppFlags.environment. It then switches SettingsStore to the matching
 * environment and static host, and rebuilds the H5 page addresses from the domains the store
 * returns after that switch. chooseByEnvironment reads AppFlags.environment on every call, so its
 * choice follows the last applyEnvironment. The H5 address fields stay null until applyEnvironment
 * has run, while the fields near the end that call SettingsStore.getString are filled once at
 * class initialisation and are not reassigned by applyEnvironment.
 */
package app.config2;

import android.app.Application;

import flags.AppFlags;
import java.util.HashMap;
import java.util.Map;
import settings.SettingsStore;

/*
 * 全局常量、路由键与按环境生成的 H5 地址。
 * 环境由 applyEnvironment 设置，同时写入 AppFlags.environment。
 */
public class AppConfig {
    /**
     * Not final, so any code can replace the channel id at run time and later readers see the new
     * value. The final String constants around it are compile-time constants instead: Java copies
     * their text into the classes that use them, so changing one of those needs the users
     * recompiled as well.
     */
    public static String channelId = "206666";
    /**
     * Type codes held as strings ("3" here, "0" to "6" elsewhere). Compare them with equals
     * against string values, not with == and not against ints.
     */
    public static final String typeThree = "3";
    /**
     * Dotted page names such as this one are plain text values. Whatever matches against them sees
     * the exact characters, so a change of spelling here is a change of the route itself.
     */
    public static final String vipPrivilegePage = "vip.privilege";
    public static final String messageSubListPage = "message.sub.list";
    public static final String auditUnpassState = "AUDIT_UN_PASS";
    /**
     * Null until applyEnvironment sets it to cachedH5Domain plus "help/instructions/index.html".
     */
    public static String instructionsUrl;
    /** The ranking page's tab rows: the radio group's child index of each row, and the first tab index of rows two and three. */
    public static final int FIRST_ROW = 0;
    /**
     * With four tabs to a row, a tab index belongs to SECOND_ROW when it is at least
     * SECOND_ROW_START and below THIRD_ROW_START. For example, tab 6 lies in row 1 because 4 <= 6
     * < 8, and tab 9 lies in THIRD_ROW.
     */
    public static final int SECOND_ROW = 1;
    public static final int THIRD_ROW = 2;
    /**
     * Same values as mCounter (4) and qCounter (8) further down; they are separate constants, so
     * changing one pair leaves the other as it was.
     */
    public static final int SECOND_ROW_START = 4;
    public static final int THIRD_ROW_START = 8;
    /**
     * Kept apart from pageRequestCode (5001) so that a returning activity result can be told apart
     * by its request code.
     */
    public static final int loginRequestCode = 5002;
    public static final int taskStatusTwo = 2;
    public static final int commentTypeOne = 1;
    /**
     * Zero until something stores an install time; a long field starts at 0 in Java.
     */
    public static long lastInstallTime;
    /**
     * Not final, and "0" / "1" are strings. A switch state read as text must be compared with
     * equals against switchOff or switchOn, and reassigning either field changes what every later
     * comparison uses.
     */
    public static String switchOff = "0";
    public static final String typeFour = "4";
    public static final String giftDetailPage = "gift.detail";
    public static final String jumpPageRequestCodeKey = "jump_page_request_code";
    public static final String commentAccusationType = "COMMENT_ACCUSATION";
    /**
     * Set by applyEnvironment to a JSON file under cachedH5Domain, so it is fetched as data rather
     * than opened as a page.
     */
    public static String accountTransactionTextUrl;
    public static final int gradeZero = 0;
    public static final int rewardStatusZero = 0;
    public static final int commentTypeTwo = 2;
    public static final String gameListPageKey = "gameListPage";
    public static String switchOn = "1";
    public static final String typeFive = "5";
    public static final String cardVoucherPage = "card.voucher";
    public static final String tabKey = "tab";
    public static final String messageAccusationType = "MESSAGE_ACCUSATION";
    /**
     * applyEnvironment sets this to cachedH5Domain + "biu/". The trailing slash lets a caller
     * append a relative path directly.
     */
    public static String biuUrl;
    public static final int gradeOne = 1;
    public static final int rewardStatusOne = 1;
    public static final int replyTypeOne = 1;
    public static final String gameDetailsPage = "gameDetailsPage";
    public static final String qrCodePayType = "qr_code_pay";
    public static final String typeSix = "6";
    public static final String invitationFriendsPage = "invitation.friends";
    public static final String platformIos = "ios";
    public static final String appModType = "APP_MOD";
    /**
     * Built on h5Host plus "h5/activity/...", not on cachedH5Domain, so it does not pass through
     * the "bamen-h5/" folder.
     */
    public static String festivalActivityUrl;
    public static final int gradeTwo = 2;
    public static final int rewardStatusTwo = 2;
    public static final int likeStateZero = 0;
    public static final String extraTipOffTargetIdKey = "extraTipOffTargetId";
    /**
     * Includes the leading dot, so a file-name check with endsWith matches "x.xapk" but not a name
     * merely ending in "xapk".
     */
    public static final String xapkSuffix = ".xapk";
    public static final String modTag = "mod";
    public static final String myShareAppDetailsPage = "myShare.app.details";
    public static final int sceneOne = 1;
    public static final String hanhuaCenterTag = "hanhua_canter";
    public static String antiAddictionHelpUrl;
    public static final int gradeThree = 3;
    public static final String virtualPackageName = "com.pellanix.virtual";
    public static final int likeStateOne = 1;
    public static final String extraTipOffNickNameKey = "extraTipOffNickName";
    public static final String sandBoxHeadVideoKey = "sandBoxHeadVideo";
    /**
     * The H5 domain read from the store with "bamen-h5/" appended. If the store returns "D/", this
     * becomes "D/bamen-h5/". If the store returns null, Java string concatenation puts the text
     * "null" in front instead of failing.
     */
    public static String cachedH5Domain;
    public static final int modTypeOne = 1;
    public static final String rewardAppPage = "reward.app";
    public static final int sceneTwo = 2;
    public static final String birthdayType = "birthday";
    public static String sandboxHelpUrl;
    public static final int gradeFour = 4;
    public static final String aiBoxPackageName = "com.virtual.aibox";
    public static final int likeStateTwo = 2;
    public static final String extraTipOffUserAvatarKey = "extraTipOffUserAvatar";
    public static final String gameDetailsKey = "gameDetails";
    /**
     * Like the other bare String address fields here, this stays null until applyEnvironment
     * assigns it.
     */
    public static String snatchTreasureRuleUrl;
    /** The stacking-voucher window from the pay_wallet_rule config; shown in the platform coupon list's tip. */
    public static String superpositionVoucherStartTime;
    /**
     * Paired with superpositionVoucherStartTime; both are plain strings, stored as received, and
     * null until assigned.
     */
    public static String superpositionVoucherEndTime;
    public static final String modSecondTag = "mod_second";
    public static final String videoPlayPage = "video.play";
    public static final int sceneThree = 3;
    public static final String closeServiceKey = "closeService";
    public static String ageRequireUrl;
    public static final int gradeFive = 5;
    public static final String shareArchiveIdKey = "shareArchiveId";
    public static final int followTypeOne = 1;
    public static final String extraTipOffSourceKey = "extraTipOffSource";
    public static final String gameVideoLibraryKey = "gameVideoLibrary";
    public static String bmbMallUrl;
    /**
     * Defaults to false, as an uninitialised static boolean does in Java.
     */
    public static boolean switchFlag;
    /** From the speed_sandbox_function config: the feedback duration and the ad package size (default 5). */
    public static int feedbackDuration = 5;
    public static int adPackageSize = 5;
    /** The popup type sent with the VIP customer info request. */
    public static int popUpType;
    /** Whether downloads are forced to split; the game install switch "on" turns it off. */
    public static boolean isOpenForceDownloadSplit = true;
    public static final String videoPlayCommentPage = "video.play.comment";
    public static final int sceneFour = 4;
    public static final String serviceKey = "service";
    public static String upApplyUrl;
    public static final int gradeSix = 6;
    public static final String forumTag = "forum";
    public static final int followTypeTwo = 2;
    public static final String sourceNoticeKey = "source_notice";
    public static final String shortVideoLibraryKey = "shortVideoLibrary";
    public static String bmdMallUrl;
    /**
     * A two-character prefix "u_". Code that strips it off must remove exactly upPrefix.length()
     * characters.
     */
    public static final String upPrefix = "u_";
    public static final String videoMyFansPage = "video.my.fans";
    public static final int sceneFive = 5;
    public static final String h5Tag = "h5";
    public static String communityExamineUrl;
    public static final int gradeSeven = 7;
    public static final String newGameTag = "new_game";
    public static final int followTypeThree = 3;
    public static final String sourceOtherKey = "source_other";
    public static final String videoCategoryListKey = "videoCategoryList";
    public static String customerServiceUrl;
    public static String wechatTag = "wechat";
    public static final String videoHomeAuditPage = "video.home.audit";
    public static final int sceneSix = 6;
    public static final int h5TypeOne = 1;
    public static String payFormStatusKey = "payformstatus";
    /**
     * Zero until something records a click time.
     */
    public static long lastClickTime;
    public static final String firstTag = "First";
    public static final int shareTargetOne = 1;
    /**
     * Starts as "" rather than null, so calling equals or isEmpty on it before any assignment does
     * not throw. lastPageName, lastTargetName and the lastSelected fields follow the same pattern.
     */
    public static String lastTargetId = "";
    public static final String videoCategoryKey = "videoCategory";
    public static String bmdMallDetailUrl;
    public static String weiboTag = "weibo";
    public static final String platformKey = "platform";
    public static final int sceneEight = 8;
    public static final int limitFortyTwo = 42;
    public static String payAppIdKey = "pay_appid";
    public static String lastPageName = "";
    public static final String levelOne = "1";
    public static final int shareSourceOne = 1;
    public static String lastTargetName = "";
    public static final String newGameAppointmentKey = "newGameAppointment";
    public static String cardIntroUrl;
    public static String qqTag = "qq";
    /** Token the H5 pages were given; when empty the links carry the user's own token. */
    public static String accessToken;
    /** Address of the gift application page; nothing in this tree sets it yet. */
    public static String giftApplyUrl;
    /**
     * Plain numbers under the names the callers use: zero for empty sizes, first indexes and
     * unset values; one, two and three where the callers count with them.
     */
    public static final int counterI = 0;
    /** Star levels of the comment score breakdown, one to five; five is also the comment count from which the breakdown shows. */
    public static final int starLevelOne = 1;
    public static final int starLevelTwo = 2;
    public static final int starLevelThree = 3;
    public static final int starLevelFour = 4;
    public static final int starLevelFive = 5;
    /** Rows before the list end at which the comment list loads its next page (as the other lists here: 6). */
    public static final int preloadNumber = 6;
    /** commentFileList[i].type of a picture in a comment or reply. */
    public static final int FILE_TYPE_IMAGE = 1;
    /** featurePropertyId sent with a ranking tag's jump to the game category page: none (-1). */
    public static final int FEATURE_PROPERTY_ID = -1;
    /**
     * Four more names for 0 follow, and further names for 0, 1, 2 and 3 appear below. They are
     * independent constants, so changing one affects only the code that uses that name.
     */
    public static final int intZero = 0;
    public static final int INT_0 = 0;
    public static final int ZERO = 0;
    public static final int DEFAULT_COUNT = 0;
    /** Rebates: the remind state the apply page lists its activities with (reminded ones, not the ignored). */
    public static final int modeCounter = 1;
    /** Rebates: a record's existCdkStatus when it has gift codes to show. */
    public static final int STATUS_EXIST = 1;
    /** Rebates: a detail shows its grades as a list when it has more than this many. */
    public static final int countThreshold = 0;
    /** Rebates: the weekend / festival rebate flags' "on" value. */
    public static final int flagOn = 1;
    /**
     * More independent zero constants: EMPTY_COUNT, DEFAULT_INT, emptySize and defaultIndex, each
     * 0.
     */
    public static final int EMPTY_COUNT = 0;
    public static final int DEFAULT_INT = 0;
    public static final int emptySize = 0;
    public static final int defaultIndex = 0;
    /**
     * flagJ, intOne, INT_1 and ONE each hold 1 on their own.
     */
    public static final int flagJ = 1;
    public static final int intOne = 1;
    /** A comment's tag for a selected reply (3), the tag that carries a reward on a reply row. */
    public static final int rewardTag = 3;
    public static final int INT_1 = 1;
    public static final int ONE = 1;
    /**
     * kCounter holds 2, like TWO below; the two are unrelated constants that happen to share a
     * value.
     */
    public static final int kCounter = 2;
    /** The rank page's tab rows hold four tabs each: tabs below mCounter stand in the first row, those below qCounter in the second. */
    public static final int mCounter = 4;
    public static final int qCounter = 8;
    public static final int TWO = 2;
    public static final int THREE = 3;
    /** Plain numbers under the ordinal names the search page counts rows and hot-word tags with. */
    public static final int FIRST_VALUE = 1;
    public static final int SECOND_VALUE = 2;
    public static final int THIRD_VALUE = 3;
    public static final int FOURTH_VALUE = 4;
    public static final int FIFTH_VALUE = 5;
    /** The search result row shows at most this many activity tags. */
    public static final int maxTagCount = 3;
    /** An app's subscriptionDownloadStatus when it can be downloaded before release (as MyAppointmentFragment reads it). */
    public static final int preDownloadStatus = 1;
    /**
     * Anti-addiction: games flagged 1 go through the check; the interception is reported as not
     * real-named (0, also the real-name type used when none is stored) or under age (1). The
     * age-limit status is passed only where the status is taken from the cache instead.
     */
    public static final int antiAddictionGameFlag = 1;
    public static final int notRealNameStatus = 0;
    public static final int underAgeStatus = 1;
    public static final int game_age_limit = 1;

    /**
     * Post types of the community labels. The tree names no values for them; the server's
     * "post_type_config" list, when cached, takes their place.
     */
    public static final int POST_TYPE_NOTICE = 1;
    public static final int POST_TYPE_ACTIVITY = 2;
    public static final int POST_TYPE_STRATEGY = 3;
    public static final int POST_TYPE_MUCKRAKE = 4;
    /**
     * Dotted page name for app details. It is distinct from gameDetailsPage, which is a camel-case
     * name without dots.
     */
    public static final String appDetailsPage = "app.details";
    public static final int sceneSeven = 7;
    public static final String androidSystem = "android";
    public static final int vipTypeOne = 1;
    public static final String isIdAuthenticationKey = "isIdAuthentication";
    public static final String levelTwo = "2";
    public static final int shareSourceTwo = 2;
    /**
     * A boxed Long that is null until assigned. Unboxing it into a long while still null, for
     * example in an arithmetic expression, throws NullPointerException; lastEndTime behaves the
     * same way.
     */
    public static Long lastStartTime;
    public static String vipIntroUrl;
    /**
     * Zero until a share sets it; no platform constant in this class names 0.
     */
    public static int sharePlatform;
    public static final String rebateApplicationListPage = "rebate.application.list";
    public static final int sceneTen = 10;
    public static final String experienceTag = "experience";
    /**
     * A custom-scheme link whose host is the vipPrivilegePage route text with ".open" appended.
     */
    public static final String vipPrivilegeOpenUrl = "bm://vip.privilege.open";
    public static final String googleIgnoreVersionKey = "google_ignore_version";
    public static final String levelThree = "3";
    public static final String activityTypeOne = "1";
    public static Long lastEndTime;
    public static String inviteRuleUrl;
    /**
     * Not final and starts at 1; whatever is stored last is what readers see.
     */
    public static int shareState = 1;
    public static final String accountOrderDetailPage = "account.order.detail";
    public static final String myAppTag = "myapp";
    public static final String rechargeTag = "recharge";
    public static final String specialTopicTag = "special-topic";
    public static final String googleStartAppIgnoreKey = "google_startApp_ignore";
    public static final String levelSix = "6";
    public static final String activityTypeTwo = "2";
    public static final String appBlackWhiteSwitchKey = "app_black_white_switch";
    public static String beanHelpUrl;
    public static final int optionOne = 1;
    public static final String newGamePublishPage = "page.new.game.publish";
    public static final String bmMyAppTag = "bmmyapp";
    public static final String anniversaryTag = "2018-CSUST";
    public static final String newUserWelfareTag = "newUser-Welfare";
    public static final String idAuthenticated = "1";
    public static final String levelSeven = "7";
    /**
     * 1073741824 bytes is 1024 × 1024 × 1024, that is one gibibyte.
     */
    public static final long size1G = 1073741824L;
    public static String lastSelectedId = "";
    public static String contactUrl;
    public static final int optionFour = 4;
    /**
     * The key text is read back by whoever receives the extra, so it must match exactly on both
     * sides. Keep its spelling as it stands.
     */
    public static final String jumpTabCommonIndicatorKey = "jump_tab_commoninsicator";
    public static final String baiduTag = "baidu";
    public static final String pointTag = "point";
    public static final String lostUserFeedbackTag = "2020-LostUserFeedback";
    public static final String noIdAuthentication = "0";
    public static final String levelEight = "8";
    /**
     * 419430400 bytes is 400 × 1024 × 1024, that is 400 mebibytes.
     */
    public static final long size400M = 419430400L;
    public static String lastSelectedName = "";
    public static String shareAgreementUrl;
    public static final int optionTwo = 2;
    public static final String manageDataIdKey = "manage_dataid";
    public static final String baidu2Tag = "baidu2";
    public static final String cardTag = "card";
    public static final String accountTransactionReturnTag = "account-transaction-return-bmd";
    public static final int authStateOne = 1;
    public static final int messageTypeOne = 1;
    public static final int downloadStateZero = 0;
    public static String gameTagIdKey = "gameTagId";
    public static String userAgreementUrl;
    /**
     * code3001 to code3003 carry the same numbers as requestCode3001 to requestCode3003 below.
     * They are separate fields, so a change to one set does not follow to the other.
     */
    public static final int code3001 = 3001;
    public static final String jumpCommonListFilterKey = "jump_common_list_filter";
    public static final String dx73Tag = "dx73";
    public static final String voucherTag = "voucher";
    public static final String exclusiveNewUsersTag = "exclusiv_for_new_users";
    public static final int authStateTwo = 2;
    public static final int messageTypeTwo = 2;
    public static final int downloadStateOne = 1;
    public static String customCategoryIdFilterKey = "customCategoryId";
    public static String cloudComputerUrl;
    public static final int code3002 = 3002;
    /**
     * As with the other extra keys, the text has to match what the reading side looks up,
     * including its spelling.
     */
    public static final String jumpCommonOtherListHttpKey = "jump_common_ohter_list_http";
    public static final String daolianTag = "daolian";
    /**
     * Null until applyEnvironment runs with an environment from 1 to 5. Any other number leaves it
     * as it was.
     */
    public static String staticHost;
    public static final String brandTag = "pellanix";
    public static final int authStateThree = 3;
    public static final int messageTypeThree = 3;
    public static final int downloadStateTwo = 2;
    public static String featurePropertyIdFilterKey = "featurePropertyId";
    public static String protocolUrl;
    public static final int code3003 = 3003;
    public static final String jumpCommonNoRefreshKey = "jump_common_no_refresh";
    public static final String ghMyAppTag = "ghmyapp";
    /**
     * Starts as "" and is set only for environments 1 and 2. Switching from 2 to 3 therefore keeps
     * the test backup host, and switching from 1 to 4 keeps the production one, because cases 3, 4
     * and 5 do not touch this field.
     */
    public static String staticHostBackup = "";
    public static final String receiveNewExpireWelfareFlagKey = "flag_receive_new_expire_welfare";
    public static final int authStateZero = 0;
    public static final int messageTypeFour = 4;
    public static final int downloadStateThree = 3;
    public static String ruleKey = "rule";
    public static String wxBindUrl;
    public static final int rankOne = 1;
    public static final String jumpCommonListKeywordKey = "jump_common_list_keyword";
    public static final int playReviewType = 1;
    public static final String dailyRechargeEnoughAmountTaskKey = "task_daily_recharge_enough_amount";
    public static final String moduleCodeKey = "moduleCode";
    public static final int authTypeOne = 1;
    public static final int messageTypeFive = 5;
    public static final int downloadStatusTwo = 2;
    public static String packageSizeStartKey = "packageSizeStart";
    public static String oemApplyUrl;
    public static final int rankTwo = 2;
    public static final String tdCodeNameKey = "tdCodeName";
    public static final String playReviewTag = "playReview";
    public static final String customUserAvatarTaskKey = "task_custom_user_avatar";
    public static final String authenticationTypeKey = "authentication_type";
    public static final int authTypeTwo = 2;
    public static final int messageTypeSix = 6;
    public static final int downloadStatusThree = 3;
    public static String packageSizeEndKey = "packageSizeEnd";
    public static String kefuTextUrl;
    public static final int rankThree = 3;
    public static final String codeKey = "code";
    /**
     * Holds the number 125; it is unrelated to codeKey, which is the string "code".
     */
    public static final int code = 125;
    public static final String userSettingNicknameTaskKey = "task_user_setting_nickname";
    public static final String commonRealNameTypeKey = "common_real_name_type";
    public static final int googleStateOne = 1;
    public static final int messageTypeSeven = 7;
    public static final int downloadStatusFour = 4;
    public static String gameSizeIndexKey = "gameSizeIndex";
    public static String oemGuideUrl;
    public static final String shareAppTaskKey = "task_share_app";
    public static final String playOnlineTag = "playOnline";
    public static final String incomeTag = "income";
    public static final String perfectingPersonalTaskKey = "task_user_perfecting_personal";
    public static final String rewardRealNameTypeKey = "reward_real_name_type";
    public static final int googleStateTwo = 2;
    public static final int messageTypeEight = 8;
    public static final int downloadStatusFive = 5;
    public static String transferGuideUrl;
    public static final String watchVideoTaskKey = "task_watch_video";
    public static final String pageCodeKey = "pageCode";
    public static final String expenditureTag = "expenditure";
    /**
     * The raw "BAMEN_H5_DOMAIN" value. Addresses built on it add "bamen-h5/" themselves, so h5Host
     * + "bamen-h5/bmbmall/" gives the same text as cachedH5Domain + "bmbmall/".
     */
    public static String h5Host;
    public static final String exchangeRealNameTypeKey = "exchange_real_name_type";
    public static final String gmsPackageName = "com.google.android.gms";
    public static final int messageTypeNine = 9;
    public static final int downloadStatusEight = 8;
    public static String realNameHelpUrl;
    public static final String dailyLoginGameTaskKey = "task_daily_login_game";
    public static final String listarryKey = "listarry";
    public static final String oneTag = "1";
    public static String extraUrl;
    public static final String communityRealNameTypeKey = "community_real_name_type";
    public static final String vendingPackageName = "com.android.vending";
    public static final int messageTypeTen = 10;
    public static final int networkOne = 1;
    /**
     * Null until application start-up stores the Application here; readers must not use it
     * earlier.
     */
    public static Application application;
    /** 请求头 Authorization 的覆盖值；为空时取已登录用户的 token。 */
    public static String authToken;
    public static final int defaultOne = 1;
    public static final String experienceTaskAppKey = "task_experience_app";
    public static final String titleKey = "title";
    public static final int pageStart = 1;
    public static String extraTitle;
    public static final String treasureRealNameTypeKey = "treasure_real_name_type";
    public static final String gsfPackageName = "com.google.android.gsf";
    public static final int messageTypeTwelve = 12;
    public static final int networkThree = 3;
    /**
     * Separate from isDebugMode further down; setting one leaves the other unchanged.
     */
    public static boolean isDebug;
    /**
     * An eight-digit version code compared as an int.
     */
    public static final int minVersionCode = 21401003;
    public static final String releasePostTaskKey = "release_post";
    public static final String noticeIdKey = "noticeId";
    public static final int pageSizeTen = 10;
    public static String extraContent;
    public static final int realNameOne = 1;
    public static final String boxCloudPackageName = "com.pkfun.boxcloud";
    public static final int messageTypeThirteen = 13;
    public static final int deviceOne = 1;
    public static String wechatAppId = "WECHAT_APP_ID_PLACEHOLDER";
    public static final int firstCode = 1;
    public static final int taskStateOne = 1;
    public static final String jumpIsModePageKey = "jump_ismode_page";
    public static final int pageSizeTwenty = 20;
    /**
     * These titles are written as Unicode escapes so the source stays ASCII. The compiler turns
     * the escapes back into characters, so the runtime value is the text itself and not the
     * backslash sequences.
     */
    public static String earnBeansTitle = "\u8d5a\u8c46";
    public static final int realNameTwo = 2;
    public static final int cloudTypeOne = 1;
    public static final int messageTypeFourteen = 14;
    public static final int deviceTwo = 2;
    public static final String alipayPayType = "alipay";
    /**
     * Starts true, unlike most boolean fields here, which start false.
     */
    public static boolean defaultSwitch = true;
    /**
     * -1 marks an invalid code, outside the positive codes listed nearby.
     */
    public static final int invalidCode = -1;
    public static final int taskStateTwo = 2;
    public static final String tabNameKey = "tab_name";
    public static final String receiveStatusOne = "1";
    public static String rebateGuideTitle = "\u8fd4\u5229\u6307\u5357";
    public static final String letoTag = "leto";
    public static final int cloudTypeTwo = 2;
    public static final int messageTypeFifteen = 15;
    public static final int deviceThree = 3;
    public static final String wechatPayType = "wechat";
    public static final String logTag = "Sample.User";
    public static final int zeroCode = 0;
    public static final int taskStateThree = 3;
    public static final String selectSellingKey = "selectSelling";
    public static final String receiveStatusTwo = "2";
    public static String applyGuideTitle = "\u7533\u8bf7\u6307\u5357";
    public static final String standAloneGameRealNameKey = "stand_alone_game_real_name";
    /**
     * Held as a String, not an int like minVersionCode. Comparing it numerically needs a parse,
     * and an equals check compares it as text.
     */
    public static final String cloudVersionCode = "22401010";
    public static final int messageTypeEighteen = 18;
    public static final int orientationOne = 1;
    public static final String withdrawalUnreadNumKey = "withdrawal_unread_num";
    /**
     * The same text as Colors.ORANGE, but stored separately, so changing one leaves the other as
     * it is.
     */
    public static final String themeColor = "#F67B29";
    public static final int secondCode = 2;
    public static final int taskStateFour = 4;
    public static final String imageUrlKey = "imageurl";
    public static final String receiveStatusThree = "3";
    public static String transferGuideTitle = "\u8f6c\u6e38\u6307\u5357";
    /**
     * requestCode3001 to requestCode3004 and requestCode3007 carry their number in their names;
     * 3005 and 3006 have no constant here.
     */
    public static final int requestCode3001 = 3001;
    public static final int cloudModeOne = 1;
    public static final int messageTypeNineteen = 19;
    public static final int orientationTwo = 2;
    public static final String csjAdAppIdKey = "csj_ad_appid";
    public static final int code20000 = 20000;
    public static final String h5GamePageTag = "h5_game_page";
    public static final int payTypeOne = 1;
    public static final String specialIdKey = "specialId";
    public static final String voucherReceiveStatusKey = "voucher_receive_status";
    public static String recordTitle = "\u8bb0\u5f55";
    public static final String bForeignIdKey = "b_foreign_id";
    public static final int cloudModeTwo = 2;
    public static final int messageTypeTwentyTwo = 22;
    public static final int orientationThree = 3;
    public static final String gdtAdAppIdKey = "gdt_ad_appid";
    public static final int code20001 = 20001;
    public static final String jumpTypeKey = "jumpType";
    public static final int payTypeTwo = 2;
    public static final String sourceKey = "source";
    public static final int filterOne = 1;
    public static String reportTitle = "\u4e3e\u62a5";
    public static final String rewardTypeKey = "reward_type";
    public static final int archiveTypeOne = 1;
    public static final int gameTypeOne = 1;
    public static final int limitEight = 8;
    /**
     * Zero until set; it is shared by every reader of the class.
     */
    public static int currentPosition;
    public static final String nameKey = "name";
    public static final int modeOne = 1;
    public static final String installToSandboxKey = "installToSandbox";
    /** Set while a category page opened with the installToSandbox extra lives: its downloads go to the sandbox. */
    public static boolean isInstallToSandbox;
    /** A tab row with fewer tabs than this spreads them over the width (adjust mode), as the three-level classification page does with 5. */
    public static final int adjustModeTabCount = 5;
    /** The tab indicator of a multi-tab page shows only with more tabs than this (a single tab needs none). */
    public static final int indicatorTabThreshold = 1;
    public static final int filterTwo = 2;
    public static String bmdMallHomeUrl;
    public static final String userStateKey = "user_state";
    public static final int archiveTypeTwo = 2;
    public static final int gameTypeTwo = 2;
    public static final int limitOne = 1;
    /**
     * The eight tabIndex fields hold 1 to 8 but are not final. Assigning one at run time changes
     * the value for every later reader, and callers compile against the field rather than a copied
     * constant.
     */
    public static int tabIndexOne = 1;
    public static final String appIdKey = "appId";
    public static final int modeTwo = 2;
    public static final String filterRuleKey = "filterRule";
    public static final int filterThree = 3;
    public static String videoEtiquetteUrl;
    public static final int requestCode3002 = 3002;
    public static final int archiveTypeThree = 3;
    public static final int gameTypeFour = 4;
    public static int messageCount;
    public static int tabIndexTwo = 2;
    public static String beanStaticUrl;
    public static final String typeKey = "type";
    public static final String currentIndexKey = "currentIndex";
    /**
     * Pages count from 1, as does pageStart. currentPage and requestPage are mutable, so code that
     * pages through a list resets them to 1 itself.
     */
    public static int currentPage = 1;
    public static String vowAnswerUrl;
    public static final int requestCode3003 = 3003;
    public static final int archiveStateZero = 0;
    public static final int orderTypeTwo = 2;
    public static boolean hasNewMessage;
    /** 一次性标记：置上后游戏详情页回到前台时添加桌面快捷方式 */
    public static boolean IS_CREATE_SHORTCUT;
    public static int tabIndexThree = 3;
    public static String disclaimerUrl;
    public static final String targetIdKey = "targetId";
    /**
     * Same text as customCategoryIdFilterKey, but that one is not final and can be changed at run
     * time while this one cannot.
     */
    public static final String customCategoryIdKey = "customCategoryId";
    public static int requestPage = 1;
    public static String transactionContactUrl;
    public static final int requestCode3004 = 3004;
    public static final int archiveStateOne = 1;
    public static final int orderStateTwo = 2;
    public static long lastRequestTime;
    public static int tabIndexFour = 4;
    public static final String homeOneDataKey = "homeOneData";
    public static final String flagOneText = "1";
    public static final String tagIdKey = "tagId";
    /**
     * refreshFlag and loadFlag start false and are shared across the whole process.
     */
    public static boolean refreshFlag;
    public static String commentRemarkUrl;
    public static final String replyCommentKey = "reply_comment";
    /**
     * This prefix is itself a prefix of cloudFileSaveIdFlagPrefix. A startsWith check with the
     * shorter one therefore also matches keys built with "flag_cloud_file_save_id_".
     */
    public static final String cloudFileSaveFlagPrefix = "flag_cloud_file_save_";
    public static final int countSeven = 7;
    public static final int playStateZero = 0;
    public static int tabIndexFive = 5;
    public static final String homeBoutiqueDataKey = "homeBoutiqueData";
    public static final String flagTwoText = "2";
    public static final String noRouteGameLibTag = "no_route_gamelib";
    public static boolean loadFlag;
    public static String commentSpecificationUrl;
    public static final String videoIdKey = "video_id";
    public static final String cloudFileSaveIdFlagPrefix = "flag_cloud_file_save_id_";
    public static final int videoTypeOne = 1;
    public static final int playStateOne = 1;
    public static int tabIndexSix = 6;
    public static final String homeCollectionDataKey = "homeCollectionData";
    public static final String valueOneText = "1";
    /**
     * Same text as featurePropertyIdFilterKey, which is non-final; these are two fields that
     * happen to hold one string.
     */
    public static final String featurePropertyIdKey = "featurePropertyId";
    public static final int stepOne = 1;
    public static String discountGameUrl;
    public static final String headFragmentUrlKey = "head_fragme_url";
    public static final int saveTypeOne = 1;
    public static final int videoStateOne = 1;
    public static final int playModeOne = 1;
    public static int tabIndexSeven = 7;
    public static final String gameLibraryDataKey = "gameLibraryData";
    public static final String valueTwoText = "2";
    public static final String orderStyleKey = "orderStyle";
    public static final int stepTwo = 2;
    public static String reservesUrl;
    public static final String userNickKey = "user_nick";
    public static final int saveTypeTwo = 2;
    public static final int postTypeOne = 1;
    public static final int playModeTwo = 2;
    public static int tabIndexEight = 8;
    public static final String newOnlineGameDataKey = "newOnlineGameData";
    public static final int sourceOne = 1;
    public static final String idKey = "id";
    public static final int stepThree = 3;
    public static String transferSchemeUrl;
    public static final String headUrlKey = "head_url";
    public static final int syncTypeOne = 1;
    public static final int postStateOne = 1;
    public static final int playModeThree = 3;
    /**
     * defaultCount is mutable while rCounter is final, though both start at 5.
     */
    public static int defaultCount = 5;
    public static final int rCounter = 5;
    /** A voucher's receive condition that marks it VIP-only (its row shows the VIP badge). */
    public static final int lCounter = 3;
    public static final String singleNewProductDataKey = "singleNewProductData";
    public static final int sourceTwo = 2;
    public static final String tagCodeKey = "tagCode";
    public static final int stepFour = 4;
    public static String transferNewSchemeUrl;
    public static final String videoUserIdKey = "video_user_id";
    public static final int syncTypeTwo = 2;
    public static final int postTypeTwo = 2;
    public static final int playTypeOne = 1;
    /**
     * Mutable delay value that starts at 200. Its unit is set by whoever uses it.
     */
    public static int defaultDelay = 200;
    public static final String modMainIconShowKey = "modMainIconShow";
    public static final int sourceThree = 3;
    public static final String commonTag = "common";
    public static final int stepFive = 5;
    public static String weeklyActivityUrl;
    public static final String shangTypeKey = "shangType";
    public static final String sdkFlagOne = "1";
    public static final int postTypeThree = 3;
    public static final int playTypeTwo = 2;
    public static String wechatPackageName = "com.wechat.official";
    public static String messageDetailUrl;
    public static final int kindOne = 1;
    public static final String shareAppTag = "shareapp";
    /**
     * applyEnvironment writes this together with AppFlags.environment. It reads 0 before the first
     * call.
     */
    public static int mode;
    public static String exchangeListUrl;
    public static final String positionKey = "position";
    public static final int sdkTypeOne = 1;
    public static final int postTypeFour = 4;
    public static final int displayOne = 1;
    public static final String gameShortVideoRecentVisitsKey = "game_short_video_recent_visits";
    public static int selectedTab;
    /**
     * An empty string rather than null, so string operations on it work before any assignment.
     */
    public static String extraInfo = "";
    public static final int kindTwo = 2;
    public static final String searchTag = "search";
    public static final int sortOne = 1;
    public static String achievementRuleUrl;
    public static final int requestCode3007 = 3007;
    public static final String sdkInMainActivityFlag = "sdk_in_main_activity";
    public static final int postTypeFive = 5;
    public static final int displayTwo = 2;
    public static int styleOne = 1;
    public static final int code40100 = 40100;
    public static final int kindThree = 3;
    public static final String kaifuTag = "kaifu";
    public static final int sortTwo = 2;
    public static String transactionImagesUrl;
    public static final String headUrlKeyB = "headUrl";
    public static final String totalSignKey = "total_sign";
    public static final int installStateOne = 1;
    /**
     * Status texts compared as strings. The escaped characters must match the text they are
     * compared with exactly.
     */
    public static final String waitingInstallStatus = "\u5f85\u5b89\u88c5";
    public static int styleTwo = 2;
    public static final int code20902002 = 20902002;
    public static final String appCommentsDetailsPage = "app.comments.details";
    public static final String rankDateIdKey = "rankDateId";
    public static final int sortThree = 3;
    public static String selfRebateGuideUrl;
    /**
     * The key text "nikeName" is what gets stored and read back, so keep it as it stands.
     */
    public static final String nickNameKey = "nikeName";
    public static final String totalRechargeKey = "total_recharge";
    public static final int installStateTwo = 2;
    public static final String inProgressStatus = "\u8fdb\u884c\u4e2d";
    public static int styleThree = 3;
    public static final String typeZero = "0";
    public static final String postDetailsPage = "post.details";
    public static final String subscriptionDataIdKey = "subscriptionDataId";
    public static final int sortFour = 4;
    public static String upSettlementStatementUrl;
    /**
     * The same text, "targetId", as targetIdKey; either name reaches the same extra.
     */
    public static final String targetIdExtraKey = "targetId";
    public static final String dailyGameOneHourKey = "daily_game_one_hour";
    public static final int installStateThree = 3;
    public static final String installedStatus = "\u5df2\u5b89\u88c5";
    /**
     * appVersion and sdkVersion are non-final strings, so run-time code can replace them.
     */
    public static String appVersion = "3.9.0";
    public static final String typeOne = "1";
    public static final String postReplyDetailsPage = "post.reply.details";
    public static final String searchH5GameTag = "search_h5_game";
    public static final int sortDefault = 1;
    public static String upUserDevelopUrl;
    public static final String targetUserIdKey = "targetUserId";
    public static final int taskStatusZero = 0;
    public static final int reportTypeOne = 1;
    public static boolean installFlag;
    public static String sdkVersion = "1.1.0";
    public static final String typeTwo = "2";
    public static final String userPointsPage = "user.points";
    public static final String h5GameTag = "h5_game";
    public static final String appShareTag = "APP_SHARE";
    public static String agreementBaseUrl;
    /**
     * Differs from loginRequestCode (5002), so results returning to one activity can be told
     * apart.
     */
    public static final int pageRequestCode = 5001;
    public static final int taskStatusOne = 1;
    public static final int reportStateOne = 1;
    public static boolean showInstallTip = true;
    /**
     * A single shared map. The reference is final but its contents are not: any caller can put and
     * remove entries. HashMap is not synchronised, so writes from several threads need outside
     * locking.
     */
    public static final Map<String, String> extraParams = new HashMap<>();
    /**
     * A boxed Boolean. Assigning null and then using it in an if statement would throw on
     * unboxing; syncTipShown behaves the same way.
     */
    public static Boolean syncEnabled = Boolean.TRUE;
    /**
     * The text "automaticSynchronized" differs from AUTOMATIC_SYNCHRONIZED
     * ("automatic_synchronized") further down, so the two keys name different stored entries.
     */
    public static String automaticSynchronizedKey = "automaticSynchronized";
    public static String automaticSynchronizedNotTipKey = "automaticSynchronizedNotTip";
    public static Boolean syncTipShown = Boolean.FALSE;
    /**
     * The ad ids start as "" rather than null, so checking isEmpty on them is safe before they are
     * filled.
     */
    public static String csjAdAppId = "";
    public static String gdtAdAppId = "";
    public static String splashAdId = "";
    public static String bannerAdId = "";
    public static String rewardAdId = "";
    public static String interstitialAdId = "";
    public static String nativeAdId = "";
    public static String appPopUpKey = "app_pop_up";
    public static String appDetailPopUpKey = "app_detail_pop_up";
    public static String appDetailBehaviorKey = "app_detail_behavior";
    public static String isGameShortVideoKey = "is_game_short_video";
    public static int videoPageIndex = 1;
    public static boolean shortVideoFlag = false;
    public static String wxExtInfoKey = "_wxappextendobject_extInfo";
    public static String h5OpenBmKey = "h5OpenBm";
    /**
     * h5OpenAppId, h5OpenPath and h5OpenParams start empty and are shared between whichever code
     * writes and reads them.
     */
    public static String h5OpenAppId = "";
    public static String h5OpenPath = "";
    public static String h5OpenParams = "";
    /**
     * Both switches start as the text "off" and are compared as strings, like activitySwitch
     * below.
     */
    public static String primarySwitch = "off";
    public static String secondarySwitch = "off";
    public static String switchConfig = "";
    public static boolean switchChecked = false;

    // 环境为 2 或 3 时取第一个值，否则取第二个值
    public static String chooseByEnvironment(String oneValue, String zeroValue) {
        // AppFlags.environment is read at every call, so the result follows the most recent
        // applyEnvironment. For example, after applyEnvironment(3) the call returns oneValue, and
        // after applyEnvironment(5) it returns zeroValue, even though environment 5 uses the test
        // static host.
        switch (AppFlags.environment) {
            case 2:
            case 3: {
                return oneValue;
            }
            // Listing 0 and 1 changes nothing, since they share the default branch. Environments
            // 4, 5 and any negative or unknown number also return zeroValue.
            case 0:
            case 1:
            default: {
                return zeroValue;
            }
        }
    }

    // 切换运行环境，并按新环境的域名重建各 H5 地址
    public static void applyEnvironment(int env) {
        // Both assignments happen before the switch, so an unknown number such as 7 is still
        // recorded even though no settings environment is switched and neither host changes.
        AppConfig.mode = env;
        AppFlags.environment = env;
        // The switchEnvironment call in each case comes before the getValue reads below, so the
        // domains read afterwards are whatever the store holds once the switch is done.
        switch (env) {
            case 1:
                // Environment 1 sets the primary and backup static hosts to the same public host.
                SettingsStore.switchEnvironment("PRODUCT");
                AppConfig.staticHost = "https://public4.portal.example/";
                AppConfig.staticHostBackup = "https://public4.portal.example/";
                break;
            // Environment 2 is the other case that also sets the backup host; it points both at
            // the test storage host.
            case 2:
                SettingsStore.switchEnvironment("TEST");
                AppConfig.staticHost = "https://test-static.storage.example/";
                AppConfig.staticHostBackup = "https://test-static.storage.example/";
                break;
            case 3:
                // Environment 3 sets only the primary host, so staticHostBackup keeps whatever an
                // earlier call left there.
                SettingsStore.switchEnvironment("JOIN");
                AppConfig.staticHost = "https://test-static.storage.example/";
                break;
            // Environment 4 selects the "RELEASE" settings but the same public static host as
            // environment 1.
            case 4:
                SettingsStore.switchEnvironment("RELEASE");
                AppConfig.staticHost = "https://public4.portal.example/";
                break;
            // Environment 5 selects the "RAP" settings with the test storage host.
            // chooseByEnvironment still returns its second value for it.
            case 5:
                SettingsStore.switchEnvironment("RAP");
                AppConfig.staticHost = "https://test-static.storage.example/";
                break;
            // An unknown environment switches nothing, yet every address below is still rebuilt
            // from the store's current values.
            default:
                break;
        }

        // The store is read twice for the same key. If its value could change between the two
        // reads, h5Host and cachedH5Domain could differ in prefix.
        AppConfig.h5Host = SettingsStore.getValue("BAMEN_H5_DOMAIN");
        AppConfig.cachedH5Domain = SettingsStore.getValue("BAMEN_H5_DOMAIN") + "bamen-h5/";

        // From here on, addresses take one of two bases: cachedH5Domain, which already ends in
        // "bamen-h5/", or h5Host with "bamen-h5/" added by hand. Both give the same prefix.
        AppConfig.snatchTreasureRuleUrl = AppConfig.cachedH5Domain + "snatch-treasure/rule";
        // h5Host + "bamen-h5/bmbmall/" gives the same text as cachedH5Domain + "bmbmall/".
        // bmbMallUrl and bmdMallUrl differ only in their last folder.
        AppConfig.bmbMallUrl = AppConfig.h5Host + "bamen-h5/bmbmall/";
        AppConfig.bmdMallUrl = AppConfig.h5Host + "bamen-h5/bmdmall/";
        AppConfig.wxBindUrl = AppConfig.h5Host + "bamen-h5/help/wxBind/index.html";
        AppConfig.customerServiceUrl = AppConfig.cachedH5Domain + "help/kefu/kefu.html";
        AppConfig.bmdMallDetailUrl = AppConfig.h5Host + "bamen-h5/bmdmall/detail.html";
        AppConfig.cardIntroUrl = AppConfig.cachedH5Domain + "bmdsc/cardintr.html";

        AppConfig.vipIntroUrl = AppConfig.cachedH5Domain + "help/vipintr.html";
        AppConfig.inviteRuleUrl = AppConfig.cachedH5Domain + "bmdsc/inviterule.html";
        AppConfig.beanHelpUrl = AppConfig.cachedH5Domain + "help/bamendou.html";
        AppConfig.contactUrl = AppConfig.cachedH5Domain + "help/lianxi.html";
        AppConfig.userAgreementUrl = AppConfig.cachedH5Domain + "help/yonghu.html";

        AppConfig.shareAgreementUrl = AppConfig.cachedH5Domain + "cloud-archive/share-agreement";
        AppConfig.protocolUrl = AppConfig.cachedH5Domain + "xieyi/";
        // oemApplyUrl, oemGuideUrl, kefuTextUrl and transferGuideUrl use the h5Host + "bamen-h5/"
        // form for their base.
        AppConfig.oemApplyUrl = AppConfig.h5Host + "bamen-h5/oem/apply.html";
        AppConfig.kefuTextUrl = AppConfig.h5Host + "bamen-h5/help/kefu/kefutext.html";
        AppConfig.oemGuideUrl = AppConfig.h5Host + "bamen-h5/oem/guide.html";
        AppConfig.transferGuideUrl = AppConfig.h5Host + "bamen-h5/transference/guide.html";
        // Sits directly under h5Host, without the "bamen-h5/" folder.
        AppConfig.cloudComputerUrl = AppConfig.h5Host + "yundiannao/";
        // Uses a second store key, "API_DOMAIN", so this address and disclaimerUrl follow the API
        // domain rather than the H5 one.
        AppConfig.beanStaticUrl = SettingsStore.getValue("API_DOMAIN") + "v3571/api/static/bamendou";
        AppConfig.disclaimerUrl = SettingsStore.getValue("API_DOMAIN") + "v3571/api/static/mianze";
        // Sits under "bamen/" rather than "bamen-h5/", and ends with "id=", so the caller appends
        // the message id.
        AppConfig.messageDetailUrl = AppConfig.h5Host + "bamen/message/message_detail.html?id=";

        // This is kefuTextUrl with a fragment added, so it opens the same page at an anchor.
        AppConfig.realNameHelpUrl = AppConfig.h5Host + "bamen-h5/help/kefu/kefutext.html#smrz";

        // Same prefix as bmdMallUrl, since cachedH5Domain + "bmdmall/" equals h5Host +
        // "bamen-h5/bmdmall/".
        AppConfig.bmdMallHomeUrl = AppConfig.cachedH5Domain + "bmdmall/";

        AppConfig.videoEtiquetteUrl = AppConfig.cachedH5Domain + "video/etiquette/index.html";
        AppConfig.vowAnswerUrl = AppConfig.cachedH5Domain + "vow/answer/";
        AppConfig.transactionContactUrl = AppConfig.cachedH5Domain + "help/lianxi_transaction/index.html";
        AppConfig.commentSpecificationUrl = AppConfig.cachedH5Domain + "help/comment/specification.html";
        AppConfig.commentRemarkUrl = AppConfig.cachedH5Domain + "help/comment/remark.html";
        AppConfig.discountGameUrl = AppConfig.cachedH5Domain + "h5-static/discountgame";
        AppConfig.reservesUrl = AppConfig.cachedH5Domain + "reserves/index.html";//预约
        // transferSchemeUrl and transferNewSchemeUrl receive the same text. Both end in "inAppId="
        // and need the app id appended.
        AppConfig.transferSchemeUrl = AppConfig.cachedH5Domain + "transference/newscheme.html?inAppId=";
        AppConfig.transferNewSchemeUrl = AppConfig.cachedH5Domain + "transference/newscheme.html?inAppId=";
        // Like upApplyUrl and communityExamineUrl, this lives under h5Host + "h5/activity/...",
        // outside "bamen-h5/".
        AppConfig.weeklyActivityUrl = AppConfig.h5Host + "h5/activity/special/weekly/home";
        AppConfig.exchangeListUrl = AppConfig.cachedH5Domain + "exchange/list";

        AppConfig.achievementRuleUrl = AppConfig.cachedH5Domain + "achievement/rule";

        AppConfig.transactionImagesUrl = AppConfig.cachedH5Domain + "transaction/wenan/images/";

        AppConfig.selfRebateGuideUrl = AppConfig.cachedH5Domain + "sdk/selfrebate/guide.html";

        AppConfig.upSettlementStatementUrl = AppConfig.cachedH5Domain + "help/up-settlement-statement.html";

        // Holds two %s slots meant for String.format, filled in the order id, then isSelf. For
        // example, String.format(upUserDevelopUrl, "12", "1") ends in
        // "userDevelop?id=12&isSelf=1".
        AppConfig.upUserDevelopUrl = AppConfig.h5Host + "h5/activity/special/upNetdisk/userDevelop?id=%s&isSelf=%s";

        // Same text as protocolUrl, since both are cachedH5Domain + "xieyi/".
        AppConfig.agreementBaseUrl = AppConfig.cachedH5Domain + "xieyi/";

        AppConfig.instructionsUrl = AppConfig.cachedH5Domain + "help/instructions/index.html";

        AppConfig.accountTransactionTextUrl = AppConfig.cachedH5Domain + "transaction/wenan/account_transaction_text.json";

        AppConfig.biuUrl = AppConfig.cachedH5Domain + "biu/";

        AppConfig.festivalActivityUrl = AppConfig.h5Host + "h5/activity/festival_2021/0203/home";

        // Resolves to the same kefutext page as realNameHelpUrl, because cachedH5Domain equals
        // h5Host + "bamen-h5/"; only the fragment differs.
        AppConfig.antiAddictionHelpUrl = AppConfig.cachedH5Domain + "help/kefu/kefutext.html#smrzhfcm";

        AppConfig.sandboxHelpUrl = AppConfig.cachedH5Domain + "help/sandbox-usinghelp.html";

        AppConfig.ageRequireUrl = AppConfig.cachedH5Domain + "h5-static/ageRequire";

        AppConfig.upApplyUrl = AppConfig.h5Host + "h5/activity/special/upNetdisk/applyForUp";

        // Ends in "id=", so the caller appends the id of the item being examined.
        AppConfig.communityExamineUrl = AppConfig.h5Host + "h5/activity/special/community/examine?id=";
    }

    // Home tab: the activity tab, switched on and filled from the "home_activity_push" config.
    public static String activitySwitch = "off";
    public static String activityHeaderImgUrl = "";
    /**
     * Null by default, while the other activity fields start as "" or "off". A reader must handle
     * null here.
     */
    public static String activityBackgroundColor;
    public static String activityJumpUrl = "";

    // Splash screen: the opening ad's countdown in seconds (when the ad sets no overTime), and the
    // list size above which the ad after the one shown is kept for the next start.
    public static int advCountdownSeconds = 5;
    /**
     * With the threshold at 1, a list must hold at least two ads before the one after the shown ad
     * is kept.
     */
    public static int advPreloadThreshold = 1;

    // Game library: whether its new-user guide shows, from the "gamelib_newuser_guide" config.
    public static boolean showGameLibGuide;

    // The app id a download started from the main screen falls back to when its event names no app.
    public static int defaultAppId;

    // The start mode (and speed mode) of a game that starts at speed: its downloads carry sign "4".
    public static final int SPEED_MODE = 1;

    // Set when the user leaves for the system settings to allow launcher shortcuts.
    public static boolean defaultFalseBoolean;

    // Home recommend page: the newbie welfare ball, its link and expiry.
    public static String NEWBIE_WELFARE_URL;
    public static String NEWBIE_WELFARE_INFO = "";
    /**
     * Zero until the welfare info arrives, as is NEWBIE_WELFARE_CURRENT_TIME. Both are long values
     * set together with the link.
     */
    public static long NEWBIE_WELFARE_EXPIRE_TIME;
    public static long NEWBIE_WELFARE_CURRENT_TIME;

    // Game reservations: the subscription types sent with a reservation.
    public static int subscriptionType = 1;

    // Download start modes: a list passes an app's own start mode on only while one of these
    // switches is on; an app in the speed start mode is signed "4".
    public static boolean startModeEnabled;
    public static boolean gameListSourceEnabled;
    /**
     * Mutable, and it starts at 4, the same number as the "4" sign mentioned above, while
     * SPEED_MODE is a final 1. The two are separate values.
     */
    public static int speedStartMode = 4;

    // The count a home row draws its random entry from when it has no entries.
    public static int emptyCount = 1;

    // The list size that marks a page as unusable (hot-classify list); no real list has it, so an
    // empty page still reaches the empty view.
    public static final int INVALID_LIST_SIZE = -1;

    // The base version name of the installed sandbox plugin, sent with the notice request.
    public static String JB_BASELIN_INSTALL = "";


    // Account trading: switch states, the arbitration state, the lowest price and the real-name
    // type used when none is stored.
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    /**
     * modeS9 holds 1, as do IN_ARBITRATION and ARBITRATE_STATE_ARBITRATING; these are separate
     * names for the same number.
     */
    public static final int modeS9 = 1;
    public static final int IN_ARBITRATION = 1;
    public static final int ARBITRATE_STATE_ARBITRATING = 1;
    /**
     * The lowest allowed price, 6, in whatever unit the trading screens use.
     */
    public static final int MIN_PRICE = 6;
    public static final int DEFAULT_AUTHENTICATION_TYPE = 1;
    public static final int defaultRealNameType = 1;
    // Pay mode sent with the channel list: "1" in test mode, "0" otherwise.
    public static final String defaultFlagZero = "0";
    public static final String defaultFlagOne = "1";
    /**
     * Starts false and is independent of isDebug above.
     */
    public static boolean isDebugMode = false;
    // The app id an order is billed under when the second agreement box is checked, and the base
    // address of the notes' step images; both come from the settings store.
    public static String SECONDARY_APP_ID = settings.SettingsStore.getString("SECONDARY_APP_ID");
    public static String CACHEDV4 = settings.SettingsStore.getString("NOTES_IMAGE_BASE_URL");

    // Sign-in: the current user's token, whether a WeChat authorisation is in flight, the security
    // check state that lets a login go ahead without the slider, and the account-sync flags.
    public static String userToken;
    public static boolean isWxAuthLogin;
    public static final int SECURITY_STATE_PASSED = 1;
    /**
     * Snake-case key texts, distinct from automaticSynchronizedKey and
     * automaticSynchronizedNotTipKey above, which hold camel-case text.
     */
    public static final String AUTOMATIC_SYNCHRONIZED = "automatic_synchronized";
    public static final String AUTOMATIC_SYNCHRONIZED_NOT_TIP = "automatic_synchronized_not_tip";

    // Mine tab: reset each time the task center info arrives.
    public static boolean flagM3;
    /**
     * flagM3 and flagN3 start false and are overwritten whenever the task centre info resets them.
     */
    public static boolean flagN3;

    // User centre: a privilege's function flag that means "on", a paid order's status, the
    // income kinds of a balance record, the tab indexes of the my-games screen, and the user-info
    // task flags.
    public static final int FUNCTION_FLAG_ON = 1;
    public static final int PAY_SUCCESS = 1;
    /**
     * Holds 1, as PAY_SUCCESS does; the two names are interchangeable but separate.
     */
    public static final int paySuccessStatus = 1;
    /** Gift price (in fen) at or below which a gift is free: 0. */
    public static final long freePrice = 0L;
    /**
     * Income kinds 1 and 3 are named here; kind 2 has no constant in this class.
     */
    public static final int incomeFlag = 1;
    public static final int otherIncomeFlag = 3;
    /**
     * The my-games tabs are indexed from 0: play is 0 and collect is 1.
     */
    public static final int playTabIndex = 0;
    public static final int collectTabIndex = 1;
    public static boolean defaultTrueBoolean = true;
    public static boolean isBirthdayUpdated;
    public static boolean isPerfectingInfoTask;
    // Recharge: the extras naming where the recharge screen was opened from, the pay modes, the
    // pay process, how many status polls count as a failed check, and the QR pay app id.
    public static final String EXTRA_SOURCE_TYPE = "sourceType";
    public static final String EXTRA_SOURCE_INFO = "sourceInfo";
    public static final String PAY_MODE_DEFAULT = "0";
    public static final String PAY_MODE_QR = "1";
    public static final int PAY_PROCESS = 1;
    /**
     * Three polls make the limit; a caller counting from 1 stops when its count reaches
     * POLL_LIMIT.
     */
    public static final int POLL_LIMIT = 3;
    /**
     * Read once when the class initialises, like the URL fields below; a later environment switch
     * does not refresh it.
     */
    public static String QR_PAY_APP_ID = settings.SettingsStore.getString("QR_PAY_APP_ID");
    // Web pages the user centre opens; their addresses come from the settings store.
    public static String CHANAGE_FAQ_URL = settings.SettingsStore.getString("CHANGE_FAQ_URL");
    public static String COMMENT_RULE_URL = settings.SettingsStore.getString("COMMENT_RULE_URL");
    public static String CARD_VOUCHER_DESCRIPTION_URL = settings.SettingsStore.getString("CARD_VOUCHER_DESCRIPTION_URL");
    public static String cardExchangeCenterUrl = settings.SettingsStore.getString("CARD_EXCHANGE_CENTER_URL");
    public static String checkDetailsUrl = settings.SettingsStore.getString("ACHIEVEMENT_DETAILS_URL");

  /**
   * Fields in an interface are implicitly public, static and final, so these hex colour strings
   * are compile-time constants. ORANGE holds the same text as themeColor.
   */
  public interface Colors {
    String ORANGE = "#F67B29";
    String WHITE = "#ffffff";
    String BLACK = "#000000";
    String GRAY = "#909090";
  }

}
