/*
 * Holds the goods content text of one exchanged gift bag, returned as stored. It is null until
 * set.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** 用八门豆兑换到的礼包内容。 */
public class BmdGiftCdkEntity {
    private String goodsContent;

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }
}
