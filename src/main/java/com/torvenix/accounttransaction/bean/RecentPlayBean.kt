/*
 * Pairs one AppEntity with its list of AppCornerMarkEntity badges; either may be null.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity

/**
 * 最近在玩的游戏：游戏与它的角标。
 */
class RecentPlayBean {
    var app: AppEntity? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
}
