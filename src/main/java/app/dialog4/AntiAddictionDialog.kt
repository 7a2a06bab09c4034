/*
 * Builds a modal anti-addiction notice whose close-button visibility and dismissal rules depend on
 * a numeric type, and which may show a reward row read from stored preferences. Construction runs
 * in declaration order: the layout is inflated, then the init block sets up the window, binds
 * views, evaluates type and the stored task state once, and attaches click handlers. Callers then
 * chain the setters, each of which returns the same dialog, and call show. The close and confirm
 * handlers run the caller's callback first. They then read type and the reward flag at click time
 * to decide whether to dismiss.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.insale.ui.WindowBackground
import app.util.ActivityStarter
import app.util.PrefsStore
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R

/**
 * 防沉迷弹窗。
 *
 * [type] 决定关闭按钮是否显示，以及点击按钮后是否关闭弹窗：
 *
 * - 1、2、4: 显示关闭按钮
 * - 3、5: 隐藏关闭按钮
 * - 4: 点击关闭按钮后不关闭弹窗
 * - 5: [isRewardClaimable] 为 true 时点击确认按钮后不关闭弹窗
 *
 * task_state 为 "0" 时展示奖励区域。
 */
class AntiAddictionDialog private constructor(
    context: Context,
    type: Int,
    cancelable: Boolean
) : Dialog(context) {

    /**
     * Public and mutable. The close button's visibility is fixed from this value during
     * construction, but both click handlers read it again on each click. A later change therefore
     * alters dismissal without changing which buttons are shown.
     */
    var type: Int = type

    /** 标题 */
    private var tv_title: TextView? = null
    /** 主要内容区域 */
    private var tv_content: TextView? = null
    private var iv_cancel: ImageView? = null
    private var tv_anti_addiction_time: TextView? = null
    private var btn_game_real_name: Button? = null
    /** 奖励区域容器（当 task_state == "0" 时显示） */
    private var rl_anti_addiction_reward: RelativeLayout? = null
    /** 奖励数量 */
    private var tv_anti_addiction_reward_num: TextView? = null
    /**
     * Inflated by a property initializer declared above the init block, so it already exists when
     * init calls setContentView; Kotlin runs initializers and init blocks in source order.
     */
    private val rootView: View = View.inflate(context, R.layout.dialog_anti_addiction, null)

    /**
     * Must stay above the init block because bindViews reads it; if declared below, it would still
     * hold false when setCanceledOnTouchOutside runs. It governs only outside touches, since
     * onBackPressed ignores the back key either way.
     */
    private val cancelable = cancelable

    /** 为 true 且 type 为 5 时，确认按钮不关闭弹窗 */
    private var isRewardClaimable = false

    /**
     * Both callbacks receive the dialog itself and run before any dismiss, so a callback can still
     * update or dismiss it. Either may be null, in which case a click only applies the dismiss
     * rule.
     */
    var onCancel: ((AntiAddictionDialog) -> Unit)? = null
    var onConfirm: ((AntiAddictionDialog) -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            WindowBackground.setBackgroundColor(
                Color.TRANSPARENT,
                it
            )
        }
        setContentView(rootView)
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        bindViews()
        setupClickListeners()
    }

    /** 初始化所有 View 引用 */
    private fun bindViews() {
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        iv_cancel = findViewById(R.id.iv_cancel)
        tv_anti_addiction_time = findViewById(R.id.tv_anti_addiction_time)
        btn_game_real_name = findViewById(R.id.btn_game_real_name)
        rl_anti_addiction_reward = findViewById(R.id.rl_anti_addiction_reward)
        tv_anti_addiction_reward_num = findViewById(R.id.tv_anti_addiction_reward_num)

        setCanceledOnTouchOutside(cancelable)

        // Types outside 1 to 5 match neither branch, so the close button keeps the visibility set
        // in the layout.
        when (type) {
            1, 2, 4 -> iv_cancel?.visibility = View.VISIBLE
            3, 5 -> iv_cancel?.visibility = View.GONE
        }

        // task_state 为 "0" 时展示奖励领取区域
        val taskState = PrefsStore.getCommonString("stand_alone_game_anti_addiction_switch_task_state")
        val bmd = PrefsStore.getCommonString("stand_alone_game_anti_addiction_switch_bmd_count")

        Log.i("Better.Tan", "AntiAddictionDialog task_state=$taskState, bmd=$bmd")
        // TextUtils.equals accepts null on either side, so a missing task state falls to the
        // hidden branch.
        if (TextUtils.equals(taskState, "0")) {
            rl_anti_addiction_reward?.visibility = View.VISIBLE
            tv_anti_addiction_reward_num?.text = bmd
            // This flag is set during init and persists because its false initializer is declared
            // above the init block and has already run; declared below init, that initializer
            // would overwrite it.
            isRewardClaimable = true
        } else {
            rl_anti_addiction_reward?.visibility = View.GONE
        }
    }


    // ---- 链式设置方法 ----

    /** 设置防沉迷时间文字，为空时隐藏 */
    fun setAntiAddictionTime(content: String?): AntiAddictionDialog {
        // isEmpty treats null and "" alike, so either one hides the time row instead of showing a
        // blank line.
        if (TextUtils.isEmpty(content)) {
            tv_anti_addiction_time?.visibility = View.GONE
        } else {
            tv_anti_addiction_time?.text = content
            tv_anti_addiction_time?.visibility = View.VISIBLE
        }
        return this
    }

    /** 设置关闭按钮点击回调 */
    fun setCancelListener(
        cancelListener: ((AntiAddictionDialog) -> Unit)?
    ): AntiAddictionDialog {
        this.onCancel = cancelListener
        return this
    }

    /** 设置实名按钮文字 */
    fun setRealNameButtonText(realNameButtonText: String?): AntiAddictionDialog {
        // A null argument returns early and keeps the current text, whereas passing null to a
        // TextView setter would clear it; the other nullable content and title setters follow the
        // same rule.
        if (realNameButtonText == null) return this
        btn_game_real_name?.text = realNameButtonText
        return this
    }

    /** 根据资源 ID 设置内容文字 */
    fun setContentText(content: Int): AntiAddictionDialog {
        // Resource-ID overload: the id must name a string resource, otherwise TextView.setText
        // throws.
        tv_content?.setText(content)
        return this
    }

    /** 设置可点击的富文本内容 */
    fun setContentSpannable(builder: SpannableStringBuilder?): AntiAddictionDialog {
        if (builder == null) return this

        tv_content?.text = builder
        // LinkMovementMethod lets ClickableSpan regions in the builder receive taps, and the
        // transparent highlight removes the tint a pressed link would otherwise get.
        tv_content?.highlightColor = Color.TRANSPARENT
        tv_content?.movementMethod = LinkMovementMethod.getInstance()

        return this
    }

    /** 设置内容文字 */
    fun setContentText(content: CharSequence?): AntiAddictionDialog {
        if (content == null) return this
        tv_content?.text = content
        return this
    }

    /** 设置经格式化的内容文字 */
    fun setContentTextFormatted(content: CharSequence?): AntiAddictionDialog {
        if (content == null) return this
        // The text is converted to a String first, so any spans on the input are dropped before
        // formatting.
        tv_content?.text = TextFormatter.format(content.toString())
        return this
    }

    /** 设置确认按钮点击回调 */
    fun setConfirmListener(
        confirmListener: ((AntiAddictionDialog) -> Unit)?
    ): AntiAddictionDialog {
        this.onConfirm = confirmListener
        return this
    }

    /** 根据资源 ID 设置标题文字 */
    fun setTitleText(title: Int): AntiAddictionDialog {
        tv_title?.setText(title)
        return this
    }

    /** 设置标题文字 */
    fun setTitleText(title: String?): AntiAddictionDialog {
        if (title == null) return this

        tv_title?.text = title

        return this
    }

    /** 绑定所有点击事件 */
    @SuppressLint("CheckResult")
    private fun setupClickListeners() {
        // 关闭按钮：触发取消回调，type=4 时不关闭弹窗
        iv_cancel?.setThrottledClick {
            // The callback fires before the type check, so with type 4 it runs but the dialog
            // stays open; every other type dismisses afterwards.
            onCancel?.invoke(this@AntiAddictionDialog)
            if (type != 4) {
                dismiss()
            }
        }

        // 确认按钮：type=5 且可领取奖励时不关闭弹窗
        btn_game_real_name?.setThrottledClick {
            onConfirm?.invoke(this@AntiAddictionDialog)
            // The dialog stays open only when both conditions hold. For example, type 5 with
            // task_state "0" keeps it open, while type 5 with any other state, or type 3 with "0",
            // dismisses.
            if (!isRewardClaimable || this.type != 5) {
                dismiss()
            }
        }

        // 点击标题打开网页
        tv_title?.setThrottledClick {
            val bundle = Bundle().apply {
                putString("url", AppConfig.antiAddictionHelpUrl)
            }
            // The target activity is named by a string and receives the help address under the
            // "url" key.
            ActivityStarter.startActivity(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                context
            )
        }
    }

    // ---- Dialog 生命周期 ----

    /** 屏蔽返回键 */
    override fun onBackPressed() {
    }

    /** 显示前请求重新布局 */
    override fun show() {
        rootView.requestLayout()
        super.show()
    }

    companion object {
        /** 静态工厂方法，创建可取消的弹窗 */
        @JvmStatic
        fun create(context: Context, type: Int): AntiAddictionDialog {
            // Touches outside dismiss this variant, but the back key still does nothing because
            // onBackPressed is overridden empty.
            return AntiAddictionDialog(context, type, true)
        }

        /** 静态工厂方法，创建可配置取消行为的弹窗 */
        @JvmStatic
        fun createCancelable(context: Context, type: Int, cancelable: Boolean): AntiAddictionDialog {
            return AntiAddictionDialog(context, type, cancelable)
        }
    }
}
