/*
 * Gathers four nullable lists for one page. Only bannerInfo is typed as a MutableList, so callers
 * can add or remove banners in place. The other three are typed as read-only List.
 */
package com.torvenix.pellanix.usercenter.bean.mine

import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.usercenter.bean.ContentBean

/**
 * 我的页面的菜单、广告位、红点和红点数字
 */
class MineCollectionEntity {
    var menuList: List<ContentBean>? = null
    var bannerInfo: MutableList<BmActivityEntity>? = null
    var redPointList: List<RedPointInfo>? = null
    var redNumberList: List<RedNumberInfo>? = null
}
