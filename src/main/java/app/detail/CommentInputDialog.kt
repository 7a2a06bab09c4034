/*
 * A full-width dialog pinned to the bottom of the screen that collects comment text plus photos
 * held by a picker view, and hands both to the sendComment callback. onCreate sets the full-screen
 * style, onCreateView inflates the binding and wires the views through setupViews, and onStart
 * reshapes the window. The picker view owns the selected paths: getPhotos reads them back and
 * onActivityResult forwards results to it. A send must pass a network check, an emptiness check
 * and an all-digits check, and a successful send closes the dialog.
 */
package app.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import app.databinding2.CommentInputBinding
import picker.PhotoPicker
import app.storage.StoragePermissionHelper
import app.util.ToastUtils
import app.util.setThrottledClick
import app.util.NetworkUtils
import app.util2.StringUtils
import com.torvenix.pellanix.appcenter.R
import org.jsoup.helper.StringUtil

/**
 * @param hint 输入框提示文字
 * @param sendComment 发送评论回调，提供点评内容和图片路径
 */
class CommentInputDialog(
    val hint: String,
    private val sendComment: (paths: ArrayList<String>?, content: String) -> Unit
) : DialogFragment() {

    /**
     * Set in onCreateView before setupViews runs; being lateinit, any access before that throws.
     */
    private lateinit var binding: CommentInputBinding

    private fun setupViews() {
        // With no attached context, none of the input, picker or button wiring happens, though the
        // show listener below is still installed.
        context?.let { ctx ->
            binding.input.setHint(hint)
            binding.picker.setupPicker(
                activity,
                2,
                null,
                9
            )
            binding.picker.setDeleteDrawable(R.drawable.ic_new_delete)

            binding.ivSelectPicture.setThrottledClick {
                // The picking logic is handed to the permission helper as a callback rather than
                // run directly.
                StoragePermissionHelper.requestAllFilesAccess(ctx, {

                    val photos = getPhotos()

                    // Only an exact count of 9 blocks a new pick; with null or fewer photos, the
                    // picker opens with the current list.
                    if (photos?.size == 9) {
                        ToastUtils.showToast(ctx, "已选了9张图片")
                        return@requestAllFilesAccess
                    }

                    PhotoPicker.launch(activity, photos)


                })
            }

            binding.tvPostComments.setThrottledClick {
                // Checks run in order: network, then emptiness, then all-digits; the first failure
                // shows a toast and keeps the dialog open.
                if (!NetworkUtils.isNetworkAvailable(ctx)) {
                    ToastUtils.showToast(ctx, getString(R.string.network_connected_timeout))
                    return@setThrottledClick
                }

                val photos = getPhotos()

                val content = binding.input.text.toString()

                // Only plain spaces are stripped before the emptiness test, so "   " counts as
                // empty; text is required only when no photo is chosen.
                if (
                    TextUtils.isEmpty(content.replace(" ", "")) &&
                    (photos == null || photos.size == 0)
                ) {
                    ToastUtils.showToast(ctx, getString(R.string.comment_content_null))
                    return@setThrottledClick
                }

                val collapsedContent = StringUtils.replaceLineBlanks(content)
                val picarraylist = StringUtils.stringTokenizer(collapsedContent)

                // Applies only when text is present: the line-collapsed, tokenized text is refused
                // if jsoup's isNumeric finds only digits, so photos plus "123" are refused too.
                if (
                    !TextUtils.isEmpty(content.replace(" ", "")) &&
                    StringUtil.isNumeric(picarraylist)
                ) {
                    ToastUtils.showToast(ctx, "评论不能为纯数字")
                    return@setThrottledClick
                }

                // The raw content, not the collapsed form, is passed on, and the photo list is
                // read again from the picker.
                sendComment(getPhotos(), content)
                dismiss()
            }
        }
        // Runs when the dialog appears: focuses the input and asks the input method manager to
        // toggle the soft keyboard so typing can start at once.
        dialog?.setOnShowListener {
            binding.input.isFocusable = true
            binding.input.isFocusableInTouchMode = true
            binding.input.requestFocus()
            val imm = binding.input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun getPhotos(): ArrayList<String>? {
        return binding.picker.getPhotos()
    }

    /**
     * Picker results are passed to the picker view, which updates the list that getPhotos returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.picker.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommentInputBinding.inflate(inflater)
        setupViews()

        dialog?.window?.setWindowAnimations(R.style.BottomAnimStyle)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows;
        // ADJUST_RESIZE lets the keyboard shrink the window so the input stays visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val params = window?.attributes
        // Bottom gravity, full width and wrap-content height pin the full-screen style to the
        // screen bottom; the edited attributes take effect only once assigned back below.
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        window?.attributes = params

    }
}
