/*
 * Turns home-page template and app data into flat HomeMultipleTypeModel items, each tagged with a
 * string type key that picks how the item is shown. transformTemplatesDatas maps each template's
 * code and orderStyle to a key through formatTemplatesCode. It may shuffle the template's items,
 * depending on a per-statisticsType daily timestamp. It also builds download state for certain
 * keys and picks one random item. The other transform methods wrap each app, ad or topic entry in
 * its own single-entry model with hasEndModule set to 1. Download state is built by copying fields
 * into a DownloadInfo, converting it with DownloadHelper.toAppInfo, updating its status with the
 * sandbox's running flag, and storing it back on the source entity.
 */
package com.torvenix.pellanix.appcenter.data.bean.homepage

import android.content.Context
import android.text.TextUtils
import app.config2.AppConfig
import app.download.DownloadHelper
import app.download.PackageUtils
import app.sandbox.SandboxFacade
import app.util.DateUtils
import app.util.PrefsStore
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import java.util.Collections
import java.util.Random

/**
 * Instances are made only by the companion's transform methods, since the constructor is private;
 * type is always one of the string keys at the bottom of the companion, never one of the integer
 * TYPE_ constants, and cannot change once built.
 */
class HomeMultipleTypeModel private constructor(val type: String) {
    /**
     * Copied from the template; transformTemplatesDatas also uses it as the preferences key for
     * the once-a-day shuffle check.
     */
    var statisticsType: String? = null

    /**
     * Holds the template's dataId, or for special topic models the dataId of the single item they
     * wrap.
     */
    var dataId = 0

    /**
     * Copied from the template; every non-template transform sets it to 1.
     */
    var hasEndModule = 0

    /**
     * Set only from a template; models from the other transforms keep the default 0.
     */
    var dataSetId = 0

    //标题部分 START
    var title: BmHomeTitleInfoEntity? = null

    //标题部分 END
    //中间部分 START
    var homeAppInfoDatas: MutableList<BmHomeAppInfoEntity>? = null
    /**
     * Holds a single ad entry, set only by transformAdvDatas.
     */
    var homeAppInfoEntity: BmHomeAppInfoEntity? = null
    /**
     * Raw orderStyle from the template, kept even though it has already been folded into type.
     */
    var orderStyle = 0
    /**
     * One entry picked at random from the template data, or null when that list is null or empty.
     */
    var randomHomeAppInfo: BmHomeAppInfoEntity? = null //中间部分 END


    /**
     * App entry for the models built by transformNewGameDatas, transformAppInfoDatas and
     * transformH5AppInfoDatas.
     */
    var appInfoData: AppInfoEntity? = null

