/*
 * Switches playback back to the main video. tvF gets the white rounded background with dark text
 * and tvD gets white text with no background, the reverse of PlayDemoVideoHandler. The player is
 * then released and restarted on the proxied URL with a Referer header.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding2.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.R
import player.ProxyProvider
import collection.MapUtils

/**
 * 应用详情页 -> 点击主视频切换按钮的处理器
 * 切换按钮选中样式，并通过代理地址重新播放主视频。
 */
class PlayMainVideoHandler(
    private val binding: ActivityAppDetailsBinding,
    private val activity: BmAppDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) { onPlayMainVideo(view) }

    fun onPlayMainVideo(view: View) {
        binding.tvF.setTextColor(ContextCompat.getColor(activity, R.color.color_323232))
        binding.tvF.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
        binding.tvD.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
        binding.tvD.setBackgroundResource(0)
        binding.videoView.release()
        val proxy = ProxyProvider.getProxy(activity)
        // appVideo is read at click time, so a null appVideo passes null to getProxyUrl.
        val proxyUrl = proxy.getProxyUrl(activity.appVideo?.url)
        binding.videoView.setUrl(proxyUrl, MapUtils.createHeaders("Referer", "video.example"))
        binding.videoView.start()
    }
}
