/*
 * Builds a modal dialog from one inflated template, where an integer type chosen at creation
 * decides which shared views start visible. Instances come only from the companion factories. The
 * init block inflates the layout, looks up the views and wires the clicks, after which callers
 * fill in texts through chainable setters that return the same dialog. Each button click reports a
 * numeric code to an optional DialogButtonListener first and then to an optional lambda callback,
 * and closes the dialog unless keepOpen or that button's own rule keeps it. Back presses are
 * ignored.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.basecommons.R
import app.insale.ui.WindowBackground
import app.util.DensityUtils
import app.util.setThrottledClick
import accounttransaction.treasure.TextFormatter

/**
 * 通用对话框
 * 参数:
 * 1. 上下文, 2. 对话框类型, 3. 点击外部是否可取消
 */
class CommonDialog private constructor(
    context: Context,
    private var type: Int,
    private val cancelable: Boolean,
) : Dialog(context) {
    /**
     * Types 1 and 2 have no branch of their own in initViews and fall to its default branch, as
     * does any value outside 1 to 11; types 7 to 11 are matched there as bare numbers.
     */
    companion object {
        const val TYPE_1 = 1 // 包含：标题 内容 确认 取消
        const val TYPE_2 = 2
        const val TYPE_3 = 3 // 包含：标题、内容、确认 (只有确认按钮)
        const val TYPE_4 = 4 // 包含；标题、内容、确认、取消
        const val TYPE_5 = 5
        const val TYPE_6 = 6 // 包含：标题、输入、确认、取消 (带输入框)

        @JvmStatic
        fun create(context: Context, type: Int): CommonDialog {
            // Dialogs from this factory can always be closed by touching outside them.
            return CommonDialog(context, type, true)
        }

        // 根据参数创建对话框 带 cancelable
        @JvmStatic
        fun createCancelable(context: Context, type: Int, cancelable: Boolean): CommonDialog {
            return CommonDialog(context, type, cancelable)
        }
    }

    // 关闭
    private var closeButton: AppCompatImageView? = null

    // 标题
    private var title: AppCompatTextView? = null

    // 内容
    private var content: AppCompatTextView? = null

    // 描述
    private var description: AppCompatTextView? = null

    // 取消
    private var cancelButton: AppCompatTextView? = null

    // 确定
    private var confirmButton: AppCompatTextView? = null

    // 第三个按钮
    private var thirdButton: AppCompatTextView? = null

    // 输入框
    private var input: AppCompatEditText? = null

    // 按钮区域布局
    private var clickLayout: RelativeLayout? = null

    // 不在提示
    private var noMoreCheckBox: CheckBox? = null

    /**
     * Starts hidden for every type except 10, and its click (code 5) never dismisses the dialog.
     */
    private var jumpButton: AppCompatTextView? = null

    // 点击后是否保持显示
    private var keepOpen: Boolean = false

    // DialogButtonListener 监听
    private var listener: DialogButtonListener? = null

    // 回调
    private var callback: ((CommonDialog, Int) -> Unit)? = null

    /**
     * Kept so show() can ask the whole inflated tree for a fresh layout pass.
     */
    private val rootView: View

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the view fields,
     * keepOpen, listener and callback are all declared above this block; if they were declared
     * below it, their null initializers would wipe out what initViews assigns.
     */
    init {
        // Must run before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { WindowBackground.setBackgroundColor(Color.TRANSPARENT, it) }

        rootView = View.inflate(context, R.layout.dialog_common_template, null)

        setContentView(rootView)
        window?.setWindowAnimations(R.style.IOSAnimStyle)

        // 初始化视图和点击监听
        initViews()
        // Must follow initViews, because the handlers attach to the fields it fills; a view the
        // layout lacks simply gets no handler.
        bindButtons()
    }

    /**
     * 设置标题内容
     */
    fun setTitle(text: String?) = apply {
        // A null title leaves the current text untouched instead of clearing it.
        if (text == null) {
            return@apply
        }
        title?.text = text
    }

    /**
     * 设置标题内容
     */
    fun setTitleText(@StringRes resId: Int) = apply { title?.setText(resId) }

    /**
     * 关闭按钮可见度设置
     * @param boolean: 控制 显示隐藏
     */
    fun setCloseVisible(boolean: Boolean) = apply {
        closeButton?.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    /**
     * 初始化视图并根据类型控制显示隐藏
     */
    private fun initViews() {
        // 获取 视图对象
        closeButton = findViewById(R.id.iv_dialog_close)
        title = findViewById(R.id.tv_title)
        content = findViewById(R.id.tv_content)
        description = findViewById(R.id.tv_describe)
        input = findViewById(R.id.et_input)
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)
        thirdButton = findViewById(R.id.tv_third)
        noMoreCheckBox = findViewById(R.id.cb_nomore)
        clickLayout = findViewById(R.id.rl_click)
        jumpButton = findViewById(R.id.tv_jump_click)

        // Hidden up front so that only type 10 ends up showing it.
        jumpButton?.visibility = GONE

        // 根据传递进来的状态 设置弹窗显示状态
        setCanceledOnTouchOutside(cancelable)
        // 根据传入的 参数 控制 显示隐藏
        when (type) {
            // Leaves a single confirm button: cancel and jump are hidden.
            TYPE_3 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = GONE
                confirmButton?.visibility = VISIBLE
                cancelButton?.visibility = GONE
                jumpButton?.visibility = GONE
            }

            // Only the input is hidden; the checkbox and buttons keep whatever visibility the
            // layout gives them.
            TYPE_4 -> {
                input?.visibility = GONE
            }

            // Neither cancel nor confirm remains; any other view keeps the layout's default.
            TYPE_5 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = GONE
                cancelButton?.visibility = GONE
                confirmButton?.visibility = GONE
            }

            // The input is the one view left at the layout's own visibility here, since only the
            // third button and checkbox are hidden.
            TYPE_6 -> {
                thirdButton?.visibility = GONE
                noMoreCheckBox?.visibility = GONE
            }

            7 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = VISIBLE
                cancelButton?.visibility = GONE
            }

            8 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = VISIBLE
            }

            9 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = VISIBLE
                thirdButton?.visibility = VISIBLE
            }

            10 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = VISIBLE
                jumpButton?.visibility = VISIBLE
            }

            11 -> {
                input?.visibility = GONE
                noMoreCheckBox?.visibility = GONE
                thirdButton?.visibility = VISIBLE
            }

            else -> {
                // Reached by types 1 and 2 and by any unknown value.
                input?.visibility = GONE
                noMoreCheckBox?.visibility = GONE
            }
        }
    }

    /**
     * 设置显示内容
     */
    fun setContentText(@StringRes resId: Int): CommonDialog = apply {
        content?.setText(resId)
    }


    /**
     * 设置显示内容
     */
    fun setContentText(charSequence: CharSequence?) = apply {
        if (charSequence == null) {
            return@apply
        }
        content?.text = charSequence
    }

    /**
     * Not chainable. It affects only the confirm, third and description clicks; cancel always
     * dismisses.
     */
    fun setKeepOpen(keep: Boolean) {
        keepOpen = keep
    }

    /**
     * 设置描述内容
     */
    fun setDescription(text: CharSequence?) = apply {
        if (text == null) {
            return@apply
        }
        // Supplying a description also forces it visible, whatever the type.
        description?.let {
            it.text = text
            it.visibility = VISIBLE
        }
    }

    /**
     * 使用 format 数据源
     * 设置显示内容
     */
    fun setContentFormatted(text: CharSequence?) = apply {
        if (text == null) {
            return@apply
        }
        content?.let {
            // toString() drops any spans before TextFormatter sees the text.
            it.text = TextFormatter.format(text.toString())
        }
    }

    /**
     * 使用 format 数据源
     * 设置描述内容
     */
    fun setDescriptionFormattedAndColor(text: CharSequence?, color: Int) = apply {
        if (text == null) {
            return@apply
        }
        description?.let {
            it.text = TextFormatter.format(text.toString())
            it.setTextColor(color)
            it.visibility = VISIBLE
        }
    }

    /**
     * 设置描述内容
     */
    fun setDescriptionAndColor(text: CharSequence?, color: Int) = apply {
        if (text == null) {
            return@apply
        }
        description?.let {
            it.text = text
            it.setTextColor(color)
            it.visibility = VISIBLE
        }
    }

    /**
     * Chosen over the CharSequence overload when the argument is a SpannableStringBuilder;
     * LinkMovementMethod lets clickable spans receive taps, and the transparent highlight hides
     * the tap highlight.
     */
    fun setContentText(text: SpannableStringBuilder?) = apply {
        if (text == null) {
            return@apply
        }
        content?.text = text
        content?.highlightColor = Color.TRANSPARENT
        content?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置取消按钮文字
     */
    fun setCancelText(@StringRes resId: Int) = apply {
        cancelButton?.setText(resId)
    }

    /**
     * 设置取消按钮文字
     */
    fun setCancelText(text: String?) = apply {
        if (text == null) {
            return@apply
        }
        cancelButton?.text = text
    }

    /**
     * 设置取消按钮文字
     */
    fun setCancelText(text: Spanned?) = apply {
        if (text == null) {
            return@apply
        }
        cancelButton?.text = text
    }

    /**
     * 设置取消按钮文字
     */
    fun setCancelText(text: SpannableStringBuilder?) = apply {
        if (text == null) {
            return@apply
        }
        cancelButton?.text = text
    }

    /**
     * 按钮文本设置 确定按钮
     */
    fun setConfirmText(@StringRes resId: Int) = apply {
        confirmButton?.setText(resId)
    }

    /**
     * 按钮文本设置 确定按钮
     */
    fun setConfirmText(text: String?) = apply {
        if (text == null) {
            return@apply
        }
        confirmButton?.text = text
    }

    /**
     * 按钮文本设置 确定按钮
     */
    fun setConfirmText(text: SpannableStringBuilder?) = apply {
        if (text == null) {
            return@apply
        }
        confirmButton?.text = text
    }

    /**
     * 第三个按钮文本设置
     */
    fun setThirdText(text: String?) = apply {

        if (text == null) {
            return@apply
        }
        thirdButton?.text = text
    }

    /**
     * 输入框内容设置
     */
    fun setInputText(text: String?) = apply {

        if (text == null) {
            return@apply
        }
        input?.setText(text)
        // Puts the cursor after the last character, e.g. "abc" gives position 3.
        input?.setSelection(text.length)
    }

    /**
     * 输入框文字 提示设置
     */
    fun setInputHint(text: String?) = apply {
        if (text == null) {
            return@apply
        }
        input?.hint = text
    }

    /**
     * 隐藏取消按钮
     */
    fun hideCancel() = apply {
        cancelButton?.visibility = GONE
    }

    /**
     * 设置不再提示文本
     */
    fun setNoMoreText(text: String?) = apply {
        // Both null and "" are ignored, so an existing label stays.
        if (TextUtils.isEmpty(text)) {
            return@apply
        }
        noMoreCheckBox?.text = text
    }

    /**
     * 设置不再提示文本和状态
     */
    fun setNoMoreText(text: String?, isChecked: Boolean) = apply {
        if (TextUtils.isEmpty(text)) {
            return@apply
        }
        noMoreCheckBox?.text = text
        noMoreCheckBox?.isChecked = isChecked
        // Unlike the one-argument overload, this one also hides the jump button.
        jumpButton?.visibility = GONE
    }

    /**
     * 是否选中不再提示
     */
    fun isNoMoreChecked(): Boolean {
        return noMoreCheckBox?.isChecked ?: false
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {

    }

    /**
     * 设置跳转文本，清空不再提示文本
     */
    fun setJumpText(text: CharSequence?) = apply {
        if (TextUtils.isEmpty(text)) {
            return@apply
        }
        // The checkbox label is emptied so that only the jump label reads as text.
        noMoreCheckBox?.text = ""
        jumpButton?.text = text
    }

    /**
     * 设置不再提示和跳转文本
     */
    fun setNoMoreAndJumpText(noMore: CharSequence?, jump: CharSequence?) = apply {
        // Only the jump text is guarded; a null noMore still goes to the checkbox and clears its
        // label.
        if (TextUtils.isEmpty(jump)) {
            return@apply
        }
        noMoreCheckBox?.text = noMore
        jumpButton?.text = jump
    }

    fun setClickLayoutTopMargin(dp: Int) {
        // The cast requires the button row's layout params to be LinearLayout params, so the row
        // must sit inside a LinearLayout in the template. The other three margins become 0, e.g.
        // dp 16 sets only the top margin.
        val layoutParams =
            (clickLayout?.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, DensityUtils.dpToPxApp(dp.toFloat()), 0, 0)
            }
        // Reassigning the params is what makes the view pick up the new margin.
        clickLayout?.layoutParams = layoutParams
    }

    fun setListener(listener: DialogButtonListener?) {
        this.listener = listener
    }

    fun getListener(): DialogButtonListener? {
        return listener
    }

    fun setCallback(callback: ((CommonDialog, Int) -> Unit)?) {
        this.callback = callback
    }

    fun getCallback(): ((CommonDialog, Int) -> Unit)? {
        return callback
    }

    /**
     * Same as setListener, but returns the dialog for chaining.
     */
    fun setListenerFluent(listener: DialogButtonListener?) = apply {
        this.listener = listener
    }

    /**
     * Unlike setCallback, this takes a non-null lambda, so it cannot clear the callback.
     */
    fun setCallbackFluent(listener: (CommonDialog, Int) -> Unit) = apply {
        this.callback = listener
    }

    /**
     * 设置点击监听和自动销毁
     */
    @SuppressLint("CheckResult")
    private fun bindButtons() {
        // 关闭 点击监听
        closeButton?.setThrottledClick {
            // Closes without notifying the listener or the callback.
            dismiss()
        }
        // 取消 点击监听 返回数据 二号点击
        cancelButton?.setThrottledClick {
            // Cancel always dismisses, even with keepOpen set.
            listener?.onClick(this, 2)
            callback?.invoke(this, 2)
            dismiss()
        }
        // 确认 点击 三号点击
        confirmButton?.setThrottledClick {
            listener?.onClick(this, 3)
            callback?.invoke(this, 3)
            if (!keepOpen) {
                dismiss()
            }
        }
        // 第三个按钮 点击 四号点击
        thirdButton?.setThrottledClick {
            listener?.onClick(this, 4)
            callback?.invoke(this, 4)
            if (!keepOpen) {
                dismiss()
            }
        }

        // 跳转 点击 五号点击
        jumpButton?.setThrottledClick {
            // Reports code 5 but leaves the dialog open whatever keepOpen says.
            listener?.onClick(this, 5)
            callback?.invoke(this, 5)
        }
        // 描述 点击 六号点击
        description?.setThrottledClick {
            // Makes the description clickable with code 6, so description text acts as a button.
            listener?.onClick(this, 6)
            callback?.invoke(this, 6)
            if (!keepOpen) {
                dismiss()
            }
        }
    }

    /**
     * 获取输入框
     */
    fun getInput(): AppCompatEditText? {
        return input
    }

    /**
     * 获取输入的值
     */
    fun getInputText(): String {
        // Trims every leading and trailing char at or below a space, which covers control
        // characters too, e.g. "  ab \n" gives "ab".
        return input?.text?.toString().toString().trim { it <= ' ' }
    }

    /**
     * 获取对话框类型
     */
    fun getType(): Int {
        return type
    }

    /**
     * 设置对话框类型
     */
    fun setType(type: Int) {
        // Changes only the stored value that getType returns; the visibility chosen in initViews
        // is not recomputed.
        this.type = type
    }

    /**
     * DialogButtonListener 事件监听 接口
     *
     * 2 取消
     * 3 确定
     * 4 第三个按钮
     * 5 跳转
     * 6 描述
     */
    fun interface DialogButtonListener {
        /**
         * The dialog parameter is nullable, but the handlers in bindButtons always pass this
         * dialog.
         */
        fun onClick(dialog: CommonDialog?, type: Int)
    }

    /**
     * 显示前重新布局
     */
    override fun show() {
        // Requests a new layout of the inflated tree before showing, so texts and visibility set
        // after construction are measured when the dialog appears.
        rootView.requestLayout()
        super.show()
    }
}
