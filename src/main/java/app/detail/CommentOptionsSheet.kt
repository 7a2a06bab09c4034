/*
 * A bottom sheet of comment actions: each action row reports a fixed key string to clickListener
 * and then dismisses, the close icon only dismisses, and the name row opens a web page with the
 * comment rules. onCreateDialog inflates the binding, installs it as the dialog content and calls
 * bindOptions, which first shows or hides rows per mode and then attaches the click handlers. Both
 * modes default to false, in which case every row keeps the visibility set in its layout.
 */
package app.detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.config2.AppConfig
import app.databinding2.IlluminateCommentBinding
import app.util.ActivityStarter
import app.util.setThrottledClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvenix.pellanix.appcenter.R

/**
 * 评论区底部弹窗：展示评论操作选项与评论规则，
 * 并通过回调将选择结果返回给调用方。
 *
 * @param clickListener 点击处理回调，传入对应的 KEY
 * @param illuminationMode 是否为开光模式，隐藏部分UI
 * @param essenceMode 是否为精华模式，隐藏部分UI
 */
class CommentOptionsSheet(
    val clickListener: (String) -> Unit = {},
    private val illuminationMode: Boolean = false,
    private val essenceMode: Boolean = false,

    ) : BottomSheetDialogFragment() {

    // Values handed to clickListener; callers tell the chosen action apart by comparing against
    // these constants.
    companion object {
        const val DIVINE_KEY = "divine_commentary"
        const val ESSENCE_KEY = "essence_comments"
        const val REPLIES_KEY = "selected_replies"
        const val CANCEL_KEY = "cancel_illumination"
    }

    // Null until onCreateDialog inflates it; bindOptions does nothing while it is null.
    var binding: IlluminateCommentBinding? = null

    private fun bindOptions() {
        binding?.let {
            // If both modes are true, the illumination block runs second and its settings win:
            // statusText ends GONE and titleText VISIBLE.
            if (essenceMode) {
                it.dividerTop.visibility = View.VISIBLE
                it.timeText.visibility = View.GONE
                it.dividerBottom.visibility = View.GONE
                it.countText.visibility = View.GONE
                it.statusText.visibility = View.VISIBLE
                it.dividerMiddle.visibility = View.GONE
                it.titleText.visibility = View.GONE
            }

            if (illuminationMode) {
                it.dividerTop.visibility = View.GONE
                it.timeText.visibility = View.GONE
                it.dividerBottom.visibility = View.GONE
                it.countText.visibility = View.GONE
                it.statusText.visibility = View.GONE
                it.dividerMiddle.visibility = View.VISIBLE
                it.titleText.visibility = View.VISIBLE
            }

            // The rule page URL travels in the bundle under "url", and the target activity is
            // named by a class-name string, so renaming that class is not caught at compile time.
            it.nameText.setThrottledClick {
                val bundle = Bundle()
                bundle.putString("url", AppConfig.COMMENT_RULE_URL)
                ActivityStarter.startActivity(
                    bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                    context
                )
            }

            it.timeText.setThrottledClick {
                clickListener.invoke(DIVINE_KEY)
                dismiss()
            }

            it.countText.setThrottledClick {
                clickListener.invoke(ESSENCE_KEY)
                dismiss()
            }

            it.statusText.setThrottledClick {
                clickListener.invoke(REPLIES_KEY)
                dismiss()
            }

            it.titleText.setThrottledClick {
                clickListener.invoke(CANCEL_KEY)
                dismiss()
            }

            // Closing by the icon sends no key to the caller.
            it.iconImage.setThrottledClick {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Recreated by the framework (a turn of the screen, a restored process), the sheet has no
        // clickListener: it closes.
        if (savedInstanceState != null) dismiss()
        binding = IlluminateCommentBinding.inflate(layoutInflater)
        // Without a context, the binding is inflated but never set as content and no handlers are
        // bound.
        context?.let { ctx ->
            binding?.root?.let {
                dialog.setContentView(it)
                // The layout's parent is the sheet container; making it transparent leaves only
                // the layout's own background visible.
                val wrapper = (it.parent as View?)
                wrapper?.setBackgroundColor(
                    ContextCompat.getColor(ctx, R.color.transparent)
                )
                bindOptions()
            }
        }
        return dialog
    }

}
