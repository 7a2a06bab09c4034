package com.torvenix.pellanix.appcenter.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.ModChooseGameViewModel
import app.databinding2.RecyclerRefreshBindingBase
import app.util.RequestParams
import app.util3.ClientConfigurator
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import homepage.adapter.HomeMultiTypeAdapter

/**
 * 选择游戏 (page.modChooseGame): the mod's choose-game page, its layout templates shown as the home
 * pages show theirs, page by page.
 */
class ModChooseGameActivity : BmBaseActivity<RecyclerRefreshBindingBase>() {

    private var viewModel: ModChooseGameViewModel? = null
    private var adapter: HomeMultiTypeAdapter? = null
    private var loadService: LoadService<*>? = null
    private var pageNum = 1

    override fun getClassName(): String = getString(R.string.mod_choose_game)

    override fun getLayoutId(): Int = R.layout.activity_mod_choose_game

    override fun initViewModel() {
        viewModel = getActivityViewModel(ModChooseGameViewModel::class.java)
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        binding?.actionBar?.setMiddleTitleHex(if (title.isNullOrEmpty()) getString(R.string.mod_choose_game) else title, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        adapter = HomeMultiTypeAdapter(HomeMultiTypeAdapter.TYPE_CATEGORY_GROUP, null)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener { load(pageNum + 1) }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener { load(1) }
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            load(1)
        }
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun loadData() = load(1)

    private fun load(page: Int) {
        val params = RequestParams.getStringParams(this)
        params["pageNum"] = page.toString()
        params["pageSize"] = "10"
        viewModel?.getModChooseGameData(params)?.observe(this) { onPage(page, it) }
    }

    private fun onPage(page: Int, content: DataHomeContentBean?) {
        binding?.refreshLayout?.finishRefresh()
        if (content == null) {
            if (page == 1) loadService?.showCallback(ErrorCallback::class.java)
            else adapter?.loadMoreModule?.loadMoreFail()
            return
        }
        pageNum = page
        val templates = content.templates
        val rows = HomeMultipleTypeModel.transformTemplatesDatas(this, templates)
        if (page == 1) {
            if (rows.isEmpty()) {
                loadService?.showCallback(EmptyCallback::class.java)
                return
            }
            loadService?.showSuccess()
            adapter?.setNewInstance(rows.toMutableList<HomeMultipleTypeModel?>())
        } else {
            adapter?.addData(rows)
        }
        // A page without templates ends the list.
        if (templates.isNullOrEmpty()) adapter?.loadMoreModule?.loadMoreEnd()
        else adapter?.loadMoreModule?.loadMoreComplete()
    }
}
