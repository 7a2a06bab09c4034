/*
 * Shows a strip of ranking tabs loaded from PlayOnlineVm and puts one child SizeFilterFragment per
 * tab into a container. lazyInit gets the view model, registers LoadSir on frameLayout1, shows the
 * loading state and starts observing categoryList. Each emission either shows an empty or error
 * state, or rebuilds the tabs through bindIndicator and then switches to the first child. A tab
 * click goes through onTabClick to switchFragment and tells navigatorHelper which index is now
 * selected.
 */
package app.classification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.activitycenter.PlayOnlineVm
import app.databinding2.PlayOnlineListBinding
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.util.DensityUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import net.lucode.hackware.magicindicator.FragmentContainerHelper as CipherUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback

class PlayOnlineListFragment : LazyInitFragment<PlayOnlineListBinding>() {
    companion object {
        fun createInstance(): PlayOnlineListFragment =
            PlayOnlineListFragment()
    }

    private var playOnlineVm: PlayOnlineVm? = null
    private var navigatorHelper: CipherUtil? = null
    /**
     * Kept in step with titles: both are cleared and refilled together in bindIndicator, so
     * titles[i] labels fragments[i].
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * The child that is visible now; it stays null until the first switch, and switchFragment
     * hides it before showing another.
     */
    private var currentFragment: Fragment? = null
    private val titles: ArrayList<String> = arrayListOf()
    /**
     * Key passed to categoryList to pick which category list to request.
     */
    private val insertCode: String = "appH5gameTop"
    private var loadService: LoadService<*>? = null


    override fun getLayoutResId(): Int {
        return R.layout.fragment_play_online_list
    }

    /**
     * setupLoadSir must run before showCallback, because loadService is null until then and the
     * safe call would do nothing.
     */
    override fun lazyInit() {
        playOnlineVm = getViewModel(PlayOnlineVm::class.java)
        setupLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)
        loadIndicatorData()
    }


    /**
     * For each entry, adds its name as a title (an empty string when the name is null) and adds a
     * SizeFilterFragment. The fragment's bundle carries the entry's dataId and filter and a
     * tab_name like "<ranking>-A" for an entry named A. Null data leaves both lists empty, so the
     * navigator shows zero tabs.
     */
    private fun bindIndicator(data: List<BmIndicatorChildEntity>?, bmIndicatorEntity: BmIndicatorEntity?) {
        titles.clear()
        fragments.clear()
        lateinit var bundle: Bundle
        data?.apply {
            for (i in data.indices) {
                titles.add(data[i].name ?: "")
                // A new Bundle on each pass, so no two child fragments share one arguments object.
                bundle = Bundle()
                bundle.putInt("manage_dataid", data[i].dataId)
                bundle.putString("jump_common_list_filter", data.get(i).filter)
                var tdCodeName = getString(R.string.ranking)
                bundle.putString("tdCodeName", tdCodeName)

                bundle.putString("tab_name", "$tdCodeName-${data.get(i).name}")
                // The code comes from the first template only; the caller reaches here only after
                // checking that templates is not empty.
                if (bmIndicatorEntity!=null){
                    var code = bmIndicatorEntity.templates?.get(0)?.code
                    bundle.putString("code", code)
                    bundle.putString("playOnline", "playOnline")
                }
                fragments.add(SizeFilterFragment.newInstance(bundle))
            }
        }
        // The navigator is rebuilt on every bind, and getCount reads titles.size each time it is
        // asked.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.color_909090)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.main_color)
                // Each title view captures its own index, so a click selects the child fragment at
                // that same position.
                simplePagerTitleView.setOnClickListener { view -> onTabClick(index, view) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    roundRadius = 10f
                    mode = 2
                    lineWidth = DensityUtils.dpToPxFloat(context, 0f)
                    setColors(ContextCompat.getColor(context, R.color.color_dfdfdf))
                }
                return indicator
            }
        }
        binding?.magicIndicator1?.navigator = commonNavigator
        // Built after the navigator is attached to magicIndicator1, so handlePageSelected moves
        // the indicator that is on screen.
        navigatorHelper = CipherUtil(binding?.magicIndicator1)
    }

    private fun onTabClick(index: Int, view: View) {
        val fragment = fragments[index]
        switchFragment(fragment)
        navigatorHelper?.handlePageSelected(index)
    }

    private fun setupLoadSir() {
        loadService = LoadSir.getDefault().register(binding?.frameLayout1) { v: View -> onRetryClick(v) }
    }

    /**
     * Shows loading again and then re-requests the same category list.
     */
    private fun onRetryClick(view: View) = with(loadService) {
        this?.showCallback(LoadingCallback::class.java)
        loadIndicatorData()
    }


    private fun loadIndicatorData() {
        // The observer is tied to this fragment's lifecycle. Non-empty templates shows success and
        // tabs. If templates is missing or empty and the network is up, an empty state is shown.
        // With no network, the error state is shown.
        playOnlineVm?.categoryList(insertCode)?.observe(this) { bean: BmIndicatorEntity? ->
            if (bean != null && !ObjectUtils.isEmpty(bean.templates)) {
                loadService?.showSuccess()
                binding?.magicIndicator1?.visibility = View.VISIBLE
                binding?.view1?.visibility = View.VISIBLE
                val templates = bean.templates
                val data = templates?.get(0)?.data
                // When the first template has exactly one entry, its subTab list becomes the tabs.
                // For example, a subTab of [X, null, Y] gives the tabs X and Y.
                if (data != null && bean.templates?.get(0)?.data?.size == 1) {
                    // A single tab shows its sub tabs instead
                    val indicatorChildEntities = bean.templates?.get(0)?.data?.get(0)?.subTab
                    bindIndicator(indicatorChildEntities?.filterNotNull(), bean)
                } else if (ObjectUtils.isNotEmpty(bean.templates?.get(0)?.data)) {
                    val indicatorChildEntities = bean.templates?.get(0)?.data
                    bindIndicator(indicatorChildEntities, bean)
                }
            } else if (NetworkState.isNetworkAvailable()) {
                // An empty templates list shows EmptyCallback; a null bean or null templates shows
                // EmptyCallback2.
                if (bean?.templates != null && 0 == bean.templates!!.size) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }

            if (ObjectUtils.isNotEmpty(titles)) {
                // Titles and fragments are appended at the same indices in bindIndicator, so index
                // 0 of titles is fragments[0]. A repeat emission clears both lists first, so this
                // shows the first fragment of the latest data.
                switchFragment(fragments[0])
            }
        }
    }

    /**
     * Does nothing when the fragment is already current. A fragment not yet added is added to
     * R.id.frame_layout, hiding the current one if there is one. An already added fragment is
     * shown while the current one is hidden.
     */
    private fun switchFragment(fragment: Fragment) {
        if (fragment == currentFragment) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!).add(R.id.frame_layout, fragment).commit()
            } else {
                transaction.add(R.id.frame_layout, fragment).commit()
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!).show(fragment).commit()
            }
        }
        // Recorded after the transaction, so the next switch hides this fragment.
        currentFragment = fragment
    }
}
