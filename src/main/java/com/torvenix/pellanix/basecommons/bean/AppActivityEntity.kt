/*
 * Plain Serializable holder for an activity's title and jump link; both start null.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 应用活动。 */
class AppActivityEntity : Serializable {
    var title: String? = null
    var jumpUrl: String? = null
}