    /**
     * Holds the transform entry points, their private helpers, and two key tables: integer TYPE_
     * and ORDER_STYLE_ numbers, and the string type keys.
     */
    companion object {
        /**
         * Integer type ids; formatTemplatesCode returns the string keys further down, not these
         * numbers.
         */
        const val TYPE_CHOSEN = 1000 //精选
        const val TYPE_SHARE = 800 //分享
        const val TYPE_TOP_SELLING = 900 //热销排行
        const val TYPE_TOP_SELLING_SLIDE = 958
        const val TYPE_TOP_SELLING_SEARCH_SLIDE = 964
        const val TYPE_MENU_HORI_ONLINE_GAME = 262
        const val TYPE_BANNER_ONLINE_GAME_IMG = 161
        const val TYPE_CATEGORY_HORI_VIDEO = 365
        const val TYPE_CATEGORY_HORI_CARD_VIDEO = 366
        const val TYPE_CATEGORY_HORI_H5 = 327
        const val TYPE_ADV_GAME_ABOVE_IMG_H5 = 726
        const val TYPE_CATEGORY_TITLE_NEW_GAME = 1429
        const val TYPE_BANNER_NEW_GAME_IMG = 134
        const val TYPE_MENU_HOT_CLASSIFICATION = 232
        const val TYPE_CATEGORY_TITLE = 1400
        const val TYPE_BANNER_ADV = 131
        const val TYPE_ADV_SELECTION = 1500
        const val TYPE_CATEGORY_HORI_COLUMN = 359 //纵向分列模式
        const val TYPE_BANNER_IMG = 110 //轮播图
        const val TYPE_ADV_IMG = 718 //图片
        const val TYPE_CATEGORY_VERTICAL = 304 //纵向
        const val TYPE_CATEGORY_VERTICAL_VIDEO = 339 //纵向视频
        const val TYPE_CATEGORY_VERTICAL_FIRST_VIDEO = 340
        const val TYPE_CATEGORY_HORI_H5_KEYWORD = 323
        const val TYPE_CATEGORY_VERTICAL_H5 = 324
        const val TYPE_CATEGORY_HORI_KEYWORD = 305
        const val TYPE_CATEGORY_HORI_DOWNLOAD = 303
        const val TYPE_CATEGORY_HORI = 306
        const val TYPE_BANNER_IMG_GAME = 111
        const val TYPE_MENU_DOUBLE_HORI = 202 //双列
        const val TYPE_MENU_POPULAR_CATEGORIES_HORIZONTAL = 237 //热门分类横排
        const val TYPE_MENU_POPULAR_CATEGORIES_VERTICAL = 238 //热门分类竖排
        const val TYPE_MENU_HORI_NEW_GAME = 241 //新游专区
        const val TYPE_ADV_GAME_ABOVE_IMG = 719 //游戏专区上方广告
        const val TYPE_ADV_GAME_BELOW_IMG = 720 //游戏专区下方广告
        const val TYPE_ADV_END_MOUDLE = 721
        const val TYPE_MENU_HORI_WITHIN_IMG = 207 //内嵌式专区一图
        const val TYPE_MENU_HORI_DOUBLE_WITHIN_IMG = 208 //内嵌式专区两图
        const val TYPE_MENU_HORI = 201
        const val TYPE_SPECIAL_TOPIC_SINGLE = 625
        const val TYPE_SPECIAL_TOPIC_SINGLE_BANNER = 614 //单个Banner
        const val TYPE_SPECIAL_TOPIC_MULTIPLE_GAME = 616 //多个游戏模块
        const val TYPE_SPECIAL_TOPIC_MULTIPLE_IMG = 617 //多个图片模块
        const val TYPE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME = 615 //多个图片游戏模块
        const val TYPE_CATEGORY_IMAGE = 1300
        const val TYPE_DEFAULT_EMPTY = 1200
        const val TYPE_TITLE_BG_ENLARGE = 501 //放大背景
        const val TYPE_TITLE_SIMPLE = 513 //精简
        const val TYPE_CATEGORY_HORI_ROCKER = 312 //摇杆样式
        const val TYPE_CATEGORY_HORI_PAGE_THREE_COLUMN = 309 //分页 3列 2行
        const val TYPE_CATEGORY_HORI_PAGE_FOUR_COLUMN = 363 //分页 4列 1行
        const val TYPE_TAB_CATEGORY = 400
        const val TYPE_APP_INFO = 1100
        const val TYPE_NEW_GAME_LIST = 2100
        const val TYPE_H5_APP_INFO = 1700
        const val TYPE_AMWAY_WALL = 2000
        const val TYPE_H5_EXPERIENCE = 1600
        const val TYPE_HEAD_LINES = 1800
        const val TYPE_PLAYER_ARCHIVE = 1900

        /**
         * Matched against a template's orderStyle only inside one code branch of
         * formatTemplatesCode, so equal values in different families do not clash, e.g.
         * ORDER_STYLE_MENU_HORI and ORDER_STYLE_TITLE_BG_ENLARGE are both 1.
         */
        const val ORDER_STYLE_ADV_IMG = 18 //图片
        const val ORDER_STYLE_CATEGORY_VERTICAL = 4 //纵向
        const val ORDER_STYLE_CATEGORY_VERTICAL_VIDEO = 39 //纵向视频
        const val ORDER_STYLE_CATEGORY_VERTICAL_FIRST_VIDEO = 40
        const val ORDER_STYLE_MENU_DOUBLE_HORI = 2 //双列
        const val ORDER_STYLE_MENU_POPULAR_CATEGORIES_HORIZONTAL = 37 //热门分类横排
        const val ORDER_STYLE_MENU_POPULAR_CATEGORIES_VERTICAL = 38 //热门分类竖排
        const val ORDER_STYLE_MENU_HORI_NEW_GAME = 41 //新游专区
        const val ORDER_STYLE_ADV_GAME_ABOVE_IMG = 19 //游戏专区上方广告
        const val ORDER_STYLE_ADV_GAME_BELOW_IMG = 20 //游戏专区下方广告
        const val ORDER_STYLE_ADV_END_MOUDLE = 21
        const val ORDER_STYLE_ADV_GAME_ABOVE_IMG_H5 = 26
        const val ORDER_STYLE_MENU_HORI_WITHIN_IMG = 7 //内嵌式专区一图
        const val ORDER_STYLE_MENU_HORI_DOUBLE_WITHIN_IMG = 8 //内嵌式专区两图
        const val ORDER_STYLE_MENU_HORI = 1
        const val ORDER_STYLE_SPECIAL_TOPIC_SINGLE_BANNER = 14 //单个Banner
        const val ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME = 15 //多个图片游戏模块
        const val ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_GAME = 16 //多个游戏模块
        const val ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG = 17 //多个图片模块
        const val ORDER_STYLE_SPECIAL_TOPIC_SINGLE = 25 //单个
        const val ORDER_STYLE_BANNER_IMG = 10 //轮播图
        const val ORDER_STYLE_BANNER_IMG_GAME = 11
        const val ORDER_STYLE_BANNER_ADV = 31
        const val ORDER_STYLE_BANNER_NEW_GAME_IMG = 34
        const val ORDER_STYLE_CATEGORY_TITLE_NEW_GAME = 29
        const val ORDER_STYLE_CATEGORY_HORI_KEYWORD = 5
        const val ORDER_STYLE_CATEGORY_HORI_H5_KEYWORD = 23
        const val ORDER_STYLE_CATEGORY_HORI_H5 = 27
        const val ORDER_STYLE_CATEGORY_HORI_DOWNLOAD = 3
        const val ORDER_STYLE_CATEGORY_HORI = 6
        const val ORDER_STYLE_CATEGORY_VERTICAL_H5 = 24
        const val ORDER_STYLE_MENU_HOT_CLASSIFICATION = 32
        const val ORDER_STYLE_CATEGORY_HORI_ROCKER = 12 //摇杆样式
        const val ORDER_STYLE_CATEGORY_HORI_PAGE_THREE_COLUMN = 9 //分页 3列 2行
        const val ORDER_STYLE_TITLE_BG_ENLARGE = 1 //放大背景
        const val ORDER_STYLE_TITLE_SIMPLE = 13 //精简
        const val ORDER_STYLE_CATEGORY_HORI_VIDEO = 65
        const val ORDER_STYLE_CATEGORY_HORI_CARD_VIDEO = 66
        const val ORDER_STYLE_CATEGORY_HORI_PAGE_FOUR_COLUMN = 63 //分页 4列 1行
        const val ORDER_STYLE_CATEGORY_HORI_DAILY_RECOMMEND = 60
        const val ORDER_STYLE_CATEGORY_HORI_COLUMN = 59 //纵向分列模式
        const val ORDER_STYLE_TOP_SELLING_SLIDE = 58
        const val ORDER_STYLE_TOP_SELLING_SEARCH_SLIDE = 64
        const val ORDER_STYLE_MENU_HORI_ONLINE_GAME = 62
        const val ORDER_STYLE_BANNER_ONLINE_GAME_IMG = 61

        /**
         * Builds download state for one app entry used by transformAppInfoDatas; it does nothing
         * unless both app and androidPackage are present, and the result lands on
         * appInfoEntity.downloadAppInfo rather than being returned.
         */
        private fun generateInfiniteDownloadAppInfo(context: Context, appInfoEntity: AppInfoEntity?) {
            if (appInfoEntity?.app != null && appInfoEntity?.androidPackage != null) {
                val downloadAppInfo = DownloadInfo()
                downloadAppInfo.listInfo = appInfoEntity?.androidPackage
                downloadAppInfo.appName = appInfoEntity?.app?.name ?: ""
                downloadAppInfo.masterName = appInfoEntity?.app?.masterName
                downloadAppInfo.nameSuffix = appInfoEntity?.app?.nameSuffix
                downloadAppInfo.icon = appInfoEntity?.app?.icon ?: ""
                // Corner mark URLs are flattened into one comma-joined string, e.g. two marks with
                // URLs a and b give "a,b"; with no marks list the field stays null.
                downloadAppInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") {
                    it.cornerMarkUrl.toString()
                }
                downloadAppInfo.startMode = appInfoEntity?.app?.startMode ?: 0
                downloadAppInfo.categoryId = appInfoEntity?.app?.categoryId ?: 0
                downloadAppInfo.antiAddictionGameFlag = appInfoEntity?.app?.antiAddictionGameFlag ?: 0

                // sign 为 "4" 表示以加速模式启动
                var inSpeedMode = appInfoEntity?.app?.speedMode == AppConfig.speedStartMode ||
                        appInfoEntity?.app?.startMode == AppConfig.speedStartMode
                // Either field matching AppConfig.speedStartMode is enough to set the speed sign;
                // otherwise the sign is "0".
                downloadAppInfo.sign = if (inSpeedMode) "4" else "0"
                downloadAppInfo.secondPlay = appInfoEntity?.app?.supportSecondPlay ?: 0
                downloadAppInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
                downloadAppInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
                downloadAppInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
                downloadAppInfo.gameAgeAppropriate = appInfoEntity?.app?.ageRating ?: 0
                // DownloadHelper.toAppInfo turns the filled DownloadInfo into the object whose
                // package name is checked and whose status is updated next.
                val downloadInfo =
                    DownloadHelper.toAppInfo(downloadAppInfo)

                // The running flag comes from the sandbox for this package and is handed, with the
                // download object, to PackageUtils.updateAppStatusForSpeed before the object is
                // stored.
                val isAppRun = SandboxFacade.instance.isPackageRunning(downloadInfo.apppackagename)
                PackageUtils.updateAppStatusForSpeed(context, downloadInfo, isAppRun)
                appInfoEntity?.downloadAppInfo = downloadInfo
            }
        }

