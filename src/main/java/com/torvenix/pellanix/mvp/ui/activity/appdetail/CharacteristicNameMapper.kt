/*
 * Maps a characteristic entity to its name for joining, and gives no text when the name is null.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity

/** 特征名映射器 */
object CharacteristicNameMapper : (GameCharacteristicEntity) -> CharSequence {
    override fun invoke(info: GameCharacteristicEntity): CharSequence = info.name ?: ""
}
