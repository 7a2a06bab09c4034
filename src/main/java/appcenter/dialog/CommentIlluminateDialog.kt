/*
 * Borderless, undimmed, full-width popup that shows one image resource and closes itself after a
 * fixed delay.
 */
package appcenter.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.dialog4.BaseDialog
import app.databinding2.DialogCommentIlluminateBinding
import app.util.ImageLoader

/**
 * A null context throws at the !! before the dialog is built.
 */
class CommentIlluminateDialog(imageResId: Int, context: Context?) : BaseDialog(context!!) {
    val binding = DialogCommentIlluminateBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        window?.setDimAmount(0f)
        window?.setLayout(-1, -2)
        ImageLoader.displayResourceImage(context, imageResId, binding.imageIlluminate)
        // closes itself 2.5 s after being shown
        setOnShowListener {
            // The delay is posted on the looper of the thread running the show listener. If that
            // thread has no looper, nothing is posted and the dialog stays open.
            Looper.myLooper()?.let {
                Handler(it).postDelayed({
                    dismissDelayed()
                }, 2500)
            }
        }
    }

    private fun dismissDelayed() {
        dismiss()
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}
}
