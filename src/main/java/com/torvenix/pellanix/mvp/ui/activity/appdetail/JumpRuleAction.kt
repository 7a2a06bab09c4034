/*
 * Follows the info's jump rule, then marks that item as read.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import app.util.PageJumpUtil
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo

class JumpRuleAction(
    private val activity: BmAppDetailActivity,
    private val info: CommonActivityInfo
) : () -> Unit {
    override fun invoke() {
        PageJumpUtil.jump(activity, info.jumpRule, null)
        // Type 2 and the info id are added to the common parameters; no report is sent when the
        // view model is null.
        PublicParams.commonParams(activity).also {
            it["type"] = 2
            it["targetId"] = info.id
            activity.viewModel?.setMsgReadIdState(it)
        }
    }
}
