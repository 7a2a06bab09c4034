/*
 * Data binding adapters that turn layout attributes into view calls: refresh and load-more state,
 * image loading through NetworkUtils and ImageLoader, visibility, throttled clicks, margins,
 * status labels, paint flags and VIP level icons. Each adapter acts only on the values the binding
 * passes in. The only shared data is the vipLevelIcons table, which setVipLevelIcons reads. The
 * tail of the object holds plain @JvmStatic methods without @BindingAdapter that forward their
 * arguments unchanged to the adapters above.
 */
package app.util

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import app.bean.PatternImage
import app.dialog4.DialogHelper

import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.forum.widget.PatternListView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

object BindingAdapters {

    /**
     * With requireAll = false, an unbound attribute arrives as null and leaves that part of the
     * layout's state untouched. Values map by position: onRefreshComplete feeds finishRefresh,
     * srLoadMoreComplete feeds finishLoadMore, and hasMore toggles load-more.
     */
    @JvmStatic
    /**
     * 一个方法完成设置刷新控件SmartRefreshLayout的刷新、加载更多状态
     */
    @BindingAdapter(value = ["onRefreshComplete", "srLoadMoreComplete", "hasMore"], requireAll = false)
    fun bindRefreshState(view: SmartRefreshLayout, isSrHasMoreState: Boolean?, isSrLoadMoreState: Boolean?, hasMoreData: Boolean?) {
        isSrHasMoreState?.let { view.finishRefresh(it) }
        isSrLoadMoreState?.let { view.finishLoadMore(it) }
        hasMoreData?.let { view.setEnableLoadMore(it) }
    }

    /**
     * A null view or a null rightTitle makes this a no-op.
     */
    @JvmStatic
    @BindingAdapter("actionBarRightTitle")
    fun setActionBarRightTitle(view: BamenActionBar?, title: String?) {
        view?.rightTitle?.text = title
    }

    @JvmStatic
    /**
     * 加载图片，并处理图片的点击事件
     */
    @BindingAdapter(value = ["patternImages"], requireAll = false)
    fun setPatternImages(view: PatternListView?, newPatternImages: ArrayList<PatternImage>?) {
        view?.apply {
            setImageList(view.context, newPatternImages)
        }
        // The listener captures the same list that was passed to setImageList, and each rebind
        // replaces it, so clicks resolve against the latest list.
        view?.setOnClickResultlistener { imgUrl ->
            openPatternImageViewer(newPatternImages, view, imgUrl)
        }
    }

    /**
     * 处理图片的点击事件
     * @param newPatternImages 存储图片的数组
     * @param view 图片列表控件
     * @param imgUrl 当前点击图片的url
     */
    private fun openPatternImageViewer(
        newPatternImages: ArrayList<PatternImage>?,
        view: PatternListView,
        imgUrl: String
    ) {
        newPatternImages?.let {
            val size = it.size
            if (size > 0) {
                //将图片url加入到数组
                val list = ArrayList<String?>()
                for (item in it) {
                    list.add(item.image_url)
                }
                // Matching uses contains, so a clicked url that embeds an image_url still matches,
                // and the first hit opens the viewer. Example: urls [a.jpg, b.jpg] and a click on
                // "b.jpg?w=200" open at index 1. indexOf returns the first equal url, so
                // duplicated urls open at their first position.
                for (i in 0 until size) {
                    if (imgUrl.contains(it[i].image_url)) {
                        //弹出图片浏览器，显示大图
                        DialogHelper.showImageViewer(
                            view.context,
                            null,
                            list.indexOf(it[i].image_url),
                            list,
                            { _: ImageViewerPopupView?, _: Int -> },
                            ImageViewerLoader()
                        ).show()
                        break
                    }
                }
            }
        }
    }

