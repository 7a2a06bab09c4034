/*
 * Shows a pull-to-refresh, paged list of special topics, optionally filtered by a "dataSetId"
 * intent extra, and opens a topic's details screen when an item is tapped. initView sets up the
 * action bar and then the list, the LoadSir wrapper and the listeners, and starts the first
 * request. refresh and loadMore both build request parameters from the shared pageNum and observe
 * LiveData from SpecialTopicViewModel. showTopics then uses pageNum to decide whether to replace
 * or append rows, and which empty, error or end state to show. Requests are skipped while
 * viewModel is still null.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.util3.ClientConfigurator
import app.databinding2.AllTopicsActivityBinding
import app.util2.EmptyViewHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import thematic.SpecialTopicViewModel
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import homepage.adapter.TopicAdapter
import app.util.AppInfo2
import app.util.PublicParams
import app.util.TrackingEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class AllTopicsActivity : BmBaseActivity<AllTopicsActivityBinding?>(), OnRefreshListener, OnItemClickListener {
    /**
     * A 1-based page counter shared by refresh, loadMore and showTopics; showTopics reads it to
     * choose between replacing and appending rows.
     */
    private var pageNum = 1
    /**
     * The value -1 means no filter: the dataSetId parameter is only sent when the value differs
     * from -1.
     */
    private var dataSetId = -1
    private var adapter: TopicAdapter? = null
    private var viewModel: SpecialTopicViewModel? = null
    private var loadService: LoadService<*>? = null
    /**
     * initActionBar replaces this default with the "title" extra, which may be null, so every
     * reader falls back to R.string.all_topics when it is empty. It also becomes the adapter's
     * extra tag and the prefix of the tracking event name.
     */
    var topicTitle: String? = "全部专题"

    public override fun getLayoutId(): Int {
        return R.layout.all_topics_activity
    }

    override fun initView() {
        initActionBar()
        initData()
    }

    private fun initActionBar() {
        topicTitle = getIntent().getStringExtra("title")
        if (binding != null && binding!!.actionBar != null) {
            binding!!.actionBar!!.setMiddleTitleHex(if (TextUtils.isEmpty(topicTitle)) getResources().getString(R.string.all_topics) else topicTitle!!, "#000000")
        }
        if (binding != null && binding!!.actionBar != null) {
            binding!!.actionBar!!.setActionBarBackgroundColor("#ffffff")
        }
        if (binding != null && binding!!.actionBar != null) {
            binding!!.actionBar!!.setBackBtnResource(R.drawable.back_black)
        }

        if (binding != null && binding!!.actionBar != null && binding!!.actionBar!!.backBtn != null) {
            binding!!.actionBar!!.backBtn!!.setOnClickListener({ v: View? -> this.finish() })
        }
    }

    /**
     * Left empty because the first page is requested at the end of initData.
     */
    override fun loadData() {
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(SpecialTopicViewModel::class.java)
    }

    /**
     * The order matters here: topicTitle must already be read before setExtraTag, and initLoadSir
     * must run before showCallback, because loadService is null until it is registered.
     */
    private fun initData() {
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.setOrientation(RecyclerView.VERTICAL)
        if (binding != null && binding!!.recyclerView != null) {
            binding!!.recyclerView!!.setLayoutManager(mLayoutManager)
        }
        adapter = TopicAdapter(null)
        adapter!!.setExtraTag(topicTitle)
        if (binding != null && binding!!.recyclerView != null) {
            binding!!.recyclerView!!.setAdapter(adapter)
        }
        this.initLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)
        if (binding != null && binding!!.refreshLayout != null) {
            // Paging is driven by the adapter's loadMoreModule, so the refresh layout only handles
            // pull-to-refresh.
            binding!!.refreshLayout!!.setEnableLoadMore(false)
        }
        if (binding != null && binding!!.refreshLayout != null) {
            binding!!.refreshLayout!!.setOnRefreshListener(this)
        }

        if (adapter != null && adapter!!.loadMoreModule != null) {
            adapter!!.loadMoreModule.setOnLoadMoreListener { this.loadMore() }
        }

        if (adapter != null && adapter!!.loadMoreModule != null) {
            ClientConfigurator.configure(adapter!!.loadMoreModule)
        }
        if (adapter != null) {
            adapter!!.setOnItemClickListener(this)
            //设置item点击事件
        }

        // This must be parsed before refresh, because refresh reads dataSetId when it builds the
        // request parameters.
        dataSetId = TextFormatter.parseInt(getIntent().getStringExtra("dataSetId"), -1)
        this.refresh()
    }

    private fun loadMore() {
        // The counter is incremented before the request. After page 1 is shown, the next call asks
        // for page 2, and pageNum stays at 2 even if that page never arrives.
        pageNum = pageNum + 1
        val params: MutableMap<String, String> = PublicParams.getStringParams(this)
        params.put("appVersion", AppInfo2.getVersionCode(this).toString())
        params.put("pageNum", pageNum.toString())
        if (dataSetId != -1) {
            params.put("dataSetId", dataSetId.toString())
        }
        val page = pageNum
        val liveData = viewModel?.getTopics("special-topic", params)
        if (liveData != null) {
            // A new observer is attached on every call; a result is dropped if a refresh has
            // reset pageNum since the page it asked for was requested.
            liveData.observe(this) { topicEntity -> if (topicEntity != null && page == pageNum) this@AllTopicsActivity.showTopics(topicEntity) }
        }
    }

    private fun initLoadSir() {
        // The callback views wrap refreshLayout, so tapping one of them shows the loading state
        // again and reloads from page 1.
        loadService = LoadSir.getDefault()!!.register(binding?.refreshLayout, { view: View? ->
            loadService?.showCallback(LoadingCallback::class.java)
            this.refresh()
        })
    }

    private fun refresh() {
        // Each call attaches another observer. The observer resets pageNum to 1 before showing
        // data, so a loadMore that ran in between cannot make the result be appended.
        pageNum = 1
        val params: MutableMap<String, String> = PublicParams.getStringParams(this)
        params.put("appVersion", AppInfo2.getVersionCode(this).toString())
        params.put("pageNum", pageNum.toString())
        if (dataSetId != -1) {
            params.put("dataSetId", dataSetId.toString())
        }
        val liveData = viewModel?.getTopics("special-topic", params)
        if (liveData != null) {
            liveData.observe(this) { topicEntity -> if (topicEntity != null) { pageNum = 1; this@AllTopicsActivity.showTopics(topicEntity) } }
        }
    }

    /**
     * The refresh and load-more spinners are stopped first, whichever outcome follows. Only the
     * first template's data list is ever displayed.
     */
    private fun showTopics(topicEntity: TopicEntity) {
        if (binding != null && binding!!.refreshLayout != null) {
            binding!!.refreshLayout!!.finishRefresh()
        }
        if (adapter != null && adapter!!.loadMoreModule != null) {
            adapter!!.loadMoreModule.loadMoreComplete()
        }

        if (topicEntity.getTemplates() != null && !topicEntity.getTemplates()!!.isEmpty()) {
            if (pageNum == 1) {
                // The first page replaces the adapter contents, but only when the first template
                // holds at least one item; otherwise the empty view is shown instead.
                if (topicEntity.getTemplates() != null && topicEntity.getTemplates()!![0] != null && topicEntity.getTemplates()!![0]?.getData() != null && topicEntity.getTemplates()!![0]?.getData()!!.size != 0) {
                    loadService?.showSuccess()
                    if (adapter != null) {
                        adapter!!.setNewData(topicEntity.getTemplates()!![0]?.getData())
                    }
                } else {
                    EmptyViewHelper.showEmptyView(loadService, "暂无专题", R.drawable.no_data_page)
                }
            } else if (topicEntity.getTemplates() != null && (topicEntity.getTemplates() == null || topicEntity.getTemplates()!!.size != 0) && topicEntity.getTemplates()!![0] != null && topicEntity.getTemplates()!![0]?.getData() != null) {
                if (adapter != null) {
                    adapter!!.addData(topicEntity.getTemplates()!![0]?.getData()!!)
                }
            }
        } else if (pageNum == 1) {
            // When page 1 has no templates at all, an offline device gets the error view and an
            // online one gets EmptyCallback2.
            if (!NetworkState.isConnected()) {
                loadService?.showCallback(ErrorCallback::class.java)
            } else {
                loadService?.showCallback(EmptyCallback2::class.java)
            }
        } else {
            // A later page with no templates stops any further paging.
            if (adapter != null && adapter!!.loadMoreModule != null) {
                adapter!!.loadMoreModule.loadMoreEnd()
            }
        }

        // This decides whether more pages can follow, based on the size of the first template's
        // data.
        if (topicEntity.getTemplates() != null && topicEntity.getTemplates()!!.size != 0) {
            if (topicEntity.getTemplates()!![0]?.getData() != null) {
                // A page of 10 or more items keeps load-more enabled. preLoadNumber is set to 6
                // only when the templates list itself has exactly 10 entries.
                if (topicEntity.getTemplates()!![0]!!.getData()!!.size >= 10) {
                    if (topicEntity.getTemplates() != null && topicEntity.getTemplates()!!.size == 10) {
                        if (adapter != null && adapter!!.loadMoreModule != null) {
                            adapter!!.loadMoreModule.preLoadNumber = 6
                        }
                    }
                } else if (adapter != null && adapter!!.data != null && adapter!!.data.size >= 6) {
                    // For a short page when the adapter already holds 6 or more rows (for example,
                    // 7 new items on top of 20), load-more ends and the end footer stays visible.
                    if (adapter != null && adapter!!.loadMoreModule != null) {
                        adapter!!.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    // For a short page when the adapter holds fewer than 6 rows (for example, page
                    // 1 returning 4 items), load-more ends with the end footer hidden.
                    if (adapter != null && adapter!!.loadMoreModule != null) {
                        adapter!!.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a TopicDetailsEntity.
        val topicDetailsEntity: TopicDetailsEntity = adapter.getItem(position) as TopicDetailsEntity
        val name = topicDetailsEntity.getName()
        if (name != null) {
            // The event is only tracked when the topic has a name, and it is labelled with the
            // current list title.
            TrackingEvent.trackEventWithValue(this, topicTitle + "-进专题详情", name)
        }
        val intent = Intent(this, ThematicDetailsActivity::class.java)
        // The dataId string is parsed to an int, falling back to 0 when it cannot be parsed.
        intent.putExtra("manage_dataid", TextFormatter.parseInt(topicDetailsEntity.getDataId(), 0))
        intent.putExtra("jump_common_list_filter", topicDetailsEntity.getFilter())
        intent.putExtra("specialId", topicDetailsEntity.getId().toString())
        intent.putExtra("title", topicDetailsEntity.getName())
        intent.putExtra("tdCodeName", topicDetailsEntity.getDescribe())
        intent.putExtra("imageurl", topicDetailsEntity.getBackgroundUrl())
        this.startActivity(intent)
    }

    override fun getClassName(): String? {
        // This uses the same empty-title fallback as the action bar.
        return if (TextUtils.isEmpty(topicTitle)) getResources().getString(R.string.all_topics) else topicTitle!!
    }

}
