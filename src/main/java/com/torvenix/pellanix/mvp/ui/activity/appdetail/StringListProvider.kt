package com.torvenix.pellanix.mvp.ui.activity.appdetail

/**
 * 应用详情页 -> 空的 String 列表
 */
val StringListProvider: () -> MutableList<String> = { mutableListOf<String>() }
