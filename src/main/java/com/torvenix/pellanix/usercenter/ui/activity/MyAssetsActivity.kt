/*
 * Builds a three-page pager of bean record lists under a line tab bar. Each page is a
 * BamenBeanListFragment created with its tab index, so indices 0, 1 and 2 line up with the titles
 * list. The activity loads nothing itself; it only passes its view model into data binding.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import app.base.DataBindingConfig
import app.databinding4.ActivityTabsBinding
import app.util.bindLineTabs
import app.util.setFragmentAdapter
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import ui.mine.BamenBeanListFragment
import usercenter.vm.MyAssetsViewModel

/**
 * 我的八门豆：hosts activity_my_assets' binding with its view model, and the user's bean records in
 * three tabs, all, income and expenditure (each tab's index is BamenBeanListFragment's requestParams).
 */
class MyAssetsActivity : BmBaseActivity<ActivityTabsBinding>() {

    /**
     * The order here fixes the index each fragment gets, so reordering titles changes which list
     * appears under which tab.
     */
    private val titles = listOf("全部", "收入", "支出")
    private var viewModel: MyAssetsViewModel? = null

    override fun getClassName(): String = getString(R.string.bamen_bean)

    override fun getLayoutId(): Int = R.layout.activity_my_assets

    override fun initViewModel() {
        viewModel = getActivityViewModel(MyAssetsViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_my_assets, viewModel).apply { addBindingParam(BR.viewModel, viewModel) }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bamen_bean, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // With three pages, a limit of 2 keeps the other two alive from any page, so switching
        // tabs does not rebuild fragments.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.setFragmentAdapter(supportFragmentManager, titles.indices.map { BamenBeanListFragment.newInstance(it) })
        binding?.magicIndicator?.bindLineTabs(binding?.viewPager) { titles }
    }

    override fun loadData() {
    }
}
