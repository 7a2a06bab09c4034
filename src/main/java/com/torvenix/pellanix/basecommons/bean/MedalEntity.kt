/*
 * Plain, non-Serializable holder of four strings, each null until set.
 */
package com.torvenix.pellanix.basecommons.bean

/** 勋章：图标、名称、获得时间与介绍。 */
class MedalEntity {
    var icon: String? = null
    var name: String? = null
    var createTime: String? = null
    var content: String? = null
}
