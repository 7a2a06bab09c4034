/*
 * Shows a two-level category picker whose choices decide which content list appears below it, plus
 * a package-size filter popup. lazyInit sets up the loading-state view and the left list adapter,
 * then loadClassifyData fetches categories by parent id through the view model. The observer
 * either shows an empty or error state, or fills the left list and the right row of tab chips.
 * Every selection writes the shared fields filter, dataId, tabName and packageSizeStart/End, then
 * calls showContentFragment, which packs them into a fresh ClassificationCommentFragment. An
 * EventBus event closes the popup, and the subscription lasts from lazyInit until onDestroy.
 */
package app.classification

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.ThreeClassificationVM
import app.databinding2.ThreeLevelClassificationBinding2
import app.download3.NetworkState
import app.holder.HolderEvent as DismissPopupEvent
import app.list.LazyInitFragment
import app.util.NetworkUtils
import app.util.PublicParams
import appcenter.adapter.GameTypeAdapter as TopTabAdapter
import appcenter.dialog.SizeFilterPopup
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import display.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.listener.OnItemClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList
import java.util.Arrays

/**
 * 三级分类Fragment
 */
class ThreeLevelClassifyFragment : LazyInitFragment<ThreeLevelClassificationBinding2>(), OnItemClickListener {

    private var viewModel: ThreeClassificationVM? = null
    /**
     * Parent category id sent to the server. It is -1 when the arguments carry no "id".
     */
    private var id = 0
    /**
     * Code of the left-list entry to preselect. It is matched against each entry's code after
     * loading.
     */
    private var tagCode: String? = null
    private var title: String? = null
    private var dataId: String? = null
    private var filter: String? = null
    private var tabName: String? = null
    /**
     * Byte bounds of the size filter. The default range 0 to Long.MAX_VALUE means every size is
     * allowed.
     */
    private var packageSizeStart: Long = 0
    private var packageSizeEnd = Long.MAX_VALUE
    /**
     * Null until the first content fragment is attached. switchFragment uses this to choose
     * between add and replace.
     */
    private var currentFragment: Fragment? = null
    private var loadService: LoadService<*>? = null
    private var adapter: TopTabAdapter? = null
    private var classifyList: List<BmIndicatorChildEntity?>? = null
    private var subTabList: List<BmIndicatorChildEntity?>? = null
    /**
     * Index of the selected chip in the right tab row. It is kept across left-list changes and
     * reset to 0 only when the new tab list is too short.
     */
    private var selectedTopIndex = 0
    /**
     * Index of the selected entry in the left list. It can be set from tagCode on load or by a
     * click.
     */
    private var selectedSubIndex = 0
    private var selectedTitle: String? = null
    private var popupWindow: SizeFilterPopup? = null

