/*
 * Lets the user build a game filter from four label grids (tag, category, feature property and
 * package size), then opens a category result screen with the chosen values. A view model loads
 * the category list and the tag data. Observers fill each GameLabelAdapter and preselect its first
 * entry. Picking a category asks for that category's feature properties, which replace only the
 * feature grid. Each grid keeps three things in step: the selected entity, the adapter's
 * selectedId and the highlighted position, so a click redraws both the old and the new row. A
 * LoadSir service over the content switches between loading, empty, error and success views, and
 * download events refresh the download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.download.DownloadStatusUtils

import app.util.ActivityStarter
import app.util.PublicParams
import app.util.TrackingEvent
import app.util.dpToPx
import app.util.setThrottledClick as clickWithTrigger

import app.config2.AppConfig
import app.holder.ObjectHolder
import app.recycler.GridSpacingDecoration
import app.databinding2.FindGameActivityBinding
import app.solremex.SolreMexDialog
import app.activitycenter.CommonGameCategoryViewModel
import app.download3.NetworkState

import ui.appcenter.adapter.GameLabelAdapter

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.SolreMexEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter

import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback

import event.DownloadEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindGameActivity : BaseObserverFragmentActivity<FindGameActivityBinding>() {

    private var classifyAdapter: GameLabelAdapter? = null
    private var categoryAdapter: GameLabelAdapter? = null
    private var characteristicAdapter: GameLabelAdapter? = null
    private var sizeAdapter: GameLabelAdapter? = null

    private var selectedClassify: SolreMexEntity? = null
    private var selectedCategory: GameCategoryEntity? = null
    private var selectedCharacteristic: GameCharacteristicEntity? = null
    private var selectedSize: GameSizeEntity? = null
    /**
     * Adapter row last highlighted in each grid. A click passes the old value to notifyItemChanged
     * so the previous highlight is drawn off, and only then overwrites it.
     */
    private var selectedClassifyPosition = 0
    private var selectedCategoryPosition = 0
    private var selectedCharacteristicPosition = 0
    private var selectedSizePosition = 0

    /**
     * Feature properties from the latest tag or category response, kept so the reset action can
     * rebuild the feature grid without waiting for a request.
     */
    private var characteristics: List<GameCharacteristicEntity>? = null
    /**
     * Rebuilt from the full tag list on every tag response, so tags cut from the grid stay
     * reachable through the more entry.
     */
    private var moreClassifyDialog: SolreMexDialog? = null
    /**
     * Assigned in initData. The tag observer hands the dialog whatever value this holds when the
     * response arrives.
     */
    private var classifyListener: SolreMexDialog.OnClassifySelectedListener? = null
    private var viewModel: CommonGameCategoryViewModel? = null

    private var title: String? = ""
    /**
     * Cap on grid cells for tags. Past it, the grid shows maxTagCount - 1 tags plus one more
     * entry, so 24 cells in all.
     */
    private val maxTagCount = 24

    private var loadService: LoadService<*>? = null

    override fun getLayoutId(): Int = R.layout.activity_find_game

    /**
     * The title from the launching intent doubles as the name returned here.
     */
    override fun getClassName(): String? = title

    override fun handleFirstEvent(obj: Any?) {
        initStatusBar()
    }

    override fun initView() {
        // Read before initActionBar because the action bar displays it and the tracking event
        // names in initData are built from it.
        title = intent.getStringExtra("title")
        initActionBar()
        initStatusBar()
        initRecyclerView()
        initData()
        initLoadSir()
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(CommonGameCategoryViewModel::class.java)
    }

    override fun loadData() {
        requestFilterData()
    }

    override fun observe() {
        // Wraps each category in a GameLabelEntity. An empty or null list leaves the grid and the
        // current selection untouched.
        viewModel?.getCategoryList()?.observe(this) {
            val categories: MutableList<GameLabelEntity> = ArrayList()
            if (it != null) {
                for (category in it) {
                    categories.add(GameLabelEntity(category))
                }
            }
            if (!it.isNullOrEmpty()) {
                // The first category is preselected, keyed by its id as text, which matches the
                // key the click and reset handlers write.
                selectedCategory = it[0]
                categoryAdapter?.selectedId = it[0].id.toString()
                categoryAdapter?.setList(categories)
            }
        }

        viewModel?.getTagList()?.observe(this) { data ->
            if (data == null) {
                if (NetworkState.isNetworkAvailable()) {
                    loadService?.showCallback(EmptyCallback2::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                loadService?.showSuccess()
                data.gameTags?.let {
                    val classifies: MutableList<GameLabelEntity> = ArrayList()
                    for (classify in it) {
                        classifies.add(GameLabelEntity(classify))
                    }
                    moreClassifyDialog = SolreMexDialog(it, classifyListener)
                    selectedClassify = classifies[0].classify
                    classifyAdapter?.selectedId = classifies[0].classify?.id?.toString() ?: ""
                    // With 30 tags, subList(0, 23) keeps indices 0 to 22 and the more entry with
                    // id -2 lands at index 23, giving 24 cells. Twenty-four tags or fewer are
                    // shown whole.
                    if (classifies.size > maxTagCount) {
                        // keep the first tags and end the grid with a "more" entry
                        val maxCount = classifies.subList(0, maxTagCount - 1)
                        var more = SolreMexEntity()
                        more.id = -2
                        more.name = "更多"
                        maxCount.add(GameLabelEntity(more))
                        classifyAdapter?.setList(maxCount)
                    } else {
                        classifyAdapter?.setList(classifies)
                    }
                }

                data.featureProperties?.let {
                    this.characteristics = it
                    val featureProperties: MutableList<GameLabelEntity> = ArrayList()
                    for (characteristic in it) {
                        featureProperties.add(GameLabelEntity(characteristic))
                    }

                    // The first feature property is preselected the same way as the first tag.
                    selectedCharacteristic = featureProperties[0].characteristic
                    characteristicAdapter?.selectedId = featureProperties[0].characteristic?.id.toString()
                    characteristicAdapter?.setList(featureProperties)
                }

                data.filterSizes?.let {
                    val sizes: MutableList<GameLabelEntity> = ArrayList()
                    for (size in it) {
                        sizes.add(GameLabelEntity(size))
                    }

                    selectedSize = sizes[0].size
                    // Size entries are matched by name rather than id, and the size click and
                    // reset handlers use the same name key.
                    sizeAdapter?.selectedId = sizes[0].size?.name ?: ""
                    sizeAdapter?.setList(sizes)
                }
            }
        }

        // Reply to a category change or reset. It replaces only the feature grid and reselects its
        // first entry, so callers set selectedCharacteristicPosition to 0 to match.
        viewModel?.getTagListByCategory()?.observe(this) { data ->
            data?.featureProperties?.let {
                this.characteristics = it
                val featureProperties: MutableList<GameLabelEntity> = ArrayList()
                for (characteristic in it) {
                    featureProperties.add(GameLabelEntity(characteristic))
                }

                selectedCharacteristic = featureProperties[0].characteristic
                characteristicAdapter?.selectedId = featureProperties[0].characteristic?.id.toString()
                characteristicAdapter?.setList(featureProperties)
            }
        }
    }

    /**
     * Both event handlers only refresh the download badge on the right action-bar button; the
     * DownloadEvent variant is delivered on the main thread.
     */
    @Subscribe
    override fun onEvent(event: ObjectHolder) {
        initStatusBar()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initStatusBar()
    }

    /**
     * Shows the loading view, then repeats both initial requests; their observers switch the view
     * to success, empty or error.
     */
    fun onRetryClick(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        requestFilterData()
    }

    /**
     * An id of -2 marks the synthetic more entry. Tapping it opens the dialog with the current tag
     * preselected and leaves the grid selection unchanged.
     */
    fun onClassifyItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val classify = classifyAdapter?.getItem(position)?.classify
        if (classify != null && classify.id == -2) { // 更多
            moreClassifyDialog?.showDialog(supportFragmentManager, "", selectedClassify)
        } else {
            selectedClassify = classify
            classifyAdapter?.selectedId = classify?.id.toString()
            // The new row and the previous row are both rebound so the adapter, which highlights
            // by selectedId, moves the highlight. The stored position is updated last because the
            // old value is still needed here.
            classifyAdapter?.notifyItemChanged(position)
            classifyAdapter?.notifyItemChanged(selectedClassifyPosition)
            selectedClassifyPosition = position
        }
    }

    fun onCategoryItemClick(recyclerTop: RecyclerView, adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val category = categoryAdapter?.getItem(position)?.category
        selectedCategory = category
        categoryAdapter?.selectedId = category?.id.toString()
        categoryAdapter?.notifyItemChanged(position)
        categoryAdapter?.notifyItemChanged(selectedCategoryPosition)
        selectedCategoryPosition = position

        // customCategoryId falls back to 0 when the row has no category; the result arrives in the
        // getTagListByCategory observer.
        val maps = PublicParams.buildParams(recyclerTop.context)
        maps["customCategoryId"] = category?.id ?: 0
        viewModel?.loadGameTagListByCategory(maps)

        // The reload reselects the first feature property, so the stored highlight position is
        // reset to match.
        selectedCharacteristicPosition = 0
    }

    fun onCharacteristicItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val characteristic = characteristicAdapter?.getItem(position)?.characteristic
        selectedCharacteristic = characteristic
        characteristicAdapter?.selectedId = characteristic?.id.toString()
        characteristicAdapter?.notifyItemChanged(position)
        characteristicAdapter?.notifyItemChanged(selectedCharacteristicPosition)
        selectedCharacteristicPosition = position
    }

    fun onSizeItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val size = sizeAdapter?.getItem(position)?.size
        selectedSize = size
        sizeAdapter?.selectedId = size?.name ?: ""
        sizeAdapter?.notifyItemChanged(position)
        sizeAdapter?.notifyItemChanged(selectedSizePosition)
        selectedSizePosition = position
    }

    /**
     * Both requests share one parameter map. Their results come back through the category and tag
     * observers in observe.
     */
    private fun requestFilterData() {
        val maps = PublicParams.buildParams(this)
        viewModel?.loadCustomCategory(maps)
        viewModel?.loadGameTagList(maps)
    }

    /**
     * Sets up four 4-column grids with identical spacing. Each gets its own GameLabelAdapter and
     * routes taps to the matching click handler.
     */
    private fun initRecyclerView() {
        binding?.recyclerNew?.run {
            layoutManager = GridLayoutManager(context, 4)
            classifyAdapter = GameLabelAdapter(null)
            addItemDecoration(GridSpacingDecoration(4, 6.dpToPx(), 8.dpToPx(), false))
            adapter = classifyAdapter
            classifyAdapter?.setOnItemClickListener { adapter, view, position -> onClassifyItemClick(adapter, view, position) }
        }

        binding?.recyclerTop?.run {
            layoutManager = GridLayoutManager(context, 4)
            categoryAdapter = GameLabelAdapter(null)
            addItemDecoration(GridSpacingDecoration(4, 6.dpToPx(), 8.dpToPx(), false))
            adapter = categoryAdapter
            // The category grid passes itself so the handler can build request parameters from its
            // context.
            categoryAdapter?.setOnItemClickListener { adapter, view, position -> onCategoryItemClick(this, adapter, view, position) }
        }

        binding?.recyclerHot?.run {
            layoutManager = GridLayoutManager(context, 4)
            characteristicAdapter = GameLabelAdapter(null)
            addItemDecoration(GridSpacingDecoration(4, 6.dpToPx(), 8.dpToPx(), false))
            adapter = characteristicAdapter
            characteristicAdapter?.setOnItemClickListener { adapter, view, position -> onCharacteristicItemClick(adapter, view, position) }
        }

        binding?.recyclerList?.run {
            layoutManager = GridLayoutManager(context, 4)
            sizeAdapter = GameLabelAdapter(null)
            addItemDecoration(GridSpacingDecoration(4, 6.dpToPx(), 8.dpToPx(), false))
            adapter = sizeAdapter
            sizeAdapter?.setOnItemClickListener { adapter, view, position -> onSizeItemClick(adapter, view, position) }
        }
    }

    /**
     * The back button closes the screen, the second right button opens search, and the first right
     * button opens the download manager. All three use throttled clicks.
     */
    private fun initActionBar() {
        binding?.run {
            actionBar?.run {
                setMiddleTitleRes(R.string.activity, "#000000")
                setMiddleTitle(title)
                setRightBtnIcon(R.drawable.ic_download_black, true)
                setRightBtn2Resource(R.drawable.ic_search_black)
                setActionBarBackgroundColor("#ffffff")
                setBackBtnResource(R.drawable.back_black)
                backBtn?.clickWithTrigger { finish() }
                rightBtn2?.clickWithTrigger { this@FindGameActivity.startActivity(Intent(this@FindGameActivity, BmSearchActivity::class.java)) }
                rightBtn?.clickWithTrigger { this@FindGameActivity.startActivity(Intent(this@FindGameActivity, DownloadManagerActivity::class.java)) }
            }
        }
    }

    /**
     * Despite its name, this only refreshes the download icon on the right action-bar button, with
     * no extra arguments.
     */
    private fun initStatusBar() {
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    private fun initLoadSir() {
        // Wraps contentLayout so the LoadSir callbacks replace it; any retry tap goes through
        // onRetryClick.
        loadService = LoadSir.getDefault().register(binding?.contentLayout) {
            onRetryClick(it)
        }
    }

    fun initData() {
        // Reset moves every grid back to its first entry, clears old highlights through the stored
        // positions, and asks again for the first category's feature properties.
        binding?.subtitleText?.clickWithTrigger {
            TrackingEvent.trackEvent(this, "${title}_重置")
            var classify = classifyAdapter?.getItem(0)?.classify
            classifyAdapter?.selectedId = classify?.id?.toString() ?: ""
            selectedClassify = classify
            classifyAdapter?.notifyItemChanged(selectedClassifyPosition)
            classifyAdapter?.notifyItemChanged(0)
            selectedClassifyPosition = 0

            var category = categoryAdapter?.getItem(0)?.category
            categoryAdapter?.selectedId = category?.id?.toString() ?: ""
            selectedCategory = category
            categoryAdapter?.notifyItemChanged(selectedCategoryPosition)
            categoryAdapter?.notifyItemChanged(0)
            selectedCategoryPosition = 0
            val categoryMaps = PublicParams.buildParams(this@FindGameActivity)
            categoryMaps["customCategoryId"] = category?.id ?: 0
            viewModel?.loadGameTagListByCategory(categoryMaps)

            // The cached feature list is rebuilt right away, so the first entry shows as selected
            // before the category request returns and replaces the list again.
            characteristics?.let {
                var characteristic = it[0]
                characteristicAdapter?.selectedId = characteristic.id.toString()
                selectedCharacteristic = characteristic

                val featureProperties: MutableList<GameLabelEntity> = ArrayList()
                for (feature in it) {
                    featureProperties.add(GameLabelEntity(feature))
                }
                characteristicAdapter?.setList(featureProperties)
                selectedCharacteristicPosition = 0
            }

            var size = sizeAdapter?.getItem(0)?.size
            sizeAdapter?.selectedId = size?.name.toString()
            selectedSize = size
            sizeAdapter?.notifyItemChanged(selectedSizePosition)
            sizeAdapter?.notifyItemChanged(0)
            selectedSizePosition = 0
        }

        // Passes each selection as text; a missing selection becomes "null" because toString is
        // called on a nullable value. The size grid position travels with the size bounds, and the
        // target activity is named by its class string.
        binding?.titleText?.clickWithTrigger {
            TrackingEvent.trackEvent(this, "${title}_找游戏")
            val bundle = Bundle()
            bundle.putString("tagId", selectedClassify?.id.toString())
            bundle.putBoolean("no_route_gamelib", true)
            bundle.putString("customCategoryId", selectedCategory?.id.toString())
            bundle.putString("featurePropertyId", selectedCharacteristic?.id.toString())
            bundle.putString(AppConfig.packageSizeStartKey, selectedSize?.minSize.toString())
            bundle.putString(AppConfig.packageSizeEndKey, selectedSize?.maxSize.toString())
            bundle.putString(AppConfig.gameSizeIndexKey, selectedSizePosition.toString())
            bundle.putString("title", title)
            ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity", this)
        }

        // Called by the more dialog with the position of the chosen tag in the full tag list,
        // which can differ from its position in the grid.
        classifyListener = object : SolreMexDialog.OnClassifySelectedListener {
            override fun onClassifySelected(position: Int, classify: SolreMexEntity) {
                var p = position
                selectedClassify = classify
                classifyAdapter?.selectedId = classify.id.toString()
                classifyAdapter?.notifyItemChanged(selectedClassifyPosition)
                // Positions from 22 (maxTagCount - 2) upward may lie outside the visible tag
                // slots, so the chosen tag replaces the entry at index 22, just before the more
                // entry at 23. For example, picking dialog position 30 puts that tag at index 22
                // and stores 22 as the highlighted position.
                if (p >= maxTagCount - 2) {
                    // a tag beyond the visible grid takes the slot just before the "more" entry
                    classifyAdapter?.data?.removeAt(maxTagCount - 2)
                    classifyAdapter?.data?.add(maxTagCount - 2, GameLabelEntity(classify))
                    classifyAdapter?.notifyItemChanged(maxTagCount - 2)
                    p = maxTagCount - 2
                } else {
                    classifyAdapter?.notifyItemChanged(p)
                }
                selectedClassifyPosition = p
            }
        }
    }
}
