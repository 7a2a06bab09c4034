/*
 * When clicked, starts the app detail activity from the fragment, with the app ID passed as a
 * string extra under "appId".
 */
package app.detail

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity

/** 跳转App详情 */
internal class AppDetailClickListener(
    private val appId: Int,
    private val fragment: AppDetailFragment
) : (View) -> Unit {
    fun openAppDetail(it: View) {
        val bundle = Bundle()
        bundle.putString("appId", "$appId")
        // The h5_game_page extra is added only when the fragment's appTag equals that value.
        // Otherwise the extra is absent.
        if ("h5_game_page" == fragment.appTag) {
            bundle.putString("h5_game_page", "h5_game_page")
        }
        val intent = Intent(fragment.context, BmAppDetailActivity::class.java)
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }

    override fun invoke(p1: View) {
        openAppDetail(p1)
    }
}
