package app.classification

import android.os.Bundle
import app.config2.AppConfig

/**
 * The online-play classify tab's games: the category's list under the chosen tag and rule. The host
 * passes the tag as gameTagId, which the category list reads as tagId.
 */
class PlayOnlineClassifyGameFragment : GameCategoryFragment() {

    override fun initViews() {
        arguments?.let {
            it.putInt("tagId", it.getInt(AppConfig.gameTagIdKey, -1))
            rule = it.getString(AppConfig.ruleKey)
        }
        super.initViews()
    }

    companion object {
        fun create(bundle: Bundle?): PlayOnlineClassifyGameFragment =
            PlayOnlineClassifyGameFragment().apply { arguments = bundle }
    }
}
