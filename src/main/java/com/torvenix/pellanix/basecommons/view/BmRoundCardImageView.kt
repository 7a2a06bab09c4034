/*
 * Builds a rounded card icon whose main image is a SimpleDraweeView loaded through
 * displayDraweeImage, with four corner-mark ImageViews, all inflated from common_bm_item_appicon.
 * Each constructor calls initViews, which inflates the layout into this frame and caches the child
 * views that every setter relies on. The radius setters adjust the CardView corners before loading
 * the icon. setIconSize replaces the icon's layout params. Corner marks can come either from
 * entities, where some types are filtered out, or from plain URL strings, and both paths map list
 * position to left, right, top and bottom.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.util.ImageLoader
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * Unlike the big-image variant, the attrs parameter here is non-null, so XML inflation and code
 * construction both use these three constructors.
 */
class BmRoundCardImageView : FrameLayout {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews()
    }

    /**
     * 主图标
     */
    private var appIcon: SimpleDraweeView? = null

    /**
     * 角标 左侧
     */
    private var leftIcon: ImageView? = null

    /**
     * 角标 右侧
     */
    private var rightIcon: ImageView? = null

    /**
     * 角标 上部
     */
    private var topIcon: ImageView? = null

    /**
     * 角标 底部
     */
    private var bottomIcon: ImageView? = null

    private var cardView: CardView? = null

    /**
     * Uses the view's own context property; the views cached here are null until this has run.
     */
    fun initViews() {
        View.inflate(context, R.layout.common_bm_item_appicon, this)
        appIcon = findViewById(R.id.app_icon)
        leftIcon = findViewById(R.id.app_left_icon)
        rightIcon = findViewById(R.id.app_right_icon)
        topIcon = findViewById(R.id.app_top_icon)
        bottomIcon = findViewById(R.id.app_buttom_icon)
        cardView = findViewById(R.id.cardviewImage)
    }


    /**
     * The radius is passed to CardView as pixels, and the icon is then loaded from a drawable
     * resource.
     */
    fun setIconResWithRadius(resId: Int, radius: Int) {
        if (cardView != null) {
            cardView?.radius = radius.toFloat()
        }
        setIconImage(resId)
    }

    /**
     * Same as the resource variant, but loads through setIconImage(String?), so an empty URL shows
     * default_icon.
     */
    fun setIconUrlWithRadius(url: String?, radius: Int) {
        if (cardView != null) {
            cardView?.radius = radius.toFloat()
        }
        setIconImage(url)
    }

    /**
     * The new FrameLayout.LayoutParams carries only width and height, in pixels or the
     * MATCH_PARENT and WRAP_CONTENT constants. Any margins or gravity that the layout gave the
     * icon are replaced.
     */
    fun setIconSize(width: Int, height: Int) {
        val layoutParam = LayoutParams(width, height)
        appIcon?.layoutParams = layoutParam
    }

    /**
     * SimpleDraweeView is an ImageView subclass, so the drawee is returned under the wider type.
     */
    fun getIconImageView(): ImageView? = appIcon

    /**
     * Loads the bytes with Glide into the left corner mark, not the main icon, and leaves that
     * mark's visibility unchanged.
     */
    fun setIconByte(gifResource: ByteArray?) {
        leftIcon?.let {
            Glide.with(context).load(gifResource).into(it)
        }
    }

    /**
     * Goes through the same drawee loader as setIconImage, but without the empty-URL fallback.
     */
    fun setIconCenterCrop(url: String?) {
        ImageLoader.displayDraweeImage(context, url, appIcon)
    }

    /**
     * Null or empty input shows default_icon through the resource loader instead of the drawee
     * loader.
     */
    fun setIconImage(car: String?) {
        if (!TextUtils.isEmpty(car)) {
            ImageLoader.displayDraweeImage(context, car, appIcon)
        } else {
            ImageLoader.displayResourceImageQuiet(context, R.drawable.default_icon, appIcon)
        }
    }

    fun setIconImage(resource: Int) {
        ImageLoader.displayResourceImageQuiet(context, resource, appIcon)
    }

    /**
     * All four marks are hidden first, so a shorter new list does not leave old marks showing.
     */
    fun setTagImage(iconList: List<AppCornerMarkEntity>?) {
        if (iconList != null && iconList.isNotEmpty()) {
            leftIcon?.visibility = View.GONE
            rightIcon?.visibility = View.GONE
            topIcon?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
            for ((index, iconBean) in iconList.withIndex()) {
                val iconType = iconBean.cornerMarkType
                val iconRul  = iconBean.cornerMarkUrl
                // 跳过这些类型的角标
                if(iconType == 1 || iconType == 6 || iconType == 8 || iconType == 17 || iconRul?.endsWith("bmjiaobiao.png") == true){
                    continue
                }
                // The slot comes from the entry's position in the original list, not from how many
                // were shown, so a skipped entry leaves its slot hidden. For example, [type 1,
                // type 3, type 2] keeps left hidden and fills right and top. Indices above 3 are
                // ignored.
                when (index) {
                    0 -> {
                        leftIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index].cornerMarkUrl,
                            leftIcon
                        )
                    }
                    1 -> {
                        rightIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index].cornerMarkUrl,
                            rightIcon
                        )
                    }
                    2 -> {
                        topIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index].cornerMarkUrl,
                            topIcon
                        )
                    }
                    3 -> {
                        bottomIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index].cornerMarkUrl,
                            bottomIcon
                        )
                    }
                }
            }
        } else {
            leftIcon?.visibility = View.GONE
            rightIcon?.visibility = View.GONE
            topIcon?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
        }
    }


    /**
     * A variant for raw URL strings that applies no type filtering: entry 0 goes left, 1 right, 2
     * top and 3 bottom, each loaded as a circle, and any further entries are ignored.
     */
    fun setTagImageString(iconList: List<String>?) {
        if (iconList != null && iconList.isNotEmpty()) {
            leftIcon?.visibility = View.GONE
            rightIcon?.visibility = View.GONE
            topIcon?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
            for (index in iconList.indices) {
                when (index) {
                    0 -> {
                        leftIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index],
                            leftIcon
                        )
                    }
                    1 -> {
                        rightIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index],
                            rightIcon
                        )
                    }
                    2 -> {
                        topIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index],
                            topIcon
                        )
                    }
                    3 -> {
                        bottomIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            context,
                            iconList[index],
                            bottomIcon
                        )
                    }
                }
            }
        } else {
            // A null or empty list hides every corner mark.
            leftIcon?.visibility = View.GONE
            rightIcon?.visibility = View.GONE
            topIcon?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
        }
    }
}
