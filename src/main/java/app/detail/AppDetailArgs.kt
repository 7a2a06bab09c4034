/*
 * Writes one game's detail-page arguments into a Bundle under four fixed keys, and as a (Bundle)
 * -> Unit it can be passed as a bundle-filling lambda.
 */
package app.detail

import android.os.Bundle

import com.torvenix.pellanix.basecommons.bean.GameInfoEntity

/** 跳转详情页参数 */
internal class AppDetailArgs(
    private val gameInfo: GameInfoEntity,
    private val h5GameFlag: String,
    private val newGame: Boolean,
    private val isShareApp: Boolean
) : (Bundle) -> Unit {
    fun putArguments(withArgs: Bundle) {
        // Whoever reads the arguments must use these exact key strings.
        withArgs.putSerializable("gameInfo", gameInfo)
        withArgs.putString("h5GameFlag", h5GameFlag)
        withArgs.putBoolean("newGame", newGame)
        withArgs.putBoolean("isShareApp", isShareApp)
    }

    override fun invoke(p1: Bundle) {
        putArguments(p1)
    }
}
