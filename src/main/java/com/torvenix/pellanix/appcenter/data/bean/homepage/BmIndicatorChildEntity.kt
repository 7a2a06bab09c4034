package com.torvenix.pellanix.appcenter.data.bean.homepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One tab of a layout page: its name, icon, data id and filter, its own sub-tabs, a classification's level, and its code and target. */
@Parcelize
class BmIndicatorChildEntity(
    var dataId: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var filter: String? = null,
    var subTab: List<BmIndicatorChildEntity?>? = null,
    var isFlag: Boolean = false,
    var level: Int = 0,
    var code: String? = null,
    var targetId: String? = null
) : Parcelable
