/*
 * Serializable holder of a feature's id, its name and its custom category id.
 */
package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/** 游戏特色属性。 */
class GameCharacteristicEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var customCategoryId: Int = 0
}
