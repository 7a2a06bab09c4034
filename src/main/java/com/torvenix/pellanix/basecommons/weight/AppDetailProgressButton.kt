/*
 * Renders a button whose label, colors and progress bar follow an app's install, launch and
 * download progress. The views come from a data-binding layout. bindAppInfo and setText(AppInfo)
 * choose the label, text color, background drawable, progress and progress-bar look. The choice is
 * made first by appstatus and, when that is not 1, 2 or 4, by the download state, with sign,
 * secondPlay, timeseconds, modName and isSpeedMode picking among variants. Every look goes through
 * applyStyle, whose setText step can widen the whole button when autoSize is on. All view access
 * goes through the nullable binding, so any call made while it is null changes nothing.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding3.ButtonAppDetailsProgressBinding
import com.torvenix.pellanix.basecommons.R
import com.torvenix.downframework.data.entity.AppInfo
import download.ui.DownloadButtonView
import me.jessyan.autosize.utils.AutoSizeUtils

open class AppDetailProgressButton: FrameLayout,DownloadButtonView {


    /**
     * When true, every setText call refits this view's width to the label; it is off by default,
     * so the layout's own width stands.
     */
    private var autoSize = false
    /**
     * Holds the inflated layout with progressBar and progressText. It is set in initView from
     * every constructor and is public, so callers can reach the inner views directly.
     */
    var binding: ButtonAppDetailsProgressBinding? = null

    /**
     * Label for download states -1 and 8, as setDownString gives it. setText(AppInfo) shows its
     * own label instead for sign "1", "2" and "4" without changing this one, so a label for one
     * AppInfo does not stay for later ones whose sign has none.
     */
    private var downString = "下载"

    constructor(context: Context): super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int):super(context, attrs, defStyle) {
        initView(context)
    }

    //初始化样式
    private fun initView(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with this as the parent and attachToRoot set to true, so the layout's views
        // become children of this FrameLayout and the returned binding refers to them.
        binding = DataBindingUtil.inflate(inflater, R.layout.button_app_details_progress, this, true)
    }

    //设置样式
    private fun applyStyle(text: String, progress: Int, textColor: Int) {
        // The text is set after the color so that an autoSize resize measures the final label.
        // Progress comes last and only moves the bar, which several states have just hidden.
        setTextColor(textColor)
        setText(text)
        setProgress(progress)
    }



    /**
     * Has the same effect as setProgress: it moves the bar and leaves text and styling untouched.
     */
    override fun setButtonStatus(progress: Int) {
        binding?.progressBar?.progress = progress
    }

    override fun bindAppInfo(info: AppInfo) {
        setText(info)
    }


    //测量textView宽度
    fun measureTextWidth(textView: TextView): Float {
        // Measures the current text as one run with the TextView's own paint, so size, typeface
        // and letter spacing count, but padding and line breaks do not.
        val text = textView.text.toString()
        return textView.paint.measureText(text)
    }

    fun isAutoSize():Boolean = autoSize

    fun setAutoSize(autoSize: Boolean) {
        this.autoSize = autoSize
    }

    /**
     * Takes effect only at the next setText(AppInfo); the label already on screen is not redrawn.
     */
    fun setDownString(downString: String) {
        this.downString = downString
    }

    fun setProgress(progress: Int) {
        binding?.progressBar?.progress = progress
    }

    /**
     * Only the label view receives clicks, so taps on other parts of this frame do not reach the
     * listener.
     */
    override fun setOnButtonListener(l: OnClickListener) {
        binding?.progressText?.setOnClickListener(l)
    }

    /**
     * Expects a View visibility constant such as View.GONE; a later setText(AppInfo) may set it
     * again.
     */
    override fun setProgressBarVisibility(isVisibility: Int) {
        binding?.progressBar?.visibility = isVisibility
    }

    fun setText(text: CharSequence?) {
        binding?.let { itView ->
            itView.progressText.text = text
            if (autoSize) {
                val textWidth: Float = measureTextWidth(itView.progressText)
                val layoutParams: ViewGroup.LayoutParams = layoutParams
                // The width becomes the label width plus 40dp. For example, a 120px label at
                // density 3 gets 120px added, giving a 240px button. The value is written into the
                // existing layout params, so the autoSize path needs the view to have them
                // already.
                layoutParams.width = (textWidth + AutoSizeUtils.dp2px(context, 40f)).toInt()
                setLayoutParams(layoutParams)
            }
        }

    }

    fun setTextColor(color: Int) {
        binding?.progressText?.setTextColor(color)
    }

    /**
     * The one-argument TextView.setTextSize reads the value as sp. With autoSize on, the width is
     * refitted only at the next setText.
     */
    fun setTextSize(spSize: Int) {
        binding?.progressText?.setTextSize(spSize.toFloat())
    }


    //设置按钮状态
    fun setText(appInfo: AppInfo?) {
        // A null AppInfo leaves the button exactly as it was.
        if(appInfo==null){
            return
        }
        binding?.let {
            // The same progress value is passed to the bar in every branch, even where the bar is
            // hidden right before.
            var progress = appInfo.progress
            // appstatus 1, 2 and 4 take precedence over the download state; any other appstatus
            // falls through to the state-based branch.
            when (appInfo.appstatus) {
                1 -> {
                    // The progress bar's visibility is not set here, so it keeps whatever the
                    // previous call left.
                    applyStyle("安装中", progress, Color.parseColor("#ffffff"))
                    setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                }

                2 -> {
                    binding?.progressBar?.visibility = View.GONE
                    var startName =  "启动"
                    //判断变速版本
                    if (appInfo.sign == "2") {
                        // A speed-edition launch label needs secondPlay other than 1 and a nonzero
                        // timeseconds. For example, secondPlay 0, timeseconds 30, modName "mod"
                        // and isSpeedMode false give the mod_start string; the same values with
                        // isSpeedMode true give "启动变速版". If the check fails, "启动" stays.
                        if (appInfo.secondPlay != 1 && appInfo.timeseconds != 0L) {
                            startName = if ("mod" == appInfo.modName && !appInfo.isSpeedMode) {
                                context.getString(R.string.mod_start)
                            } else {
                                "启动变速版"
                            }
                        }

                    } else if (appInfo.sign == "1" || appInfo.sign == "4") {
                        if (appInfo.secondPlay != 1 && appInfo.timeseconds != 0L) {
                            startName = if ("mod" == appInfo.modName && !appInfo.isSpeedMode) {
                                context.getString(R.string.mod_start)
                            } else {
                                "启动变速版"
                            }
                        }
                    }else if(appInfo.sign.equals("3")){
                        // Sign "3" always gets the script-edition label, with no secondPlay or
                        // timeseconds check.
                        startName = "启动脚本版"
                    }else{
                        // For any other sign, only sign "0" with hasSpeedEdition set changes the
                        // label; everything else keeps "启动".
                        if(appInfo.hasSpeedEdition){
                            if(appInfo.sign.equals("0")){
                                startName = "启动绿色版"
                            }
                        }
                    }

                    applyStyle(startName, progress, Color.parseColor("#ffffff"))
                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                }

                4 -> {
                    binding?.progressBar?.visibility = View.GONE
                    // appstatus 4 shows one fixed label with no sign variants, on the same
                    // background as appstatus 2.
                    applyStyle("开始玩", progress, Color.parseColor("#ffffff"))
                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                }

                else -> {
                    //根据版本类型设置下载按钮文字
                    var downLabel = downString
                    // downLabel is used only by states -1 and 8. Sign "1" or "2" replaces it, and
                    // sign "4" replaces it only when isSpeedMode is set or modName is "mod". Any
                    // other sign keeps downString.
                    if (appInfo.sign == "2" || appInfo.sign == "1") {
                        downLabel = "下载变速版"
                    } else if (appInfo.sign == "4") {
                        if (appInfo.isSpeedMode) {
                            downLabel = context.getString(R.string.import_mod_speed)
                        } else if ("mod" == appInfo.modName) {
                            downLabel = context.getString(R.string.mod_start)
                        }
                    }
                    //设置应用下载状态
                    when (appInfo.state) {
                        // Any state not listed below leaves the text, progress bar and background
                        // as the previous call left them.
                        3, 6 -> {
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle("重试", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        5 -> {
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle("安装", progress, Color.parseColor("#ffffff"))
                            // For sign "1" or "4", the background depends on secondPlay: 1 gives
                            // the 8bcc00 shape and anything else gives app_button_red. Other signs
                            // get the theme shape. States -1 and 8 repeat this rule.
                            if (appInfo.sign == "1" || appInfo.sign == "4") {
                                if (appInfo.secondPlay == 1) {
                                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                                } else {
                                    setBackgroundResource(R.drawable.app_button_red)
                                }
                            } else {
                                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            }
                        }
                        2 -> {
                                binding?.progressBar?.visibility = View.VISIBLE
                                // The label is built from appInfo.progress, so 42 shows "42%", and
                                // the bar gets the same number.
                                applyStyle(appInfo.progress.toString() + "%", progress, Color.parseColor("#ffffff"))
                                // Sign "1" or "3" uses the sign progress drawable and every other
                                // sign uses the default one. Each state 2 or 4 call sets the
                                // drawable again, so a change of sign between calls shows up.
                                if (appInfo.sign == "1" || appInfo.sign == "3") {
                                    binding?.progressBar?.progressDrawable = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.app_shape_sign_progress_new
                                    )
                                } else {
                                    binding?.progressBar?.progressDrawable =
                                        ContextCompat.getDrawable(context, R.drawable.app_shape_progress_new)
                                }
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)

                        }
                        4 -> {
                            binding?.progressBar?.visibility = View.VISIBLE
                            // Keeps the bar visible at the current progress, with the same
                            // drawable choice as state 2, under a "继续" label.
                            applyStyle("继续", progress, Color.parseColor("#ffffff"))
                            if (appInfo.sign == "1" || appInfo.sign == "3") {
                                binding?.progressBar?.progressDrawable = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.app_shape_sign_progress_new
                                )
                            } else {
                                binding?.progressBar?.progressDrawable =
                                    ContextCompat.getDrawable(context, R.drawable.app_shape_progress_new)
                            }
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        -1 -> {
                            // States -1 and 8 render the same way: downLabel, a hidden bar and the
                            // secondPlay-dependent background.
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle(downLabel, progress, Color.parseColor("#ffffff"))
                            if (appInfo.sign == "1" || appInfo.sign == "4") {
                                if (appInfo.secondPlay == 1) {
                                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                                } else {
                                    setBackgroundResource(R.drawable.app_button_red)
                                }
                            } else {
                                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            }
                        }
                        // States 0, 1 and 9 each show a fixed label with the bar hidden; only
                        // state 9 uses the theme background instead of the grey one.
                        0 -> {
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle("等待", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        1 -> {
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle("暂停", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        9 -> {
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle("检验中", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                        }
                        8 -> {
                            binding?.progressBar?.visibility = View.GONE
                            applyStyle(downLabel, progress, Color.parseColor("#ffffff"))
                            if (appInfo.sign == "1" || appInfo.sign == "4") {
                                if (appInfo.secondPlay == 1) {
                                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                                } else {
                                    setBackgroundResource(R.drawable.app_button_red)
                                }
                            } else {
                                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            }
                        }
                        7 -> {
                            binding?.progressBar?.visibility = View.GONE
                            // State 7 has its own label and is the only state with the 18c2d0
                            // background, with no sign variants.
                            applyStyle("更新", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_18c2d0_r22)
                        }
                    }
                }
            }

        }

    }




}
