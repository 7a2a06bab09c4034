/*
 * Wraps one filter entry as a MultiItemEntity. Each public constructor passes its GameLabel code
 * as itemType and fills only its matching field, so passing a GameSizeEntity gives itemType 4 with
 * size set and the other three fields null.
 */
package com.torvenix.pellanix.appcenter.data.bean.gameLibrary

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.SolreMexEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity

/** One label of the find-game grids: it holds the entry of the group it was made from. */
class GameLabelEntity private constructor(override val itemType: Int) : MultiItemEntity {
    /**
     * These vars stay writable and the constructors accept null, so itemType alone does not
     * guarantee that its field is non-null.
     */
    var classify: SolreMexEntity? = null
    var category: GameCategoryEntity? = null
    var characteristic: GameCharacteristicEntity? = null
    var size: GameSizeEntity? = null

    constructor(classify: SolreMexEntity?) : this(GameLabel.CLASSIFY.code) { this.classify = classify }
    constructor(category: GameCategoryEntity?) : this(GameLabel.CATEGORY.code) { this.category = category }
    constructor(characteristic: GameCharacteristicEntity?) : this(GameLabel.CHARACTERISTIC.code) { this.characteristic = characteristic }
    constructor(size: GameSizeEntity?) : this(GameLabel.SIZE.code) { this.size = size }
}
