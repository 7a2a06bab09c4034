/*
 * Builds a classification screen from the category list that SolreMexVM returns for a page code,
 * adding one SolreMexFragment per entry of the first template inside a LoadSir-managed scroll
 * view. initView sets viewModel, pageCode and title before initLoadSir and loadClassify use them.
 * It also checks a per-user "vow_is_exam" cache entry. When that entry is empty and a user name is
 * cached, it requests isExam. When a 5002 result returns OK with the entry still empty, it opens
 * BmWebViewActivity with type "vow".
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import app.activitycenter.SolreMexVM
import app.classification.SolreMexFragment
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.util.AppInfo2
import app.util.ActivityStarter
import app.util2.EmptyViewHelper
import app.databinding2.SolreMexBindingBase
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import accounttransaction.viewmodel.BundleBuilder

import callback.EmptyCallback2
import callback.LoadingCallback
import callback.ErrorCallback

class SolreMexActivity :
    BmBaseActivity<SolreMexBindingBase>() {

    private var viewModel: SolreMexVM? = null

    private var title: String? = null

    private var pageCode: String? = null

    private var loadService: LoadService<*>? = null

    /**
     * Returns the intent title, so it is null before initView runs or when no "title" extra was
     * sent.
     */
    override fun getClassName(): String? {
        return title
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_game_classify
    }

    override fun initView() {
        viewModel = getActivityViewModel(SolreMexVM::class.java)
        pageCode = intent.getStringExtra("pageCode")
        title = intent.getStringExtra("title")
        initActionBar()
        initLoadSir()
        loadClassify()
        // The key embeds the cached userId; with no cached user the template gives "vow_is_exam"
        // followed by "null". A missing value becomes an empty string.
        val isExam =
            ApkIndex.getInstance(this)?.getAsString("vow_is_exam${SystemUserCache.loadCache()?.userId}")
                ?: ""
        if (TextUtils.isEmpty(isExam)) {
            val userInfo = SystemUserCache.loadCache()
            // Sent only for a cached user with a non-empty user name; the token falls back to an
            // empty string.
            if (!TextUtils.isEmpty(userInfo?.userName)) {
                val params = hashMapOf<String, Any>()
                params["token"] = SystemUserCache.loadCache()?.token ?: ""
                params["state"] = 1
                params["platform_id"] = 1
                params["statistics_no"] = AppInfo2.getChannelId(this)
                viewModel?.isExam(params)
            }
        }
    }

    /**
     * 初始化ActionBar
     */
    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleHex(title, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
        }
    }

    private fun initLoadSir() {
        // The lambda is the reload handler: it shows the loading callback and requests the
        // categories again.
        loadService = LoadSir.getDefault().register(binding?.scrollView) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadClassify()
        }
    }

    private fun loadClassify() {
        // Uses "multi-tab-game-classification" when the intent had no page code.
        viewModel?.categoryList(pageCode ?: "multi-tab-game-classification")?.observe(this) { response ->
            if (response == null || ObjectUtils.isEmpty(response.templates)) {
                // With no templates, a connected device shows the empty callback and an offline
                // one shows the error callback.
                NetworkState.isConnected()
                    .let {
                        if (it) loadService?.showCallback(EmptyCallback2::class.java)
                        else loadService?.showCallback(ErrorCallback::class.java)
                    }
                return@observe
            }
            // The first template exists but has no data, so a dedicated empty view with the
            // no-classification text is shown.
            if (!ObjectUtils.isNotEmpty(response.templates?.get(0)?.data)) {
                EmptyViewHelper.showEmptyView(
                    loadService,
                    getString(R.string.no_classification),
                    R.drawable.no_data_page
                )
                return@observe
            }
            loadService?.showSuccess()
            // one fragment per classification entry, all in a single transaction
            val transaction = supportFragmentManager.beginTransaction()
            // Only the first template's data is used; fragments stack in ll_game_classify in list
            // order.
            response.templates?.get(0)?.data?.let { list ->
                for (data in list) {
                    transaction.add(R.id.ll_game_classify, SolreMexFragment.newInstance(data))
                }
            }
            // Allows the commit after state has been saved, at the cost that this change may be
            // lost on restore.
            transaction.commitAllowingStateLoss()
        }

    }

    /**
     * Empty because loading starts from initView and the reload handler.
     */
    override fun loadData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK) {
            // Reads the same per-user key again; the web page opens only while it is still empty.
            val userInfo = ApkIndex.getInstance(this)
                .getAsString("vow_is_exam${SystemUserCache.loadCache()?.userId}")
            if (TextUtils.isEmpty(userInfo)) {
                val bundle = BundleBuilder.create("type", "vow")
                ActivityStarter.startActivity(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    this
                )
            }
        }
    }

}
