/*
 * Requests the group-application list with remindState 0 on load and again on pull-to-refresh,
 * then shows the answer in RebateApplyAdapter. A null answer shows the load-failure view, and an
 * empty one shows the no-data view. The adapter's apply callback passes the activity type and the
 * parent and child positions, which openApplyPage turns into an H5 address opened in
 * BmWebViewActivity by class name.
 */
package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RebateApplyAdapter
import app.databinding4.IgnoredActivityBinding
import app.invite.RebateApplyViewModel
import app.util.ActivityStarter
import app.util.RequestParams
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import settings.SettingsStore

/**
 * 已忽略的活动：the rebate activities the user chose not to be reminded of, listed as the apply
 * page lists its own; an activity's apply button opens its apply page.
 */
class IgnoredActivity : BmBaseActivity<IgnoredActivityBinding>() {

    companion object {
        /** remindState of the ignored activities (the apply page asks with AppConfig.modeCounter). */
        const val REMIND_STATE_IGNORED = 0
    }

    /**
     * The view model is built directly rather than through ViewModelProvider, so it belongs to
     * this activity instance alone.
     */
    private val viewModel by lazy { RebateApplyViewModel() }
    private val appAdapter = RebateApplyAdapter()

    override fun getClassName(): String = getString(R.string.ignored_activity)

    override fun getLayoutId(): Int = R.layout.activity_ignored

    override fun initView() {
        binding?.run {
            actionBar.setMiddleTitleHex(getString(R.string.ignored_activity), "#000000")
            actionBar.setBackBtnResource(R.drawable.back_black)
            actionBar.backBtn?.setOnClickListener { finish() }
            includedLayout.content.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(this@IgnoredActivity)
            recyclerView.adapter = appAdapter
            // A refresh sends the same request again, and the observer in loadData ends the
            // refresh.
            refreshLayout.setOnRefreshListener { requestList() }
        }
        appAdapter.onApplyClick = { type, parentPosition, childPosition -> openApplyPage(type, parentPosition, childPosition) }
    }

    override fun loadData() {
        viewModel.availableListInfo.observe(this) { info ->
            binding?.refreshLayout?.finishRefresh(info != null)
            if (info?.apps.isNullOrEmpty()) {
                // The old rows are cleared first, so the empty view replaces them rather than
                // sitting under stale data.
                appAdapter.data.clear()
                appAdapter.notifyDataSetChanged()
                // If the recycler has no ViewGroup parent, the observer stops after clearing and
                // shows no empty view.
                val parent = binding?.recyclerView?.parent as? ViewGroup ?: return@observe
                appAdapter.setEmptyView(LayoutInflater.from(this).inflate(
                    if (info == null) R.layout.view_default_page_load_failure else R.layout.view_default_page_no_data, parent, false))
            } else {
                // openApplyPage later indexes this data with the positions the adapter reports.
                appAdapter.setNewInstance(info?.apps)
            }
        }
        requestList()
    }

    private fun requestList() {
        // The builder supplies the common parameters, and remindState selects the ignored
        // activities.
        val params = RequestParams.RequestParamsBuilder.createParams(this)
        params["remindState"] = REMIND_STATE_IGNORED
        viewModel.groupApplication(params)
    }

    /** Type 1 opens the activity bulletin's apply page, type 2 the self-rebate page, as the apply page does. */
    private fun openApplyPage(type: Int, parentPosition: Int, childPosition: Int) {
        // parentPosition picks the game row and childPosition picks that game's activity.
        val activityId = appAdapter.data[parentPosition].activities?.get(childPosition)?.gameActivityId
        // Any other type opens nothing. For example, type 2 with id 57 opens the domain followed
        // by "bamen-h5/sdk-node/selfrebate/newRebate?activityId=57".
        val path = when (type) {
            1 -> "bamen-h5/sdk-node/activity-bulletin/apply?activityId="
            2 -> "bamen-h5/sdk-node/selfrebate/newRebate?activityId="
            else -> return
        }
        val bundle = Bundle()
        // The path is appended directly to the domain stored under "BAMEN_H5_DOMAIN".
        bundle.putString("url", SettingsStore.getString("BAMEN_H5_DOMAIN") + path + activityId)
        // The web activity is named by its class string and receives the address under the "url"
        // key.
        ActivityStarter.startActivity(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
    }
}
