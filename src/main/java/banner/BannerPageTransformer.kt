package banner

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Shrinks the banner pages beside the current one, so the current page stands out.
 */
class BannerPageTransformer(private val viewPager: ViewPager) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pagerWidth = viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight
        // position counts from the left padding edge when the pager shows its neighbours
        val offset = if (pagerWidth > 0) position - viewPager.paddingLeft.toFloat() / pagerWidth else position
        val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(offset).coerceAtMost(1f))
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.9f
    }
}
