/*
 * Switches playback to the machine demo video. It restyles tvF and tvD the opposite way to
 * PlayMainVideoHandler, releases the current player, then sets the proxied demo URL with a Referer
 * header before starting.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding2.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.R
import player.ProxyProvider
import collection.MapUtils

/**
 * 应用详情页 -> 点击实机演示视频切换按钮的处理器
 * 切换按钮选中样式，并通过代理地址重新播放实机演示视频。
 */
class PlayDemoVideoHandler(
    private val binding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) { onPlayDemoVideo(view) }

    fun onPlayDemoVideo(view: View) {
        binding.tvF.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        binding.tvF.setBackgroundResource(0)
        binding.tvD.setTextColor(ContextCompat.getColor(activity, R.color.color_323232))
        binding.tvD.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
        // Release runs before setUrl, so the stream already loaded is dropped first. If appVideo
        // is null at click time, getProxyUrl receives null.
        binding.videoView.release()
        val proxy = ProxyProvider.getProxy(activity)
        val proxyUrl = proxy.getProxyUrl(activity.appVideo?.machineDemoVideoUrl)
        binding.videoView.setUrl(proxyUrl, MapUtils.createHeaders("Referer", "video.example"))
        binding.videoView.start()
    }
}
