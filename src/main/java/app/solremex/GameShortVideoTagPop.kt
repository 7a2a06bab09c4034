/*
 * A drop-down filter popup for short game videos: the user picks at most one tag and one feature
 * from two 4-column grids, or from a row of recently used items, and then confirms or resets.
 * show() fills the grids through refreshData() and seeds selectedTag/selectedFeature; the three
 * click handlers then keep the selected flags in all three adapters in step. The handlers match
 * items by targetId because the selected object may come from a different list. Confirm appends
 * the choice to a JSON history in KvStore, which refreshData() later reads back, and then hands
 * the selection to confirmListener.
 */
package app.solremex

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import appcenter.adapter.GameShortTagAdapter
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import app.util.GsonUtils
import app.util.KvStore
import app.util.dpToPx
import app.util.setThrottledClick
import com.chad.library.adapter.base.BaseQuickAdapter
import recycler.grid
import app.recycler.GridSpacingDecoration

/**
 * 游戏短视频：标签筛选弹窗
 */
class GameShortVideoTagPop(activity: Activity) {


    /**
     * Source of the tag and feature grids in refreshData() and the value passed to resetListener.
     * If setFilterData() has not been called first, both grids come out empty.
     */
    private var filterCriteria: FilterCriteriaCollectionEntity? = null

    private lateinit var recentLayout: LinearLayoutCompat
    private lateinit var tagRecyclerview: RecyclerView
    private lateinit var featureRecyclerview: RecyclerView
    private lateinit var recentRecyclerview: RecyclerView
    private lateinit var confirmTv: TextView
    private lateinit var resetTv: TextView

    private lateinit var tagAdapter: GameShortTagAdapter
    private lateinit var featureAdapter: GameShortTagAdapter
    private lateinit var recentAdapter: GameShortTagAdapter

    /**
     * May hold an object from the tag grid, the recent list or show()'s argument. That is why
     * every lookup compares targetId instead of identity.
     */
    private var selectedTag: GameShortTagEntity? = null
    private var selectedFeature: GameShortTagEntity? = null

    /**
     * Called on confirm with the current choices; either one may be null if nothing of that kind
     * was picked.
     */
    var confirmListener: ((tag: GameShortTagEntity?, feature: GameShortTagEntity?) -> Unit)? = null
    var resetListener: ((params: FilterCriteriaCollectionEntity?) -> Unit)? = null

    /**
     * Subclassing TypeToken keeps the generic List element type so Gson can build
     * GameShortTagEntity objects.
     */
    private class RecentVisitsListType : TypeToken<List<GameShortTagEntity>>()
    private class RecentVisitsRefreshType : TypeToken<List<GameShortTagEntity>>()

    private var popupWindow: PopupWindow? = null

    init {
        val popupView = View.inflate(activity, R.layout.pop_game_short_video_tag, null)
        val windowWidth = LinearLayoutCompat.LayoutParams.MATCH_PARENT
        val windowHeight = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        // Full width and content height; a focusable popup takes input focus while it is shown.
        popupWindow = PopupWindow(popupView, windowWidth, windowHeight).apply {
            isFocusable = true
        }
        popupWindow?.animationStyle = R.style.pop_animation
        initView(popupView)
        // A tap on the root view, outside any child that consumes the click, closes the popup.
        popupView.setOnClickListener { dismissPopup(it) }
    }

    private fun dismissPopup(view: View) {
        popupWindow?.dismiss()
    }

    private fun selectTagItem(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Despite its name, prev is the newly clicked grid item.
        val prev = tagAdapter.getItem(position)
        // Tapping the already selected tag does nothing, so a pick can be replaced but not cleared
        // here.
        if (selectedTag != prev) {
            prev.selected = true
            //取消之前选中的标签
            recentAdapter.data.find { it.tagType == TagType.TAG && selectedTag != null && it.targetId == selectedTag!!.targetId }?.selected = false
            //同步选中最近访问的标签
            recentAdapter.data.find { it.tagType == TagType.TAG && it.targetId == prev.targetId }?.selected = true
            // The recent row is updated while selectedTag still holds the old value. The lookup
            // above depends on that order.
            recentAdapter.notifyDataSetChanged()

            // The previous tag, if found in the grid, is unflagged; selectedTag then becomes the
            // new tag.
            tagAdapter.data.find { selectedTag != null && it.targetId == selectedTag!!.targetId }?.let {
                it.selected = false
            }
            selectedTag = prev
            tagAdapter.notifyDataSetChanged()
        }
    }

