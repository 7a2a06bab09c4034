/*
 * Shows a ranking screen made of tabs, each tab a SizeFilterFragment page in a ViewPager, with
 * radio buttons laid out in three rows. On first lazy initialisation it links the pager and the
 * radio buttons in both directions, puts a loading overlay on the pager, and asks the view model
 * for the tab list of this page code. Each result goes to applyIndicatorEntity, which rebuilds the
 * tab names, the buttons and the child fragments. A RefreshRankEvent hides every button and
 * fetches again. The EventBus registration made in lazyInit is undone in onDestroy.
 */
package app.classification

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.activitycenter.AppCommonIndicatorVM
import callback.LoadingCallback
import app.config2.AppConfig
import app.databinding2.FragmentGameRankBinding
import app.list.LazyInitFragment
import app.page.JudgePageInTop
import app.util.TrackingEvent
import app.util.setFragmentAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.event.RefreshRankEvent
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GameRankFragment : LazyInitFragment<FragmentGameRankBinding>(), JudgePageInTop {

    val viewModel: AppCommonIndicatorVM by viewModels()

    private var loadService: LoadService<*>? = null
    /**
     * Sent with every tab-list request and copied into each child page's arguments.
     */
    private val pageCode: String = "zksyTop"
    /**
     * After a rebuild, position i in fragments matches tabNames[i] and the radio button whose id
     * was set to i.
     */
    var tabNames: MutableList<String> = ArrayList()
    private var fragments = mutableListOf<Fragment>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_game_rank
    }

    override fun lazyInit() {
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {
            }

            override fun onPageScrollStateChanged(i: Int) {}
            // Maps a page index to its button with the same thresholds that applyIndicatorEntity
            // uses: below mCounter it is column i of row counterI, below qCounter it is column i -
            // mCounter of row flagJ, and otherwise column i - qCounter of row kCounter.
            override fun onPageSelected(i: Int) {
                if (i < AppConfig.mCounter) {
                    (binding?.radioGroup?.getChildAt(AppConfig.counterI) as? LinearLayout)?.getChildAt(
                        i
                    )?.let {
                        if (it is RadioButton) {
                            it.isChecked = true
                        }
                    }
                } else if (i < AppConfig.qCounter) {
                    (binding?.radioGroup?.getChildAt(AppConfig.flagJ) as? LinearLayout)?.getChildAt(
                        i - AppConfig.mCounter
                    )?.let {
                        if (it is RadioButton) {
                            it.isChecked = true
                        }
                    }
                } else {
                    (binding?.radioGroup?.getChildAt(AppConfig.kCounter) as? LinearLayout)?.getChildAt(
                        i - AppConfig.qCounter
                    )?.let {
                        if (it is RadioButton) {
                            it.isChecked = true
                        }
                    }
                }
            }
        })
        // checkedId is used directly as the page index, which works because applyIndicatorEntity
        // sets each button's id to its tab index.
        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            binding?.viewPager?.currentItem = checkedId
            TrackingEvent.trackEventWithValue(context, "榜单_tab切换", group?.findViewById<RadioButton>(checkedId)?.text.toString())
        }
        // Runs before the first fetch, so loadService is already set when applyIndicatorEntity
        // calls showSuccess.
        registerLoadSir()
        viewModel.getTabIndicatorList(pageCode).observe(this, Observer {
            applyIndicatorEntity(it)
        })
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun applyIndicatorEntity(t: BmIndicatorEntity?) {
        // Clears any loading callback left by the retry path in registerLoadSir.
        loadService?.showSuccess()
        // Both lists are emptied so that a refetch replaces the tabs and pages instead of adding
        // to them.
        tabNames.let {
            it.clear()
        }.also {
            fragments.clear()
        }
        // With no entity or no templates, nine fixed tab names are used, and their page bundles
        // then carry only the "code" key.
        if (t == null || ObjectUtils.isEmpty(t.templates)) {
            tabNames.add("BT榜")
            tabNames.add("BT新游榜")
            tabNames.add("MOD榜")
            tabNames.add("MOD新游榜")
            tabNames.add("网游榜")
            tabNames.add("精品单机榜")
            tabNames.add("加速榜")
            tabNames.add("分享存档榜");
            tabNames.add("总榜");
        } else {
            // Only the first template's data is read, and k<=11 keeps indices 0 to 11, so there
            // are at most twelve names. A null name becomes an empty string.
            t.templates?.getOrNull(0)?.data?.forEachIndexed { k, it ->
                if(k<=11)
                tabNames.add(it.name ?: "")
            }
        }
        // Tabs are spread over three rows of the radio group, at most twelve in total
        if (tabNames.size > AppConfig.counterI) {
            // For each tab, the row and column are chosen as in onPageSelected, the row is made
            // visible, and the button gets the tab's text and the tab index as its id.
            tabNames.forEachIndexed { index, s ->
                if(index<=11){
                if (index < AppConfig.mCounter) {
                    (binding?.radioGroup?.getChildAt(AppConfig.counterI) as? LinearLayout)?.visibility =
                            View.VISIBLE
                    ((binding?.radioGroup?.getChildAt(AppConfig.counterI) as? LinearLayout)
                            ?.getChildAt(index) as? RadioButton)?.let {
                        it.id = index
                        it.visibility = View.VISIBLE
                        it.text = s
                        // The first selection is the button whose index equals counterI.
                        if (index == AppConfig.counterI) it.isChecked = true
                    }
                } else if (index < AppConfig.qCounter) {
                    (binding?.radioGroup?.getChildAt(AppConfig.flagJ) as? LinearLayout)?.visibility =
                            View.VISIBLE

                    ((binding?.radioGroup?.getChildAt(AppConfig.flagJ) as? LinearLayout)
                            ?.getChildAt(index - AppConfig.mCounter) as? RadioButton)?.let {
                        it.id = index
                        it.visibility = View.VISIBLE
                        it.text = s
                    }
                } else {
                    (binding?.radioGroup?.getChildAt(AppConfig.kCounter) as LinearLayout).visibility =
                            View.VISIBLE
                    Log.w("rankdbg", "index:$index , ${index - AppConfig.qCounter}")

                    ((binding?.radioGroup?.getChildAt(AppConfig.kCounter) as LinearLayout)
                            .getChildAt(index - AppConfig.qCounter) as RadioButton).let {
                        it.id = index
                        it.visibility = View.VISIBLE
                        it.text = s
                    }
                }
                // Arguments come from the data item at the same index as the tab, so each page
                // gets its own dataId, filter and tab label.
                val bundle = Bundle()
                t?.let {
                    it.templates?.getOrNull(0)?.data?.getOrNull(index)?.apply {

                        bundle.apply {
                            putString("pageCode", pageCode)
                            putInt("manage_dataid", dataId)
                            putString("jump_common_list_filter", filter)
                            putString("tdCodeName","榜单")
                            putString("tab_name","榜单-$s")
                        }
                    }
                }
                // Falls back to "tabTop" when there is no first template or its code is null.
                val code = t?.templates?.getOrNull(0)?.code ?: "tabTop"
                bundle.putString("code", code)
                // Each page is built from its own bundle and appended in tab order.
                fragments.add(SizeFilterFragment.newInstance(bundle))
            }
            }
        }
        // The adapter is installed again on every rebuild, using the child fragment manager.
        binding?.viewPager?.let {
            it.setFragmentAdapter(
                    childFragmentManager,
                    fragments
            )
        }
        // Keeps as many neighbour pages alive as there are tabs.
        binding?.viewPager?.offscreenPageLimit = tabNames.size
    }

    private fun registerLoadSir() {
        val loadSir = LoadSir.getDefault()
        // The retry action shows the loading callback, requests the tab list again and sends the
        // result through applyIndicatorEntity.
        loadService = loadSir.register(binding?.viewPager) { _ ->
            loadService?.showCallback(LoadingCallback::class.java)
            if (TextUtils.isEmpty(pageCode)) return@register
            viewModel.getTabIndicatorList(pageCode)
                .observe(this, Observer {
                    applyIndicatorEntity(it)
                })
        }
    }

    /**
     * Always reports this page as being on top.
     */
    override fun isPageInTop(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Hides all three rows and their buttons before refetching; applyIndicatorEntity shows them
     * again only for the tabs that are returned.
     */
    @Subscribe
    fun refreshRank(event: RefreshRankEvent) {
        listOf(AppConfig.counterI, AppConfig.flagJ, AppConfig.kCounter).forEach { row ->
            (binding?.radioGroup?.getChildAt(row) as? LinearLayout)?.let { layout ->
                layout.visibility = View.GONE
                for (c in 0 until layout.childCount) {
                    (layout.getChildAt(c) as? RadioButton)?.visibility = View.GONE
                }
            }
        }
        // The new result goes through applyIndicatorEntity, which shows again only the rows and
        // buttons for the returned tabs.
        viewModel.getTabIndicatorList(pageCode).observe(this, Observer {
            applyIndicatorEntity(it)
        })
    }

}
