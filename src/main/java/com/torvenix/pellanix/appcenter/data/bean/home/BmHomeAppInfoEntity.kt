/*
 * Carries every kind of home-template entry in one flat, mutable bean. Each field is optional, and
 * the server decides per template which ones an entry fills, so readers should use only the fields
 * their row layout needs. Nested data comes as further beans, including BmHomePostsEntity,
 * BmArchiveShareEntity and a subList of BmAppSubInfoEntity, which are Serializable like this
 * class. A whole entry with its nested apps can therefore be serialized at once, as long as its
 * other nested types allow it.
 */
package com.torvenix.pellanix.appcenter.data.bean.home

import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppCountEntity
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.bean.UserInfoEntity
import java.io.Serializable

/**
 * One entry of a home template: an app, a banner, a menu entry, a topic or a title, depending on
 * the template it belongs to.
 */
class BmHomeAppInfoEntity : Serializable {
    /**
     * Primitive fields such as id, dataId, jumpType, adHeight and commentCount default to 0, and
     * totalScore to 0f. A value the server left out therefore reads the same as a real zero.
     */
    var id: Int = 0
    var dataId: Int = 0
    var name: String? = null
    var appName: String? = null
    var icon: String? = null
    var imgUrl: String? = null
    var backgroundUrl: String? = null
    var describe: String? = null
    var recommend: String? = null
    var jumpUrl: String? = null
    var jumpType: Int = 0
    var filter: String? = null
    var adHeight: Int = 0
    var commentCount: Int = 0
    var totalScore: Float = 0f
    var leftTitle: String? = null
    var middleTitle: String? = null
    var rightTitle: String? = null
    var firstKeyword: String? = null
    var updateKeyword: String? = null
    var rowKeyword: AppKeywordsEntity? = null
    var app: AppEntity? = null
    var appInfo: AppInfoEntity? = null
    var androidPackage: AppPackageEntity? = null
    var appPackageH5: AppPackageHEntity? = null
    var appQqGame: AppQqGameEntity? = null
    var appWechatGame: AppWechatGameEntity? = null
    var appCount: AppCountEntity? = null
    var appDetail: AppDetailEntity? = null
    var appVideo: AppVideoEntity? = null
    var appVersionRecords: List<AppVersionRecordsEntity>? = null
    /**
     * This list is mutable, unlike the other lists here, so corner marks can be changed in place
     * on the entry.
     */
    var appCornerMarks: MutableList<AppCornerMarkEntity>? = null
    var appKeywords: List<AppKeywordsEntity>? = null
    var tags: List<TagsEntity>? = null
    var featureProperties: List<GameCharacteristicEntity>? = null
    var tagAppTop: TagAppTop? = null
    var userDetail: UserInfoEntity? = null
    var posts: BmHomePostsEntity? = null
    var archiveShareVo: BmArchiveShareEntity? = null
    /**
     * The nested apps of an entry that lists several games, one BmAppSubInfoEntity each. It stays
     * null unless the server sent it.
     */
    var subList: List<BmAppSubInfoEntity>? = null

    /**
     * Built on the client from app and androidPackage, for the download button.
     */
    var downloadAppInfo: AppInfo? = null
    var content: String? = null
    var showTime: String? = null
    var functionType: String? = null
    var functionTypeStr: String? = null
    /**
     * Unlike the other numeric fields, this one is nullable, so null tells a missing status apart
     * from 0.
     */
    var subscriptionDownloadStatus: Int? = null
}
