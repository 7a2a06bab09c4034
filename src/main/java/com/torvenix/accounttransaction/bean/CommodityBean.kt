/*
 * Pairs one GoodsDetailsBean with a list of related AtHomeBean items, and either may be null.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AtHomeBean

/**
 * 商品详情页的数据：商品详情与相关商品。
 */
class CommodityBean {
    var goodsDetails: GoodsDetailsBean? = null
    var relGoodsList: List<AtHomeBean>? = null
}