    /**
     * Both setters run on every binding pass and receive null for an attribute that is not bound.
     */
    @BindingAdapter(value = ["iconImg", "tagImg"], requireAll = false)
    @JvmStatic
    /**
     *  为BmRoundCardImageView设置图片
     */
    fun bindRoundCardImages(
        view: BmRoundCardImageView?,
        iconImg: String?,
        tagImg: List<AppCornerMarkEntity>?
    ) {
        view?.setIconImage(iconImg)
        view?.setTagImage(tagImg)
    }

    @JvmStatic
    @BindingAdapter(value = ["circleUrl"], requireAll = false)
    /**
     * 加载圆角图片
     * @param view 显示图片的控件
     * @param circleUrl 圆角图片资源
     */
    fun loadCircleImage(view: ImageView, circleUrl: String?) {
        // A null or empty url skips loading and leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(circleUrl)) {
            NetworkUtils.loadUrlCropped(view.context, circleUrl, view)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["glideUrl", "glideRadius", "glidePlaceholder"], requireAll = false)
    /**
     * 加载图片
     * @param view 显示图片的控件
     * @param imgUrl 圆角图片资源
     * @param radius 圆角弧度
     * @param placeholder 加载失败默认显示
     */
    fun loadGlideImage(view: ImageView, imgUrl: String?, radius: Int?, placeholder: Drawable?) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // A bound placeholder selects the loader that takes a Drawable fallback. Both loaders
            // get radius 0 when no radius is bound.
            if (placeholder != null) {
                NetworkUtils.loadUrlWithDrawableFallback(
                    view.context,
                    imgUrl,
                    view,
                    radius ?: 0,
                    placeholder
                )
            } else {
                NetworkUtils.loadUrlRadiusTransformed(view.context, imgUrl, view, radius ?: 0)
            }
        }
    }

    /**
     * Indexed by level, from vip_level0 at index 0 to vip_level9 at index 9. Only levels 0 to 9
     * are valid, and other values throw ArrayIndexOutOfBoundsException in setVipLevelIcons.
     */
    val vipLevelIcons = intArrayOf(
        R.drawable.vip_level0,
        R.drawable.vip_level1,
        R.drawable.vip_level2,
        R.drawable.vip_level3,
        R.drawable.vip_level4,
        R.drawable.vip_level5,
        R.drawable.vip_level6,
        R.drawable.vip_level7,
        R.drawable.vip_level8,
        R.drawable.vip_level9
    )


    @JvmStatic
    @BindingAdapter(value = ["isGone"], requireAll = false)
    fun setGone(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["isInvisible"], requireAll = false)
    /**
     * 设置控件显示与隐藏
     */
    fun setInvisible(view: View, isInvisible: Boolean) {
        // Unlike setGone, INVISIBLE keeps the view's space in the layout.
        view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A count of 150 shows "99". Zero and negative counts pass through unchanged, and views that
     * are not TextViews are left alone.
     */
    @JvmStatic
    @BindingAdapter(value = ["redPoint"], requireAll = false)
    /**
     * 设置未读消息条数
     */
    fun setRedPoint(view: View, redPoint: Int) {
        // 超过 99 时显示 99
        val displayedRedPoint = if (redPoint > 99) 99 else redPoint
        (view as? TextView)?.text = displayedRedPoint.toString()
    }

    @JvmStatic
    @BindingAdapter(value = ["requestFocus"], requireAll = false)
    /**
     * 让控件获取焦点
     */
    fun setRequestFocus(view: View, requestFocus: Boolean) {
        // False does nothing, so focus gained earlier is not cleared.
        if (requestFocus) {
            view.requestFocus()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:onClick", "clickInterval"], requireAll = false)
    /**
     * 处理控件快速点击
     * @param view 控件
     * @param clickListener 点击事件监听器
     * @param clickInterval 点击的时间间隔，小于该时间的重复点击将不会被执行
     */
    fun setOnClickWithInterval(
        view: View?,
        clickListener: View.OnClickListener?,
        clickInterval: Long?
    ) {
        var newClickInterval = clickInterval ?: 1000L // 默认1秒的点击间隔
        if (view is CheckBox) {
            // A CheckBox flips its checked state on every tap, so its listener runs on every click
            // and stays in step with that state.
            newClickInterval = 0
        }

        // The wrapper hands the original view to the listener. A null listener still installs a
        // handler that does nothing, and a null view skips setup.
        view?.setThrottledClick(newClickInterval) {
            clickListener?.onClick(view)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["android:layout_marginTop", "android:layout_marginRight", "android:layout_marginBottom", "android:layout_marginLeft"],
        requireAll = false
    )
    /**
     * 用于设置View的Margin属性。
     * 按上、右、下、左的顺序，只设置第一个不为null的边距。
     *
     * @param view 需要设置Margin的View
     * @param topMargin 上边距值的Binding Adapter参数，可以为null
     * @param rightMargin 右边距值的Binding Adapter参数，可以为null
     * @param bottomMargin 下边距值的Binding Adapter参数，可以为null
     * @param leftMargin 左边距值的Binding Adapter参数，可以为null
     */
    fun setMargins(
        view: View,
        topMargin: Int?,
        rightMargin: Int?,
        bottomMargin: Int?,
        leftMargin: Int?
    ) {
        // Only views whose layoutParams are MarginLayoutParams change. Values are written as
        // given, with no dp conversion. Example: top 8 and left 4 set only topMargin = 8.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            if (topMargin != null) {
                it.topMargin = topMargin
            } else if (rightMargin != null) {
                it.rightMargin = rightMargin
            } else if (bottomMargin != null) {
                it.bottomMargin = bottomMargin
            } else if (leftMargin != null) {
                it.leftMargin = leftMargin
            }

            // Reassigning layoutParams makes the view lay itself out again, so the new margin
            // takes effect.
            view.layoutParams = it
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["receive_status"], requireAll = false)
    fun setReceiveStatus(view: TextView, status: Int? = 0) {
        val text: String?
        val background: Int
        // 0 shows receive, 1 shows look_up with the c4c4c4 shape, 2 shows become_vip and 3 shows
        // not_used. Null or any other value sets nothing.
        when (status) {
            0 -> {
                text = view.context.getString(R.string.receive)
                background = R.drawable.bm_shape_bg_color_theme_r14
            }

            1 -> {
                text = view.context.getString(R.string.look_up)
                background = R.drawable.bm_shape_bg_color_c4c4c4_r14
            }

            2 -> {
                text = view.context.getString(R.string.become_vip)
                background = R.drawable.bm_shape_bg_color_theme_r14
            }

            3 -> {
                text = view.context.getString(R.string.not_used)
                background = R.drawable.bm_shape_bg_color_52c41a_r14
            }

            else -> {
                text = null
                background = 0
            }
        }
        // Skipping the update for an unknown status leaves the previous text and background on a
        // reused view.
        if (text != null) {
            view.text = text
            view.setBackgroundResource(background)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["drawableTop"], requireAll = false)
    fun setDrawableTop(view: TextView, isRecommend: Int) {
        val id = if (isRecommend == 1) R.drawable.icon_recommended else R.drawable.icon_recommend
        val drawable = ContextCompat.getDrawable(view.context, id)
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to a 28
        // dp square. A value of 1 picks icon_recommended, and any other value picks
        // icon_recommend.
        drawable?.setBounds(0, 0, DensityUtils.dp2px(28.0f), DensityUtils.dp2px(28.0f))
        view.compoundDrawablePadding = DensityUtils.dp2px(2.0f)
        view.setCompoundDrawables(null, drawable, null, null)

    }

    /**
     * Flags are only ever added here, so binding 0 later does not remove a flag, such as
     * strike-through, set by an earlier pass.
     */
    @JvmStatic
    @BindingAdapter(value = ["flags"], requireAll = false)
    fun setPaintFlags(view: TextView, flags: Int) {
        // The flags are added to the paint's own, so defaults such as anti-aliasing stay.
        view.paint.flags = view.paint.flags or flags
    }

    @JvmStatic
    @BindingAdapter(value = ["color", "dimen"], requireAll = false)
    fun setColorBackground(view: TextView, color: Int, dimen: Int) {
        // color is a color resource id resolved through ContextCompat. dimen is passed unchanged
        // to ImageLoader as its radius argument.
        val drawable = ImageLoader.createRoundedDrawableWithRadius(
            view.context,
            ContextCompat.getColor(view.context, color),
            dimen
        )
        view.background = drawable
    }

    @JvmStatic
    @BindingAdapter(value = ["vipLevelIcon", "nextLevelIcon"], requireAll = false)
    fun setVipLevelIcons(view: ImageView, vipLevelIcon: Int?, nextLevelIcon: Int?) {
        // Both attributes write to the same ImageView, so nextLevelIcon wins when both are bound:
        // levels 2 and 3 show vip_level3.
        vipLevelIcon?.let { view.setImageResource(vipLevelIcons[it]) }
        nextLevelIcon?.let { view.setImageResource(vipLevelIcons[it]) }
    }

    /*
     * The names the generated bindings call for the adapters above: the click adapters go to
     * setOnClickWithInterval, the boolean visibility ones to setGone, the image ones to
     * loadGlideImage and bindRoundCardImages, the count to setDrawableTop and the flags to
     * setPaintFlags.
     */
    @JvmStatic
    fun setOnClick(view: View?, listener: View.OnClickListener?, interval: Long?) = setOnClickWithInterval(view, listener, interval)

    @JvmStatic
    fun setClickListener(view: View?, listener: View.OnClickListener?, interval: Long?) = setOnClickWithInterval(view, listener, interval)

    @JvmStatic
    fun bindClick(view: View?, listener: View.OnClickListener?, interval: Long?) = setOnClickWithInterval(view, listener, interval)

    @JvmStatic
    fun setDebouncedClickListener(view: View?, listener: View.OnClickListener?, interval: Long?) = setOnClickWithInterval(view, listener, interval)

    /**
     * The flag keeps setGone's meaning, so setVisible(view, true) hides the view with GONE.
     */
    @JvmStatic
    fun setVisible(view: View, isGone: Boolean) = setGone(view, isGone)

    @JvmStatic
    fun setFlag(view: View, isGone: Boolean) = setGone(view, isGone)

    @JvmStatic
    fun setLoading(view: View, isGone: Boolean) = setGone(view, isGone)

    @JvmStatic
    fun setErrorFlag(view: View, isGone: Boolean) = setGone(view, isGone)

    @JvmStatic
    fun bindVisibility(view: View, isGone: Boolean) = setGone(view, isGone)

    @JvmStatic
    fun loadImage(view: ImageView, imgUrl: String?, radius: Int?, placeholder: Drawable?) = loadGlideImage(view, imgUrl, radius, placeholder)

    /**
     * Follows the same path as loadGlideImage: a null radius becomes 0, and an empty url loads
     * nothing.
     */
    @JvmStatic
    fun setRoundImage(view: ImageView, imgUrl: String?, radius: Int?, placeholder: Drawable?) = loadGlideImage(view, imgUrl, radius, placeholder)

    @JvmStatic
    fun loadIcon(view: BmRoundCardImageView?, iconImg: String?, tagImg: List<AppCornerMarkEntity>?) = bindRoundCardImages(view, iconImg, tagImg)

    @JvmStatic
    fun setCount(view: TextView, isRecommend: Int) = setDrawableTop(view, isRecommend)

    /**
     * Forwards to setPaintFlags, so the value is ORed into the text paint's flags and no padding
     * changes.
     */
    @JvmStatic
    fun setPaddingDp(view: TextView, flags: Int) = setPaintFlags(view, flags)
}