    private fun selectFeatureItem(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val prev = featureAdapter.getItem(position)
        // Mirrors selectTagItem for the feature grid, using TagType.FEATURE in the recent-row
        // lookups.
        if (selectedFeature != prev) {
            prev.selected = true
            //取消之前选中的标签
            recentAdapter.data.find { it.tagType == TagType.FEATURE && selectedFeature != null && it.targetId == selectedFeature!!.targetId }?.selected = false
            //同步选中最近访问的标签
            recentAdapter.data.find { it.tagType == TagType.FEATURE && it.targetId == prev.targetId }?.selected = true
            recentAdapter.notifyDataSetChanged()

            // Same rule as tags: the old feature is unflagged if found in the grid, then
            // selectedFeature becomes the new feature.
            featureAdapter.data.find { selectedFeature != null && it.targetId == selectedFeature!!.targetId }?.let {
                it.selected = false
            }
            selectedFeature = prev
            featureAdapter.notifyDataSetChanged()
        }
    }

    private fun selectRecentItem(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val prev = recentAdapter.getItem(position)
        // Any recent item that is not TAG is handled as a feature.
        if (prev.tagType == TagType.TAG) {
            if (selectedTag != prev) {
                //取消之前选中的标签
                tagAdapter.data.find { selectedTag != null && it.targetId == selectedTag!!.targetId }?.selected = false
                //同步选中最近访问的标签
                tagAdapter.data.find { it.targetId == prev.targetId }?.selected = true
                tagAdapter.notifyDataSetChanged()

                // This must run before selectedTag is reassigned, because the next line uses the
                // old value to unflag the previously selected recent item.
                prev.selected = true
                recentAdapter.data.find { it.tagType == TagType.TAG && selectedTag != null && it.targetId == selectedTag!!.targetId }?.selected = false
                selectedTag = prev
                recentAdapter.notifyDataSetChanged()
            }
        } else {
            if (selectedFeature != prev) {
                featureAdapter.data.find { selectedFeature != null && it.targetId == selectedFeature!!.targetId }?.selected = false
                featureAdapter.data.find { it.targetId == prev.targetId }?.selected = true
                featureAdapter.notifyDataSetChanged()

                prev.selected = true
                recentAdapter.data.find { it.tagType == TagType.FEATURE && selectedFeature != null && it.targetId == selectedFeature!!.targetId }?.selected = false
                selectedFeature = prev
                recentAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化视图
     *
     */
    fun initView(popupView: View) {
        // Public, but it assigns the lateinit views and adapters. It must run, as init does,
        // before refreshData() or any click handler.
        recentLayout = popupView.findViewById(R.id.recent_layout)
        tagRecyclerview = popupView.findViewById(R.id.tag_recycler)
        featureRecyclerview = popupView.findViewById(R.id.feature_recycler)
        recentRecyclerview = popupView.findViewById(R.id.classify_recycler)

        // Each list is a 4-column grid with the same spacing decoration; the values are passed in
        // as dp converted to pixels.
        tagRecyclerview.grid(4)
        tagRecyclerview.addItemDecoration(GridSpacingDecoration(4, dpToPx(6), dpToPx(8), false))
        tagAdapter = GameShortTagAdapter()
        tagRecyclerview.adapter = tagAdapter

        featureRecyclerview.grid(4)
        featureRecyclerview.addItemDecoration(GridSpacingDecoration(4, dpToPx(6), dpToPx(8), false))
        featureAdapter = GameShortTagAdapter()
        featureRecyclerview.adapter = featureAdapter

        recentRecyclerview.grid(4)
        recentRecyclerview.addItemDecoration(GridSpacingDecoration(4, dpToPx(6), dpToPx(8), false))
        recentAdapter = GameShortTagAdapter()
        recentRecyclerview.adapter = recentAdapter

        confirmTv = popupView.findViewById(R.id.tv_confirm)
        resetTv = popupView.findViewById(R.id.tv_reset)

        tagAdapter.setOnItemClickListener { adapter, v, position -> selectTagItem(adapter, v, position) }

        featureAdapter.setOnItemClickListener { adapter, v, position -> selectFeatureItem(adapter, v, position) }

        recentAdapter.setOnItemClickListener { adapter, v, position -> selectRecentItem(adapter, v, position) }

        // Throttled so that a quick double tap does not add the same selection to the history
        // twice.
        confirmTv.setThrottledClick {
            //添加最新选中的
            val json = KvStore.getString("game_short_video_recent_visits")
            // Gson returns null for absent or empty JSON, and a parse error is caught. Both cases
            // start from an empty mutable list.
            val records = try {
                GsonUtils.gson.fromJson<List<GameShortTagEntity>?>(json, RecentVisitsListType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList() ?: mutableListOf()
            // An entry whose targetId is 0 is not recorded, which matches refreshData's default of
            // 0 for "no selection".
            if (selectedTag != null && selectedTag!!.targetId != 0) records?.add(selectedTag!!)
            if (selectedFeature != null && selectedFeature!!.targetId != 0) records?.add(selectedFeature!!)
            // Stores the full history unbounded; trimming to eight happens only when reading in
            // refreshData. If the stored JSON is missing or fails to parse, a new history is
            // started.
            KvStore.putValue("game_short_video_recent_visits", GsonUtils.toJson2(records))

            //确定事件
            confirmListener?.invoke(selectedTag, selectedFeature)
            // Listeners run before the dismiss, so they see the popup still open.
            popupWindow?.dismiss()
        }

        // Passes back the stored criteria. The selections here are left as they are and are next
        // replaced by show().
        resetTv.setThrottledClick {
            //重置事件
            resetListener?.invoke(filterCriteria)
            popupWindow?.dismiss()
        }
    }

    fun setFilterData(filterCircleEntity: FilterCriteriaCollectionEntity) {
        filterCriteria = filterCircleEntity
    }

    /**
     * 刷新数据
     *
     */
    fun refreshData(tagId: Int = 0, featureId: Int = 0) {
        // Needs initView() and, for the grids, setFilterData() to have run. It rebuilds all three
        // lists, so earlier selected flags are lost.
        val json = KvStore.getString("game_short_video_recent_visits")
        val records = try {
            GsonUtils.gson.fromJson<List<GameShortTagEntity>?>(json, RecentVisitsRefreshType().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.reversed()?.distinct()?.map { it.copy(selected = false) }?.take(8)?.toMutableList()
        // Only the first recent entry whose targetId matches is flagged.
        records?.find { it.tagType == TagType.TAG && it.targetId == tagId }?.selected = true
        records?.find { it.tagType == TagType.FEATURE && it.targetId == featureId }?.selected = true
        if (records != null) recentAdapter.setNewInstance(records)
        // The recent section is hidden when there is no stored history or it is empty. On a parse
        // failure the old recent adapter data stays but is hidden.
        recentLayout.isVisible = records != null && records.isNotEmpty()

        val tagsMockData = mutableListOf<GameShortTagEntity>()
        // Each grid item is flagged when its id equals the id passed in, so the current choice
        // shows as selected.
        filterCriteria?.gameTags?.forEach {
            tagsMockData.add(GameShortTagEntity(TagType.TAG, it.id, it.name ?: "", it.id == tagId))
        }
        tagAdapter.setNewInstance(tagsMockData)
        val featureMockData = mutableListOf<GameShortTagEntity>()
        filterCriteria?.featureProperties?.forEach {
            featureMockData.add(GameShortTagEntity(TagType.FEATURE, it.id, it.name ?: "", it.id == featureId))
        }
        featureAdapter.setNewInstance(featureMockData)
    }

    fun show(anchor: View?, oTag: GameShortTagEntity?, oFeature: GameShortTagEntity?) {
        // The grids are rebuilt first, then the selection fields are set. The fields hold the
        // caller's objects, not grid items, which works because the handlers compare by targetId.
        refreshData(oTag?.targetId ?: 0, oFeature?.targetId ?: 0)
        selectedTag = oTag
        selectedFeature = oFeature
        // A null anchor is passed straight through to showAsDropDown; the popup opens directly
        // below it with no offset.
        popupWindow?.showAsDropDown(anchor, 0, 0)
    }
}
