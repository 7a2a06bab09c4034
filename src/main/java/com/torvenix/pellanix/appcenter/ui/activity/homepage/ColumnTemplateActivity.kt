/*
 * Shows a paged list of app entries for one column and opens an entry's jump URL when it is
 * tapped. initView reads the title, data id and order style from the intent extras, then sets up
 * the action bar before it calls super.initView(). createAdapter hands orderStyle to
 * ColumnTemplateAdapter, so that value has to be read before the adapter is built. loadData writes
 * fresh request parameters into PagedDataVM before it delegates to the base class, and
 * getViewModel exposes that view model to the base class.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.databinding2.ActivityColumnTemplateBinding
import app.base.BasePageLoadViewModel
import accounttransaction.treasure.TextFormatter
import app.util.PageJumpUtil
import app.util.PublicParams
import accounttransaction.viewmodel.PageParamsFiller
import homepage.PagedDataVM
import homepage.adapter.ColumnTemplateAdapter

class ColumnTemplateActivity : BasePageLoadActivity<AppInfoEntity, ActivityColumnTemplateBinding>(),
        OnItemClickListener {

    private var viewModel: PagedDataVM? = null
    private var dataId = 0
    private var orderStyle: Int = 0

    override fun getRefreshLayoutId() = R.id.refreshLayout
    override fun getRecyclerViewId() = R.id.recyclerView
    private var columnTemplateAdapter: ColumnTemplateAdapter? = null

    /** 标题 */
    private var title: String? = ""

    private fun setupActionBar() {
        // 设置标题
        binding?.actionBar?.setMiddleTitleHex(title, "#000000")
        // 设置背景颜色
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        // 左侧返回按钮
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener(this::onBackClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }


    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        columnTemplateAdapter = ColumnTemplateAdapter(null, orderStyle)
        // The load-more module is told to preload six items before the end of the list.
        columnTemplateAdapter?.loadMoreModule?.preLoadNumber = 6
        columnTemplateAdapter?.setOnItemClickListener(this)

        return columnTemplateAdapter
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If the position has no item, the null chain passes a null jumpUrl to PageJumpUtil.jump
        // instead of returning early.
        val item = columnTemplateAdapter?.getItem(position)

        val appInfo = item?.app

        val jumpUrl = appInfo?.jumpUrl
        PageJumpUtil.jump(this, jumpUrl, null)
    }

    override fun getClassName(): String? {
       return title
    }

    /**
     * 设置布局文件，返回文件ID
     */
    override fun getLayoutId(): Int = R.layout.activity_column_template

    /**
     * 初始化控件
     */
    override fun initView() {

        title = intent.extras?.getString("title")
        // The elvis fallback covers intents with no extras at all, where getInt is never reached.
        dataId = intent.extras?.getInt("manage_dataid", 0) ?: 0
        // orderStyle arrives as a string extra and is parsed with 0 as the fallback.
        orderStyle = TextFormatter.parseInt(intent.extras?.getString("orderStyle"), 0)
        setupActionBar()
        super.initView()
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        viewModel = getActivityViewModel(PagedDataVM::class.java)
    }

    override  fun loadData() {
       // The params must be assigned before super.loadData() so that this load uses the current
       // dataId.
       viewModel?.params = buildRequestParams()
       super.loadData()
    }

    /**
     * 构建网络请求参数
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        return PublicParams.getParams(this).apply {
            // The public parameter map is passed in together with the data id under the key
            // "dataId" and the number 10 for the key "pageSize".
            PageParamsFiller.fill(dataId, this, "dataId", 10, "pageSize")

        }
    }
}
