/*
 * Wraps one Int amount that stays 0 until assigned.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 我的成就值
 */
class MyAchievementEntity {
    var amount: Int = 0
}
