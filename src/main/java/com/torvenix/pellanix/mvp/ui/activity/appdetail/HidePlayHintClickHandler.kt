/*
 * Hides the second-play hint and stores true under a key built from appId, so the flag belongs to
 * this app alone. It then rebinds the progress area and starts the video. The clicked view is not
 * used.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.view.View
import app.databinding2.ActivityAppDetailsBinding
import app.util.PrefsStore

/**
 * 应用详情页 -> 点击隐藏第二次播放提示的处理器
 * 记下已提示过，然后刷新进度区并播放视频。
 */
class HidePlayHintClickHandler(
    private val binding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) { onHidePlayHint(view) }

    fun onHidePlayHint(view: View) {
        binding.secondPlayHint.visibility = View.GONE
        PrefsStore.putCommonBoolean(activity.appId + "second_play", true)
        activity.bindProgress(binding.relativeProgress)
        activity.playVideo(binding)
    }
}
