/*
 * A frame that holds a text button over a progress bar and shows download and install progress.
 * setState maps a state code and a percent to a label and a bar level through updateButton, which
 * uses the single setters. Every constructor inflates the layout and starts in state -1.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torvenix.pellanix.basecommons.R

/**
 * 带进度的按钮组件。
 */
class ProgressButton : FrameLayout {

    private var mContext: Context? = null
    private var buttonView: TextView? = null
    private var progressBar: ProgressBar? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        inflate(context, R.layout.view_base_progress_button, this)

        buttonView = findViewById(R.id.id_btn_progressButton_button)
        progressBar = findViewById(R.id.id_pb_progressButton_progressBar)
        this.mContext = context

        // Starts with the download label and a full bar.
        setState(-1, 0)
    }

    fun updateButton(btnText: String, progress: Int, textColor: Int) {
        setTextColor(textColor)
        setText(btnText)
        setProgress(progress)
    }

    /**
     * Example: setState(2, 42) shows 42% with the bar at 42. setState(2, 100) and state 5 show the
     * installing label, and -1 fills the bar. Any other code shows the continue label with the
     * given progress.
     */
    fun setState(state: Int, progress: Int) {
        when (state) {
            -1 -> updateButton("下载", 100, Color.parseColor("#ffffff"))
            2 -> if (progress == 100) {
                updateButton("安装中", progress, Color.parseColor("#ffffff"))
            } else {
                updateButton("$progress%", progress, Color.parseColor("#ffffff"))
            }
            5 -> updateButton("安装中", progress, Color.parseColor("#ffffff"))
            else -> updateButton("继续", progress, Color.parseColor("#ffffff"))
        }

        // The background is reset on every call, so a background set elsewhere is replaced at the
        // next state change.
        setBackgroundResource(R.drawable.bm_button_blue_white)
    }

    fun setOnButtonListener(listener: View.OnClickListener?) {
        // A null listener is ignored and any earlier one stays. The listener is set on the inner
        // text view, not on this frame.
        if (listener != null) {
            buttonView?.setOnClickListener(listener)
        }
    }

    fun setProgress(progress: Int) {
       progressBar?.setProgress(progress)
    }

    fun setText(btnText: CharSequence?) {
        buttonView?.setText(btnText)
    }

    fun setTextColor(textColor: Int) {
        buttonView?.setTextColor(textColor)
    }

    fun setTextSize(textSize: Int) {
        // TextView.setTextSize(float) reads the value in sp.
        buttonView?.setTextSize(textSize.toFloat())
    }
}
