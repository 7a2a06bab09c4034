/*
 * Shows a label over a progress bar inside a FrameLayout, with the inner views found by id after
 * inflation. init runs from each constructor: it inflates the layout, caches the TextView and
 * ProgressBar, then applies status -1. A new button therefore starts at "立即安装" with a full bar.
 * updateStatus and updateStatusWithName set text, color and progress through applyStyle, then
 * apply the same background for every status.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R

class BaseProgressButton : FrameLayout {

    private var textView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var context: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.view_base_progress_button, this)
        textView = findViewById(R.id.id_btn_progressButton_button)
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar)
        this.context = context
        updateStatus(
            -1,
            0
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }


    fun applyStyle(text: String, progress: Int, textColor: Int) {
        setTextColor(textColor)
        setText(text)
        setProgress(progress)
    }

    /**
     * Status -1 ignores pro and fills the bar to 100. Status 2 shows the percentage, so pro 37
     * gives "37%". Every other status shows "继续" at pro.
     */
    fun updateStatus(status: Int, pro: Int) {
        when (status) {
            -1 -> applyStyle("立即安装", 100, Color.parseColor("#ffffff"))
            2 -> applyStyle(
                "$pro%",
                pro,
                Color.parseColor("#ffffff")
            )
            else -> applyStyle("继续", pro, Color.parseColor("#ffffff"))
        }

        setBackgroundResource(R.drawable.bm_button_blue_white)

    }

    /**
     * Works like updateStatus, except that status 2 puts the name first: name "Foo" with pro 37
     * gives "Foo 37%".
     */
    fun updateStatusWithName(status: Int, pro: Int, name: String) {
        when (status) {
            -1 -> applyStyle("立即安装", 100, Color.parseColor("#ffffff"))
            2 -> applyStyle(
                name + " " + pro + "%",
                pro,
                Color.parseColor("#ffffff")
            )
            else -> applyStyle("继续", pro, Color.parseColor("#ffffff"))
        }

        setBackgroundResource(R.drawable.bm_button_blue_white)

    }

    fun setOnButtonListener(listener: OnClickListener?) {
        // A null listener is ignored, so this method cannot clear a listener set earlier.
        if (listener != null && textView != null) {
            textView!!.setOnClickListener(listener)
        }
    }

    fun setProgress(progress: Int) {
        if (progressBar != null) {
            progressBar!!.progress = progress
        }
    }

    fun setProgress(progress: Int, max: Int) {
        if (progressBar != null) {
            // Max is set before progress so that the new value is checked against the new range;
            // ProgressBar clamps progress into it.
            progressBar!!.max = max
            progressBar!!.progress = progress
        }
    }

    fun setText(text: CharSequence?) {
        if (textView != null) {
            textView!!.text = text
        }
    }

    fun setTextColor(color: Int) {
        if (textView != null) {
            textView!!.setTextColor(color)
        }
    }

    fun setTextSize(spSize: Int) {
        if (textView != null) {
            textView!!.textSize = spSize.toFloat()
        }
    }
}
