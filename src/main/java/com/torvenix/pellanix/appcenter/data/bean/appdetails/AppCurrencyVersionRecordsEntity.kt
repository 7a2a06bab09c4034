/*
 * Holds one version record's texts, link, start mode and package as mutable properties. Because
 * the class is Serializable, a non-null androidPackage must itself be serializable, or serializing
 * the record fails.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import java.io.Serializable

/** 最新更新页的一条版本记录：由游戏的版本记录或分享应用的更新记录转来。 */
class AppCurrencyVersionRecordsEntity : Serializable {
    var id: Int = 0
    var icon: String? = null
    var name: String? = null
    var publishTime: String? = null
    var updateContent: String? = null
    var stateStr: String? = null
    var jumpUrl: String? = null
    var startMode: Int = 0
    var androidPackage: AppPackageEntity? = null
}
