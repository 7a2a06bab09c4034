package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.AppReportVM
import app.databinding2.ReportGameBinding
import app.download3.SystemUserCache
import app.util.ImageLoader
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import appcenter.adapter.ReportReasonAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 游戏举报：opened from the game detail's action bar with the game's icon, name, downloads (or
 * subscribers for a game not yet out) and size. Hosts ReportGameBinding and AppReportVM: one
 * reason is picked from the back end's list, a description and a contact may be added, and the
 * report goes to the accusation service with the game as its target.
 */
class AppReportActivity : BmBaseActivity<ReportGameBinding>() {

    private val reportViewModel: AppReportVM by viewModels()

    private val reasonAdapter = ReportReasonAdapter(null)

    override fun getClassName(): String = getString(R.string.game_report)

    override fun getLayoutId(): Int = R.layout.activity_app_report

    override fun initView() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.game_report))
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }

        ImageLoader.displayImagePlain(this, intent.getStringExtra("gameIcon"), binding?.imageViewClose)
        binding?.textViewHint?.text = intent.getStringExtra("gameName")
        val count = intent.getIntExtra("gameDownloads", 0)
        binding?.textViewType?.text = getString(
            if (intent.getBooleanExtra("newGame", false)) R.string.game_report_subscribers else R.string.game_report_downloads,
            count
        )
        binding?.textViewCount?.text = intent.getStringExtra("gameSize")
        binding?.editTextTitle?.setText(SystemUserCache.getUserInfo()?.contactInformation)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = reasonAdapter
        // one reason at a time
        reasonAdapter.setOnItemClickListener { _, _, position ->
            reasonAdapter.data.forEachIndexed { index, item -> item.isFlag = index == position }
            reasonAdapter.notifyDataSetChanged()
        }
        binding?.textViewSubmit?.setThrottledClick(1000L) { submit() }
    }

    private fun submit() {
        val reason = reasonAdapter.data.firstOrNull { it.isFlag }?.content
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast(this, getString(R.string.game_report_pick_reason))
            return
        }
        val contact = binding?.editTextTitle?.text?.toString()?.trim().orEmpty()
        if (contact.isNotEmpty() && contact != SystemUserCache.getUserInfo()?.contactInformation) {
            reportViewModel.modifyContact(contact)
        }
        val params = PublicParams.getParams(this)
        params["targetId"] = intent.getLongExtra("targetId", 0L)
        params["targetUserId"] = intent.getLongExtra("targetUserId", 0L)
        params["content"] = reason.toString()
        params["supplementalReason"] = binding?.editTextContent?.text?.toString()?.trim().orEmpty()
        reportViewModel.userReport(params)
    }

    override fun observe() {
        reportViewModel.reasonList.observe(this) { list ->
            if (!list.isNullOrEmpty()) reasonAdapter.setNewInstance(list.toMutableList())
        }
        reportViewModel.reportSuccess.observe(this) { success ->
            if (success == true) {
                ToastUtils.showToast(this, getString(R.string.game_report_done))
                finish()
            }
        }
    }

    override fun loadData() {
        val params = PublicParams.getParams(this)
        params["module"] = REASON_MODULE
        reportViewModel.reaSonList(params)
    }

    companion object {
        /** The reason list's module for a game, named as the comment and message ones are. */
        const val REASON_MODULE = "APP_ACCUSATION"
    }
}
