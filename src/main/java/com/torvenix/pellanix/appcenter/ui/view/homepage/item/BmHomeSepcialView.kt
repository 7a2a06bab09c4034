/*
 * A frame holding one image that fills it; setSepecialImg loads a URL into it with Glide.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * A topic card of a home topic row: the topic's picture.
 */
class BmHomeSepcialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val image = ImageView(context)

    init {
        // Center-crop fills the whole card at the picture's aspect ratio and cuts off whichever
        // sides overflow.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setSepecialImg(url: String?) {
        Glide.with(this).load(url).into(image)
    }
}
