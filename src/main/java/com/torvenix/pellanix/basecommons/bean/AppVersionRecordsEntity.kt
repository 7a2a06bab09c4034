package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 版本记录。 */
class AppVersionRecordsEntity : Serializable {
    var content: String? = null
}
