package com.torvenix.pellanix.basecommons.bean.adv

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @Description 图片实体类
 */
@Parcelize
data class ImageEntity(
    val url: String? = null,//图片URL
    val width: Int = 0,//图片宽度
    val height: Int = 0,//图片高度
) : Parcelable
