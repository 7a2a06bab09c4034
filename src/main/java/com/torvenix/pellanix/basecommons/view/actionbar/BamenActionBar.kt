/*
 * A custom top action bar that inflates one layout into itself. It exposes the back button, two
 * right buttons, the share button, titles, a check box and a download badge through setters. Every
 * constructor calls initViews, so the child references are set before any setter runs, and the
 * public view properties can only be reassigned inside the class. Most setters follow one pattern:
 * a usable value fills the view and makes it VISIBLE, while an empty string, a zero resource id or
 * a null drawable makes it INVISIBLE, so it keeps its space. Colors come either as hex strings
 * parsed by Color.parseColor or as color resource ids resolved with ContextCompat.
 */
package com.torvenix.pellanix.basecommons.view.actionbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.CustomLottieView

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes

/**
 * <p>Description  : 自定义顶部工具栏。</p>
 *
 */
class BamenActionBar : RelativeLayout {
    /**
     * This is the container inside the inflated layout, and the background setters below paint it
     * rather than the bar itself.
     */
    var parentView: RelativeLayout? = null
        private set
    var backBtn: ImageButton? = null
        private set
    var rightBtn: CustomLottieView? = null
        private set
    var shareBtn: ImageButton? = null
        private set
    var frameLayout: FrameLayout? = null
        private set
    private var leftTitle: TextView? = null
    private var middleTitle: TextView? = null
    var rightTitle: TextView? = null
        private set
    private var hasDownloadIcon: ImageView? = null
    private var checkBox: CheckBox? = null

