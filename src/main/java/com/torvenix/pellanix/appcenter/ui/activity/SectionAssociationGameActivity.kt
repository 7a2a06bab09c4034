/*
 * Shows a list of games handed over in the launching Intent, in one of two modes read from the
 * "type" extra. Mode 0 uses the game list adapter; mode 1 uses the speed-change adapter, whose
 * item clicks open the app detail screen by appId. initView must run before loadData, because both
 * branch on mode and loadData casts the "gameList" extra to the list type that matches it.
 * Download callbacks send AppInfo updates to the active adapter and refresh the action bar's
 * download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.forum.bean.ModCanSpeedBean
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity

import app.util.setThrottledClick as clickNoMultiple

import app.databinding2.SectionAssociationGameBinding

import event.DownloadEvent as AppEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import adapter.SpeedGameAdapter
import appcenter.adapter.CommonGameListAdapter as GameAdapter

import app.download.DownloadStatusUtils

class SectionAssociationGameActivity : BaseObserverFragmentActivity<SectionAssociationGameBinding>() {
    /**
     * Both adapters are lazy, so only the one chosen for the current mode gets built when initView
     * assigns it.
     */
    private val gameAdapter by lazy { GameAdapter(null, 0, "游戏列表") }
    private val speedAdapter by lazy { SpeedGameAdapter(null) }

    // 0: game list, 1: local games that support speed change
    private var mode: Int = 0

    /**
     * Read-only view of mode.
     */
    val type get() = mode

    override fun getClassName(): String = "游戏列表"

    override fun getLayoutId(): Int = R.layout.activity_section_association_game

    override fun initView() {
        // A value other than 0 or 1 matches no branch below, so the RecyclerView gets no adapter.
        mode = intent.getIntExtra("type", 0)
        setupActionBar()
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            when (mode) {
                0->{
                    adapter = gameAdapter
                    gameAdapter.run {
                        // The whole list is set at once from the Intent in loadData, so paging is
                        // switched off.
                        loadMoreModule.isEnableLoadMore = false
                    }
                }
                1->{
                    adapter = speedAdapter
                    speedAdapter.run {
                        loadMoreModule.isEnableLoadMore = false
                        // Item clicks are wired only in mode 1, and the bean's appId is passed on
                        // as a String extra.
                        setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as ModCanSpeedBean
                            Intent(this@SectionAssociationGameActivity,
                                BmAppDetailActivity::class.java).also {
                                it.putExtra("appId", "${item.appId}")
                                startActivity(it)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
        when (mode) {
            0->{
                // In mode 0 the "gameList" extra must hold AppInfoEntity items for this cast to
                // match.
                gameAdapter.setList(intent.extras?.getSerializable("gameList") as MutableList<AppInfoEntity>)
            }
            1->{
                speedAdapter.setList(intent.extras?.getSerializable("gameList") as MutableList<ModCanSpeedBean>)
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the action bar view can be touched; the
     * event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent?) {
        refreshAd()
    }

    private fun setupActionBar() {
        binding?.actionBar?.run {
            setBackBtnResource(R.drawable.back_black)
            // Only mode 0 gets the game list title; any other mode gets the speed-change title.
            setMiddleTitle(if (mode == 0) "游戏列表" else "本地游戏支持变速")
            backBtn?.setOnClickListener { finish() }
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.clickNoMultiple {
                this@SectionAssociationGameActivity.startActivity(
                    Intent(this@SectionAssociationGameActivity, DownloadManagerActivity::class.java)
                )
            }
        }
        // Refreshes the icon once at setup, so it shows the current download state before any
        // event arrives.
        refreshAd()
    }

    private fun refreshAd() {
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)

    }

    /**
     * Any mode other than 0 goes to the speed adapter here, unlike handleMainEvent.
     */
    override fun handleFirstEvent(data: Any?) {
        if (mode == 0) {
            gameAdapter.notifyItemProgress(data as AppInfo?)
        } else {
            speedAdapter.updateGameInfo(data as AppInfo?)
        }
        refreshAd()
    }

    /**
     * Routes data the same way as handleFirstEvent.
     */
    override fun handleSecondEvent(data: Any?) {
        if (mode == 0) {
            gameAdapter.notifyItemProgress(data as AppInfo?)
        } else {
            speedAdapter.updateGameInfo(data as AppInfo?)
        }
        refreshAd()

    }

    /**
     * Always returns 0; the block runs as a side effect, with mode 0 updating item state, mode 1
     * updating game status, and other modes doing nothing.
     */
    override fun handleMainEvent(data: Any?) = 0.also {
        if (mode == 0) {
            gameAdapter.notifyItemStateChanged(data as AppInfo?)
        } else {
            when (mode) {
                1->{ speedAdapter.notifyGameStatus(data as AppInfo?) }
            }
        }
    }

    /**
     * Changing mode after initView keeps the adapter and title, but loadData and the handlers then
     * branch on the new value.
     */
    fun setMode(it: Int) {
        mode = it
    }
}
