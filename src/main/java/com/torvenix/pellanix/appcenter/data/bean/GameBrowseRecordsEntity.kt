/*
 * Wraps either a section heading or an app record as one list row, and reports the row kind as its
 * item type so a multi-type adapter can pick a layout.
 */
package com.torvenix.pellanix.appcenter.data.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

import com.chad.library.adapter.base.entity.MultiItemEntity

class GameBrowseRecordsEntity : MultiItemEntity{

    /**
     * 头部
     */
    var head = ""

    var type: RecordsType = RecordsType.CONTENT

    var appInfoEntity: AppInfoEntity? = null

    /**
     * Heading rows leave appInfoEntity null.
     */
    constructor(head:String){
        type = RecordsType.HEAD
        this.head = head
    }

    constructor(appInfoEntity: AppInfoEntity){
        this.appInfoEntity = appInfoEntity
    }

    //条目类型
    override val itemType: Int
        get() = type.type
}
