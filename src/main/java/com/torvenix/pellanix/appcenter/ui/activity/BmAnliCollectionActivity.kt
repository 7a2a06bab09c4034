/*
 * Shows a collection as two pager pages, a list fragment at index 0 and a preview fragment at
 * index 1, switched by the action bar's right title or right button rather than by swiping.
 * initView first gives the action bar its list-mode look, then fills the pager, then picks the
 * starting page from the integer config key "anliWall". showListMode and showPreviewMode keep the
 * right icon, the right title and the current page in step, and toggleViewMode flips between them
 * based on the current page.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.config.AppConfig
import app.util.setFragmentAdapter
import app.util.setThrottledClick as setOnClick
import com.torvenix.pellanix.appcenter.ui.fragment.AnliListFragment
import com.torvenix.pellanix.appcenter.ui.fragment.AnliPreviewFragment
import app.databinding2.ActivityBmAnliCollectionBinding

class BmAnliCollectionActivity : BmBaseActivity<ActivityBmAnliCollectionBinding>() {

    /**
     * Holds the pager pages in index order, and setupViewPager appends to it, so it is filled
     * once, from initView.
     */
    val fragmentList: MutableList<Fragment> by lazy {
        mutableListOf()
    }

    override fun getClassName(): String {
        return getString(R.string.anli_collection)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_anli_collection
    }

    /**
     * restoreViewMode runs last because it selects page 1 by index, which needs the adapter from
     * setupViewPager to be set already.
     */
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
     * When binding is null the compared value is null, not 0, so showListMode runs, and its safe
     * calls then do nothing.
     */
    fun toggleViewMode() {
        if (binding?.viewPager?.currentItem == 0) {
            showPreviewMode()
        } else {
            showListMode()
        }
    }

    fun showListMode() {
        binding?.actionBar?.setRightBtnResource(R.drawable.ic_collection_list_mode)
        binding?.actionBar?.setRightTitle(getString(R.string.hot_ip_collection_list_mode))
        binding?.viewPager?.setCurrentItem(0)
    }

    fun showPreviewMode() {
        binding?.actionBar?.setRightBtnResource(R.drawable.ic_collection_preview_mode)
        binding?.actionBar?.setRightTitle(getString(R.string.hot_ip_collection_preview_mode))
        binding?.viewPager?.setCurrentItem(1)
    }

    fun setupViewPager() {
        fragmentList.add(AnliListFragment()) // 列表模式
        fragmentList.add(AnliPreviewFragment()) // 预览模式
        binding?.viewPager?.setScroll(false)
        binding?.viewPager?.apply {
            offscreenPageLimit = 0
            setFragmentAdapter(supportFragmentManager, fragmentList)
        }
    }

    fun restoreViewMode() {
        val anliWall = AppConfig.getIntOrNull("anliWall")
        // 配置值为0或1时显示列表页，其余（包括null）显示预览页
        if (anliWall != 0 && anliWall != 1) {
            showPreviewMode()
        } else {
            showListMode()
        }
    }
}
