/*
 * Holds one row of a mixed list, either an app with a caller-chosen data type or a subject entry
 * fixed to SUBJECT, and forwards that type's number as itemType for the adapter.
 */
package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

import com.chad.library.adapter.base.entity.MultiItemEntity

class GameShortVideoEntity : MultiItemEntity{

    var dataType: DataType = DataType.VIDEO

    var appInfoEntity: AppInfoEntity? = null

    var subjectEntity : GameShortVideoSubjectEntity? = null

    constructor(dataType: DataType, appInfoEntity: AppInfoEntity){
        this.dataType = dataType
        this.appInfoEntity = appInfoEntity
    }

    /**
     * Subject rows leave appInfoEntity null.
     */
    constructor(subjectEntity: GameShortVideoSubjectEntity){
        dataType = DataType.SUBJECT
        this.subjectEntity = subjectEntity
    }

    //条目类型
    override val itemType: Int
        get() = dataType.type
}
