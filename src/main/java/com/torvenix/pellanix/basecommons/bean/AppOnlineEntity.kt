/*
 * Serializable holder of one creation time, kept as a string and null by default.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 上线信息。 */
class AppOnlineEntity : Serializable {
    var createTime: String? = null
}
