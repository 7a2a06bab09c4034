package com.torvenix.pellanix.forum.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.bean.PatternImage
import com.torvenix.pellanix.forum.bean.ImagePattern
import app.util.ImageLoader
import app.util.dpToPx

/**
 * A row of a post's pictures, at most [MAX_IMAGES], each an equal share of the width; a tap on one
 * reports its url to the listener.
 */
class PatternListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told the url of the picture tapped. */
    fun interface OnClickResultListener {
        fun onResult(imgUrl: String)
    }

    private var listener: OnClickResultListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnClickResultlistener(listener: OnClickResultListener?) {
        this.listener = listener
    }

    /** The pictures are [PatternImage]s (goods, binding adapters) or a post's [ImagePattern]s. */
    fun setImageList(context: Context?, images: List<Any>?) {
        removeAllViews()
        val ctx = context ?: this.context
        val gap = dpToPx(4)
        images?.take(MAX_IMAGES)?.forEachIndexed { index, item ->
            val url = (item as? PatternImage)?.image_url ?: (item as? ImagePattern)?.image_url ?: ""
            val view = ImageView(ctx)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            if (index > 0) params.leftMargin = gap
            view.adjustViewBounds = true
            addView(view, params)
            ImageLoader.displayImageCenterCrop(ctx, url, view)
            view.setOnClickListener { listener?.onResult(url) }
        }
    }

    private companion object {
        const val MAX_IMAGES = 3
    }
}
