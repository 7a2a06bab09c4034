package com.torvenix.pellanix.appcenter.data.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** A gift bag bought in the zero-yuan zone: its code, texts, expiry and the game it is for. */
class DalviVelGiftBagEntity {
    var name: String? = null
    var introduction: String? = null
    var remark: String? = null
    var cdk: String? = null
    var validEndTimeStr: String? = null
    var appInfo: AppInfoEntity? = null
}
