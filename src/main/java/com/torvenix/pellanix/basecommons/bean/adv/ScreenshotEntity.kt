package com.torvenix.pellanix.basecommons.bean.adv

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @Description 截图实体类
 */
@Parcelize
class ScreenshotEntity(
    val url: String? = null,//截图URL
    val width: Int = 0,//截图宽度
    val height: Int = 0,//截图高度
) : Parcelable
