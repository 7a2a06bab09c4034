package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * 应用详情页 -> 角标实体映射为角标地址
 */
/** 角标 URL 映射器 */
object CornerMarkTextMapper : (AppCornerMarkEntity) -> CharSequence {
    /**
     * Returns cornerMarkUrl as text; a null value becomes an empty entry.
     */
    override fun invoke(it: AppCornerMarkEntity): CharSequence = it.cornerMarkUrl.orEmpty()
}
