package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 角标。 */
class AppCornerMarkEntity : Serializable {
    var cornerMarkUrl: String? = null
}
