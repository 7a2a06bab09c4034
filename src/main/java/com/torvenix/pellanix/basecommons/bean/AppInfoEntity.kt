/*
 * Holds the data of one app as plain mutable properties, with nested entity objects and lists for
 * related data such as package, detail, counts, scores and subscription state. Implementing
 * MultiItemEntity lets it serve as an item of a multi-type list adapter keyed by itemType.
 * Serializable lets the whole object graph, including any nested appResultList entries, be written
 * with Java serialization. Every field starts as null, zero, false or an empty string, so readers
 * must handle unset values.
 */
package com.torvenix.pellanix.basecommons.bean

import com.torvenix.downframework.data.entity.AppInfo

import java.io.Serializable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *  app信息实体
 */
class AppInfoEntity  : MultiItemEntity,Serializable{

    /**
     * Overrides the item type declared by MultiItemEntity; the private setter means only this class can
     * change it, so outside code always reads the default 0 here.
     */
    override var itemType: Int = 0
        private set

    var appVideo: AppVideoEntity? = null

    var resultVersion: Long = 0

    var date: String? = null
    /**
     * 应用ID
     */
    var appId: String =""

    /**
     * Non-null like appId, so an unset value reads as an empty string rather than null.
     */
    var originalAppId: String =""
    /**
     * 应用类型
     */
    var functionType: String?=null

    /**
     * 应用类型
     */
    var functionTypeStr: String?=null

    /**
     * 一级标签
     */
    var firstKeyword: String?=null
        /**
         * With the setter private, outside code can read this value but not assign it, and nothing
         * inside this class assigns it either.
         */
        private set


    /**
     * 开服信息
     */
    var kaifu: KaifusEntity?=null

    /**
     * APP全称
     */
    var name: String?=null


    var systemAssociationStr: String?=null

    /**
     * 图标图片地址
     */
    var icon: String?=null

    var appOnline: AppOnlineEntity?=null

    /**
     * 简介
     */
    var introduction: String = ""

    var recommendId:String = ""

    var extData: String = ""



    /**
     * 是否收藏
     */
     var flag: Boolean=false

    var imgUrl: String?=null

    var jumpType: Int = 0

    var jumpUrl: String? = null

    /**
     * 应用包路径
     */
    var wechatAppPath: String = ""

    /**
     * 轮播图
     */
    var appPromoteImages: List<AppPromoteImagesEntity>?=null

    /**
     * app详细信息
     */
    var appDetail: AppDetailEntity?=null

    /**
     * app点击数
     */
    var appClick: AppClickEntity?=null

    /**
     * app下载数
     */
    var appCount: AppCountEntity?=null

    /**
     * android包原信息
     */
    var androidPackage: AppPackageEntity?=null

    /**
     * 安卓包权限
     */
    var androidPackagePermissions: List<AppPermissionsEntity>?=null

    var appPackageH5: AppPackageHEntity? = null

    var appActivity: AppActivityEntity?=null

    var app: AppEntity?=null


    var userDetail: UserInfoEntity?=null

    /**
     * app属于这条资讯的标签
     */
    var tags: List<TagsEntity>?=null

    /**
     * app属于这条标签的分类
     */
    var category: CategoryEntity?=null

    var saveWorryPlay: SaveWorryPlayEntity?=null

    var biuApp: BiuAppEntity? = null



    var biuAppUpgradeRecords: List<BiuAppUpgradeRecordEntity>?=null
    /**
     * Nests further entries of this same type, so serializing one entry also writes every entry in
     * this list and any lists those entries hold.
     */
    var appResultList: List<AppInfoEntity>? = null
    var appVersionRecords: List<AppVersionRecordsEntity>?= null

    var appWechatGame: AppWechatGameEntity?=null
    var appQqGame: AppQqGameEntity?=null

    /**
     * 总评分
     */
    var totalScore:Double = 0.0

    /** app评论数量 */
    var commentCount:Long = 0

    /** 热门订阅数 */
    var hotSubscription = 0

    /**
     * 公测时间
     */
    var betaTime:String? = null

    /**
     * 目标数据统计
     */
    var targetStatistics: TargetStatisticsEntity?=null

    /**
     * vip礼包
     */
    var vipGiftBags:List<VipGiftBagEntity>?=null

    var vouchers:List<AppVoucherEntity>?=null

    var supportCards:List<SupportCardsEntity>?=null

    /**
     * 应用评分
     */
    var score: String = ""


    var appCornerMarks: List<AppCornerMarkEntity>?=null

    var appTaurusExtend:AppTaurusExtend?=null

    var appBtExtend:AppBtExtendEntity?=null

    var appScreenshots: List<AppScreenshotsEntity>?=null

    /**
     * wifi 自动下载状态
     */
    var wifiAutoDownloadState:Int?=null

    /**
     * Has the same AppEntity type as app above; the two are separate fields, and nothing here
     * keeps them in sync.
     */
    var appVo:AppEntity?=null

    var lewanAppScript:AppScriptEntity?=null

    var toolAppCircle:ToolAppCircleEntity?=null

    var subscriptionDate: String?=null
    //预约提醒时间
    var showTime: String?=null
    /**
     * Nullable, so null stays distinct from every status number, including 0.
     */
    var newSubscriptionDownloadStatus: Int? = null
    // JVM 上的读取方法名为 hasGetReminder()
    @Transient
    @get:JvmName("hasGetReminder")
    var hasGetReminder: Boolean = false
    var firstPublishTimeStr:String? = null
    var subscriptionDownloadStatus: Int?=null
    var newAppSubscription: NewAppSubscription? = null
    var subscriptionDownloadTimeStr: String?=null
    /**
     * A plain Int defaulting to 0, unlike the nullable kaifuState below, so an unset value cannot
     * be told apart from a status of 0.
     */
    var openServiceStatus:Int = 0
    var openServiceDate: String? = null

    var upgradingDemandUsers:Int = 0

    var updateText: String? = null
    var updateKeyword:String? = null
    var tagAppTop: TagAppTop? = null

    var kaifuState:Int? = null

    /**
     * Declared as a MutableList, unlike most lists here, so holders can add or remove items in
     * place; appKeywords at the end is declared the same way.
     */
    var modFeatureKeywords: MutableList<ModFeatureKeywordsEntity>? = null

    var discountAndAmountInfo: DiscountAndAmountInfo? = null

    var upApp: UpAppEntity? = null

    @Transient
    var downloadAppInfo: AppInfo? = null

    var featureProperties: List<GameCharacteristicEntity>? = null

    var appKeywords: MutableList<AppKeywordsEntity>? = null



}
