/*
 * Shows a paged list of account listings under a header that filters and sorts them. The header is
 * built once, inside createAdapter, and holds a three-column grid of price ranges, a game picker,
 * a sort popup and links to notes and purchase records. Each of these sets a field on
 * SuperValueViewModel (startAmount/endAmount, gameId or order) and then calls refreshData().
 * Results come back through the view model's LiveData, observed in onViewBound. The
 * activity-scoped BmTransactionViewModel can also trigger a reload, and binding2 stays null until
 * the header is inflated.
 */
package app.insale.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.SuperValueAccountAdapter
import accounttransaction.adapter.SuperValueConfigAdapter
import accounttransaction.databinding.FragmentSuperValueBinding
import accounttransaction.databinding.SuperValueHeadBinding
import accounttransaction.treasure.NotesDialog
import accounttransaction.viewmodel.BmTransactionViewModel
import accounttransaction.viewmodel.SuperValueViewModel
import app.list.BaseListFragment
import app.util.ImageLoader
import app.util.NetworkUtils
import app.util.PopupHelper
import app.util.dpToPx
import app.recycler.DividerDecoration
import app.recycler.GridSpacingDecoration
import app.download3.ApkIndex
import app.download3.SystemUserCache
import app.config2.AppConfig
import app.dialog4.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.ui.activity.GameSearchActivity
import com.torvenix.accounttransaction.ui.activity.PurchaseRecordActivity
import com.torvenix.pellanix.accounttransaction.R

/**
 * List rows are SuperValueAccountBean items, and the layout binding is FragmentSuperValueBinding.
 */
class SuperValueFragment : BaseListFragment<SuperValueAccountBean, FragmentSuperValueBinding>() {

    /**
     * Keys read from the result Intent returned by GameSearchActivity in gameSearchLauncher.
     */
    companion object {
        const val EXTRA_GAME_ID = "gameId"
        const val EXTRA_GAME_NAME = "gameName"
    }

    override fun getLayoutResId() = R.layout.fragment_super_value

    /**
     * Renames the JVM getter of this delegated property, because the getViewModel() override below
     * would otherwise have the same JVM name and signature.
     */
    @get:JvmName("getSuperValueViewModel")
    private val viewModel: SuperValueViewModel by viewModels()

    /**
     * Hands the fragment-scoped view model to BaseListFragment.
     */
    override fun getViewModel(): SuperValueViewModel = viewModel

    /**
     * Scoped to the host activity, so its tabToRefresh value is shared with the other pages of
     * that activity.
     */
    private val accountViewModel: BmTransactionViewModel by activityViewModels()

    /**
     * Header binding, assigned in createHeaderView. Every use goes through ?. because it is null
     * before the header exists.
     */
    private var binding2: SuperValueHeadBinding? = null
    /**
     * Created on first use, so createAdapter and afterInitViews work on the same adapter instance.
     */
    private val recordAdapter by lazy { SuperValueAccountAdapter() }
    /**
     * Row index of the last purchase tap, stored before authentication is requested.
     */
    private var selectedPosition: Int = 0

    /**
     * Backs the price-range grid inside the header.
     */
    private val superValueAdapter = SuperValueConfigAdapter()

    override fun getRecyclerViewId() = R.id.recyclerview

    override fun getRefreshLayoutId() = AppConfig.counterI

    /**
     * The header is attached before the adapter is returned. Building it also assigns binding2 and
     * wires all header listeners, so it must run before any header interaction.
     */
    override fun createAdapter(): BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder> {
        recordAdapter.addHeaderView(createHeaderView())
        return recordAdapter
    }