    companion object {
        
        /**
         * Packs the three values into arguments so lazyInit can read them back after the fragment
         * is recreated.
         */
        fun newInstance(title: String?, id: Int, tagCode: String?): ThreeLevelClassifyFragment {
            return ThreeLevelClassifyFragment().apply {
                val args = Bundle()
                args.putString("title", title)
                args.putInt("id", id)
                args.putString("tagCode", tagCode)
                arguments = args
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_three_level_classification
    }

    /**
     * The setup order matters. LoadSir and the adapter must exist before loadClassifyData, because
     * its observer calls into both.
     */
    override fun lazyInit() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel = getViewModel(ThreeClassificationVM::class.java)
        id = arguments?.getInt("id", -1) ?: -1
        tagCode = arguments?.getString("tagCode")
        title = arguments?.getString("title")
        binding?.classList?.layoutManager = LinearLayoutManager(context)
        initLoadSir()
        initLists()
        initAdapter()
        // Shows the loading state until the observer in loadClassifyData replaces it with success,
        // empty or error.
        loadService?.showCallback(LoadingCallback::class.java)
        loadClassifyData()
    }

    /**
     * 初始化数据列表
     */
    fun initLists() {
        classifyList = ArrayList<BmIndicatorChildEntity?>()
        subTabList = ArrayList<BmIndicatorChildEntity?>()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        adapter = TopTabAdapter(null)
        adapter?.setOnItemClickListener(this)
        binding?.classList?.adapter = adapter
    }

    /**
     * 初始化 LoadSir
     */
    private fun initLoadSir() {
        // Tapping the error or empty view shows loading again and repeats the same request.
        loadService = LoadSir.getDefault().register(binding?.rootLayout) { v ->
            loadService?.showCallback(LoadingCallback::class.java)
            loadClassifyData()
        }
    }

    /**
     * 切换内容Fragment
     */
    private fun showContentFragment() {
        // Every call builds a new content fragment from the current filter state, so the shown
        // list always reflects the latest selection.
        val args = Bundle()
        args.putString("title", title)
        args.putString("filter", filter)
        args.putString("dataId", dataId)
        args.putString("tabName", tabName)
        args.putLong("packageSizeStart", packageSizeStart)
        args.putLong("packageSizeEnd", packageSizeEnd)
        val comments = ClassificationCommentFragment.newInstance(args)
        switchFragment(comments)
    }

    /**
     * 切换Fragment
     */
    private fun switchFragment(fragment: Fragment) {
        // Skips the transaction when the fragment is detached or its activity is gone.
        if (!isAdded || NetworkUtils.isContextDestroyed(activity)) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        // The first attach uses add. Later calls use replace, because each fragment from
        // showContentFragment is a new, unadded instance.
        if (!fragment.isAdded && currentFragment == null) {
            transaction.add(R.id.fragment_container, fragment).commit()
        } else {
            transaction.replace(R.id.fragment_container, fragment).commit()
        }
        currentFragment = fragment
    }

    /**
     * 根据数据渲染右侧分类Tab
     */
    @SuppressLint("InflateParams")
    fun renderTabs(tabList: List<BmIndicatorChildEntity?>?) {
        // Rebuilds the whole chip row from tabList. It defaults dataId and tabName to the first
        // entry, and a flagged entry later in the loop overrides them.
        val context = context
        if (context != null && tabList != null) {
            binding?.rightLayout?.removeAllViews()
            // Calling toString on a null dataId yields the text "null" rather than null.
            dataId = tabList[0]?.dataId.toString()
            tabName = tabList[0]?.name
            for (i in tabList.indices) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(0, 0, DensityUtil.dpToPx(context, 4.0), 0)

                val tvTitle = LayoutInflater.from(context).inflate(R.layout.item_classify_type, null) as TextView
                tvTitle.text = tabList[i]?.name
                tvTitle.layoutParams = lp

                // A flagged entry is drawn highlighted and becomes the current selection that is
                // sent to the content fragment.
                if (tabList[i]?.isFlag == true) {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    tvTitle.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_e0f0ff_r10)
                    dataId = tabList[i]?.dataId.toString()
                    tabName = tabList[i]?.name
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    tvTitle.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r10)
                }
                binding?.rightLayout?.addView(tvTitle)

                // The chip's tag stores its index, so the click handler can recover
                // selectedTopIndex from the clicked view.
                binding?.rightLayout?.getChildAt(i)?.tag = i

                tvTitle.setOnClickListener { v ->
                    selectedTopIndex = v.tag as Int
                    dataId = tabList[i]?.dataId.toString()
                    tabName = tabList[i]?.name
                    // The filter is read from the left-list entry at selectedSubIndex, not from
                    // the clicked tab.
                    filter = classifyList?.get(selectedSubIndex)?.filter

                    // Restyles every chip so that only the clicked one keeps the highlighted
                    // colors.
                    val count = binding?.rightLayout?.childCount ?: 0
                    for (j in 0 until count) {
                        val view = binding?.rightLayout?.getChildAt(j) as TextView
                        if (tvTitle === view) {
                            view.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                            view.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_e0f0ff_r10)
                        } else {
                            view.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                            view.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r10)
                        }
                    }
                    showContentFragment()
                }
            }
        }
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    /**
     * 设置当前Fragment
     */
    fun setCurrentFragment(currentFragment: Fragment?) {
        this.currentFragment = currentFragment
    }

    /**
     * 加载分类数据
     */
    fun loadClassifyData() {
        val params = PublicParams.getPublicParams(context)
        params["id"] = this.id
        // The observer is bound to this fragment's lifecycle and runs for each value the returned
        // LiveData emits.
        viewModel?.getClassifyByParentId(params)?.observe(this, Observer { responseList ->
            if (responseList == null || responseList.isEmpty()) {
                if (NetworkState.isConnected()) {
                    if (responseList != null && responseList.size == 0) {
                        loadService?.showCallback(EmptyCallback::class.java)
                    } else {
                        loadService?.showCallback(EmptyCallback2::class.java)
                    }
                    return@Observer
                }
                loadService?.showCallback(ErrorCallback::class.java)
                return@Observer
            }

            loadService?.showSuccess()

            // Rebuilds the size popup on each successful load and resets the title text to the
            // first size label.
            showSizePopup()
            classifyList = responseList
            // The first entry's level decides the layout. At level 3 the left list is hidden and
            // the loaded entries themselves become the chip row.
            if (classifyList?.get(0)?.level == 3) {
                binding?.classList?.visibility = View.GONE
                filter = classifyList?.get(0)?.filter
                // This bounds check keeps the isFlag write inside the list when selectedTopIndex
                // is larger than the list.
                if (classifyList?.size ?: 0 > selectedTopIndex) {
                    classifyList?.get(selectedTopIndex)?.isFlag = true
                }
                renderTabs(classifyList)
            } else {
                binding?.classList?.visibility = View.VISIBLE
                // With a tagCode, the first entry whose code matches becomes the left selection.
                // Without a match, selectedSubIndex stays as it was.
                if (!TextUtils.isEmpty(tagCode)) {
                    val size = classifyList?.size ?: 0
                    for (i in 0 until size) {
                        if (TextUtils.equals(tagCode, classifyList?.get(i)?.code)) {
                            selectedSubIndex = i
                            break
                        }
                    }
                }

                classifyList?.get(selectedSubIndex)?.isFlag = true
                adapter?.setNewInstance(responseList.toMutableList())
                // The chip row is rebuilt only when the selected entry has subtabs. Otherwise the
                // earlier chips and dataId remain.
                if (ObjectUtils.isNotEmpty(classifyList?.get(selectedSubIndex)?.subTab)) {
                    subTabList = classifyList?.get(selectedSubIndex)?.subTab
                    filter = classifyList?.get(selectedSubIndex)?.filter
                    if (subTabList?.size ?: 0 > selectedTopIndex) {
                        subTabList?.get(selectedTopIndex)?.isFlag = true
                    }
                    renderTabs(subTabList)
                }
            }
            // Always refreshes the content area after a successful load, in both layouts.
            showContentFragment()
        })
    }

    /**
     * Handles a tap in the left list. It moves the highlight to the tapped entry, then rebuilds
     * the chip row for that entry's subtabs.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedSubIndex = position

        classifyList?.forEach { it?.isFlag = false }
        classifyList?.get(position)?.isFlag = true
        this.adapter?.notifyDataSetChanged()

        val classifyChild = this.adapter?.data?.get(position) as BmIndicatorChildEntity?
        filter = classifyChild?.filter

        // Example of the index check below: with selectedTopIndex 3 and only two subtabs, the else
        // branch resets the index to 0 and flags the first subtab.
        val subTab = (this.adapter?.data?.get(position) as BmIndicatorChildEntity?)?.subTab
        if (subTab != null && subTab.isNotEmpty()) {
            subTab.forEach { it?.isFlag = false }
            if (subTab.size > selectedTopIndex) {
                subTab[selectedTopIndex]?.isFlag = true
            } else {
                selectedTopIndex = 0
                subTab[0]?.isFlag = true
            }
            renderTabs(subTab)
        } else {
            // Entries without subtabs clear the chip row and send empty dataId and tabName to the
            // content fragment.
            dataId = ""
            tabName = ""
            binding?.rightLayout?.removeAllViews()
        }
        showContentFragment()
    }

    /**
     * 初始化大小筛选弹窗
     */
    fun showSizePopup() {
        val sizeList = Arrays.asList(
            resources.getString(R.string.all_size),
            resources.getString(R.string.below_20m),
            resources.getString(R.string.between20_50m),
            resources.getString(R.string.between50_100m),
            resources.getString(R.string.between100_500m),
            resources.getString(R.string.above_500m)
        )

        // The popup callback receives the chosen row and its label. The label becomes the title
        // text, and the row picks the byte range.
        popupWindow = SizeFilterPopup(context, { position, item ->
            binding?.titleText?.text = item
            // 按安装包大小区间筛选（单位：字节）
            when (position) {
                0 -> {
                    packageSizeStart = 0
                    packageSizeEnd = Long.MAX_VALUE
                }
                // Example: 20971520 is 20 × 1024 × 1024, so the "below 20M" row spans 0 to 20 MiB.
                1 -> {
                    packageSizeStart = 0
                    packageSizeEnd = 20971520L
                }
                2 -> {
                    packageSizeStart = 20971520L
                    packageSizeEnd = 52428800L
                }
                3 -> {
                    packageSizeStart = 52428800L
                    packageSizeEnd = 104857600L
                }
                4 -> {
                    packageSizeStart = 104857600L
                    packageSizeEnd = 524288000L
                }
                5 -> {
                    packageSizeStart = 524288000L
                    packageSizeEnd = Long.MAX_VALUE
                }
            }
            showContentFragment()
        }, sizeList)

        popupWindow?.setBackgroundDrawable(ColorDrawable(-0x69000000))
        popupWindow?.animationStyle = R.style.pop_animation
        // Whenever the popup closes, including through the EventBus event, the arrow points down
        // again.
        popupWindow?.setOnDismissListener { updateArrowIcon(binding?.titleText, false) }

        binding?.titleText?.text = sizeList[0]
        // A tap toggles the popup. When opening, it anchors below leftLayout with the content
        // frame's height and turns the arrow up.
        binding?.titleText?.setOnClickListener { v ->
            if (popupWindow == null) return@setOnClickListener
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            } else {
                popupWindow?.showBelow(binding?.leftLayout, binding?.contentFrame?.height ?: 0)
                updateArrowIcon(binding?.titleText, true)
            }
        }
    }

    /**
     * 更新箭头图标
     */
    fun updateArrowIcon(textView: TextView?, isTop: Boolean) {
        // Returns early when the fragment is detached, because the drawable needs a context.
        if (context == null) return
        
        val drawable: Drawable? = ContextCompat.getDrawable(
            context!!,
            if (isTop) R.drawable.task_date_top_arrow else R.drawable.task_date_bottom_arrow
        )
        
        if (drawable != null) {
            // Compound drawables without bounds are not drawn, so the arrow is sized here to 12 by
            // 6 dp.
            drawable.setBounds(
                0,
                0,
                AutoSizeUtils.dp2px(activity, 12f),
                AutoSizeUtils.dp2px(activity, 6f)
            )
        }
        textView?.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Unregisters from EventBus to end the subscription made in lazyInit.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any posted event of this type closes the size popup if it is open.
     */
    @Subscribe
    fun onEvent(event: DismissPopupEvent?) {
        popupWindow?.dismiss()
    }
}
