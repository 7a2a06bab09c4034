package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 安装包权限说明。 */
class AppPermissionsEntity : Serializable {
    var title: String? = null
    var content: String? = null
}
