/*
 * When clicked, opens a web page for the rebate's activity through ActivityStarter with request
 * code 1001.
 */
package app.detail

import android.os.Bundle
import android.view.View

import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity

import app.util.ActivityStarter

import settings.SettingsStore

/** 打开返利网页 */
internal class RebateClickListener(
    private val rebate: RebateDetailsEntity,
    private val fragment: AppDetailFragment
) : (View) -> Unit {
    fun onRebateClick(view: View) {
        // The page opens only for state 1, and any other state makes the click do nothing.
        if (rebate.state == 1) {
            val bundle = Bundle().apply {
                // The URL is the stored domain setting, then a fixed path, then the activity ID.
                putString("url", SettingsStore.getString("BAMEN_H5_DOMAIN") + "bamen-h5/sdk-node/selfrebate/newRebate?activityId=" + rebate.gameActivityId)
            }
            ActivityStarter.startActivityFromFragment(
                fragment,
                bundle,
                1001,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            )
        }
    }

    override fun invoke(p1: View) {
        onRebateClick(p1)
    }
}
