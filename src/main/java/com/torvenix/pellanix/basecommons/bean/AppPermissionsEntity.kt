package com.torvenix.pellanix.basecommons.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** 安装包权限说明；权限信息页从 intent 的 "permissions" 读出它的列表。 */
@Parcelize
class AppPermissionsEntity(
    var title: String? = null,
    var content: String? = null,
) : Serializable, Parcelable
