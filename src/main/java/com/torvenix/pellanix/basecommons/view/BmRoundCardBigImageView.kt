/*
 * Builds a rounded card image with a main icon and up to four corner marks, inflated from
 * bm_item_app_bigicon into this FrameLayout. Every constructor stores the context and calls
 * initViews, which looks up the child views once, so the setters below can act on them. The radius
 * setters change the CardView corner radius and then load the icon. setIconImage with a URL falls
 * back to default_icon when the URL is null or empty. setTagImage assigns list entries to the
 * left, right, top and bottom marks by position.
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
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

class BmRoundCardBigImageView : FrameLayout {

    /**
     * 主图标
     */
    private var appIcon: ImageView? = null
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
     * Not initialised at declaration, so Kotlin requires every constructor to assign it; each does
     * so before initViews, which inflates with it.
     */
    private var mContext: Context


    constructor(context: Context) : super(context) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initViews()
    }

    /**
     * Inflating with this as parent attaches the layout's views directly under this frame, so the
     * findViewById calls below resolve among them.
     */
    fun initViews() {
        View.inflate(mContext, R.layout.bm_item_app_bigicon, this)
        appIcon = findViewById(R.id.app_icon)
        leftIcon = findViewById(R.id.app_left_icon)
        rightIcon = findViewById(R.id.app_right_icon)
        topIcon = findViewById(R.id.app_top_icon)
        bottomIcon = findViewById(R.id.app_buttom_icon)
        cardView = findViewById(R.id.cardviewImage)
    }

    /**
     * CardView takes its radius as a float in pixels; the Int is converted as given. The icon is
     * then loaded from a drawable resource.
     */
    fun setIconResWithRadius(resId: Int, radius: Int) {
        if (cardView != null && cardView != null)
            cardView?.radius = radius.toFloat()
        setIconImage(resId)
    }

    /**
     * Same as the resource variant, but the icon goes through setIconImage(String?) and gets its
     * empty-URL fallback.
     */
    fun setIconUrlWithRadius(url: String?, radius: Int) {
        if (cardView != null && cardView != null)
            cardView?.radius = radius.toFloat()
        setIconImage(url)
    }

    fun getIconImageView() = appIcon

    /**
     * Loads through displayImageCropped with no empty-URL fallback, unlike setIconImage.
     */
    fun setIconCenterCrop(url: String?) {
        ImageLoader.displayImageCropped(mContext, url, appIcon, -1)
    }

    /**
     * Null or empty input shows default_icon instead of calling the URL loader.
     */
    fun setIconImage(car: String?) {
        if (!TextUtils.isEmpty(car)) {
            ImageLoader.displayImageCenterCrop(mContext, car, appIcon)
        } else {
            ImageLoader.displayResourceImageQuiet(mContext, R.drawable.default_icon, appIcon)
        }
    }

    fun setIconImage(resource: Int) {
        ImageLoader.displayResourceImageQuiet(mContext, resource, appIcon)
    }

    /**
     * All four marks are hidden first, so marks from an earlier call do not remain when the new
     * list is shorter. Entry 0 goes left, 1 right, 2 top and 3 bottom, each loaded as a circle.
     * For example, a two-entry list shows left and right and leaves top and bottom hidden. Entries
     * beyond index 3 match no branch and are ignored.
     */
    fun setTagImage(iconList: List<AppCornerMarkEntity>?) {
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
                            mContext,
                            iconList[index].cornerMarkUrl,
                            leftIcon
                        )
                    }
                    1 -> {
                        rightIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            mContext,
                            iconList[index].cornerMarkUrl,
                            rightIcon
                        )
                    }
                    2 -> {
                        topIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            mContext,
                            iconList[index].cornerMarkUrl,
                            topIcon
                        )
                    }
                    3 -> {
                        bottomIcon?.visibility = View.VISIBLE
                        ImageLoader.displayImageAsCircle(
                            mContext,
                            iconList[index].cornerMarkUrl,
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
