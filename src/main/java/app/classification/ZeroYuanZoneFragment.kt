/*
 * Shows a zone screen whose content is split into up to four tabs fetched through a view model. On
 * lazy init it reads its arguments, wires the tab clicks and wraps the bottom bar in a LoadSir
 * load service. It then requests tab status with a type chosen from specialCode. When the status
 * arrives it toggles the left container, labels the tab views by index and places the first
 * entry's child fragment. Later tab clicks swap in the child fragment for the entry at that tab's
 * position, using the list kept in mDataList.
 */
package app.classification

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.LoadingCallback
import app.config2.AppConfig
import app.databinding2.FragmentZeroYuanZoneBinding
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.dalvivel.ZeroYuanZoneVM
import app.util.PublicParams
import app.util.TrackingEvent
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus.DataListBean
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class ZeroYuanZoneFragment : LazyInitFragment<FragmentZeroYuanZoneBinding>(), View.OnClickListener {
    var title: String? = null
    private var specialCode: String? = null
    /**
     * These ids are written by createTabFragment for the most recently created child of each kind.
     */
    private var zeroYuanTagId = 0
    private var zeroYuanColumnId = 0
    private var dalviVelTagId = 0
    private var freeGiftColumnId = 0
    private var featurePropertyIds: IntArray? = null
    /**
     * Null until initViews registers it, so any showCallback call made earlier does nothing
     * through the safe call.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Holds the last non-empty list passed to bindTabs, and onClick indexes into it.
     */
    private var mDataList: List<DataListBean> = emptyList()



    companion object {
        const val ZERO_ONE_REGION = "zero-one-region"
        const val ZERO_ONE_REGION_VIP_FREE = "zero-one-region-vip-free"

        const val TITLE = "title"

        const val SPECIAL_CODE = "specialCode"

        //0_1元专区
        const val ZERO_YUAN_TAG = "zeroYuanTag"

        const val ONE_YUAN_TAG = "dalviVelTag"

        //0_1元专区
        const val ZERO_YUAN_COLUMN = "zeroYuanColumn"

        //tab免费礼包
        const val FREE_GIFT_ONE_YUAN_COLUMN = "freeGiftDalviVelColumn"

        // The arguments stored here are read back in initViews during lazyInit, not in onCreate.
        fun newInstance(
            specialCode: String?,
            title: String?
        ): ZeroYuanZoneFragment {
            val fragment = ZeroYuanZoneFragment()
            val args = Bundle()
            args.putString(SPECIAL_CODE, specialCode)
            args.putString(TITLE, title)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_zero_yuan_zone
    }

    private var viewModel: ZeroYuanZoneVM? = null

    /**
     * The view model is fetched on attach so it exists when lazyInit calls loadData; if it is
     * null, the safe call skips the request and the loading view stays up.
     */
    override fun onAttachedHook() {
        viewModel = getViewModel(ZeroYuanZoneVM::class.java)
    }

    /**
     * initViews must run first because it registers loadService; otherwise the showCallback on the
     * next line would be a no-op.
     */
    override fun lazyInit() {
        initViews()
        loadService?.showCallback(LoadingCallback::class.java)
        loadData()
    }

    private fun initViews() {
        title = arguments?.getString(TITLE)
        specialCode = getArguments()?.getString(SPECIAL_CODE)
        binding?.firstTab?.setOnClickListener(this)
        binding?.thirdTab?.setOnClickListener(this)
        binding?.fourthTab?.setOnClickListener(this)
        binding?.secondTab?.setOnClickListener(this)
        val loadSir = LoadSir.getDefault()
        // The lambda is LoadSir's reload handler: tapping a shown callback view shows loading
        // again and calls loadData.
        loadService = loadSir.register(binding?.bottomBar) { _: View ->
            loadService?.showCallback(LoadingCallback::class.java)
            loadData()
        }
    }

    private fun loadData() {
        val params = PublicParams.getPublicParams(context)
        // TextUtils.equals accepts null, so a null or any other specialCode gives type 2, and only
        // the vip-free code gives 3.
        if (TextUtils.equals(ZERO_ONE_REGION_VIP_FREE, specialCode)) {
            params["type"] = 3
        } else {
            params["type"] = 2
        }
        // The fragment is the lifecycle owner of the observation, and a null status is treated as
        // a failed load.
        viewModel?.getZeroYuanTabStatus(params)?.observe(this) { tabStatus: ZeroYuanTabStatus? ->
            if (tabStatus != null) {
                loadService?.showSuccess()
                val showOrHide = tabStatus.showOrHide
                // Only a value of 1 shows the container; 0 or any other value hides it.
                if (showOrHide == 1) {
                    binding?.leftContainer?.visibility = View.VISIBLE
                } else {
                    binding?.leftContainer?.visibility = View.GONE
                }
                bindTabs(tabStatus.dataList)
            } else {
                // The network check picks which empty view is shown: EmptyCallback while the
                // network is up, EmptyCallback2 otherwise.
                if (NetworkState.isNetworkAvailable()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            }
        }
    }

    private fun bindTabs(dataList: List<DataListBean>?) {
        // A null or empty list returns early, which leaves mDataList, the tab labels and the child
        // container unchanged even though showSuccess has already run.
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        this.mDataList = dataList
        // Each index is matched against the AppConfig values, and the first matching branch wins.
        // An index that matches none leaves every label unchanged.
        dataList.forEachIndexed { index, bean ->
            when(index){
                AppConfig.counterI ->{
                    binding?.firstTab?.text = bean.name
                }
                AppConfig.flagJ ->{
                    binding?.thirdTab?.text = bean.name
                }
                AppConfig.kCounter ->{
                    binding?.fourthTab?.text = bean.name
                }
                AppConfig.lCounter ->{
                    binding?.secondTab?.text = bean.name
                }
            }

        }
        // After the length check this always shows dataList[0], so the initial child comes from
        // the first entry.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, createTabFragment(dataList[0])).commit()
    }


    /**
     * Each call logs a tracking event with the entry name, so both the initial bind and every tab
     * click send one event.
     */
    fun createTabFragment(dataListBean: DataListBean): Fragment{
        TrackingEvent.trackEventWithValue(context, "0_1元专区_tab切换", dataListBean.name)
        // The style string selects the child type. FreeGiftDalviVelFragment receives a fixed
        // region code, and DalviVelTagFragment also gets the entry's featurePropertyIds.
        when(dataListBean.style){
            FREE_GIFT_ONE_YUAN_COLUMN ->{
                freeGiftColumnId = dataListBean.id
                return FreeGiftDalviVelFragment.newInstance(dataListBean.id, "free-gift-region")
            }
            ZERO_YUAN_COLUMN ->{
                zeroYuanColumnId = dataListBean.id
                return ZeroYuanColumnFragment.newInstance(dataListBean.id)
            }
            ONE_YUAN_TAG ->{
                dalviVelTagId = dataListBean.id
                featurePropertyIds = dataListBean.featurePropertyIds
                return DalviVelTagFragment.newInstance(dataListBean.id, dataListBean.featurePropertyIds)
            }
            ZERO_YUAN_TAG ->{
                zeroYuanTagId = dataListBean.id
                return ZeroYuanTagFragment.newInstance(dataListBean.id)
            }
        }
        // A style that matches no constant, including null, falls through to the tag fragment.
        zeroYuanTagId = dataListBean.id
        return ZeroYuanTagFragment.newInstance(dataListBean.id);
    }


    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.id
        // Each branch sets the white rounded background on one view and clears the other three,
        // then replaces the child with the entry at a fixed index only if the list is long enough.
        if (id == R.id.tv_tab_first) {
            binding?.firstTab?.background = ContextCompat.getDrawable(v.context,
                R.drawable.bm_shape_bg_color_white_r4
            )
            binding?.thirdTab?.background = null
            binding?.fourthTab?.background = null
            binding?.secondTab?.background = null
            // mDataList is empty until bindTabs sets the first non-empty tab list, so a tab click
            // before that only moves the highlight.
            if (mDataList.isEmpty()) return
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[0])).commit()

        } else if (id == R.id.tv_tab_second) {
            binding?.thirdTab?.background = ContextCompat.getDrawable(v.context,
                R.drawable.bm_shape_bg_color_white_r4
            )
            binding?.firstTab?.background = null
            binding?.fourthTab?.background = null
            binding?.secondTab?.background = null
            if (mDataList.size < 2) return

            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[1])).commit()

        } else if (id == R.id.tv_tab_third) {
            binding?.fourthTab?.background = ContextCompat.getDrawable(v.context,
                R.drawable.bm_shape_bg_color_white_r4
            )
            binding?.firstTab?.background = null
            binding?.thirdTab?.background = null
            binding?.secondTab?.background = null
            // For example, with two entries a tv_tab_third click moves only the highlight, because
            // size 2 is below 3.
            if (mDataList.size < 3) return
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[2])).commit()


        } else if (id == R.id.tv_tab_fourth) {
            binding?.secondTab?.background = ContextCompat.getDrawable(v.context,
                R.drawable.bm_shape_bg_color_white_r4
            )
            binding?.firstTab?.background = null
            binding?.thirdTab?.background = null
            binding?.fourthTab?.background = null
            if (mDataList.size < 4) return
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[3])).commit()


        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs the page event again.
        TrackingEvent.trackEvent(context, "0_1元专区页")
    }

}
