/*
 * All four fields are nullable and start null, level included.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 成就之路的一个等级节点
 */
class AchievementWayBean {
    var level: Int? = null
    var name: String? = null
    var taskName: String? = null
    var achievement: String? = null
}
