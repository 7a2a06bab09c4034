/*
 * Shows a five-page image carousel with a rectangle indicator, a close button and a confirm button
 * that opens a profile link in another app. The binding is created by its property initializer,
 * which runs before init, so init can set it as content, stretch the window to full width and
 * wrap-content height, and then configure the carousel and clicks in setupBanner. The BaseDialog
 * hooks are left empty, so all setup happens from init.
 */
package app.dialog2

import app.adapter.FollowGuideBannerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.dialog4.BaseDialog
import com.torvenix.pellanix.usercenter.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.databinding4.TiktokFollowGuideBinding
import app.download.AppInstallChecker
import app.util.ToastUtils
import app.util.setThrottledClick

class BannerGuideDialog(context: Context) : BaseDialog(context) {
    val binding: TiktokFollowGuideBinding =
        TiktokFollowGuideBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setupBanner()
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    fun setupBanner() {
        // Pages appear in the carousel in this list's order, first to fifth.
        val banners = mutableListOf(
            R.drawable.ic_follow_guide_first,
            R.drawable.ic_follow_guide_second,
            R.drawable.ic_follow_guide_third,
            R.drawable.ic_follow_guide_fourth,
            R.drawable.ic_follow_guide_fifth
        )

        binding.bannerView.setAdapter(FollowGuideBannerAdapter(banners))
        binding.bannerView.setIndicator(RectangleIndicator(context))

        // Keeps the carousel's child views from taking focus.
        binding.bannerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Sizes go through dp2px so they scale with screen density: the selected indicator is 8dp
        // wide, twice the 4dp of the others, and all are 4dp tall with 4dp gaps.
        binding.bannerView.setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
        binding.bannerView.setIndicatorNormalWidth(BannerUtils.dp2px(4f))
        binding.bannerView.setIndicatorHeight(BannerUtils.dp2px(4f))
        binding.bannerView.setIndicatorSpace(BannerUtils.dp2px(4f))
        binding.bannerView.setIndicatorSelectedColor(ContextCompat.getColor(context, com.torvenix.pellanix.usercenter.R.color.main_color))
        binding.bannerView.setIndicatorNormalColor(ContextCompat.getColor(context,com.torvenix.pellanix.usercenter.R.color.color_d8d8d8))
        binding.bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER)

        val margins = IndicatorConfig.Margins()
        margins.topMargin = BannerUtils.dp2px(10f)
        binding.bannerView.setIndicatorMargins(margins)
        // Unlike the sizes above, the radius value is passed without dp conversion.
        binding.bannerView.setIndicatorRadius(20)

        binding.closeImage.setThrottledClick {
            dismiss()
        }

        // 已安装抖音时打开其个人主页
        binding.confirmText.setThrottledClick {
            // When the package is missing, a toast is shown and the dialog stays open.
            if (AppInstallChecker.isAppInstalled(context, "com.ss.android.ugc.aweme")) {
                // The intent carries only a data URI, so the system picks the handler from the URI
                // scheme; the dialog is dismissed only after startActivity returns.
                val intent = Intent()
                intent.data = Uri.parse("snssdk1128://user/profile/12345678900")
                context.startActivity(intent)
                dismiss()
            } else {
                ToastUtils.showAppToast("未安装此应用")
            }
        }
    }
}
