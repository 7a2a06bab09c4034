/*
 * Gives a ViewPager one centre-cropped image per banner entry, loaded by Glide, and reports taps
 * through a position callback that is set separately.
 */
package banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity

/**
 * Pages of the home banner: one picture per entry; a tap reports the entry's position.
 */
class BannerAdapter(private val context: Context, private val items: List<BmHomeAppInfoEntity>?) : PagerAdapter() {

    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * A null list gives zero pages.
     */
    override fun getCount(): Int = items?.size ?: 0

    /**
     * instantiateItem returns the page view itself as the page's key, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(items?.get(position)?.imgUrl).into(image)
        // The callback is read when the tap happens, so a listener set after the page was built
        // still gets the click.
        image.setOnClickListener { onItemClick?.invoke(position) }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
