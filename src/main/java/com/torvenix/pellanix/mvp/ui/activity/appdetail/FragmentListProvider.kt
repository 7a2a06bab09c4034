package com.torvenix.pellanix.mvp.ui.activity.appdetail

import androidx.fragment.app.Fragment

/**
 * 应用详情页 -> 空的 Fragment 列表
 */
val FragmentListProvider: () -> MutableList<Fragment> = { mutableListOf() }