    /**
     * Sets up the list and registers the click handling for both adapters.
     */
    override fun afterInitViews() {
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerDecoration(
                    context,
                    0,
                    dpToPx(12),
                    ContextCompat.getColor(context, R.color.color_F3F4F5)
                )
            )
            adapter = recordAdapter
        }

        // Both bounds are copied every time, so a missing start or end amount restores the
        // default range's bound in the view model instead of keeping the previous one.
        superValueAdapter.setOnItemClickListener { _, _, position ->
            val item = superValueAdapter.data[position]
            item.text?.let {
                superValueAdapter.setSelectedText(it)
            }
            // For example, an item with startAmount 100 and endAmount 500 filters to 100..500,
            // while one with no end yields 100..999999900.
            viewModel.startAmount = item.startAmount?.toInt() ?: 0
            viewModel.endAmount = item.endAmount?.toInt() ?: 999999900
            refreshData()
        }

        recordAdapter.run {
            // Only these two child views are registered, so the child listener fires for no other
            // views in a row.
            addChildClickViewIds(R.id.item_purchase, R.id.item_recharge_amount)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.item_purchase) {
                    // Authentication is requested first, and its result is handled by the observer
                    // in onViewBound.
                    selectedPosition = position
                    this@SuperValueFragment.context?.let { viewModel.requestModuleUserAuthentication(it) }
                } else if (view.id == R.id.item_recharge_amount) {
                    this@SuperValueFragment.context?.let { ctx ->
                        val notes = ApkIndex.getInstance(ctx).getAsString("copyWrite")
                        val buyNote = CopyWriteBean.setDefaultData(notes).buyNote ?: ""
                        DialogHelper.createHintDialog(
                            ctx,
                            getString(R.string.str_tips),
                            if (TextUtils.isEmpty(buyNote)) getString(R.string.accumulated_recharge_introduction) else buyNote,
                            getString(R.string.str_i_know),
                            null,
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the AndroidX result API requires.
     */
    private val gameSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    // A missing id reads as 0, so the check below rejects results without both a
                    // non-empty name and a non-zero id.
                    val gameId = data.getIntExtra(EXTRA_GAME_ID, 0)
                    val gameName = data.getStringExtra(EXTRA_GAME_NAME)
                    if (!gameName.isNullOrEmpty() && gameId != 0) {
                        binding2?.tvHeaderTitle?.text = gameName
                        // 设置新的搜索条件
                        viewModel.gameId = gameId
                        binding2?.ivIcon?.visibility = View.VISIBLE
                        // 刷新数据
                        refreshData()
                    }
                }
            }
        }

    private fun createHeaderView(): View {
        // Inflated with the recycler's parent only to get layout params. It is not attached,
        // because the adapter adds it as a header.
        val headView = layoutInflater.inflate(R.layout.super_value_head, binding?.recyclerView?.parent as ViewGroup, false)
        binding2 = DataBindingUtil.bind(headView)
        binding2?.rvValues?.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false // 禁用嵌套滚动
            // Three columns, matching the span count passed to GridSpacingDecoration.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingDecoration(3, dpToPx(12), dpToPx(8), false))
            adapter = superValueAdapter
        }
        viewModel.getSuperValueConfig().observe(this) { config ->
            config?.let {
                val priceSpaces = config.priceSpaces
                // A null or empty list leaves the grid's current items in place.
                if (!priceSpaces.isNullOrEmpty()) {
                    superValueAdapter.setNewInstance(priceSpaces.toMutableList())
                }

                // 加载顶部横幅图片
                val url = config.newTopBanner
                // The top banner is loaded into ivArrow only when the config has a URL.
                url?.let { uri ->
                    ImageLoader.displayFragmentImageFit(this, uri, binding2?.ivArrow)
                }
            }
        }

        // Opens the game search with the "formSuper" flag, and the chosen game arrives in
        // gameSearchLauncher.
        binding2?.tvHeaderTitle?.setOnClickListener {
            val intent = Intent(context, GameSearchActivity::class.java)
            intent.putExtra("formSuper", true)
            gameSearchLauncher.launch(intent)
        }
        binding2?.ivIcon?.setOnClickListener {
            // 重置游戏筛选条件
            binding2?.tvHeaderTitle?.text = "游戏筛选"
            // Zero is the same value the launcher treats as no game, so this clears the game
            // filter.
            viewModel.gameId = 0
            binding2?.ivIcon?.visibility = View.GONE
            refreshData()
        }

        // Each of the three callbacks returns early when the chosen label equals the current text,
        // so picking the active sort again does not reload. Otherwise each sets order to 0, 1 or 2
        // and restyles tvRight: grey text and a grey arrow for the default, black text for the
        // price sorts.
        binding2?.tvRight?.setOnClickListener { v ->
            context?.let {
                PopupHelper.showThreeItemPopup(
                    binding2?.tvRight, it, binding2?.tvRight?.text.toString(),
                    "默认排序", "价格降序", "价格升序",
                    { tag -> //默认排序
                        if (binding2?.tvRight?.text?.toString() == tag) {
                            return@showThreeItemPopup
                        }
                        viewModel.order = 0
                        binding2?.tvRight?.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                        binding2?.tvRight?.text = tag
                        binding2?.tvRight?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_drop_down_grey,
                            0
                        )
                        refreshData()
                    }, { tag ->
                        if (binding2?.tvRight?.text?.toString() == tag) {
                            return@showThreeItemPopup
                        }
                        viewModel.order = 1 // 价格降序
                        binding2?.tvRight?.setTextColor(ContextCompat.getColor(it, R.color.black_000000))
                        binding2?.tvRight?.text = tag
                        binding2?.tvRight?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_drop_down,
                            0
                        )
                        refreshData()
                    }, { tag ->
                        if (binding2?.tvRight?.text?.toString() == tag) {
                            return@showThreeItemPopup
                        }
                        viewModel.order = 2 // 价格升序
                        binding2?.tvRight?.setTextColor(ContextCompat.getColor(it, R.color.black_000000))
                        binding2?.tvRight?.text = tag
                        binding2?.tvRight?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_drop_down,
                            0
                        )
                        refreshData()
                    }
                ) { }
            }
        }

        // Shows the same notes dialog type as the purchase flow, but without a confirm callback.
        binding2?.tvCenter?.setOnClickListener { v ->
            context?.let { NotesDialog(it, NotesDialog.TYPE_SUPER_VALUE).show() }
        }

        binding2?.tvLeft?.setOnClickListener { v ->
            if (SystemUserCache.handleLoginExpired()) {
                return@setOnClickListener
            }
            context?.let { PurchaseRecordActivity.startActivity(it) }
        }

        return headView
    }

    override fun onViewBound() {
        // A first page replaces the list and hides the llContainer empty block, while later pages
        // are passed on with false. Refresh is re-enabled on the parent BmTransactionFragment.
        viewModel.pageData.observe(this) { list ->
            BmTransactionFragment.setRefreshEnabled(true)
            if (viewModel.page == 1) {
                binding2?.llContainer?.visibility = View.GONE
            }
            onDataLoaded(viewModel.page == 1, list)
        }
        viewModel.noMoreEvent.observe(this) {
            loadMore()
        }
        viewModel.loadMoreFailedEvent.observe(this) {
            onLoadMoreEnd()
        }
        viewModel.emptyEvent.observe(this) {
            // Skipped once the activity is gone. Otherwise the list is emptied and llContainer is
            // shown in its place.
            if (NetworkUtils.isContextDestroyed(activity)) return@observe
            recordAdapter.removeEmptyView()
            recordAdapter.setNewInstance(mutableListOf())
            binding2?.llContainer?.visibility = View.VISIBLE
        }
        viewModel.errorMessage.observe(this) { message ->
            BmTransactionFragment.setRefreshEnabled(false)
            showError(message)
        }
        viewModel.getAuthenticationResult().observe(this) { result ->
            context?.let { context ->
                val notesDialog = NotesDialog(context, NotesDialog.TYPE_SUPER_VALUE)
                notesDialog.show()
                // The confirm callback is set after show(); it always opens the search screen
                // with id 0.
                notesDialog.onConfirm = {
                    val path = getString(R.string.purchase_records)
                    GameSearchActivity.startGameSearchActivity(context, 0, path)
                }
            }
        }

        accountViewModel.tabToRefresh.observe(this) {
            // Only this page's tab index triggers a reload; other values, including 0, are
            // ignored.
            if (it == BmTransactionFragment.TAB_SUPER_VALUE) {
                viewModel.refresh()
            }
        }

    }

    override fun onDestroy() {
        // Unregisters the result callback before the base class tears the fragment down.
        gameSearchLauncher.unregister()
        super.onDestroy()
    }
}
