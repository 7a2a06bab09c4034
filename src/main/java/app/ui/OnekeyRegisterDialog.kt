/*
 * Shows the account name and password passed in arguments after a registration, and lets the user
 * close the dialog or keep a picture of it. Saving draws the whole dialog window into a bitmap,
 * writes it as a PNG under a fixed folder on external storage, asks the media scanner to index it
 * and reports the result with a toast. After that, an animation plays on the container, and the
 * dialog dismisses only when it ends. The binding comes from the BaseBindingDialog base, and the
 * arguments are read once during init.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.databinding3.OnekeyRegisterBinding
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Read only while init runs, so changing arguments later does not update the shown texts.
 */
open class OnekeyRegisterDialog(context: Context, var arguments: Bundle?) : BaseBindingDialog<OnekeyRegisterBinding>(context) {


    override val layoutId: Int?
        get() = R.layout.dialog_onekey_register

    init {
        // The content is set only when a binding root exists; setupViews still runs either way.
        binding?.root?.let { setContentView(it) }
        setupViews()
    }

    /**
     * 显示传递过来的用户名和密码
     */
    private fun setupViews() {
        setCanceledOnTouchOutside(false)
        // 传递过来的账号和密码
        arguments?.let {
            // A missing key gives null, which is passed to the format unchanged.
            val userName = it.getString(KEY_USERNAME)
            val password = it.getString(KEY_PASSWORD)


            binding?.tvDialogShowPassword?.let {
                it.text = String.format(context.getString(R.string.register_success_username), userName)
            }
            binding?.tvDialogShowUsername?.let {
                it.text = String.format(context.getString(R.string.register_success_password), password)
            }
        }
        binding?.tvIKnow?.setOnClickListener {  dismiss()}
        binding?.tvSaveToAlbum?.setOnClickListener {
            captureAndDismiss()
        }
    }


    /**
     * The bitmap takes the view's current size, so the view must already be laid out; a width or
     * height of 0 makes Bitmap.createBitmap throw.
     */
    fun saveScreenshotFile(context: Context, view: View, name: String) {

        val bitmap: Bitmap
        bitmap = Bitmap.createBitmap(view.width, view.height,Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Renders the view and all its children into the bitmap in memory, without touching the
        // screen.
        view.draw(canvas)
        val dir = File(savePicDir)
        if (!dir.exists()) dir.mkdirs()

        val file = File(savePicDir, name)
        // If a file with this name already exists, nothing is written and no toast appears; names
        // built from the current millisecond make that rare.
        if (!file.exists()) {
            try {
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                val quality = 100
                // PNG is lossless, so the quality value has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
                outputStream.flush()
                outputStream.close()

                // The scanner broadcast makes the new file visible to gallery apps without waiting
                // for a rescan.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(file)
                intent.data = uri
                context.sendBroadcast(intent)

                ToastUtils.showToastResIdIn(context,R.string.save_success)
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showToastResIdIn(context,R.string.save_failed)
            }
        }
    }

    /**
     * The screenshot is taken first, so the image shows the dialog before the exit animation
     * changes it.
     */
    fun captureAndDismiss() {
        window?.decorView?.let {
            saveScreenshotFile(context,it,"${System.currentTimeMillis()}.png")
        }

        //开启动画效果
        val animation = AnimationUtils.loadAnimation(context, R.anim.save_pic_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // Dismissing here instead of right away lets the save animation finish in view.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding?.llDialogContainer?.startAnimation(animation)
    }

    companion object {
        /**
         * 根据这些参数显示账号和密码
         */
        const val KEY_USERNAME = "key_username"
        const val KEY_PASSWORD = "key_password"

        /**
         * Computed once when the companion is first used; a storage state change later does not
         * move the save folder.
         */
        private val externalDir = if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED, ignoreCase = true))
                Environment.getExternalStorageDirectory().absolutePath else "/mnt/sdcard"
        private val savePicDir = externalDir + "/bmsq/savePic"
    }

}
