/*
 * Presents hot items as two pager pages, a list fragment at index 0 and a preview fragment at
 * index 1, with the action bar's right title and right button both toggling between them. initView
 * sets up the action bar, attaches both fragments through setFragmentAdapter, and then reads the
 * config key "hot" to choose the first page. Each show method updates the right icon, the right
 * text and the pager index together, so the label matches the page shown.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.config.AppConfig
import app.util.setFragmentAdapter
import app.util.setThrottledClick as setOnClick
import com.torvenix.pellanix.appcenter.ui.fragment.HotIpListFragment
import com.torvenix.pellanix.appcenter.ui.fragment.HotIpPreviewFragment
import app.databinding2.ActivityBmHotIpCollectionBinding

class BmHotIpCollectionActivity : BmBaseActivity<ActivityBmHotIpCollectionBinding>() {

    /**
     * Private and lazily created; setupViewPager adds the list fragment and then the preview
     * fragment, so their positions match the indexes 0 and 1 used by the show methods.
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        mutableListOf()
    }

    override fun getClassName(): String {
        return getString(R.string.hot_ip_collection)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_hot_ip_collection
    }

    override fun initView() {
        setupActionBar()
        setupViewPager()
        restoreViewMode()
    }

    override fun loadData() {
    }

    override fun observe() {
    }

    private fun setupActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setActionBarBackgroundColor("#ffffff")
            setMiddleTitleHex(intent.extras?.getString("title"), "#000000")
            setRightTitle(getString(R.string.hot_ip_collection_list_mode))
            setRightBtnResource(R.drawable.ic_collection_list_mode)
            
            rightTitle?.setOnClick {
                toggleViewMode()
            }
            rightBtn?.setOnClick {
                toggleViewMode()
            }
            backBtn?.setOnClick {
                finish()
            }
        }
    }

    /**
     * Any page other than 0 counts as preview, so each toggle lands on page 0 or page 1.
     */
    private fun toggleViewMode() {
        if (binding?.viewPager?.currentItem == 0) {
            showPreviewMode()
        } else {
            showListMode()
        }
    }

    private fun showListMode() {
        binding?.actionBar?.setRightBtnResource(R.drawable.ic_collection_list_mode)
        binding?.actionBar?.setRightTitle(getString(R.string.hot_ip_collection_list_mode))
        binding?.viewPager?.setCurrentItem(0)
    }

    private fun showPreviewMode() {
        binding?.actionBar?.setRightBtnResource(R.drawable.ic_collection_preview_mode)
        binding?.actionBar?.setRightTitle(getString(R.string.hot_ip_collection_preview_mode))
        binding?.viewPager?.setCurrentItem(1)
    }

    private fun setupViewPager() {
        fragmentList.add(HotIpListFragment()) // 列表模式
        fragmentList.add(HotIpPreviewFragment()) // 预览模式
        binding?.viewPager?.setScroll(false)
        binding?.viewPager?.apply {
            offscreenPageLimit = 0
            setFragmentAdapter(supportFragmentManager, fragmentList)
        }
    }

    /**
     * Worked cases: a stored 1 keeps the list page at index 0, while a stored 5 or a missing key
     * opens the preview page at index 1.
     */
    private fun restoreViewMode() {
        val hot = AppConfig.getIntOrNull("hot")
        // 配置值为0或1时显示列表页，其余（包括null）显示预览页
        if (hot != 0 && hot != 1) {
            showPreviewMode()
        } else {
            showListMode()
        }
    }
}
