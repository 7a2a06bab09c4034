/*
 * Builds a modal dialog for entering an SMS verification code, with a title, content text, an
 * optional description, an input field, a get-code button and cancel/confirm labels. The init
 * block sets up the window, inflates the layout, looks up the views and then wires the clicks;
 * each step depends on the one before it. The chained setters fill the views and return the
 * dialog. Taps on cancel, confirm and get-code reach a single ClickListener as an action code, and
 * only cancel dismisses the dialog itself. startCountdown disables the get-code button and
 * relabels it once a second until it resets.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import accounttransaction.treasure.TextFormatter
import app.insale.ui.WindowBackground
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Description: 短信验证对话框
 **/

class SMSVerificationDialog private constructor(context : Context , private  val cancelOnTouchOutside : Boolean) : Dialog(context){


    /**
     * The action constants are the values passed to ClickListener.onAction to tell which control
     * was tapped. create always passes true, so that dialog closes when the user taps outside it.
     */
    companion object {

        /**
         * 三个 Action
         * */
        @JvmField val ACTION_CANCEL = 1
        @JvmField val ACTION_GET_CODE = 2
        @JvmField val ACTION_CONFIRM = 3

        /**
         * 可以取消
         * */
        @JvmStatic fun create(context: Context): SMSVerificationDialog = SMSVerificationDialog(context , true)

        /**
         * @param cancelable 可以取消
         * */
        @JvmStatic fun createCancelable(context: Context , cancelable : Boolean): SMSVerificationDialog
                = SMSVerificationDialog(context,cancelable)
    }

    // 三个 Action 的 回调
    interface ClickListener{fun onAction(dialog:SMSVerificationDialog? , action : Int)}

    /**
     * These stay null until bindViews runs, and every setter reaches them through safe calls, so a
     * view missing from the layout makes its setter do nothing.
     */
    private var titleView : AppCompatTextView? = null
    private var contentView : AppCompatTextView? = null
    private var  describeView   : AppCompatTextView? = null
    private   var cancelView : AppCompatTextView? = null
    private   var confirmView : AppCompatTextView? = null
    private var inputEdit : AppCompatEditText? = null
    private var getCodeButton : AppCompatButton? = null

    /**
     * With no listener set, confirm and get-code taps do nothing, but cancel still dismisses.
     */
    private var listener : ClickListener? = null

    private val rootView : View  // 内容 视图

    /**
     * A value of 30 gives labels from 30 down to 0, which is 31 ticks in all.
     */
    private val  countdownSeconds = 30  // 倒数 时间

    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests after content is added. bindViews must follow setContentView, or findViewById
     * returns null.
     */
    init {
        // 设置窗口特征
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 设置 背景 透明
        window?.also { WindowBackground.setBackgroundColor(Color.TRANSPARENT , it) }
        // 加载 内容 视图
        rootView = View.inflate(context , R.layout.dialog_sms_verification , null)
        this.setContentView(rootView)
        // 设置 动画
        window?.also { it.setWindowAnimations(R.style.IOSAnimStyle) }
        // 绑定 视图
        bindViews()
        // 绑定 点击事件
        bindClickListeners()
    }


    /**
     * 绑定 监听器
     * */
    fun setListener(listener : ClickListener?){ this.listener = listener }
    /**
     * Does the same as setListener but returns the dialog, so it can be used in a builder chain.
     */
    fun withListener(listener : ClickListener?):SMSVerificationDialog{ this.listener = listener ; return  this }
    fun getListener() : ClickListener? = listener

    /**
     * 设置 输入框提示
     * */
    fun setInputHint(hint: String?): SMSVerificationDialog
    {
        // A null hint keeps whatever hint the layout already has.
        hint?.also { inputEdit?.setHint(it) }
        return  this
    }

    /**
     * 设置 输入框 内容
     * */
    fun setInputText(text : String?):SMSVerificationDialog{
        text?.also {
            inputEdit?.also {
                it.setText(text)
                // Puts the cursor at the end of the new text; for "1234" the selection index is 4.
                it.setSelection(text.length)
            } }
        return  this
    }

    /**
     * 获取 用户输入内容
     * */
    fun getInputText() : String = inputEdit?.text.toString().trim { it <= ' ' } // 获取 文本内容


    /**
     * 设置标题
     * */
    fun setTitle(title : String?) : SMSVerificationDialog{ title?.also { titleView?.setText(it) };return  this }
    /**
     * Unlike the String overload, the resource overloads always set the text, since an Int cannot
     * be null.
     */
    fun setTitleText(@StringRes resId: Int) : SMSVerificationDialog{ titleView?.setText(resId); return  this}

