/*
 * Shows a paged list of cards from BmCardListViewModel and lets the user tick cards to merge,
 * keeping a running total of their balances. The view model does the loading through refresh and
 * loadNextPage. observe() sends its LiveData results to handleListResult, to the empty, error and
 * load-more views, and to the merge dialogs. The selection state lives in this activity:
 * selectedRelationIds and totalBalance are pushed to the view model's selectedIds on each tick and
 * are reset on every reload. The "status" extra decides whether the merge toggle or the
 * explanation link is offered. After a successful merge, the new card's relation id is kept so
 * that later list results flag that card as new.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.event.HeKaSuccessEvent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.util.ActivityStarter
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.NetworkUtils as SystemState
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import app.cashflow.BmCardListViewModel
import app.config2.AppConfig
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.util3.ClientConfigurator
import app.databinding4.CardMoneyBindingBase
import usercenter.adapter.BmCardAdapter
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper

class AllBmBeanCardActivity : BmBaseActivity<CardMoneyBindingBase>(), OnItemChildClickListener {
    //合卡成功之后,新卡关联号
    private var newCardRelationId: String? = null
    //卡片列表适配器
    private var adapter: BmCardAdapter? = null
    //已选中卡片的关联号
    private var selectedRelationIds = mutableListOf<String>()
    //已选中卡片的总余额
    private var totalBalance: BigDecimal = BigDecimal("0")
    /**
     * The lazy holder is only read through getCardViewModel, so the activity-scoped view model is
     * created on first use.
     */
    private val viewModelLazy = viewModels<BmCardListViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig? {
        // The same view model is passed to the binding config and is also bound as the layout's
        // viewModel variable.
        val config = DataBindingConfig(R.layout.activity_all_card, getCardViewModel())
        config.addBindingParam(BR.viewModel, getCardViewModel())
        return config
    }

    fun getCardViewModel(): BmCardListViewModel = viewModelLazy.value

    override fun getClassName(): String {
        return getString(R.string.bm_beancard)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_card
    }

    override fun initView() {
        //设置actionbar相关内容
        setupActionBar()
        //设置条目点击事件
        adapter = BmCardAdapter(null, 1, this.intent.getBooleanExtra("status", true)).apply {
            setOnItemChildClickListener(this@AllBmBeanCardActivity)
            // Only these two child views reach onItemChildClick: the card body opens its details,
            // and the check box toggles its selection.
            addChildClickViewIds(R.id.linear_card, R.id.check_box)
            //加载更多
            loadMoreModule.setOnLoadMoreListener { reloadData() }
            loadMoreModule.let { ClientConfigurator.configure(it) }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener { onRefreshRequested(it) }
        // The pull-to-refresh listener is installed but disabled, so reloads come from loadData,
        // retry and merge success.
        binding?.refreshLayout?.setEnableRefresh(false)
        // May store null if the extra is absent.
        getCardViewModel().flag = intent.getStringExtra("flag")
    }
    // 设置 ActionBar
    private fun setupActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bm_beancard, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // When true, the merge toggle and the textTwo view are shown; when false, the right title
        // opens the card voucher explanation page instead.
        if (this.intent.getBooleanExtra("status", true)) {
            binding?.textTwo?.visibility = View.VISIBLE
            binding?.actionBar?.setRightTitleRes(R.string.combination_card, "#000000")
            binding?.actionBar?.rightTitle?.setOnClickListener { toggleCardCheckMode() }
        } else {
            binding?.textTwo?.visibility = View.GONE
            binding?.actionBar?.setRightTitleRes(R.string.explain, "#000000")
            binding?.actionBar?.rightTitle?.setOnClickListener { openExplain() }
        }
    }
    //设置是否选择卡
    private fun toggleCardCheckMode() {
        val adapter = adapter
        // Turning selection mode off hides the check boxes and the bottom container and removes
        // the bottom margin. Turning it on reserves dp_100 at the bottom so the container does not
        // cover the last cards. The cast requires the RecyclerView's parent to be a LinearLayout.
        if (adapter?.showCheckBox == true) {
            adapter.showCheckBox = false
            binding?.actionBar?.setRightTitleRes(R.string.combination_card, "#000000")
            binding?.container?.visibility = View.GONE
            val params = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            binding?.recyclerView?.layoutParams = params
        } else {
            adapter?.showCheckBox = true
            binding?.actionBar?.setRightTitleRes(R.string.collect_cancel, "#000000")
            binding?.container?.visibility = View.VISIBLE
            val params = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, 0, 0, DensityUtils.getDimenPixelSize(R.dimen.dp_100))
            binding?.recyclerView?.layoutParams = params
        }
    }
    //打开卡券说明页面
    private fun openExplain() {
        val bundle = Bundle().apply {
            putString("url", AppConfig.CARD_VOUCHER_DESCRIPTION_URL)
            putString("title", getString(R.string.description_card_voucher))
        }
        // The web page activity is started by its class name string, with the url and title passed
        // as extras.
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
    }
    // 在这里加载数据
    override fun loadData() {
        showLoadingView()
        updateTotalAndLoad()
    }
    // 显示加载中的视图
    private fun showLoadingView() {
        // The loading page is inflated against the refresh layout's parent only for layout params
        // and is not attached. It is then shown as the adapter's empty view.
        binding?.refreshLayout?.let { smartRefresh ->
            setEmptyView(
                LayoutInflater.from(this).inflate(
                    R.layout.view_default_page_loading,
                    smartRefresh.parent as ViewGroup,
                    false
                )
            )
        }
    }

    private fun reloadData() {
        // Load-more is switched back on before the next page is requested, since
        // updateTotalAndLoad turns it off.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        getCardViewModel().loadNextPage()
    }

    fun getTotalBalance(): BigDecimal = totalBalance

    fun setTotalBalance(balance: BigDecimal) {
        totalBalance = balance
    }

    fun getSelectedRelationIds(): MutableList<String> = selectedRelationIds

    fun setSelectedRelationIds(ids: MutableList<String>) {
        selectedRelationIds = ids
    }

    fun updateCheckedCard(cardBean: BmCardBean, isChecked: Boolean) {
        if (isChecked) {
            // Each tick adds the card's balance string as an exact BigDecimal. For example,
            // ticking "12.50" and then "3.5" gives 16.00, and unticking the first leaves 3.50. A
            // balance string that is not numeric makes BigDecimal throw.
            selectedRelationIds.add(cardBean.getRelationId().toString())
            cardBean.setCheck(true)
            totalBalance = totalBalance.add(BigDecimal(cardBean.getBalanceStr()))
        } else {
            val cardId: String? = cardBean.getRelationId()
            selectedRelationIds.remove(cardId)
            cardBean.setCheck(false)
            totalBalance = totalBalance.subtract(BigDecimal(cardBean.getBalanceStr()))
        }
        binding?.textOne?.text = TextFormatter.formatText(String.format(getString(R.string.card_money), totalBalance.toDouble().toString() + "元"))
        // The same list instance is posted, so the view model sees the activity's live selection.
        getCardViewModel().selectedIds.value = selectedRelationIds
    }

    // 显示无数据的视图
    private fun showNoDataView() {
        // The refresh indicator is stopped before the destroyed check, so it ends even when no
        // view is inflated.
        binding?.refreshLayout?.finishRefresh(true)
        if (SystemState.isContextDestroyed(this)) {
            return
        }
        binding?.refreshLayout?.let { smartRefresh ->
            val emptyView = LayoutInflater.from(this).inflate(R.layout.view_default_page_no_data, smartRefresh.parent as ViewGroup, false)
            setEmptyView(emptyView)
        }
    }
    // 加载更多结束,没有更多数据
    private fun loadMoreComplete() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }
    // 设置空视图
    private fun setEmptyView(emptyView: View) {
        adapter?.run {
            // The current items are cleared so that the empty view becomes visible, and load-more
            // is left enabled afterwards.
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule.isEnableLoadMore = true
        }
    }
    private fun retryLoad(view: View) {
        // A retry repeats loadData: it shows the loading page, then resets the selection and
        // refreshes.
        showLoadingView()
        updateTotalAndLoad()
    }

    // 加载更多失败
    private fun loadMoreCompleteEmpty() {
        adapter?.loadMoreModule?.loadMoreFail()
    }
    //下拉刷新
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        updateTotalAndLoad()
    }
    // 更新总金额并刷新数据
    private fun updateTotalAndLoad() {
        // Every reload replaces the list, so earlier ticks and their total are discarded.
        // Load-more stays off while the first page loads.
        selectedRelationIds.clear()
        totalBalance = BigDecimal("0")
        binding?.textOne?.text = TextFormatter.formatText(String.format(getString(R.string.card_money), totalBalance.toDouble().toString() + "元"))
        adapter?.loadMoreModule?.isEnableLoadMore = false
        getCardViewModel().refresh()
    }
    // 显示错误视图
    private fun showErrorView(msg: String) {
        binding?.refreshLayout?.finishRefresh(false)
        if (SystemState.isContextDestroyed(this)) {
            return
        }
        binding?.refreshLayout?.let { smartRefresh ->
            val errorView = if (!NetworkState.isAvailable()) {
                LayoutInflater.from(this).inflate(R.layout.view_default_page_net_work_error, smartRefresh.parent as ViewGroup, false)
            } else {
                LayoutInflater.from(this).inflate(R.layout.view_default_page_load_failure, smartRefresh.parent as ViewGroup, false)
            }
            setEmptyView(errorView)
            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener { retryLoad(it) }
        }
    }
    // 当子项点击时调用此方法
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val isChecked: Boolean

        // The position indexes the adapter's data, and each item is expected to be a BmCardBean.
        val cardBean = adapter.data[position] as BmCardBean
        val id = view.id
        if (id == R.id.linear_card) {
            startActivity(
                Intent(this, BmCardDetailsActivity::class.java)
                    .putExtra("relationId", cardBean.getRelationId())
            )
        } else if (id == R.id.check_box) {
            val checkBox = view as CheckBox
            // The check box has already toggled when the click arrives, so isChecked is the new
            // state.
            isChecked = checkBox.isChecked
            updateCheckedCard(cardBean, isChecked)
        }
    }
    // LiveData 数据监听
    override fun observe() {
        getCardViewModel().run {
            // A successful merge leaves selection mode the same way the toggle does. It then
            // remembers the new card's id, posts HeKaSuccessEvent and reloads from the first page.
            mergeResult.observe(this@AllBmBeanCardActivity) { relationId ->
                ToastUtils.showToast(
                    this@AllBmBeanCardActivity,
                    "合卡成功，已自动为您选择合并卡，可查看红点指引~"
                )
                //取消选中状态
                adapter?.showCheckBox = false
                //设置按钮的值
                binding?.actionBar?.setRightTitleRes(R.string.combination_card, "#000000")
                binding?.container?.visibility = View.GONE
                //底部的长度
                val params = binding?.recyclerView?.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                binding?.recyclerView?.layoutParams = params
                newCardRelationId = relationId
                EventBus.getDefault().post(HeKaSuccessEvent())
                updateTotalAndLoad()
            }
            // 观察数据的变化
            cards.observe(this@AllBmBeanCardActivity) { list: List<BmCardBean> ->
                handleListResult(pageNum == 1, list)
            }
            // 观察加载更多结束事件
            loadMoreEmptyEvent.observe(this@AllBmBeanCardActivity) { loadMoreComplete() }
            // 观察失败事件的变化
            loadMoreFailEvent.observe(this@AllBmBeanCardActivity) { loadMoreCompleteEmpty() }
            // 观察空事件的变化
            emptyEvent.observe(this@AllBmBeanCardActivity) { showNoDataView() }
            // 观察error信息的变化
            errorMessage.observe(this@AllBmBeanCardActivity) { s: String ->
                showErrorView(
                    s
                )
            }
            // 观察合卡失败提示
            mergeError.observe(this@AllBmBeanCardActivity) { s ->
                DialogHelper.createTitleContentDialog(this@AllBmBeanCardActivity, getString(R.string.warm_prompt), s, getString(R.string.str_i_konw), null)
                    .show()
            }
            // 观察是否选择合卡的变化
            mergeCheck.observe(this@AllBmBeanCardActivity) { bean ->
                if (bean != null) {
                    // An empty tips text falls back to a default confirmation prompt. Only a
                    // button callback with which equal to 3 starts mergeCards.
                    DialogHelper.createPromptDialog(this@AllBmBeanCardActivity, if (TextUtils.isEmpty(bean.getTipsContent())) "确定要合卡吗?" else TextFormatter.formatText(bean.getTipsContent()).toString(), CommonDialog.DialogButtonListener { _, which ->
                        if (which == 3) {
                            getCardViewModel().mergeCards()
                        }
                    }).apply { show() }
                }
            }
        }
    }

    private fun handleListResult(isRefresh: Boolean, data: List<BmCardBean>?) {
        binding?.refreshLayout?.finishRefresh(true)
        // The refresh indicator is finished even when no adapter exists.
        val adapter = adapter ?: return
        if (isRefresh) {
            // Null or empty later pages add nothing.
            adapter.setNewInstance(data as MutableList<BmCardBean>?)
        } else if (!data.isNullOrEmpty()) {
            adapter.addData(data)
        }
        val currentList = adapter.data
        // The whole list is scanned, so a merged card that arrives on a later page is still
        // flagged when that page comes in.
        if (!currentList.isNullOrEmpty() && !TextUtils.isEmpty(newCardRelationId)) {
            val cardBean: BmCardBean? = currentList.firstOrNull { TextUtils.equals(newCardRelationId, it.getRelationId()) }
            if (cardBean != null) {
                cardBean.setNewCard(true)
                adapter.notifyDataSetChanged()
            }
        }
        val loadModule = adapter.loadMoreModule
        val resultSize = data?.size ?: 0
        // A first page with fewer than 10 cards, for example 7, ends load-more with true, which in
        // BaseQuickAdapter's load-more module hides the end footer. A full first page, or any
        // later page, only completes the current load. The final end then comes from
        // loadMoreEmptyEvent.
        if (isRefresh && resultSize < 10) {
            loadModule.loadMoreEnd(isRefresh)
        } else {
            loadModule.loadMoreComplete()
        }
    }
}
