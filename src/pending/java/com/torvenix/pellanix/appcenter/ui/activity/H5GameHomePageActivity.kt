package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import app.classification.OnlineRecommendFragment
import app.classification.PlayOnlineClassifyFragment
import app.classification.PlayOnlineListFragment
import app.databinding2.HomeH5ActivityBinding
import tabevent.TabRefreshEvent
import app.ui.adapter.SectionsPagerAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import java.util.ArrayList
import rr.m_2
import xo.y_2

class H5GameHomePageActivity : BmBaseActivity<HomeH5ActivityBinding>() {
    companion object {
        val tabNames = arrayOf("推荐", "榜单", "分类")
    }

    /**
     * Tab labels come from the companion tabNames; their order must match the fragment order in
     * setupViewPager, because a tab index is used as the pager index.
     */
    private val tabTitles = y_2.O(*tabNames)

    override fun getLayoutId(): Int {
        return R.layout.activity_home_h5
    }

    override fun getClassName(): String {
        return getString(R.string.string_online_play)
    }

    override fun initView() {
        // Registration is checked first so that calling initView again does not register twice;
        // onDestroy unregisters under the same check.
        if (!rr.c_2.f().o(this)) {
            rr.c_2.f().v(this)
        }
        setupActionBar()
        setupViewPager()
        setupMagicIndicator()
    }

    override fun loadData() = Unit

    private fun setupActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setMiddleTitle(getString(R.string.string_online_play))
        binding?.actionBar?.let {
            it.backBtn?.setOnClickListener { view -> finishOnBack(view) }
            it.setRightBtnResource(R.drawable.ic_search_black)
            it.rightBtn?.setOnClickListener { view -> openSearch(view) }
        }
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    private fun openSearch(view: View) {
        startActivity(Intent(this, BmSearchActivity::class.java).also {
            it.putExtra("search_h5_game", true)
        })
    }

    fun setupViewPager() {
        // Order decides the pages: recommend, list, classify, one for each entry in tabNames.
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(OnlineRecommendFragment())
        fragments.add(PlayOnlineListFragment())
        fragments.add(PlayOnlineClassifyFragment())
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager).also {
            it.setFragments(fragments)
        }
        // A limit of 2 with three pages keeps every fragment alive, so switching tabs does not
        // rebuild any of them.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = sectionsPagerAdapter
    }

    private fun setupMagicIndicator() {
        hr.a_2(this).also {
            it.adapter =  object: ir.a_2() {
                override fun a() = tabTitles.size
                override fun b(context: Context): ir.c_2 {
                    return jr.b_2(context).also { indicator ->
                        indicator.startInterpolator = AccelerateInterpolator()
                        indicator.endInterpolator = DecelerateInterpolator(1.6f)
                        indicator.setColors(Color.parseColor("#F67B29"))
                        indicator.mode = 2
                        indicator.roundRadius = 10f
                        indicator.lineWidth = fr.b_2.a(context, 20.0)
                        indicator.lineHeight = fr.b_2.a(context, 3.0)
                    }
                }

                override fun c(context: Context, index: Int): ir.d_2 {
                    return lr.b_2(context).also {
                        it.setText(tabTitles[index])
                        it.textSize = 14f
                        it.normalColor = Color.parseColor("#909090")
                        it.selectedColor = Color.parseColor("#000000")
                        // A tab click posts TabRefreshEvent before switching pages, so the
                        // selected page receives the refresh, including when it is already
                        // showing.
                        it.setOnClickListener {
                            rr.c_2.f().q(TabRefreshEvent())
                            binding?.viewPager?.currentItem = index
                        }
                    }
                }
            }
            // Adjust mode spreads the three titles evenly across the indicator's width.
            it.setAdjustMode(true)

            binding?.magicIndicator?.navigator = it
        }
        // Links the indicator to the pager so that swiping the pages moves the indicator as well
        // as the other way round.
        dr.e_2.a(binding?.magicIndicator, binding?.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (rr.c_2.f().o(this)) {
            rr.c_2.f().A(this)
        }
    }

    /**
     * The subscriber method is kept even though it does nothing, since a class registered on the
     * bus is expected to declare at least one subscriber.
     */
    @m_2
    fun onEvent(tabRefreshEvent: TabRefreshEvent?) {
    }
}