    var rightBtn2: ImageButton? = null
        private set

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context)
    }

    /**
     * Inflates with this bar as root, so findViewById on the result finds the bar's children. A
     * missing id leaves that field null, and the setters' safe calls then skip it.
     */
    fun initViews(context: Context?) {
        val v = inflate(context, R.layout.view_action_bar, this)
        backBtn = v.findViewById(R.id.id_ib_view_actionBar_back)
        rightBtn = v.findViewById(R.id.id_tv_view_actionBar_rightBtn)
        rightBtn2 = v.findViewById(R.id.id_tv_view_actionBar_rightBtn2)
        shareBtn = v.findViewById(R.id.id_tv_view_actionBar_share)
        frameLayout = v.findViewById(R.id.frame_layout)
        leftTitle = v.findViewById(R.id.id_tv_view_actionBar_leftTitle)
        middleTitle = v.findViewById(R.id.id_tv_view_actionBar_middleTitle)
        rightTitle = v.findViewById(R.id.id_tv_view_actionBar_rightTitle)
        checkBox = v.findViewById(R.id.id_check_box_actionBar_rightCb)
        parentView = v.findViewById(R.id.id_rl_view_actionBar_container)
        hasDownloadIcon = v.findViewById(R.id.id_iv_have_download)
    }

    /**
     * 设置左边的文本内容
     */
    fun setLeftTitle(leftTitle: String?, hexColor: String?) {
        // Both text and color must be non-empty, or the title is hidden and keeps its old text. A
        // non-empty color that Color.parseColor cannot read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(leftTitle) && !TextUtils.isEmpty(hexColor)) {
            this.leftTitle?.text = leftTitle
            this.leftTitle?.setTextColor(Color.parseColor(hexColor))
            this.leftTitle?.visibility = View.VISIBLE
        } else {
            this.leftTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置ActionBar背景容器的背景
     */
    fun setParentViewDrawable(drawable: Drawable?) {
        // A null drawable hides the container but leaves its previous background in place.
        if (drawable != null) {
            parentView?.visibility = View.VISIBLE
            parentView?.background = drawable
        } else {
            parentView?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置右边的文本内容
     */
    fun setRightTitle(rightTitle: String?) {
        // Delegates with the fixed color resource color_505050.
        setRightTitleColorRes(rightTitle, R.color.color_505050)
    }

    /**
     * 设置右边的文本内容
     */
    fun setRightTitleRes(@StringRes rightTitle: Int, hexColor: String?) {
        // Only the id is checked, and hexColor is passed to Color.parseColor as is, so it must be
        // a color string that parseColor accepts.
        if (rightTitle != 0) {
            this.rightTitle?.setText(rightTitle)
            this.rightTitle?.setTextColor(Color.parseColor(hexColor))
            this.rightTitle?.visibility = View.VISIBLE
        } else {
            this.rightTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置右边的文本内容
     */
    fun setRightTitleColorRes(rightTitle: String?, colorId: Int) {
        if (!TextUtils.isEmpty(rightTitle)) {
            this.rightTitle?.text = rightTitle
            this.rightTitle?.setTextColor(ContextCompat.getColor(context, colorId))
            this.rightTitle?.visibility = View.VISIBLE
        } else {
            this.rightTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置右边的文本内容
     */
    fun setRightTitleVisibility(rightTitle: String?, colorId: Int, visible: Int) {
        // visible is compared with 0, the value of View.VISIBLE. Any other value, such as
        // View.GONE (8), gives INVISIBLE, never GONE.
        if (!TextUtils.isEmpty(rightTitle)) {
            this.rightTitle?.text = rightTitle
            this.rightTitle?.setTextColor(ContextCompat.getColor(context, colorId))
            if (visible == 0) {
                this.rightTitle?.visibility = View.VISIBLE
            } else {
                this.rightTitle?.visibility = View.INVISIBLE
            }
        } else {
            this.rightTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置复选框标题
     */
    fun setCheckBoxTitle(checkBoxTitle: String?, colorId: Int) {
        // Hiding uses INVISIBLE, so the check box keeps its place, and its checked state is not
        // touched.
        if (!TextUtils.isEmpty(checkBoxTitle)) {
            checkBox?.text = checkBoxTitle
            checkBox?.setTextColor(ContextCompat.getColor(context, colorId))
            checkBox?.visibility = View.VISIBLE
        } else {
            checkBox?.visibility = View.INVISIBLE
        }
    }

    /**
     * 获取复选框
     */
    fun getCheckBox(): CheckBox? {
        return checkBox
    }

    /**
     * 设置中间的文本内容
     */
    fun setMiddleTitleRes(@StringRes middleTitleId: Int, hexColor: String?) {
        // This follows the same rule as setRightTitleRes: only a zero id hides the title, and
        // otherwise hexColor must be a color that parseColor accepts.
        if (middleTitleId != 0) {
            middleTitle?.setText(middleTitleId)
            middleTitle?.setTextColor(Color.parseColor(hexColor))
            middleTitle?.visibility = View.VISIBLE
        } else {
            middleTitle?.visibility = View.INVISIBLE
        }
    }

    /** The name the forum's screens use for setMiddleTitleRes. */
    fun setMiddleTitle(@StringRes middleTitleId: Int, hexColor: String?) {
        setMiddleTitleRes(middleTitleId, hexColor)
    }

    /**
     * 设置中间的文本内容
     */
    fun setMiddleTitle(middleTitle: String?) {
        // Delegates with the fixed color resource color_000000.
        setMiddleTitleColorRes(middleTitle, R.color.color_000000)
    }

    /**
     * 设置中间的文本内容
     */
    fun setMiddleTitleColorRes(middleTitle: String?, colorId: Int) {
        if (!TextUtils.isEmpty(middleTitle)) {
            this.middleTitle?.text = middleTitle
            this.middleTitle?.setTextColor(ContextCompat.getColor(context, colorId))
            this.middleTitle?.visibility = View.VISIBLE
        } else {
            this.middleTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置中间的文本内容
     */
    fun setMiddleTitleHex(middleTitle: String?, hexColor: String?) {
        // Unlike setMiddleTitleRes, an empty color string also hides the title here instead of
        // reaching parseColor.
        if (!TextUtils.isEmpty(middleTitle) && !TextUtils.isEmpty(hexColor)) {
            this.middleTitle?.text = middleTitle
            this.middleTitle?.setTextColor(Color.parseColor(hexColor))
            this.middleTitle?.visibility = View.VISIBLE
        } else {
            this.middleTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * 获取中间的文本内容
     */
    fun getMiddleTitle(): TextView? {
        // Returns the inflated view itself, so callers can change it outside the rules of these
        // setters.
        return middleTitle
    }

    /**
     * 设置右边按钮图标
     */
    fun setRightBtnResource(@DrawableRes resourceId: Int) {
        // Passes isDownload false, so any non-zero id replaces the image.
        setRightBtnIcon(resourceId, false)
    }

    /**
     * @param isDownload 标记时候显示为下载状态
     */
    fun setRightBtnIcon(@DrawableRes resourceId: Int, isDownload: Boolean) {
        // With isDownload true, a non-zero id only makes the button visible and keeps its current
        // content. The id itself is never applied in that case.
        if (resourceId != 0) {
            rightBtn?.visibility = View.VISIBLE
            if (!isDownload) {
                rightBtn?.setImageResource(resourceId)
            }
        } else {
            rightBtn?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置右边按钮图标
     */
    fun setRightBtnResource(resource: Drawable?) {
        if (resource != null) {
            rightBtn?.visibility = View.VISIBLE
            rightBtn?.setImageDrawable(resource)
        } else {
            rightBtn?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置分享按钮图标
     */
    fun setShareResource(resource: Drawable?) {
        // Showing share hides rightBtn with GONE and shows frameLayout. A null drawable hides both
        // buttons but leaves frameLayout's visibility as it was.
        if (resource != null) {
            frameLayout?.visibility = View.VISIBLE
            shareBtn?.visibility = View.VISIBLE
            rightBtn?.visibility = View.GONE
            shareBtn?.setImageDrawable(resource)
        } else {
            shareBtn?.visibility = View.GONE
            rightBtn?.visibility = View.GONE
        }
    }

    /**
     * 设置返回按钮图标
     */
    fun setBackBtnResource(@DrawableRes resourceId: Int) {
        if (resourceId != 0) {
            backBtn?.visibility = View.VISIBLE
            backBtn?.setImageResource(resourceId)
        } else {
            backBtn?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置右边第二个按钮图标
     */
    fun setRightBtn2Resource(@DrawableRes resourceId: Int) {
        if (resourceId != 0) {
            rightBtn2?.visibility = View.VISIBLE
            rightBtn2?.setImageResource(resourceId)
        } else {
            rightBtn2?.visibility = View.INVISIBLE
        }
    }

    /**
     * 是否有可下载资源
     */
    fun setHasDownload(ishasDownload: Boolean) {
        // Unlike the title setters, this uses GONE, so the badge gives up its space when hidden.
        when (ishasDownload) {
            true -> {
                hasDownloadIcon?.visibility = View.VISIBLE
            }
            else -> {
                hasDownloadIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置顶部工具栏背景
     */
    fun setActionBarBackgroundColor(colorHex: String?) {
        // colorHex must be a string that Color.parseColor accepts, such as "#FFFFFF", or the call
        // throws.
        parentView?.background = ColorDrawable(Color.parseColor(colorHex))
    }

    /**
     * 设置顶部工具栏背景
     */
    fun setActionBarBackgroundColor(colorId: Int) {
        // colorId is used directly as an ARGB color value, such as 0xFFFFFFFF.toInt() for white,
        // and is not looked up as a resource.
        parentView?.background = ColorDrawable(colorId)
    }
}
