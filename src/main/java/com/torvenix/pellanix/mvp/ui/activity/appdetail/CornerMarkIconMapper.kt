package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * 应用详情页 -> 角标实体映射为角标地址
 */
val CornerMarkIconMapper: (AppCornerMarkEntity) -> CharSequence = {
    it.cornerMarkUrl.orEmpty()
}
