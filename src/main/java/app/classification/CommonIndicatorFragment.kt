/*
 * Hosts one SizeFilterFragment per tab entity passed in the arguments, with a MagicIndicator tab
 * strip and a popup that picks a size range. onCreate reads the tab list and registers with
 * EventBus, and lazyInit then builds the child fragments and the indicator, creates the popup and
 * shows the first tab. A tab click swaps the visible child through hide/show transactions in
 * childFragmentManager and pushes the shared minSize/maxSize range into it. A popup choice
 * rewrites that range and applies it to the child at selectedIndex. The popup closes on a tab
 * click, on any HolderEvent and when the fragment becomes invisible.
 */
package app.classification

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding2.CommonIndicatorBinding2
import app.holder.HolderEvent
import app.list.LazyInitFragment
import app.ui.adapter.SectionsPagerAdapter
import app.util.DensityUtils
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import appcenter.dialog.SizeFilterPopup
import com.torvenix.pellanix.download.bean.ObjectUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CommonIndicatorFragment : LazyInitFragment<CommonIndicatorBinding2>() {

    // 标题数据
    private var tabEntities: ArrayList<BmIndicatorChildEntity>? = null

    // magic 的适配器
    private var indicatorAdapter: CommonNavigatorAdapter? = null

    // ViewPager的适配器
    private var pagerAdapter: SectionsPagerAdapter? = null

    // Fragment集合
    private var fragments: MutableList<Fragment>? = null

    // 当前的fragment
    private var currentFragment: Fragment? = null

    /**
     * Created around magicIndicator in initTabs, and stays null if the binding was absent; tab
     * clicks call handlePageSelected on it to move the indicator's selection.
     */
    private var indicatorHelper: FragmentContainerHelper? = null

    // 大小容量筛选弹窗
    private var popupWindow: SizeFilterPopup? = null

    //选中的tab下标
    private var selectedIndex = 0

    //筛选最小值
    private var minSize: Long = 0L

    //筛选最大值
    private var maxSize: Long = Long.MAX_VALUE

    /**
     * Parent tab name from the arguments, set while the child bundles are built and used as the
     * prefix of the tab-click tracking value.
     */
    private var tabName: String? = null

    /**
     * Builds one SizeFilterFragment per tab entity, a navigator adapter that draws their names,
     * and the indicator helper, so it needs the binding to exist. With a null tab list the
     * fragment list stays empty, getCount reports 0 and magicIndicator keeps its layout
     * visibility.
     */
    private fun initTabs() {

        // fragment的添加
        fragments = ArrayList()

        tabEntities?.let {
            for (i in it.indices) {
                val fragment = SizeFilterFragment.newInstance(
                    Bundle().apply {
                        tabName = arguments?.getString("tab_name")
                        putString("tdCodeName", arguments?.getString("tdCodeName"))
                        // The child tab_name joins the parent and tab names with an underscore:
                        // parent "Games" and tab "Puzzle" give "Games_Puzzle". A missing parent
                        // name shows up as the text "null".
                        putString(
                            "tab_name",
                            "${arguments?.getString("tab_name")}_${tabEntities?.get(i)?.name}"
                        )
                        putString("code", arguments?.getString("code"))
                        // manage_dataid is written only when the entity at i is non-null.
                        tabEntities?.get(i)?.let { putInt("manage_dataid", it.dataId) }
                        putString("jump_common_list_filter", tabEntities?.get(i)?.filter)
                        // Forwards jump_ismode_page, which reads as false when the parent
                        // arguments lack it.
                        arguments?.let { putBoolean("jump_ismode_page", it.getBoolean("jump_ismode_page")) }
                    })
                fragments?.add(fragment)
            }
            binding?.magicIndicator?.visibility = View.VISIBLE
        }

        pagerAdapter = SectionsPagerAdapter(childFragmentManager).apply {
            fragments?.let { setFragments(it) }
        }

        indicatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (tabEntities == null) 0
                else tabEntities!!.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    roundRadius = 10f
                    mode = 2
                    lineWidth = DensityUtils.dpToPx(context, 0f).toFloat()
                    activity?.let { setColors(ContextCompat.getColor(it, R.color.color_dfdfdf)) }
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    // The title is the entity name and may be null, which leaves the title empty.
                    text = tabEntities?.get(index)?.name
                    textSize = 14f
                    activity?.let {
                        normalColor = ContextCompat.getColor(it, R.color.color_909090)
                        selectedColor = ContextCompat.getColor(it, R.color.main_color)
                    }
                    // Order matters here. selectedIndex is updated first, so later popup choices
                    // apply to this tab. The current minSize/maxSize are pushed after the switch,
                    // so every tab shows the range that was picked last.
                    setOnClickListener {
                        // 更新选中的tab下标
                        selectedIndex = index

                        // 刷新fragment数据
                        fragments?.get(index)?.let { fragment ->
                            // 切换fragments
                            switchFragment(fragment)
                            // 刷新数据
                            (fragment as SizeFilterFragment)
                                .setSizeRange(minSize, maxSize)
                        }

                        // 切换indicator
                        indicatorHelper?.handlePageSelected(index)

                        //点击埋点
                        TrackingEvent.trackEventWithValue(
                            context,
                            "新版Tab栏目点击",
                            "${tabName}-${tabEntities?.get(index)?.name}"
                        )

                        // 关闭popup
                        popupWindow?.let { p ->
                            if (p.isShowing) p.dismiss()
                        }

                    }
                }
            }
        }

        // 初始化 magic indicator
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = indicatorAdapter
        binding?.magicIndicator?.let {
            it.navigator = commonNavigator
            indicatorHelper = FragmentContainerHelper(it)
        }
    }

    /**
     * Maps the popup's choice index to a range in multiples of 1024 × 1024 and applies it to the
     * child at selectedIndex, while the filter button shows the choice name. For example, index 2
     * gives 20,971,520 to 52,428,800. An index outside 0 to 5 keeps the previous range but still
     * reapplies it.
     */
    private fun onSizeFilterSelected(index: Int, name: String?) {
        binding?.textView43?.text = name
        fragments?.let {
           // Skipped when no tabs were built, so selectedIndex is never used to index an empty
           // list.
           if (it.size > 0) {
               val fragment = it[selectedIndex]
               if (fragment is SizeFilterFragment) {
                   when(index) {
                       0 -> {
                           minSize = 0L
                           maxSize = Long.MAX_VALUE
                       }
                       1 -> {
                           minSize = 0L
                           maxSize = 1024L * 1024L * 20L
                       }
                       2 -> {
                           minSize = 1024L * 1024L * 20L
                           maxSize = 1024L * 1024L * 50L
                       }
                       3 -> {
                           minSize = 1024L * 1024L * 50L
                           maxSize = 1024L * 1024L * 100L
                       }
                       4 -> {
                           minSize = 1024L * 1024L * 100L
                           maxSize = 1024L * 1024L * 500L
                       }
                       5 -> {
                           minSize = 1024L * 1024L * 500L
                           maxSize = Long.MAX_VALUE
                       }
                   }
                   fragment.setSizeRange(minSize, maxSize)
               }
           }
        }
    }

    /**
     * Closes the popup if it is showing. Otherwise it shows the popup anchored on binding.view
     * with the current height of frameLayout; nothing is shown when the binding is null.
     */
    private fun togglePopup(view: View) {
        popupWindow.let { p ->
            if (p?.isShowing == true) {
                p.dismiss()
            } else {
                binding?.frameLayout?.also {
                    val height = it.height
                    popupWindow?.showPopup(binding?.view, height)
                }
            }
        }
    }

    /**
     * Shows target in R.id.framelayout and hides the previous child in one committed transaction.
     * The target is added on first use, so later visits only toggle visibility and keep its state.
     * Returns early when target is already current.
     */
    private fun switchFragment(target: Fragment) {
        if (target == currentFragment) {
            return
        }

        val transaction = childFragmentManager.beginTransaction()
        if (!target.isAdded) {
            // 隐藏当前的fragment，add下一个
            if (currentFragment == null) {
                transaction.add(R.id.framelayout, target).commit()
            } else {
                transaction.hide(currentFragment!!).add(R.id.framelayout, target).commit()
            }
        } else {
            // 隐藏当前的fragment，显示下一个
            if (currentFragment != null) {
                transaction.hide(currentFragment!!).show(target).commit()
            }
        }
        // Recorded even when no transaction was committed, so the next switch hides this target.
        currentFragment = target
    }

    /**
     * initTabs must run before the first switch because it creates the fragment list, and
     * initPopup must run before the filter button can toggle the popup.
     */
    override fun lazyInit() {
        // tabs初始化
        initTabs()

        // 初始化 popup
        initPopup()

        // 筛选按钮点击显示/隐藏弹窗
        binding?.textView43?.setOnClickListener(View.OnClickListener { v: View ->
            togglePopup(
                v
            )
        })

        // 切换到主fragment
        if (ObjectUtils.isNotEmpty(tabEntities)) {
            // Shows tab 0 without pushing a size range into it.
            fragments?.let { switchFragment(it[0]) }
        }
    }

    // 初始化筛选弹窗
    private fun initPopup() {
        popupWindow = SizeFilterPopup(context) { index, name ->
            onSizeFilterSelected(index, name)
        }
        val colorDrawable = ColorDrawable(-0x69000000)
        popupWindow?.setBackgroundDrawable(colorDrawable)
        popupWindow?.animationStyle = R.style.pop_animation
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_common_indicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing list leaves tabEntities null, and then no tabs or child fragments are
            // built.
            tabEntities = arguments?.getParcelableArrayList("jump_tab_commoninsicator")
        }
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate, so EventBus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any HolderEvent closes the popup, whatever the event contains.
     */
    @Subscribe
    fun onEvent(holderEvent: HolderEvent?) {
        popupWindow?.dismiss()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Closes the popup when this fragment is hidden, so it does not stay over another page.
        if (!isVisibleToUser) {
            popupWindow?.let { p ->
                if (p.isShowing) p.dismiss()
            }
        }
    }

    companion object Factory {
        /**
         * The arguments carry the keys that onCreate and initTabs read: jump_tab_commoninsicator,
         * tab_name, tdCodeName, code and jump_ismode_page.
         */
        fun create(arguments: Bundle?): CommonIndicatorFragment {
            val fragment = CommonIndicatorFragment()
            fragment.arguments = arguments
            return fragment
        }

    }
}
