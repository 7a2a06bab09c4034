/*
 * Hosts GameAdvFragment in a single container under an action bar that has a fixed title, a back
 * button and a download button that opens DownloadManagerActivity. The download icon is redrawn
 * through DownloadStatusUtils.updateDownloadIcon when loadData builds the action bar, when the
 * base class passes its first or second event, and when a DownloadEvent arrives on the main
 * thread.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.view.View
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.adv.GameAdvFragment
import app.databinding2.GameAdvListBinding
import app.download.DownloadStatusUtils
import event.DownloadEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.listener.ButtonClickListener

class GameAdvListActivity : BaseObserverFragmentActivity<GameAdvListBinding>() {
    override fun getClassName(): String = "热游直击"

    override fun getLayoutId(): Int = R.layout.activity_game_adv_list

    /**
     * The fragment is added into frame_layout_test once, when the view is created and no restored one is present.
     */
    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.frame_layout_test) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout_test, GameAdvFragment())
                .commit()
        }
    }

    override fun loadData() {
        setupActionBar()
    }
    
    private fun setupActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleHex("热游直击", "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { 
                finish()
            }
            // loadAdBanner below reads rightBtn, so the download icon and its click listener are
            // set on it first.
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@GameAdvListActivity, DownloadManagerActivity::class.java))
                }
            })
            
            // The download icon (loadAdBanner) is also refreshed on every observed change or update and on every
            // DownloadEvent, so it can run many times.
            loadAdBanner()
        }
    }
    
    /**
     * Passes only the right button plus two nulls, and with a null binding it passes null as the
     * view.
     */
    private fun loadAdBanner() {
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    override fun handleFirstEvent(msg: Any?) {
        loadAdBanner()
    }

    override fun handleSecondEvent(msg: Any?) {
        loadAdBanner()
    }
    
    /**
     * EventBus delivers DownloadEvent on the main thread so the view can be updated directly; a
     * null event still triggers the refresh, because the event is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        loadAdBanner()
    }

}
