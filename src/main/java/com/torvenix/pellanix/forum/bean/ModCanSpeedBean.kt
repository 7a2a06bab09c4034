package com.torvenix.pellanix.forum.bean

import java.io.Serializable

/** A local game whose speed can be changed: the app it is and its name. */
class ModCanSpeedBean : Serializable {
    var appId: Int = 0
    var appName: String? = null
}