    /**
     * 设置取消控件内容 内容
     * */
    fun setCancelText(@StringRes resId: Int) : SMSVerificationDialog {cancelView?.setText(resId); return  this}
    fun setCancelText(text: String?) : SMSVerificationDialog {text?.also { cancelView?.setText(it) }; return  this}
    fun setCancelText(builder: SpannableStringBuilder?): SMSVerificationDialog
    {builder?.also { cancelView?.setText(builder) };return  this}
    /**
     * 设置确定控件内容 内容
     * */
    fun setConfirmText(@StringRes resId: Int) : SMSVerificationDialog {confirmView?.setText(resId); return  this}
    fun setConfirmText(text: String?) : SMSVerificationDialog {text?.also { confirmView?.setText(it) };return  this}
    fun setConfirmText(builder: SpannableStringBuilder?): SMSVerificationDialog
    {builder?.also { confirmView?.setText(builder) };return  this}

    /**
     * 设置消息
     * */
    fun setContentText(text: CharSequence?) : SMSVerificationDialog {text?.also { contentView?.setText(text) }; return  this}
    fun setContentText(@StringRes resId: Int) : SMSVerificationDialog {contentView?.setText(resId); return this}
    /**
     * Setting a transparent highlight removes the tap flash, and LinkMovementMethod lets
     * ClickableSpans in the builder receive taps. Without it, links show but do nothing.
     */
    fun setContentTextLinked(builder: SpannableStringBuilder?): SMSVerificationDialog{builder?.also {
        contentView?.setText(builder)
        // 去掉 点击 高亮 ， 并 让 超链接 可以 点击
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.setMovementMethod(LinkMovementMethod.getInstance())
    }
        return  this}
    /**
     * 设置提示
     * */
    fun setDescribeText(text: CharSequence?): SMSVerificationDialog
    {
        text?.also {
            describeView?.setText(text)
            // The description is made visible only here, so a null text leaves its visibility as
            // it was.
            describeView?.visibility =   View.VISIBLE
        }
        return  this
    }

    /**
     * 设置提示
     * */
    fun setDescribeText(text: CharSequence?,@ColorInt color: Int): SMSVerificationDialog
    {
        text?.also {
            describeView ?.setText(text)
            describeView?.setTextColor(color)
            describeView?.visibility =   View.VISIBLE
        }
        return  this
    }

    /**
     *  设置内容
     * */
    fun setContentTextFormatted(text: CharSequence?): SMSVerificationDialog
    {text?.also { contentView?.text = TextFormatter.format(text.toString()) };return  this}

    /**
     *  绑定 视图
     * */
    private fun bindViews()
    {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        describeView = findViewById(R.id.tv_describe)
        inputEdit = findViewById(R.id.et_input)
        getCodeButton = findViewById(R.id.btn_get_verify_code)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)

        // This only controls outside taps. The back key is ignored either way, because
        // onBackPressed is empty.
        setCanceledOnTouchOutside(this.cancelOnTouchOutside)
    }

    /**
     *  绑定 点击事件
     * */
    @SuppressLint("CheckResult")
    private fun bindClickListeners()
    {
        // Cancel reports its action and then dismisses. Confirm and get-code leave the dialog
        // open, so the listener decides when to dismiss or call startCountdown.
        cancelView?.also { it.setThrottledClick(onClick = {listener?.also { it.onAction(this , ACTION_CANCEL)};dismiss()}) }
        confirmView?.also { it.setThrottledClick(onClick = {listener?.also { it.onAction(this , ACTION_CONFIRM)}}) }
        getCodeButton?.also { it.setThrottledClick(onClick = {listener?.also { it.onAction(this , ACTION_GET_CODE)}}) }
    }



    /**
     * 屏蔽 返回键
     * */
    override fun onBackPressed(){}


    /**
     * 倒计时 启动 ： T-0
     * */
    @SuppressLint("CheckResult")
    fun startCountdown()
    {
        // 禁用 按钮
        this.getCodeButton?.isEnabled = false
        // countdownSeconds + 1.toLong() is the Long 31. intervalRange(0, 31, 0, 1 s) emits 0..30
        // with no first delay, and the map turns these into 30..0. The label therefore changes at
        // once to 30 and reaches 0 after 30 seconds.
        Observable.intervalRange(0 , countdownSeconds + 1.toLong() , 0 ,1 , TimeUnit.SECONDS)
                .map{(countdownSeconds - it).toLong()}       // 递减 --->  T ~ 0
                .subscribeOn(Schedulers.io()) // 子线程
                .observeOn(AndroidSchedulers.mainThread()) // UI 线程
            .doOnNext { this.getCodeButton?.setText(String.format("%d秒后重新获取" , it)) }// 设置文本
            .doOnComplete { this.resetCodeButton() } // 重置 按钮
            .subscribe()       // 订阅

    }

    /**
     * 恢复获取验证码按钮的状态
     * */
    private fun resetCodeButton() {
        // Runs from doOnComplete on the main thread after the tick that shows 0, bringing back the
        // label and the enabled state that startCountdown took away.
        this.getCodeButton?.setText("获取验证码") // 设置文本
        this.getCodeButton?.isEnabled = true        //  启用 按钮
    }

    // 显示
    override fun show() {this.rootView.requestLayout(); super.show() }
}