        /**
         * Fills downloadAppInfo in place on each template entry and on each entry of its subList;
         * null entries are skipped and a null list does nothing.
         */
        private fun generateDownloadAppInfo(context: Context, homeAppInfoDatas: List<BmHomeAppInfoEntity?>?) {
            if (homeAppInfoDatas != null) {
                for (i in 0  until homeAppInfoDatas.size) {
                    if (homeAppInfoDatas[i] != null) {
                        // 新模板
                        if (homeAppInfoDatas[i]?.subList != null) {
                            // New-template path: each subList entry lacking app or androidPackage
                            // is skipped, and every other entry gets its own DownloadInfo.
                            for (j in 0 until homeAppInfoDatas[i]?.subList!!.size) {
                                if (homeAppInfoDatas[i]?.subList!![j].app == null || homeAppInfoDatas[i]?.subList!![j].androidPackage == null)
                                    continue
                                val downloadAppInfo = DownloadInfo()
                                downloadAppInfo.listInfo = homeAppInfoDatas[i]?.subList!![j].androidPackage
                                downloadAppInfo.appName = homeAppInfoDatas[i]?.subList!![j].app?.name ?: ""
                                downloadAppInfo.masterName = homeAppInfoDatas[i]?.subList!![j].app?.masterName
                                downloadAppInfo.nameSuffix = homeAppInfoDatas[i]?.subList!![j].app?.nameSuffix
                                downloadAppInfo.icon = homeAppInfoDatas[i]?.subList!![j].app?.icon ?: ""
                                downloadAppInfo.gameCornerMarkers = homeAppInfoDatas[i]?.subList!![j]?.appCornerMarks?.joinToString(",") {
                                    it.cornerMarkUrl.toString()
                                }
                                // The app's startMode is passed through only when
                                // gameListSourceEnabled or startModeEnabled is set; otherwise, or
                                // with no app, it becomes 0, e.g. startMode 2 with both flags off
                                // gives 0. The speed-mode check below still reads the unfiltered
                                // app.startMode.
                                var startMode = homeAppInfoDatas[i]?.subList!![j].app?.run {
                                    if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled)
                                        this.startMode
                                    else
                                        0
                                } ?: 0
                                downloadAppInfo.startMode = startMode
                                downloadAppInfo.categoryId = homeAppInfoDatas[i]?.subList!![j].app?.categoryId ?: 0
                                downloadAppInfo.antiAddictionGameFlag = homeAppInfoDatas[i]?.subList!![j].app?.antiAddictionGameFlag ?: 0

                                var inSpeedMode = homeAppInfoDatas[i]?.subList!![j].app?.speedMode == AppConfig.speedStartMode ||
                                        homeAppInfoDatas[i]?.subList!![j].app?.startMode == AppConfig.speedStartMode
                                downloadAppInfo.sign =  if (inSpeedMode) "4" else "0"
                                downloadAppInfo.secondPlay = homeAppInfoDatas[i]?.subList!![j].app?.supportSecondPlay ?: 0
                                downloadAppInfo.needNetwork = homeAppInfoDatas[i]?.subList!![j].appDetail?.outageNetworkStart ?: 0
                                downloadAppInfo.gameAgeAppropriate = homeAppInfoDatas[i]?.subList!![j].app?.ageRating ?: 0

                                val downloadInfo =  DownloadHelper.toAppInfo(downloadAppInfo)
                                // The source flag is set to the game list page only under
                                // gameListSourceEnabled; otherwise it keeps whatever toAppInfo
                                // gave it.
                                if (AppConfig.gameListSourceEnabled) {
                                    downloadInfo.downLoadSourceFlag = "gameListPage"
                                }
                                val isAppRun = SandboxFacade.instance.isPackageRunning(downloadInfo.apppackagename)
                                PackageUtils.updateAppStatusForSpeed(context, downloadInfo, isAppRun)
                                // The result is written onto the subList entry itself, so the
                                // caller sees it through the same list it passed in.
                                homeAppInfoDatas[i]?.subList!![j].downloadAppInfo = downloadInfo
                            }
                        }
                        // 旧模板
                        if (homeAppInfoDatas[i]?.app == null || homeAppInfoDatas[i]?.androidPackage == null)
                            // Old-template path: runs after any subList handling, so an entry with
                            // both a subList and its own app gets download state at both levels;
                            // entries missing app or androidPackage stop here.
                            continue
                        val downloadAppInfo = DownloadInfo()
                        // In this path startMode is copied without the config gate, and
                        // overseasGame and frameworkSign are also filled from appDetail.
                        downloadAppInfo.listInfo = homeAppInfoDatas[i]!!.androidPackage
                        downloadAppInfo.appName = homeAppInfoDatas[i]?.app?.name
                        downloadAppInfo.masterName = homeAppInfoDatas[i]?.app?.masterName
                        downloadAppInfo.nameSuffix = homeAppInfoDatas[i]?.app?.nameSuffix
                        downloadAppInfo.icon = homeAppInfoDatas[i]?.app?.icon
                        downloadAppInfo.gameCornerMarkers = homeAppInfoDatas[i]?.appCornerMarks?.joinToString(",") {
                            it.cornerMarkUrl.toString()
                        }
                        downloadAppInfo.startMode = homeAppInfoDatas[i]?.app?.startMode ?: 0
                        downloadAppInfo.categoryId = homeAppInfoDatas[i]?.app?.categoryId ?: 0
                        downloadAppInfo.antiAddictionGameFlag = homeAppInfoDatas[i]?.app?.antiAddictionGameFlag ?: 0

                        var inSpeedMode = homeAppInfoDatas[i]?.app?.speedMode == AppConfig.speedStartMode ||
                                homeAppInfoDatas[i]?.app?.startMode == AppConfig.speedStartMode
                        downloadAppInfo.sign =  if (inSpeedMode) "4" else "0"
                        downloadAppInfo.secondPlay = homeAppInfoDatas[i]?.app?.supportSecondPlay ?: 0
                        downloadAppInfo.needNetwork = homeAppInfoDatas[i]?.appDetail?.outageNetworkStart ?: 0
                        downloadAppInfo.overseasGame = homeAppInfoDatas[i]?.appDetail?.needGoogleFramework ?: 0
                        downloadAppInfo.frameworkSign = homeAppInfoDatas[i]?.appDetail?.frameworkSign ?: 0
                        downloadAppInfo.gameAgeAppropriate = homeAppInfoDatas[i]?.app?.ageRating ?: 0

                        val downloadInfo =  DownloadHelper.toAppInfo(downloadAppInfo)
                        val isAppRun = SandboxFacade.instance.isPackageRunning(downloadInfo.apppackagename)
                        PackageUtils.updateAppStatusForSpeed(context, downloadInfo, isAppRun)
                        homeAppInfoDatas[i]?.downloadAppInfo = downloadInfo
                    }
                }
            }
        }

        /**
         * Maps a template code plus orderStyle to a string type key. For example, ("topSelling",
         * 58) gives "topSelling58", ("category", 4) gives "category4" and ("category", 99) falls
         * back to "category6". A null, empty or unknown code gives "defaultEmpty".
         */
        private fun formatTemplatesCode(code: String?, orderStyle: Int): String {
            return when {
                TextUtils.isEmpty(code) -> DEFAULT_EMPTY
                else -> when (code) {
                    // Codes with no layout variants map to themselves and ignore orderStyle.
                    CHOSEN -> CHOSEN
                    // Families with variants pick a key by orderStyle, and any orderStyle not
                    // listed in that branch falls to the family's fallback key.
                    TOP_SELLING -> when (orderStyle) {
                        ORDER_STYLE_TOP_SELLING_SLIDE -> TOP_SELLING_SLIDE
                        ORDER_STYLE_TOP_SELLING_SEARCH_SLIDE -> TOP_SELLING_SEARCH_SLIDE
                        else -> TOP_SELLING
                    }
                    CATEGORY -> when (orderStyle) {
                        ORDER_STYLE_CATEGORY_HORI_KEYWORD -> CATEGORY_HORI_KEYWORD
                        ORDER_STYLE_CATEGORY_HORI_H5_KEYWORD -> CATEGORY_HORI_H5_KEYWORD
                        ORDER_STYLE_CATEGORY_HORI_H5 -> CATEGORY_HORI_H5
                        ORDER_STYLE_CATEGORY_VERTICAL -> CATEGORY_VERTICAL
                        ORDER_STYLE_CATEGORY_VERTICAL_H5 -> CATEGORY_VERTICAL_H5
                        ORDER_STYLE_CATEGORY_HORI_DOWNLOAD -> CATEGORY_HORI_DOWNLOAD
                        ORDER_STYLE_CATEGORY_HORI_ROCKER -> CATEGORY_HORI_ROCKER
                        ORDER_STYLE_CATEGORY_HORI_PAGE_THREE_COLUMN -> CATEGORY_HORI_PAGE_THREE_COLUMN
                        ORDER_STYLE_CATEGORY_HORI_PAGE_FOUR_COLUMN -> CATEGORY_HORI_PAGE_FOUR_COLUMN
                        ORDER_STYLE_CATEGORY_HORI_DAILY_RECOMMEND -> CATEGORY_HORI_DAILY_RECOMMEND
                        ORDER_STYLE_CATEGORY_HORI_COLUMN -> CATEGORY_HORI_COLUMN
                        ORDER_STYLE_CATEGORY_HORI_CARD_VIDEO -> CATEGORY_HORI_CARD_VIDEO
                        ORDER_STYLE_CATEGORY_HORI_VIDEO -> CATEGORY_HORI_VIDEO
                        ORDER_STYLE_CATEGORY_VERTICAL_VIDEO -> CATEGORY_VERTICAL_VIDEO
                        ORDER_STYLE_CATEGORY_VERTICAL_FIRST_VIDEO -> CATEGORY_VERTICAL_FIRST_VIDEO
                        else -> CATEGORY_HORI

                    }
                    // An unmatched title orderStyle falls back to TITLE_BG_ENLARGE, the same
                    // result as orderStyle 1.
                    TITLE -> when (orderStyle) {
                        ORDER_STYLE_TITLE_BG_ENLARGE -> TITLE_BG_ENLARGE
                        ORDER_STYLE_TITLE_SIMPLE -> TITLE_SIMPLE
                        else -> TITLE_BG_ENLARGE
                    }
                    APP_INFO -> APP_INFO
                    TAB_CATEGORY -> TAB_CATEGORY
                    MENU -> when (orderStyle) {
                        ORDER_STYLE_MENU_DOUBLE_HORI -> MENU_DOUBLE_HORI
                        ORDER_STYLE_MENU_HOT_CLASSIFICATION -> MENU_HOT_CLASSIFICATION
                        ORDER_STYLE_MENU_HORI_NEW_GAME -> MENU_HORI_NEW_GAME
                        ORDER_STYLE_MENU_HORI_ONLINE_GAME -> MENU_HORI_ONLINE_GAME
                        ORDER_STYLE_MENU_HORI_WITHIN_IMG -> MENU_HORI_WITHIN_IMG
                        ORDER_STYLE_MENU_HORI_DOUBLE_WITHIN_IMG -> MENU_HORI_DOUBLE_WITHIN_IMG
                        ORDER_STYLE_MENU_POPULAR_CATEGORIES_HORIZONTAL -> MENU_POPULAR_CATEGORIES_HORIZONTAL
                        ORDER_STYLE_MENU_POPULAR_CATEGORIES_VERTICAL -> MENU_POPULAR_CATEGORIES_VERTICAL
                        else -> MENU_HORI
                    }
                    ADV -> when (orderStyle) {
                        ORDER_STYLE_ADV_IMG -> ADV_IMG
                        ORDER_STYLE_ADV_GAME_ABOVE_IMG -> ADV_GAME_ABOVE_IMG
                        ORDER_STYLE_ADV_GAME_BELOW_IMG -> ADV_GAME_BELOW_IMG
                        ORDER_STYLE_ADV_END_MOUDLE -> ADV_END_MOUDLE
                        ORDER_STYLE_ADV_GAME_ABOVE_IMG_H5 -> ADV_GAME_ABOVE_IMG_H5
                        else -> ADV_IMG
                    }
                    // An unmatched special topic orderStyle falls back to
                    // SPECIAL_TOPIC_MULTIPLE_IMG, just as ADV falls back to ADV_IMG and BANNER to
                    // BANNER_IMG.
                    SPECIAL_TOPIC -> when (orderStyle) {
                        ORDER_STYLE_SPECIAL_TOPIC_SINGLE_BANNER -> SPECIAL_TOPIC_SINGLE_BANNER
                        ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME -> SPECIAL_TOPIC_MULTIPLE_IMG_GAME
                        ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_GAME -> SPECIAL_TOPIC_MULTIPLE_GAME
                        ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG -> SPECIAL_TOPIC_MULTIPLE_IMG
                        ORDER_STYLE_SPECIAL_TOPIC_SINGLE -> SPECIAL_TOPIC_SINGLE
                        else -> SPECIAL_TOPIC_MULTIPLE_IMG
                    }
                    BANNER -> when (orderStyle) {
                        ORDER_STYLE_BANNER_IMG -> BANNER_IMG
                        ORDER_STYLE_BANNER_IMG_GAME -> BANNER_IMG_GAME
                        ORDER_STYLE_BANNER_ADV -> BANNER_ADV
                        ORDER_STYLE_BANNER_NEW_GAME_IMG -> BANNER_NEW_GAME_IMG
                        ORDER_STYLE_BANNER_ONLINE_GAME_IMG -> BANNER_ONLINE_GAME_IMG
                        else -> BANNER_IMG
                    }
                    CATEGORY_TITLE -> when (orderStyle) {
                        ORDER_STYLE_CATEGORY_TITLE_NEW_GAME -> CATEGORY_TITLE_NEW_GAME
                        else -> CATEGORY_TITLE
                    }
                    CATEGORY_IMAGE -> CATEGORY_IMAGE
                    SHARE -> SHARE
                    H5_EXPERIENCE -> H5_EXPERIENCE
                    H5_APP_INFO -> H5_APP_INFO
                    HEAD_LINES -> HEAD_LINES
                    NEW_GAME_LIST -> NEW_GAME_LIST
                    AMWAY_WALL -> AMWAY_WALL
                    PLAYER_ARCHIVE -> PLAYER_ARCHIVE
                    else -> DEFAULT_EMPTY
                }
            }
        }

        // 若该 key 记录的时间是今天则返回 true，否则记录当前时间并返回 false
        private fun isSameDate(orderStyle: String?): Boolean {
            // A null key skips the read and uses 0 as the last time; a missing stored value also
            // becomes 0.
            val lastTime: Long = if (orderStyle != null) {
                PrefsStore.getCommonLong(orderStyle) ?: 0
            } else {
                0
            }
            val time: Long = System.currentTimeMillis()
            // When DateUtils.isSameDay reports both times on one day, nothing is written, so the
            // stored time stays at the first recorded call of that day.
            if (DateUtils.isSameDay(lastTime, time)) {

                return true
            }
            // Otherwise the current time is stored under the key, so a second call on the same day
            // returns true.
            PrefsStore.putCommonLong(orderStyle, time)
            return false
        }


        /**
         * Main entry for template data: each non-null template becomes exactly one model, in input
         * order, and a null list gives an empty result.
         */
        fun transformTemplatesDatas(context: Context, datas: List<BmHomeNewTemplates>?): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels = ArrayList<HomeMultipleTypeModel>()
            if (datas != null) {
                for (i in datas.indices) {
                    if (datas[i] != null) {

                        // A missing code becomes an empty string, which formatTemplatesCode maps
                        // to DEFAULT_EMPTY; a missing orderStyle becomes 0, which matches no
                        // ORDER_STYLE_ value and so picks the family's fallback key.
                        val type = datas[i]?.code.orEmpty()
                        val orderStyle = datas[i]?.orderStyle ?: 0
                        val homeMultipleTypeModel = HomeMultipleTypeModel(formatTemplatesCode(type, orderStyle )).apply {
                            //是否打乱
                            if (datas[i].randSort == 1){
                                // Shuffling needs randSort 1 and non-null data. For a given
                                // statisticsType, the first call of a day gets false from
                                // isSameDate and records the time, so that call keeps the list
                                // order; later calls on the same day shuffle.
                                if (datas[i].data != null){
                                    var isSameDay: Boolean = isSameDate(datas[i].statisticsType)
                                    if (isSameDay){
                                        // Collections.shuffle reorders the template's own list in
                                        // place, so the download step and homeAppInfoDatas both
                                        // see the new order.
                                        datas[i].data?.let { Collections.shuffle(it) }
                                    }
                                }
                            }
                            // 把下载渲染 和监听逻辑抽出来
                            when (this.type) {
                                // Download state is built only for these three keys; items of
                                // every other key are left without it.
                                CATEGORY_HORI_DOWNLOAD, CATEGORY_VERTICAL, TAB_CATEGORY -> {
                                    generateDownloadAppInfo(context, datas[i]?.data)
                                }
                                else -> {

                                }
                            }
                            // Holds the template's own list, already shuffled when that applied
                            // and carrying downloadAppInfo for the three keys above.
                            homeAppInfoDatas = datas[i]?.data
                            // With data present the bound is its size, e.g. 5 entries give
                            // nextInt(5), an index from 0 to 4. With no data the bound falls back
                            // to AppConfig.emptyCount, but the null-safe get then still yields
                            // null.
                            val randomNumber = datas[i]?.data?.size ?: AppConfig.emptyCount
                            randomHomeAppInfo = if (randomNumber > 0){
                                val random = Random()
                                datas[i]?.data?.get(random.nextInt(randomNumber ))
                            }else{
                                null
                            }
                            // Plain copies of template fields, done after the derived values
                            // above.
                            statisticsType = datas[i].statisticsType
                            dataId = datas[i].dataId
                            hasEndModule = datas[i].hasEndModule
                            dataSetId = datas[i].dataSetId
                            title = datas[i].title
                            this.orderStyle = datas[i].orderStyle


                        }
                        homeMultipleTypeModels.add(homeMultipleTypeModel)
                    }
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * Wraps each app in its own newGameList model without download state; when
         * ObjectUtils.isEmpty reports the list empty, the result is empty.
         */
        fun transformNewGameDatas(datas: List<AppInfoEntity>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels = ArrayList<HomeMultipleTypeModel>()
            if (!ObjectUtils.isEmpty(datas)){
                datas.forEach {
                    val homeMultipleTypeModel = HomeMultipleTypeModel(NEW_GAME_LIST).apply {
                        appInfoData = it
                        hasEndModule = 1
                    }
                    homeMultipleTypeModels.add(homeMultipleTypeModel)
                }
            }
            return homeMultipleTypeModels
        }
        /**
         * Same wrapping as transformNewGameDatas but keyed appInfo, and each entry first gets
         * downloadAppInfo through generateInfiniteDownloadAppInfo.
         */
        fun transformAppInfoDatas(context: Context, datas: List<AppInfoEntity>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels = ArrayList<HomeMultipleTypeModel>()
            if (!ObjectUtils.isEmpty(datas)){
                datas.forEach {
                    val homeMultipleTypeModel = HomeMultipleTypeModel(APP_INFO).apply {
                        generateInfiniteDownloadAppInfo(context, it)
                        appInfoData = it
                        hasEndModule = 1
                    }
                    homeMultipleTypeModels.add(homeMultipleTypeModel)
                }
            }
            return homeMultipleTypeModels
        }
        /**
         * Keyed h5AppInfo and, like transformNewGameDatas, builds no download state.
         */
        fun transformH5AppInfoDatas(context: Context?, datas: List<AppInfoEntity>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels = ArrayList<HomeMultipleTypeModel>()
            if (!ObjectUtils.isEmpty(datas)){
                datas.forEach {
                    val homeMultipleTypeModel = HomeMultipleTypeModel(H5_APP_INFO).apply {
                        appInfoData = it
                        hasEndModule = 1
                    }
                    homeMultipleTypeModels.add(homeMultipleTypeModel)
                }
            }
            return homeMultipleTypeModels
        }
        /**
         * Each ad entry becomes an advSelection model that holds it in homeAppInfoEntity instead
         * of in a list.
         */
        fun transformAdvDatas(datas: List<BmHomeAppInfoEntity>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels = ArrayList<HomeMultipleTypeModel>()
            if (!ObjectUtils.isEmpty(datas)){
                datas.forEach {
                    val homeMultipleTypeModel = HomeMultipleTypeModel(ADV_SELECTION).apply {
                        homeAppInfoEntity = it
                        hasEndModule = 1
                    }
                    homeMultipleTypeModels.add(homeMultipleTypeModel)
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * Flattens every entry of every template into its own specialTopic25 model holding a
         * one-element list, so three templates of two entries each give six models; templates with
         * null or empty data add nothing.
         */
        fun transformSpecialTopicDatas(templates: List<BmHomeNewTemplates>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels = ArrayList<HomeMultipleTypeModel>()
            if (!ObjectUtils.isEmpty(templates)){
                templates.forEach {
                    val datas = it?.data
                    if (!datas.isNullOrEmpty()){
                        datas.forEach {
                            val homeMultipleTypeModel = HomeMultipleTypeModel(SPECIAL_TOPIC_SINGLE).apply {
                                homeAppInfoDatas = mutableListOf(it)
                                dataId = it.dataId
                                hasEndModule = 1
                            }
                            homeMultipleTypeModels.add(homeMultipleTypeModel)
                        }
                    }
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * String type keys stored in type. Variant keys are the family code followed by the
         * orderStyle that selects them, e.g. CATEGORY with orderStyle 4 gives "category4"; the
         * bare family codes are what formatTemplatesCode matches on.
         */
        const val CHOSEN = "chosen" //精选
        const val SHARE = "share" //分享
        const val TOP_SELLING = "topSelling" //热销排行
        const val TOP_SELLING_SLIDE = "topSelling58"
        const val TOP_SELLING_SEARCH_SLIDE = "topSelling64"
        const val MENU_HORI_ONLINE_GAME = "menu62"
        const val BANNER_ONLINE_GAME_IMG = "banner61"
        const val CATEGORY_HORI_VIDEO = "category65"
        const val CATEGORY_HORI_CARD_VIDEO = "category66"
        const val CATEGORY_HORI_H5 = "category27"
        const val ADV_GAME_ABOVE_IMG_H5 = "adv26"
        const val CATEGORY_TITLE_NEW_GAME = "categoryTitle29"
        const val BANNER_NEW_GAME_IMG = "banner34"
        const val MENU_HOT_CLASSIFICATION = "menu32"
        const val CATEGORY_TITLE = "categoryTitle"
        const val BANNER_ADV = "banner31"
        const val ADV_SELECTION = "advSelection"
        const val CATEGORY_HORI_COLUMN = "category59" //纵向分列模式
        const val CATEGORY_HORI_DAILY_RECOMMEND = "category60"
        const val BANNER = "banner"
        const val BANNER_IMG = "banner10" //轮播图
        const val ADV_IMG = "adv18" //图片
        const val CATEGORY = "category"
        const val CATEGORY_VERTICAL = "category4" //纵向
        const val CATEGORY_VERTICAL_VIDEO = "category39" //纵向视频
        const val CATEGORY_VERTICAL_FIRST_VIDEO = "category40"
        const val CATEGORY_HORI_H5_KEYWORD = "category23"
        const val CATEGORY_VERTICAL_H5 = "category24"
        const val CATEGORY_HORI_KEYWORD = "category5"
        const val BANNER_IMG_GAME = "banner11"
        const val MENU = "menu"
        const val MENU_DOUBLE_HORI = "menu2" //双列
        const val MENU_POPULAR_CATEGORIES_HORIZONTAL = "menu37" //热门分类横排
        const val MENU_POPULAR_CATEGORIES_VERTICAL = "menu38" //热门分类竖排
        const val MENU_HORI_NEW_GAME = "menu41" //新游专区
        const val ADV = "adv"
        const val ADV_GAME_ABOVE_IMG = "adv19" //游戏专区上方广告
        const val ADV_GAME_BELOW_IMG = "adv20" //游戏专区下方广告
        const val ADV_END_MOUDLE = "adv21"
        const val MENU_HORI_WITHIN_IMG = "menu7" //内嵌式专区一图
        const val MENU_HORI_DOUBLE_WITHIN_IMG = "menu8" //内嵌式专区两图
        const val MENU_HORI = "menu1"
        const val SPECIAL_TOPIC = "specialTopic"
        const val SPECIAL_TOPIC_SINGLE_BANNER = "specialTopic14" //单个Banner
        const val SPECIAL_TOPIC_MULTIPLE_IMG_GAME = "specialTopic15" //多个图片游戏模块
        const val SPECIAL_TOPIC_MULTIPLE_GAME = "specialTopic16" //多个游戏模块
        const val SPECIAL_TOPIC_MULTIPLE_IMG = "specialTopic17" //多个图片模块
        const val SPECIAL_TOPIC_SINGLE = "specialTopic25" //单个
        const val CATEGORY_IMAGE = "categoryImage"
        /**
         * Returned for empty or unrecognised template codes.
         */
        const val DEFAULT_EMPTY = "defaultEmpty"
        const val TITLE = "title"
        const val TITLE_BG_ENLARGE = "title1" //放大背景
        const val TITLE_SIMPLE = "title13" //精简
        const val CATEGORY_HORI_ROCKER = "category12" //摇杆样式
        const val CATEGORY_HORI_PAGE_THREE_COLUMN = "category9" //分页 3列 2行
        const val CATEGORY_HORI_PAGE_FOUR_COLUMN = "category63" //分页 4列 1行
        const val CATEGORY_HORI = "category6"
        const val CATEGORY_HORI_DOWNLOAD = "category3"
        const val TAB_CATEGORY = "tabCategory"
        const val APP_INFO = "appInfo"
        const val NEW_GAME_LIST = "newGameList"
        const val H5_APP_INFO = "h5AppInfo"
        const val HEAD_LINES = "headlines"
        const val AMWAY_WALL = "amwayWall"
        const val H5_EXPERIENCE = "h5ExperienceCategory"
        const val PLAYER_ARCHIVE = "playerArchive"
    }
}
