package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.view.View
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import ic.GameAdvFragment
import kb.GameAdvListBinding
import mj.AppEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pd.OnViewClickListener
import zj.AdManager

class GameAdvListActivity : BaseObserverFragmentActivity<GameAdvListBinding>() {
    override fun getClassName(): String = "热游直击"

    override fun getLayoutId(): Int = R.layout.activity_game_adv_list

    /**
     * The fragment is added into frame_layout_test once, when the view is created.
     */
    override fun initView() {
        supportFragmentManager.beginTransaction()
            .f(R.id.frame_layout_test, GameAdvFragment())
            .r()
    }

    override fun loadData() {
        // The action bar is built in loadData, so the back and download buttons work only after
        // loadData has run.
        setupActionBar()
    }
    
    private fun setupActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitle("热游直击", "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            getBackBtn()?.setOnClickListener { 
                finish()
            }
            setRightBtnResource(R.drawable.ic_download_black, true)
            getRightBtn()?.setOnClickListener(object : OnViewClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@GameAdvListActivity, DownloadManagerActivity::class.java))
                }
            })
            
            // The banner is also reloaded on every observed change or update and on every
            // AppEvent, so it can load many times.
            loadAdBanner()
        }
    }
    
    private fun loadAdBanner() {
        AdManager.loadBanner(binding?.actionBar)
    }

    override fun onObservedChange(msg: Any?) {
        loadAdBanner()
    }

    override fun onObservedUpdate(msg: Any?) {
        loadAdBanner()
    }
    
    /**
     * Runs on the main thread because loadAdBanner works on the action bar view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent?) {
        loadAdBanner()
    }

}
