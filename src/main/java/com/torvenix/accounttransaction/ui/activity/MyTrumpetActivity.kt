/*
 * Shows the user's trumpet accounts as a two-level list: one expandable row per game, with that
 * game's trumpets loaded as child rows only when the row is first opened. Pages come from
 * TrumpetViewModel through LiveData observers, and LoadSir plus the refresh layout show the
 * loading, empty, error and content states. An edit mode shows a bottom bar, lets the user tick
 * deletable trumpets into checkedIds and sends them for deletion. Binding a child row makes it the
 * only flagged trumpet under its game. reloadFirstPage is the single entry point for a fresh first
 * page, and it also drops any pending selection.
 */
package com.torvenix.accounttransaction.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.TrumpetExpandableAdapter
import accounttransaction.adapter.TrumpetOneAdapter
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.accounttransaction.bean.TrumpetTwoEntity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.base.DataBindingConfig
import accounttransaction.databinding.ActivityMyTrumpetBinding
import app.dialog4.DialogHelper
import app.download3.NetworkState
import app.util3.ClientConfigurator
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.BR
import accounttransaction.viewmodel.TrumpetViewModel

class MyTrumpetActivity :
    BmBaseActivity<ActivityMyTrumpetBinding>(),
    OnRefreshListener,
    TrumpetOneAdapter.OnExpandListener {

    /**
     * Supplies the paged game list, the lazily loaded children, and the bind and delete results
     * consumed in observe.
     */
    val viewModel:TrumpetViewModel by viewModels()

    /**
     * Created in initView around the refresh layout; its retry callback shows the loading state
     * again and reloads page one.
     */
    private var dataLoadService: LoadService<Any>? = null
    private var adapter: TrumpetExpandableAdapter? = null
    /**
     * Set by reloadFirstPage and cleared nowhere here, so after the first load every change to the
     * search text triggers a reload, including clearing the field.
     */
    private var isSearching = false


    // Position of the trumpet being bound by the bind button
    private var clickedPosition = 0

    // Ids of the selected trumpets
    var checkedIds: MutableList<Int> = ArrayList()

    // Current Expanded Position
    private var expandedPosition = -1

    /**
     * Fetches children only for a game row whose child list is null or empty, so rows already
     * filled expand locally with no request. expandedPosition keeps a second tap on the same row
     * from sending a second selectTrumpet while the first is pending. The trumpets observer resets
     * it to -1 when the reply arrives.
     */
    override fun onExpandChanged(isExpanded: Boolean, position: Int) {
        adapter?.let { adapter ->
            val childNode: MutableList<BaseNode>? =
                (adapter.data[position] as? BaseExpandNode)?.childNode
            if (childNode == null || childNode.isEmpty()) {

                if (adapter.data[position] is TrumpetOneEntity) {
                    val trumpetOne = adapter.data[position] as TrumpetOneEntity

                    showProgressDialog("正在获取小号")

                    if (position != expandedPosition) {
                        expandedPosition = position
                        viewModel.selectTrumpet(trumpetOne.getGameId(),position)
                    }
                }
            }
        }
    }


    /**
     * Turns the fetched TrumpetEntity list into TrumpetTwoEntity child nodes and appends them
     * under the game row at postion in the adapter's flat list. When the game already has
     * children, its last child is dropped first and the new items overwrite from the slot before
     * it.
     */
    fun expandChildren(gameList:MutableList<TrumpetEntity>,postion: Int){
        // One-stage adapter, access second-level nodes from here
        adapter?.run {
            val itemData = this.data[postion]
            val subItemList: MutableList<BaseNode> = ArrayList<BaseNode>()

            if(itemData is TrumpetOneEntity) {
                val childSubNode = itemData.childNode

                // Start extending data
                var acceptedData = gameList
                if(childSubNode != null) {

                    var end = acceptedData.size

                    val start = if (childSubNode.size == 0) {
                        // If it is empty, it is the first time you open it and the child items are created from scratch
                        0
                    } else {

                        // Worked example: a group at flat position 3 with 5 children has them at
                        // flat positions 4..8. This removes flat index 5 + 3 = 8 from the adapter
                        // and index 4 from the node list, leaving 4 children, so start becomes 3.
                        val index = childSubNode.size - 1

                        // This is not the first time it is opened, so the last child item of this game is removed first
                        this.removeAt(childSubNode.size + postion)
                        childSubNode.removeAt(index)

                        // Do a refresh
                        this.expand(postion, false, true)

                        childSubNode.size - 1
                    }

                    // i runs from start to start + gameList.size - 1, and i - start indexes
                    // gameList from 0. With start 3 and 2 fetched items, i is 3 and 4 and reads
                    // items 0 and 1.
                    var i = start
                    end += start
                    while(i < end) {


                        if(acceptedData[i - start] != null) {
                            val data = acceptedData[i - start]

                            val subNewItem = TrumpetTwoEntity()

                            // i is 0 only on a first fill, so the first child of a freshly opened
                            // game is flagged even if the server item is not. Later children copy
                            // their own flag.
                            if (i == 0) {
                                subNewItem.setFlag(true)
                            } else {
                                subNewItem.setFlag(data.isFlag())
                            }

                            subNewItem.setBuyDate(data.getBuyDate())
                            subNewItem.setChildUserId(data.getChildUserId())
                            subNewItem.setCreateDate(data.getCreateDate())
                            subNewItem.setCurrentTotalRecharge(data.getCurrentTotalRecharge())
                            subNewItem.setRoleName(data.getRoleName())
                            subNewItem.setSourceType(data.getSourceType())
                            subNewItem.setTips(data.getTips())
                            subNewItem.setActivationStatus(data.getActivationStatus())
                            subNewItem.setAvailableness(data.getAvailableness())
                            subNewItem.setParentId(itemData.getGameId()) //依附父节点的id

                            // The bind option stays available (noBind false) only when the parent
                            // game has sysFlag 1 and status 1. Any other combination disables it.
                            if (itemData.getSysFlag() == 1) {
                                if (itemData.getStatus() == 1) {
                                    subNewItem.setNoBind(false)
                                } else {
                                    subNewItem.setNoBind(true)
                                }
                            } else {
                                subNewItem.setNoBind(true)
                            }
                            subNewItem.setName(data.getName())
                            subNewItem.setTotalRecharge(data.getTotalRecharge())
                            subItemList.add(subNewItem)

                        }

                        i++

                    }

                    // Inserts at the current child count, which places the new nodes after any
                    // children left by the trimming step above.
                    this.nodeAddData(
                        this.data[postion],
                        this.data[postion].childNode?.size ?: 0,
                        subItemList
                    )
                }
            }
        }
    }


    /**
     * Linear scan over the flat list for the first game row with this id. A miss, or a null
     * adapter, returns 0, so callers must check the type of the row at the returned index.
     */
    fun findPositionByGameId(targetParentId:Int): Int {
        adapter?.data?.run {
            for (i in 0 until this.size) {
                val nodeData = adapter?.data?.get(i)
                if(nodeData is TrumpetOneEntity){
                    if(nodeData.getGameId() == targetParentId){
                        return i
                    }
                }
            }
        }

        return 0
    }

    /**
     * Acts as a gate on a checkbox the user has just toggled. Frozen trumpets (availableness 0)
     * and trumpets with any recharge are unticked again with a toast, and they never reach
     * checkedIds. Unticking removes the id by value, not by index, because remove on a
     * MutableList<Int> takes the element.
     */
    fun onChildCheckChanged(trumpetTwo:TrumpetTwoEntity, isChecked:Boolean, checkBox: CheckBox) {
        if (isChecked) {
            if (trumpetTwo.getAvailableness() == 0) {
                checkBox.isChecked = false
                ToastUtils.showAppToast("小号冻结中，无法删除")
                return
            }
            if (trumpetTwo.getTotalRecharge() > 0) {
                checkBox.isChecked = false
                ToastUtils.showAppToast("该小号您有充值金额，无法删除")
                return
            }
            trumpetTwo.setCheck(true)
            checkedIds.add(trumpetTwo.getChildUserId())
        } else {
            trumpetTwo.setCheck(false)
            checkedIds.remove(trumpetTwo.getChildUserId())
        }
    }


    override fun getClassName(): String {
        return getString(R.string.my_trumpet)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_mytrumpet,viewModel)
        config.addBindingParam(BR.viewModel,viewModel)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mytrumpet
    }

    override fun initView() {

        // The right title toggles edit mode, and adapter.isExpanded() holds the current mode.
        // Entering edit mode shows the bottom bar and gives the list a bottom margin of dp_60 so
        // the bar does not cover the last rows. Leaving edit mode hides the bar and sets the
        // margin back to zero.
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.my_trumpet))
            setRightTitle(getString(R.string.trumpet_edit))
            backBtn?.setOnClickListener{
                finish()
            }

            rightTitle?.setThrottledClick {
                if (adapter?.isExpanded() == true) {
                    adapter?.setExpanded(false)
                    setRightTitle(getString(R.string.trumpet_edit))
                    binding?.secondLayout?.visibility = View.GONE
                    var layoutParams: SmartRefreshLayout.LayoutParams= binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                    layoutParams.setMargins(0,0,0,0)
                    binding?.recyclerView?.layoutParams = layoutParams
                } else {
                    adapter?.setExpanded(true)
                    setRightTitle(getString(R.string.cancel))
                    binding?.secondLayout?.visibility = View.VISIBLE
                    var layoutParams: SmartRefreshLayout.LayoutParams= binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
                    layoutParams.setMargins(0,0,0, resources.getDimensionPixelSize(R.dimen.dp_60))
                    binding?.recyclerView?.layoutParams = layoutParams
                }
                // A full rebind is needed because every visible row changes its layout with the
                // mode.
                adapter?.notifyDataSetChanged()
            }
        }

        dataLoadService = LoadSir.getDefault().register(binding?.refreshLayout
        ) { v: View? ->
            dataLoadService?.showCallback(
                LoadingCallback::class.java
            )
            reloadFirstPage()
        }

        adapter = TrumpetExpandableAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding?.recyclerView?.apply {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            // The adapter's load-more module pages further. The SmartRefreshLayout's own load-more
            // is turned off below, so that layout only handles pull-to-refresh.
            this@MyTrumpetActivity.adapter?.loadMoreModule?.setOnLoadMoreListener {
                loadMore()
            }
            this@MyTrumpetActivity.adapter?.loadMoreModule?.let {
                ClientConfigurator.configure(
                    it
                )
            }
            setAdapter(this@MyTrumpetActivity.adapter)
        }


        binding?.refreshLayout?.apply {
            setEnableLoadMore(false)
            setOnRefreshListener(this@MyTrumpetActivity)
        }
        // A search runs on the search key or an unspecified IME action, and also on each text
        // change through the watcher below.
        binding?.searchInput?.let {
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    reloadFirstPage()
                    return@setOnEditorActionListener true
                }
                false
            }
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (isSearching || !TextUtils.isEmpty(binding?.searchInput?.text.toString())) {
                        reloadFirstPage()
                    }
                }
            })
        }

        adapter?.apply {
            addChildClickViewIds(
                R.id.bind_number,
                R.id.cb_trumpet
            )
            // Taps are ignored while a refresh or page load runs, because position could point
            // into a list that is about to be replaced.
            setOnItemChildClickListener { _, view, position ->
                if (binding?.refreshLayout?.state == RefreshState.Refreshing || binding?.refreshLayout?.state == RefreshState.Loading) {
                    return@setOnItemChildClickListener
                }
                val entity =
                    data[position] as BaseNode
                if (view.id == R.id.bind_number) {
                    if (entity is TrumpetTwoEntity) {
                        val childUserId = entity.getChildUserId()
                        // Saved so the bindSuccess observer can find the tapped row after the
                        // asynchronous bind completes.
                        clickedPosition = position
                        showProgressDialog("正在绑定中")
                        viewModel.gameBindChild(childUserId.toString())
                    }
                } else if (view.id == R.id.cb_trumpet) {
                    if (entity is TrumpetTwoEntity) {
                        // The click listener fires after the CheckBox has already toggled, so
                        // isChecked is the new state that onChildCheckChanged validates.
                        val cb = view as CheckBox
                        val isChecked = cb.isChecked
                        onChildCheckChanged(entity, isChecked, cb)
                    }
                }
            }
        }

    }

    /**
     * Shows the loading state before the first request, and attaches the bottom-bar buttons only
     * once the first load has started.
     */
    override fun loadData() {
        dataLoadService?.showCallback(LoadingCallback::class.java)
        reloadFirstPage()

        bindButtons()
    }

    fun bindButtons() {
        // Leaves edit mode the same way as the action bar toggle. checkedIds is not cleared here,
        // and the next reloadFirstPage clears it.
        binding?.firstButton?.setThrottledClick {
            adapter?.setExpanded(false)
            binding?.actionBar?.setRightTitle(getString(R.string.trumpet_edit))
            binding?.secondLayout?.visibility = View.GONE
            var layoutParams: SmartRefreshLayout.LayoutParams= binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0,0,0,0)
            binding?.recyclerView?.layoutParams = layoutParams
            adapter?.notifyDataSetChanged()
        }

        // Only opens the confirmation when something is selected. The ids go to removeTrumpet
        // comma-joined, so a selection of 12 and 57 is sent as "12,57".
        binding?.secondButton?.setThrottledClick {
            if (checkedIds.size > 0) {
                val dialog = DialogHelper.createIndexedSequenceDialog(
                    this,
                    this.getString(R.string.trumpet_delete_tip),
                    getString(R.string.trumpet_delete_number, checkedIds.size),
                    getString(R.string.trumpet_delete_early_warning),
                    ContextCompat.getColor(this, R.color.color_505050),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    { _, which ->
                        // Confirmed: delete the selected trumpets
                        if (which == 3) viewModel.removeTrumpet(checkedIds.joinToString(","))
                    },
                    true
                )
                dialog.show()
            } else {
                ToastUtils.showAppToast("您还未选择小号~")
            }
        }
    }

    override fun observe() {

        // pageType 1 means the response is a first page, which replaces the list. Any other value
        // appends.
        viewModel.games.observe(this){
            onDataLoaded(viewModel.pageType == 1, viewModel.convertGames(it))
        }

        viewModel.loadMoreRefresh.observe(this){
            adapter?.loadMoreModule?.loadMoreEnd()
        }

        viewModel.loadMoreFinish.observe(this){
            adapter?.loadMoreModule?.loadMoreFail()
        }

        viewModel.showEmpty.observe(this){
            dataLoadService?.showCallback(
                EmptyCallback::class.java
            )
        }

        // The same error event maps to different states: an empty-style page when the network is
        // up, and the error page when it is down.
        viewModel.stateError.observe(this){
            if (NetworkState.isConnected()) {
                dataLoadService?.showCallback(
                    EmptyCallback2::class.java
                )
            } else {
                dataLoadService?.showCallback(
                    ErrorCallback::class.java
                )
            }
        }

        // Clears the in-flight marker before anything else, so a failed or empty reply still lets
        // the user open the row again.
        viewModel.trumpets.observe(this){
            dismissProgressDialog()
            expandedPosition = -1
            if (null != it && it.data.isNotEmpty()) {
                // 当子节点数据获得才进行展开合并子节点
                expandChildren(it.data.toMutableList(),it.position)
            }
        }

        // Moves the bound flag within one game. Every child of the tapped row's parent is cleared,
        // then the tapped child is set. The as? cast returns early if the row at clickedPosition
        // is no longer a child row.
        viewModel.bindSuccess.observe(this){
            dismissProgressDialog()
            if (!it) {
                return@observe
            }
            adapter?.let { adapter ->
                if (adapter.data.size > clickedPosition) {
                    // 获取当前绑定小号所在位置的SecondEntity
                    val bindEntity = adapter.data[clickedPosition] as? TrumpetTwoEntity ?: return@let
                    // 找到绑定成功的那个小号 如果之前有小号绑定，将之前的小号设置为false
                    val oldTrumpetPosition = findPositionByGameId(bindEntity.getParentId())
                    // 修改 previous bind flag
                    if (adapter.data[oldTrumpetPosition] is TrumpetOneEntity) {
                        // 修改当前界面绑定小号的flag
                        val trumpetOneEntity = adapter.data[oldTrumpetPosition] as TrumpetOneEntity
                        // Reads from the parent's node list rather than the flat adapter data, so
                        // collapsed children are updated too.
                        val trumpetTwoSize = trumpetOneEntity.childNode?.size ?: 0
                        for (i in 0 until trumpetTwoSize) {
                            (trumpetOneEntity.childNode?.get(i) as? TrumpetTwoEntity)?.setFlag(false)
                        }
                    }
                    //将当前点击的小号设置为绑定
                    bindEntity.setFlag(true)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Leaves edit mode and reloads page one. The reload also empties checkedIds, so the
        // deleted ids are not sent again.
        viewModel.removeSuccess.observe(this){
            ToastUtils.showAppToast("删除成功~")
            adapter?.setExpanded(false)
            binding?.actionBar?.setRightTitle(getString(R.string.trumpet_edit))
            binding?.secondLayout?.visibility = View.GONE
            var layoutParams: SmartRefreshLayout.LayoutParams= binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
            layoutParams.setMargins(0,0,0,0)
            binding?.recyclerView?.layoutParams = layoutParams
            reloadFirstPage()
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }

    private fun loadMore() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        viewModel.loadNextPage()
    }

    /**
     * Ends the refresh and load-more indicators before the null check, so the spinners stop even
     * if the view is gone.
     */
    private fun onDataLoaded(isRefresh: Boolean, data: List<BaseNode>?) {
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreComplete()
        if (binding == null || adapter == null) {
            return
        }
        if (isRefresh) {
            dataLoadService?.showSuccess()
            adapter?.setList(data)
        } else if (!data.isNullOrEmpty()) {
            adapter?.addData(data)
        }
        // A batch under 10 items marks the end of the data. With 6 or more rows loaded the end
        // footer stays visible, and with fewer it is hidden, so a 4-row list shows no footer. A
        // full batch of 10 sets the next page to load once the user is 6 rows from the bottom.
        if (data != null) {
            if (data.size < 10) {
                if (adapter?.data != null && adapter?.data!!.size >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else if (data.size == 10) {
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    /**
     * Load-more is switched off while page one loads, so a scroll during refresh cannot request
     * page two of an outdated query. The view model's refresh flag, sort type and search type are
     * reset before the request.
     */
    private fun reloadFirstPage() {
        checkedIds.clear()
        isSearching = true
        adapter?.loadMoreModule?.isEnableLoadMore = false
        viewModel.isRefresh = true
        viewModel.sortType = 2
        viewModel.searchType = 2
        viewModel.loadFirstPage()
    }


}
