package com.torvenix.pellanix.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** A recommended game shown in a pop-up: the game, its score and the text. */
class RecommendPopBean {
    var appInfo: AppInfoEntity? = null
    var averageScore: String? = null
    var text: String? = null
}
