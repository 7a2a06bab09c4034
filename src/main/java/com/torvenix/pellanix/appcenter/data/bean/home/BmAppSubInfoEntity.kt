/*
 * Holds one app's server data as a mutable bean in which every field is nullable and null by
 * default, so readers must null-check each part, such as the package, counts, detail or tags,
 * before using it. The class is Serializable, so an instance can be put in an Intent or Bundle
 * extra. That only succeeds if every non-null value in its fields can itself be serialized.
 */
package com.torvenix.pellanix.appcenter.data.bean.home

import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppCountEntity
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.bean.AppPromoteImagesEntity
import java.io.Serializable

/**
 * An app listed under a home entry (a tab of a tab row, a rank, a slide card).
 */
class BmAppSubInfoEntity : Serializable {
    var app: AppEntity? = null
    var androidPackage: AppPackageEntity? = null
    var appQqGame: AppQqGameEntity? = null
    var appWechatGame: AppWechatGameEntity? = null
    var appCount: AppCountEntity? = null
    var appDetail: AppDetailEntity? = null
    /**
     * This is the only mutable list in the class, so its corner marks can be added or removed in
     * place. The other lists are read-only through their declared types.
     */
    var appCornerMarks: MutableList<AppCornerMarkEntity>? = null
    var appPromoteImages: List<AppPromoteImagesEntity>? = null
    var appKeywords: List<AppKeywordsEntity>? = null
    var tags: List<TagsEntity>? = null
    var featureProperties: List<GameCharacteristicEntity>? = null
    var tagAppTop: TagAppTop? = null
    var firstKeyword: String? = null
    var updateKeyword: String? = null
    var newAppSubscription: NewAppSubscription? = null

    /**
     * Built on the client from app and androidPackage, for the download button.
     */
    var downloadAppInfo: AppInfo? = null
}
