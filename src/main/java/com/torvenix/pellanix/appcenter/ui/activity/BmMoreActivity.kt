/*
 * Hosts a SizeFilterFragment under a title taken from the intent. Unless the code extra is h5Game,
 * it also keeps a download button in the action bar matched to the current download state.
 * initView registers with EventBus, forwards the intent extras to the fragment and wires the back
 * and download buttons, and onDestroy unregisters. Each of the three subscribed event types just
 * reruns initActionBar to refresh the download icon.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.classification.SizeFilterFragment
import app.databinding2.ActivityBmMoreBinding
import app.download.DownloadStatusUtils
import app.holder.ObjectBox
import app.holder.ObjectHolder

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity

import event.DownloadEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.listener.ButtonClickListener

class BmMoreActivity : BmBaseActivity<ActivityBmMoreBinding>() {
    /**
     * Set from the title extra in initView and returned by getClassName, so it is null before then
     * or when the extra is absent.
     */
    private var title: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_bm_more
    }

    override fun loadData() {}
    override fun getClassName(): String? {
        return title
    }

    override fun initView() {
        // Registered here so the onEvent subscribers receive events while the activity lives, and
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        val bundle = intent.extras
        title = bundle?.getString("title")
        binding?.let {
            it.actionBar?.setMiddleTitleColorRes(title, R.color.black_000000)
        }
        val args = Bundle()
        // A missing manage_dataid defaults to 0, and the title is passed on under the tdCodeName
        // key.
        args.putInt("manage_dataid", intent.getIntExtra("manage_dataid", 0))
        args.putString("jump_common_list_filter", intent.getStringExtra("jump_common_list_filter"))
        args.putString("tdCodeName", title)
        args.putString("code", intent.getStringExtra("code"))
        args.putString("jump_common_ohter_list_http", intent.getStringExtra("jump_common_ohter_list_http"))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.bmmore_activity_framelayout, SizeFilterFragment.newInstance(args))
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of possibly losing it on restore.
        transaction.commitAllowingStateLoss()
        binding?.let {
            it.actionBar?.setBackBtnResource(R.drawable.back_black)
        }
        binding?.let {
            it.actionBar?.backBtn?.setOnClickListener {
                finish()
            }
        }
        // A null code also counts as not h5Game, so the download button appears whenever the code
        // extra is absent.
        if ("h5Game" != intent.getStringExtra("code")) {
            binding?.let {
                it.actionBar?.setRightBtnIcon(R.drawable.ic_download_black, true)
            }
            binding?.let {
                it.actionBar?.rightBtn?.setOnClickListener(object : ButtonClickListener() {
                    override fun onViewClick(v: View?) {
                        startActivity(Intent(this@BmMoreActivity, DownloadManagerActivity::class.java))
                    }
                })
            }
            initActionBar()
        }
    }

    private fun initActionBar() {
        // Passes only the right button, with null for the other two arguments.
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    /**
     * With no threadMode given, EventBus delivers ObjectBox and ObjectHolder events on the posting
     * thread, while DownloadEvent is forced onto the main thread.
     */
    @Subscribe
    fun onEvent(event: ObjectBox?) {
        initActionBar()
    }

    @Subscribe
    fun onEvent(event: ObjectHolder?) {
        initActionBar()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initActionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
