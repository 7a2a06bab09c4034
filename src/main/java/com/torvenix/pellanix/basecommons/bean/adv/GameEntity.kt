package com.torvenix.pellanix.basecommons.bean.adv

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @Description 游戏类实体
 */
@Parcelize
data class GameEntity(
    val name: String? = null,//游戏名字
    val version: String? = null,//游戏版本
    val version_code: String? = null,//游戏版本码
    val package_name: String? = null,//游戏包名
    val apk_md5: String? = null,//md5
    val developer: String? = null,//开发人员
    val permissions: String? = null,//权限
    val privacy: String? = null,//隐私
    val icp_entity: String? = null,//icp实体
    val icp_number: String? = null,//icp编号
    val category_name: String? = null,//游戏类型
    val channel_id: String? = null,//渠道id
    val suitable_age: Int = 0,//适用年龄
    val apk_desc: String? = null,//游戏描述
    val screenshot_list: List<ScreenshotEntity>? = null,//游戏截图
    val apk_size: Long = 0L,//游戏大小
    val update_time: Long = 0L,//游戏更新时间
    val violence_level: String? = null,//暴力等级
) : Parcelable
