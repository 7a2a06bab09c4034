/*
 * List entry for a multi-item adapter: the title constructor gives item type 1 when the title is
 * non-empty, while the AppInfoEntity constructor leaves the title empty, giving type 0.
 */
package com.torvenix.pellanix.basecommons.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class NewGamePublishData(appInfoEntity: AppInfoEntity?) : MultiItemEntity {

    var title: String? = ""
    var appInfoEntity: AppInfoEntity? = null

    init {
        this.appInfoEntity = appInfoEntity
    }

    constructor(title: String?) : this(null as AppInfoEntity?) {
        this.title = title
    }

    override val itemType: Int
        get() {
            return if (title != null && title!!.isNotEmpty()) 1 else 0
        }
}
