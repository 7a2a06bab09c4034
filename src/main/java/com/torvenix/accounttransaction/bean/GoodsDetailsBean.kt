/*
 * Holds one listing's full detail, from game and package data to prices and screenshots.
 * getPatterns turns its ImageBean screenshots into PatternImage objects for display.
 */
package com.torvenix.accounttransaction.bean

import app.bean.PatternImage

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity

/**
 * 商品详情。金额以分计。
 */
class GoodsDetailsBean {
    var id: Int = 0
    var appId: Int = 0
    var gameId: Int = 0
    var packageName: String? = null
    var downloadUrl: String? = null
    var versionCode: Long = 0
    var gameName: String? = null
    var icon: String? = null
    var masterName: String? = null
    var nameSuffix: String? = null
    var appCornerMarks: List<AppCornerMarkEntity>? = null
    var appPackageH5: AppPackageHEntity? = null
    var tradeTitle: String? = null
    var productDesc: String? = null
    var gameInfo: String? = null
    var gameServiceInfo: String? = null
    var childName: String? = null
    var childUserCreateDays: Int = 0
    var price: Long = 0
    var amount: Long = 0
    var totalRecharge: Long = 0
    var goodsPriceStr: String? = null
    var priceDifference: String? = null
    var discountAfterFlag: Int = 0
    var bargainStatus: Int = 0
    var markDown: Int = 0
    var auditType: Int = 0
    var downloadCount: Int = 0
    var sizeName: String? = null
    var playTime: String? = null
    var clinchTime: String? = null
    var shelvesTime: String? = null
    var goodsScreenshotsList: List<ImageBean>? = null

    companion object {
        /** 商品图片 → 图片条的图片（保持顺序）。 */
        @JvmStatic
        fun getPatterns(images: List<ImageBean>): ArrayList<PatternImage> {
            // Builds a fresh list on each call; an empty input gives an empty list.
            val patterns = ArrayList<PatternImage>()
            // Each image becomes one PatternImage in the same order, so the output size always
            // equals the input size; a null url becomes an empty image_url rather than null.
            images.forEach { image -> patterns.add(PatternImage().apply { image_url = image.url ?: "" }) }
            return patterns
        }
    }
}
