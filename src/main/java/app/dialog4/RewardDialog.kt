/*
 * Builds a reward popup from a Builder that records which parts were requested, and only build
 * touches views. build inflates the layout, makes visible only the parts whose setters were
 * called, and wires each button to its DialogInterface listener, passing the dialog and a button
 * code. A button is shown only when its listener is non-null, so passing a null listener to a
 * setter leaves that button hidden. Button clicks do not dismiss the dialog themselves. Only the
 * close icon dismisses directly.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.torvenix.pellanix.basecommons.R

/**
 * The three constructors pass straight through to Dialog. The Builder uses the one that takes a
 * style.
 */
class RewardDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, style: Int) : super(context, style)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
        super(context, cancelable, cancelListener)

    /**
     * Holds a show flag and content for each optional part. Setters can be called in any order,
     * and a repeated call replaces the earlier value.
     */
    class Builder(private val context: Context) {

        private var showIcon = false
        @DrawableRes
        private var iconRes = 0

        private var showTitle = false
        private var title: String? = null

        private var showBeanNum = false
        private var beanNum: String? = null

        private var showGetBeanNum = false
        private var getBeanNumText: String? = null

        private var hasPrimaryButtons = false
        private var doubleTakeText: String? = null
        private var takeText: String? = null
        private var doubleTakeListener: DialogInterface.OnClickListener? = null
        private var takeListener: DialogInterface.OnClickListener? = null

        private var hasKnowButton = false
        private var knowText: String? = null
        private var knowListener: DialogInterface.OnClickListener? = null

        private var hasCancelButton = false
        private var cancelText: String? = null
        private var continueText: String? = null
        private var cancelListener: DialogInterface.OnClickListener? = null
        private var continueListener: DialogInterface.OnClickListener? = null

        // Marks the icon for display. A zero resource id is stored as given and passed to
        // setImageResource in build.
        fun setIconRes(@DrawableRes iconRes: Int) = apply {
            this.showIcon = true
            this.iconRes = iconRes
        }

        fun setBeanNum(beanNum: String?) = apply {
            this.showBeanNum = true
            this.beanNum = beanNum
        }

        fun setTitle(title: String?) = apply {
            this.showTitle = true
            this.title = title
        }

        fun setGetBeanNum(getBeanNum: String?) = apply {
            this.showGetBeanNum = true
            this.getBeanNumText = getBeanNum
        }

        // The text and listener are stored together, and the button appears in build only if the
        // listener is non-null.
        fun setDoubleTakeButton(text: String?, listener: DialogInterface.OnClickListener?) = apply {
            this.hasPrimaryButtons = true
            this.doubleTakeText = text
            this.doubleTakeListener = listener
        }

        fun setTakeButton(text: String?, listener: DialogInterface.OnClickListener?) = apply {
            this.hasPrimaryButtons = true
            this.takeText = text
            this.takeListener = listener
        }

        fun setKnowButton(text: String?, listener: DialogInterface.OnClickListener?) = apply {
            this.hasKnowButton = true
            this.knowText = text
            this.knowListener = listener
        }

        fun setCancelButton(text: String?, listener: DialogInterface.OnClickListener?) = apply {
            this.hasCancelButton = true
            this.cancelText = text
            this.cancelListener = listener
        }

        fun setContinueButton(text: String?, listener: DialogInterface.OnClickListener?) = apply {
            this.hasCancelButton = true
            this.continueText = text
            this.continueListener = listener
        }

        // Each call creates a new dialog and a newly inflated view from the current builder state,
        // so one builder can produce several dialogs.
        fun build(): RewardDialog {
            val layoutInflater = LayoutInflater.from(context)
            // The dialog is created with the BMDialog style.
            val reward = RewardDialog(context, R.style.BMDialog)

            val view = layoutInflater.inflate(R.layout.dialog_task_reward_video, null)
            reward.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // Each optional part is made visible only when its setter was called. Otherwise the
            // view keeps whatever visibility the layout gives it.
            if (showIcon) {
                view.findViewById<ImageView>(R.id.iv_dialog_reward_bean).let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(iconRes)
                }
            }

            if (showTitle) {
                view.findViewById<TextView>(R.id.tv_dialog_reward_title).let {
                    it.visibility = View.VISIBLE
                    it.text = title
                }
            }

            // Both the bean row container and its text are made visible, because a visible text
            // inside a hidden container would still not show.
            if (showBeanNum) {
                val textView = view.findViewById<TextView>(R.id.tv_dialog_reward_bean_num)
                val scrollView = view.findViewById<LinearLayout>(R.id.ll_dialog_reward_bean)
                scrollView.visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                textView.text = beanNum
            }

            if (showGetBeanNum) {
                val textView = view.findViewById<TextView>(R.id.tv_dialog_reward_get_bean_num)
                val scrollView = view.findViewById<LinearLayout>(R.id.ll_dialog_reward_get_bean_num)
                scrollView.visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                textView.text = getBeanNumText
            }

            // This container is shared by the know, double-take and take buttons, and it is
            // revealed if any one of them has a listener.
            val rlContainer = view.findViewById<FrameLayout>(R.id.fl_dialog_reward_double_take)

            // 按钮：我知道了
            if (knowListener != null) {
                // This local shadows the outer view, so it refers to the button only inside this
                // block.
                val view = view.findViewById<TextView>(R.id.tv_dialog_reward_know)
                rlContainer.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                view.text = knowText
                view.setOnClickListener {
                    // The click is reported as BUTTON_NEUTRAL and leaves the dialog open, so the
                    // listener must call dismiss if the dialog should close.
                    knowListener?.onClick(reward, DialogInterface.BUTTON_NEUTRAL)
                }
            }
            // 按钮：翻倍领取
            if (doubleTakeListener != null) {
                val view = view.findViewById<TextView>(R.id.tv_dialog_reward_double_take)
                rlContainer.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                view.text = doubleTakeText
                view.setOnClickListener {
                    // All three primary buttons report BUTTON_NEUTRAL, so they are told apart only
                    // by which listener was registered.
                    doubleTakeListener?.onClick(reward, DialogInterface.BUTTON_NEUTRAL)
                }
            }
            // 按钮：显示领取
            if (takeListener != null) {
                val view = view.findViewById<TextView>(R.id.tv_dialog_reward_take)
                rlContainer.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                view.text = takeText
                view.setOnClickListener {
                    takeListener?.onClick(reward, DialogInterface.BUTTON_NEUTRAL)
                }
            }


            // Row holding the cancel and continue buttons, revealed when either of them has a
            // listener.
            val cl_dialog_button_sections = view.findViewById<LinearLayout>(R.id.ll_dialog_reward_cancel_container)
            // 按钮：取消
            if (cancelListener != null) {
                val btn = view.findViewById<TextView>(R.id.tv_dialog_reward_cancel)
                btn.visibility = View.VISIBLE
                btn.text = cancelText
                cl_dialog_button_sections.visibility = View.VISIBLE
                btn.setOnClickListener {
                    // Cancel reports BUTTON_NEGATIVE to its listener and does not dismiss.
                    cancelListener?.onClick(reward, DialogInterface.BUTTON_NEGATIVE)
                }
            }
            // 按钮：继续
            if (continueListener != null) {
                val btn = view.findViewById<TextView>(R.id.tv_dialog_reward_continue)
                btn.visibility = View.VISIBLE
                btn.text = continueText
                cl_dialog_button_sections.visibility = View.VISIBLE
                btn.setOnClickListener {
                    // Continue reports BUTTON_POSITIVE to its listener and does not dismiss.
                    continueListener?.onClick(reward, DialogInterface.BUTTON_POSITIVE)
                }
            }

            // X 按钮
            val close = view.findViewById<ImageView>(R.id.iv_dialog_reward_close)
            // The close icon dismisses directly, without calling any registered listener.
            close.setOnClickListener {
                reward.dismiss()
            }
            // Installs the configured view as the dialog content, full width and wrapping its
            // height.
            reward.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return reward
        }
    }
}
